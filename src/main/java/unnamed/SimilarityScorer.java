package unnamed;

import java.util.TreeMap;

/**
 * Scores how similar two short strings are. This abstract superclass
 * holds the core comparison logic and a simple registry so other classes
 * can look up a scorer by name.
 */
public abstract class SimilarityScorer {

    // The name this scorer is registered under
    public String name;

    // Strings whose last index is below this use the narrow window, others the wide one
    private static final int LENGTH_LIMIT = 7;

    // Held in a class of its own so that it is filled on the first lookup, not while this class is
    // initialized: a profile created before any lookup has then set its name before it is read
    private static class Registry {

        // Map from profile name to a scorer instance
        private static TreeMap registry = new TreeMap();

        // Register the three built-in scoring strategies on the first lookup
        static {
            SimilarityScorer profileOne = new ProfileTableOne();
            registry.put(profileOne.name, profileOne);

            SimilarityScorer profileTwo = new ProfileTableTwo();
            registry.put(profileTwo.name, profileTwo);

            SimilarityScorer transliterator = new CyrillicTransliterator();
            registry.put(transliterator.name, transliterator);
        }
    }

    /**
     * Looks up a registered scorer by its profile name.
     */
    public static SimilarityScorer lookup(String name) {
        return (SimilarityScorer) Registry.registry.get(name);
    }

    /**
     * Turns a single letter into its scoring token.
     * Supplied by each concrete subclass.
     */
    public abstract String charToToken(char c);

    /**
     * Computes a score between two short strings.
     * Each letter of one string is compared against a neighborhood window
     * taken from the other string. Equal-length inputs use a single pass;
     * different lengths compare in both directions, from the front and from the back.
     * Short inputs use the narrow window, longer ones the wide window.
     */
    public int similarity(String first, String second) {
        int total = 0;
        int lastA = first.length() - 1;
        int lastB = second.length() - 1;

        if (lastA == lastB) {
            if (lastA < LENGTH_LIMIT) {
                // Short, equal-length strings use the narrow window
                for (int k = 0; k <= lastA; k++) {
                    total += overlapLevel(charToToken(first.charAt(k)), narrowWindowAt(second, k));
                    total += overlapLevel(charToToken(second.charAt(k)), narrowWindowAt(first, k));
                }
            } else {
                // Long, equal-length strings use the wide window
                for (int k = 0; k <= lastA; k++) {
                    total += overlapLevel(charToToken(first.charAt(k)), wideWindowAt(second, k));
                    total += overlapLevel(charToToken(second.charAt(k)), wideWindowAt(first, k));
                }
            }
        } else {
            // Letters of the first string against the second; window size follows the second string's length
            if (lastB < LENGTH_LIMIT) {
                for (int k = 0; k <= lastA; k++) {
                    total += overlapLevel(charToToken(first.charAt(k)), narrowWindowAt(second, k));
                    total += overlapLevel(charToToken(first.charAt(lastA - k)), narrowWindowAt(second, lastB - k));
                }
            } else {
                for (int k = 0; k <= lastA; k++) {
                    total += overlapLevel(charToToken(first.charAt(k)), wideWindowAt(second, k));
                    total += overlapLevel(charToToken(first.charAt(lastA - k)), wideWindowAt(second, lastB - k));
                }
            }

            // Letters of the second string against the first; window size follows the first string's length
            if (lastA < LENGTH_LIMIT) {
                for (int k = 0; k <= lastB; k++) {
                    total += overlapLevel(charToToken(second.charAt(k)), narrowWindowAt(first, k));
                    total += overlapLevel(charToToken(second.charAt(lastB - k)), narrowWindowAt(first, lastA - k));
                }
            } else {
                for (int k = 0; k <= lastB; k++) {
                    total += overlapLevel(charToToken(second.charAt(k)), wideWindowAt(first, k));
                    total += overlapLevel(charToToken(second.charAt(lastB - k)), wideWindowAt(first, lastA - k));
                }
            }
        }
        return total;
    }

    /**
     * Returns 0 if the token's first letter occurs in text (case-sensitive),
     * 1 if any later letter of the token occurs in it, and 2 otherwise.
     */
    int overlapLevel(String token, String text) {
        // Check if the first letter occurs in the neighborhood string
        if (text.indexOf(token.charAt(0), 0) >= 0) {
            return 0;
        }
        // Check if any other letter in the token occurs in the neighborhood string
        for (int i = 1; i < token.length(); i++) {
            if (text.indexOf(token.charAt(i), 0) >= 0) {
                return 1;
            }
        }
        return 2;
    }

    /**
     * Returns the neighborhood of up to one letter on each side of position index in s,
     * shifted to stay inside the string.
     */
    String narrowWindowAt(String s, int index) {
        int length = s.length();
        int start = index - 1;
        int end = index + 2;
        // If the window starts before the string, move it right
        if (start < 0) {
            start = 0;
            end = 2;
        }
        // If the window runs past the string, move it left
        if (end > length) {
            start = length - 2;
            end = length;
            if (start < 0) {
                start = 0;
            }
        }
        return s.substring(start, end);
    }

    /**
     * Returns the neighborhood of up to two letters on each side of position index in s,
     * shortened near the ends of the string.
     */
    String wideWindowAt(String s, int index) {
        int length = s.length();
        int start = index - 2;
        int end = index + 3;
        // If the window starts before the string, cut it at the start
        if (start < 0) {
            if (start < -1) {
                end = 2;
            } else {
                end = 3;
            }
            start = 0;
        }
        // If the window runs past the string, cut it at the end
        if (end > length) {
            if (end > length + 1) {
                start = length - 2;
            } else {
                start = length - 3;
            }
            if (start < 0) {
                start = 0;
            }
            end = length;
        }
        return s.substring(start, end);
    }
}
