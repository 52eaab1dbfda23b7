package unnamed;

import com.obtera.suggester.util.BasicSuggesterConfiguration;
import com.obtera.util.Configuration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Joined Word Suggester
 */
public class JoinedWordSuggester extends AbstractSuggester {

// private variables
    char[] pathChars = new char[266];       // the current word in the trie
    int[] pathFlags = new int[266];         // the flags along the current path in the trie
    char[] inputChars;                      // the input word
    char[] lowerChars;                      // the input word converted to lower case characters
    String lowerInput;                      // the input word converted to lower case
    String input = emptyString;             // the input word
    String query = emptyString;             // the input word
    int queryLength;                        // the length of the input word
    int maxJoinedDepth;                     // the max number of chars to join
    int depth;                              // the current depth in the trie and input word (not the EDT)
    ArrayList results;                      // the candidates computed
    ArrayList joinedCandidates;             // the candidates to be used for joining with a subpart of the string
    int maxDistance;                        // the max distance allowed for the input word (not the subpart)
    int[][] distanceMatrix;                 // the EDT matrix
    int[] trie;                             // the trie
    JoinedCandidate currentCandidate;       // the first part of the word to which we add a second part
    boolean joinedSearch;                   // we have a search for joined words
    TreeMap joinedCache;                    // cache for the results for joined search
    ArrayList savedResults;                 // used temporarily to avoid caching subresults
    int maxResultDistance;                  // the maximum distance asked by the client
    String originalInput;                   // the original input string (for joined search)

// constants - obvious
    private static String emptyString = "";
    private static String joinSeparator = "";

    static {
        emptyString = xorDecode(emptyString);
        joinSeparator = xorDecode(joinSeparator);
    }

//----------------------------------------------------------------------------------------

/**
 * Default constructor.
 */
    public JoinedWordSuggester() {
    }

//----------------------------------------------------------------------------------------

/**
 * Constructor to set the configuration
 *
 * @param  c  the configuration
 */
    public JoinedWordSuggester(Configuration c) {
        configuration = c;
    }

//----------------------------------------------------------------------------------------

/**
 * Suggest a set of words consistent with the input.
 *
 * @param  input       the input word
 * @param  maxResultDistance the maximum distance allowed
 * @return an array of candidates
 */
    public ArrayList suggest(String input, int maxResultDistance) {

        // set data members
        query = input;
        this.maxResultDistance = maxResultDistance;
        joinedSearch = ((BasicSuggesterConfiguration)configuration).SEARCH_JOINED;
        results = new ArrayList(100);
        joinedCandidates = new ArrayList();
        trie = dictionary.getTrie();

        // compute the list of result
        computeDistances(input, maxResultDistance);

        // do a joined word search if requested
        savedResults = results;
        if (joinedSearch) {
            searchJoinedWords();
        }
        results = savedResults;

        return results;
    }

//----------------------------------------------------------------------------------------

/**
 * Compute the result list for an input word.
 *
 * @param  input       the input word
 * @param  maxDistance the maximum distance allowed
 */
    void computeDistances(String input, int maxDistance) {

        // set data members.
        this.input = input;
        this.maxDistance = maxDistance;
        queryLength = this.input.length();
        maxJoinedDepth = input.length() - ((BasicSuggesterConfiguration)configuration).JOINED_WORD_LENGTH_MIN;
        inputChars = input.toCharArray();
        lowerInput = input.toLowerCase();
        lowerChars = lowerInput.toCharArray();

        // create a distance matrix that will be filled recursively
        distanceMatrix = new int[queryLength + this.maxDistance + 4][queryLength + 2];

        // fill first row and column with their index values
        for (int k = 0; k < distanceMatrix.length; k++) {
            distanceMatrix[k][0] = k;
        }
        for (int k = 0; k < distanceMatrix[0].length; k++) {
            distanceMatrix[0][k] = k;
        }

        // walk recursively through the trie
        for (int k = 1 ; ; k++) {
            depth = 0;
            int node = trie[k];
            if (node <= 0) {
                walkTrie(-node, 0, 0, 0);
                return;
            }
            walkTrie(node, 0, 0, 0);
        }
    }

//----------------------------------------------------------------------------------------

/**
 * Look for joined words as candidates.
 */
    void searchJoinedWords() {

        // make sure there are strings to join with
        ArrayList firstParts = joinedCandidates;
        if (firstParts.size() > 0) {

            // no joined search for the suffix searches
            joinedSearch = false;
            originalInput = input;
            joinedCache = new TreeMap();

            // iterate through all the strings to join with
            Iterator i = firstParts.iterator();
            while (i.hasNext()) {
                currentCandidate = (JoinedCandidate)i.next();

                // check if we can add another word to the currentSuggestion
                addJoinedSuffix(currentCandidate.word.length());

                // check if currentCandidate ends in a delimiter
                if (((BasicSuggesterConfiguration)configuration).DELIMITERS_JOINED.indexOf(
                        originalInput.charAt(currentCandidate.word.length())) >= 0) {
                    addJoinedSuffix(currentCandidate.word.length() + 1);

                    if (currentCandidate.word.length() != currentCandidate.endPosition &&
                            currentCandidate.word.length() + 1 != currentCandidate.endPosition) {
                        addJoinedSuffix(currentCandidate.endPosition);
                    }
                } else {
                    // there is no delimiter at the end of currentCandidate
                    if (currentCandidate.word.length() != currentCandidate.endPosition) {
                        addJoinedSuffix(currentCandidate.endPosition);
                    }
                }
            }
        }
    }

//----------------------------------------------------------------------------------------

/**
 * Attempt to find a suffix that that be joined with the currentSuggestion.
 * Add candidates to results when found.
 *
 * @param  startIndex  the index from which to start joining the suffix
 */
    void addJoinedSuffix(int startIndex) {

        int suffixLength = originalInput.length() - startIndex;

        if (suffixLength >= ((BasicSuggesterConfiguration)configuration).JOINED_WORD_LENGTH_MIN) {
            // we need to find the suggestions for the suffix with the current index

            int maxDistance;
            Integer index = new Integer(suffixLength);

            // check if results are cached
            if (joinedCache.containsKey(index)) {
                results = (ArrayList)joinedCache.get(index);
            } else {
                // resuts are not cached
                if (suffixLength > ((BasicSuggesterConfiguration)configuration).JOINED_WORD_LENGTH_EDT - 1) {
                    maxDistance = 1;
                } else {
                    maxDistance = 0;
                }
                results = new ArrayList();
                joinedCandidates = new ArrayList();

                // add the suggestions to the joined cache
                computeDistances(originalInput.substring(startIndex), maxDistance);
                joinedCache.put(index, results);
            }

            // add all result to save results using the currentSuggestion
            Iterator i = results.iterator();
            while (i.hasNext()) {
                Candidate cand = (Candidate)i.next();
                int totalDistance = currentCandidate.distance + cand.distance + 1;
                if (totalDistance <= maxResultDistance) {
                    JoinedCandidate joined = new JoinedCandidate(currentCandidate.word + joinSeparator + cand.word, totalDistance);
                    joined.weight = ((BasicSuggesterConfiguration)configuration).WEIGHT_JOINED_WORD;

                    // add this candidate (computed following a joined search) to the list of results (saved for a joined search)
                    savedResults.add(joined);
                }
            }
        }
    }

//----------------------------------------------------------------------------------------

/**
 * Walk through the trie recursively.
 *
 * @param  index  the index pointing to the trie where to start this walk
 * @param  currentMin  the minimum value on the previous level of the EDT matrix
 * @param  previousMinIndex  the first column of the input to evaluate on this level
 * @param  downPreviousMinIndex  the furthest column at which a level was cut off
 */
    void walkTrie(int index, int currentMin, int previousMinIndex, int downPreviousMinIndex) {
        int walkEntryValue = trie[index];

        int nodeFlags = (walkEntryValue >> 16);
        char inputChar = (char)walkEntryValue;
        pathChars[depth] = inputChar;
        pathFlags[depth] = nodeFlags;
        int firstIndex = previousMinIndex;
        // the distance when no column is left to fill, as for an empty input
        int value = distanceMatrix[depth + 1][previousMinIndex];
        currentMin = value;
        int minIndex = previousMinIndex;

        // fill the matrix for this level of the EDT
        for (int it = previousMinIndex; it < inputChars.length; it++) {

            // characters match
            if (inputChar == lowerChars[it]) {
                value = distanceMatrix[depth][it];
            } else {
                // check for a swap of adjacent characters
                if (it > 0 && depth > 0 &&
                    inputChar == lowerChars[it - 1] && pathChars[depth - 1] == lowerChars[it]) {
                    value = distanceMatrix[depth - 1][it - 1];
                } else {
                    value = distanceMatrix[depth][it];
                }

                if (value > distanceMatrix[depth + 1][it]) {
                    value = distanceMatrix[depth + 1][it];
                }
                if (value > distanceMatrix[depth][it + 1]) {
                    value = distanceMatrix[depth][it + 1];
                }
                value += 1;
            }

            distanceMatrix[depth + 1][it + 1] = value;

            if (it == firstIndex) {
                if (value > maxDistance) {
                    distanceMatrix[depth + 2][it + 1] = value;
                    previousMinIndex++;
                }
                currentMin        = value;

            } else {
                if (value < currentMin) {
                    currentMin = value;
                    minIndex = it;
                } else if (value > maxDistance) {
                    distanceMatrix[depth + 1][it + 2] = value;
                    if (it > downPreviousMinIndex) {
                        downPreviousMinIndex = it;
                        break;
                    }
                }
            }
        }

        // check weather the current string is a word
        if ((nodeFlags & 0x0001) != 0) {
            String currentString = null;

            // get the current joined candidate
            if (joinedSearch && depth < maxJoinedDepth) {
                if ((currentMin == 0 &&
                        depth >= ((BasicSuggesterConfiguration)configuration).JOINED_WORD_LENGTH_MIN - 1) ||
                        (currentMin == 1 && depth >= ((BasicSuggesterConfiguration)configuration).JOINED_WORD_LENGTH_EDT - 1)) {

                    char[] s = new char[depth + 1];
                    for (int tw = 0; tw < s.length; tw++) {
                        if ((pathFlags[tw] & 0x0010) == 0) {
                            s[tw] = pathChars[tw];
                        } else {
                            s[tw] = Character.toUpperCase(pathChars[tw]);
                        }
                    }
                    currentString = new String(s);
                    joinedCandidates.add(new JoinedCandidate(currentString, currentMin, minIndex + 1));
                }
            }

            if (value <= maxDistance) {
                if (currentString == null) {

                    char[] s = new char[depth + 1];
                    for (int tw = 0; tw < s.length; tw++) {
                        if ((pathFlags[tw] & 0x0010) == 0) {
                            s[tw] = pathChars[tw];
                        } else {
                            s[tw] = Character.toUpperCase(pathChars[tw]);
                        }
                    }
                    currentString = new String(s);
                }

                Candidate candidate = new Candidate(currentString, value);
                results.add(candidate);
            }
        }

        // down the trie recursively
        if (currentMin <= maxDistance && (nodeFlags & 0x0002) == 0) {
            depth++;
            int k;
            for (k = index + 1 ; ; k++) {
                int subIndex = trie[k];
                if (subIndex <= 0) {
                    walkTrie(-subIndex, currentMin, previousMinIndex, downPreviousMinIndex);
                    break;
                }
                walkTrie(subIndex, currentMin, previousMinIndex, downPreviousMinIndex);
            }
            depth--;
        }
    }

//----------------------------------------------------------------------------------------

/**
 * Check if a word matches any of the entries in the dictionary
 *
 * @param  string  the word to search in the dictionary
 * @return 1 if the word matches one of the entries, -1 otherwise
 */
    public int matches(String string) {
        lowerChars = string.toLowerCase().toCharArray();
        queryLength = lowerChars.length - 1;
        if (queryLength < 0) {
            return -1;
        }
        trie = dictionary.getTrie();

        return searchTrie();
    }

//----------------------------------------------------------------------------------------

/**
 * Recursively search the trie for matches
 *
 * @return 1 if the word matches one of the entries, -1 otherwise
 */
    public int searchTrie() {

        depth = 0;
        int k;
        for (k = 1 ; ; k++) {
            int node = trie[k];
            if (node <= 0) {
                if (matchNode(-node) == 1) {
                    return 1;
                } else {
                    break;
                }
            }

            if (matchNode(node) == 1) {
                return 1;
            }
        }

        return -1;
    }

//----------------------------------------------------------------------------------------

/**
 * Check if the input is matching an entry in the trie.
 *
 * @param  index  the index in the trie matching depth
 * @return 1 if the word matches one of the entries, -1 otherwise
 */
    int matchNode(int index) {
        char inputChar = lowerChars[depth];
        int walkEntryValue = trie[index];

        int nodeFlags = (walkEntryValue >> 16);

        char trieChar = (char)walkEntryValue;

        if (trieChar < inputChar) {
            // try the next sibling node
            return 0;
        } else if (trieChar == inputChar) {

            if (depth == queryLength) {
                if ((nodeFlags & 0x0001) != 0) {
                    return 1;
                } else {
                    return 0;
                }
            }

            // down the trie and try all next nodes
            if (depth < queryLength && (nodeFlags & 0x0002) == 0) {
                depth++;

                int k;
                for (k = index + 1 ; ; k++) {
                    int subIndex = trie[k];
                    if (subIndex <= 0) {
                        if (matchNode(-subIndex) == 1) {
                            return 1;
                        } else {
                            break;
                        }
                    }

                    if (matchNode(subIndex) == 1) {
                        return 1;
                    }
                }
                depth--;
            }
        }

        return -1;
    }

//----------------------------------------------------------------------------------------

/**
 * XOR decoding
 *
 * @param  toHide  a String encoded
 * @return the decoded string
 */
    private static String xorDecode (String toHide) {
        int hashCode = 0x6aae;
        int l = toHide.length();
        char[] newString = new char[l];

        for (int i = 0; i < l; i++) {
            newString[i] = (char)(toHide.charAt(i) ^ hashCode);
        }

        return new String (newString);
    }

//----------------------------------------------------------------------------------------

}
