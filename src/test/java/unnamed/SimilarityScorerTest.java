package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;

public class SimilarityScorerTest {

    // the only name a scorer is registered under while the hidden names are blank
    private final SimilarityScorer scorer = SimilarityScorer.lookup("");

    @Test
    public void scoresTwoWords() {
        // Identical words score 0, and lower means more alike.
        assertEquals(0, scorer.similarity("word", "word"));
        assertTrue(scorer.similarity("word", "ward") < scorer.similarity("word", "xyzq"));
    }

    @Test
    public void nearWordsScoreLowerInEveryWindow() {
        // long words of equal length: the wide window
        assertEquals(0, scorer.similarity("spelling", "spelling"));
        assertTrue(scorer.similarity("spelling", "spelking") < scorer.similarity("spelling", "qqqqqqqq"));
        // different lengths, short and long
        assertTrue(scorer.similarity("hello", "help") < scorer.similarity("hello", "qqq"));
        assertTrue(scorer.similarity("spelling", "speling") < scorer.similarity("spelling", "xyz"));
    }

    @Test
    public void bothOrdersScoreTheSame() {
        // Swapping the arguments must not change the score, whether the lengths are equal or not.
        assertEquals(scorer.similarity("hello", "help"), scorer.similarity("help", "hello"));
        assertEquals(scorer.similarity("spelling", "xyz"), scorer.similarity("xyz", "spelling"));
        assertEquals(scorer.similarity("word", "ward"), scorer.similarity("ward", "word"));
    }

    @Test
    public void aProfileCreatedBeforeAnyLookup() throws Exception {
        // a class loader of its own, in which no scorer class has been initialized yet
        URL classes = SimilarityScorer.class.getProtectionDomain().getCodeSource().getLocation();
        // A null parent keeps the test's own copies of the classes out, so their statics start
        // uninitialized.
        ClassLoader fresh = new URLClassLoader(new URL[] {classes}, null);
        // Builds a ProfileTableTwo before SimilarityScorer is touched. lookup must still return a
        // scorer afterwards.
        fresh.loadClass("unnamed.ProfileTableTwo").getConstructor().newInstance();
        assertNotNull(fresh.loadClass("unnamed.SimilarityScorer")
                .getMethod("lookup", String.class).invoke(null, ""));
    }

}
