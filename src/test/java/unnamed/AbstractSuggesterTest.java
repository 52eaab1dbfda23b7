/*
 * Checks the plain and the bounded edit distance on known pairs. The plain form counts inserts,
 * deletes and substitutions, so swapping two neighbours costs 2, while the bounded form counts
 * that swap as 1; past the bound, the bounded form returns one more than the bound in these cases
 * rather than the true distance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AbstractSuggesterTest {

    @Test
    public void editDistanceBetweenTwoWords() {
        assertEquals(3, AbstractSuggester.editDistance("kitten", "sitting"));
        assertEquals(3, AbstractSuggester.boundedEditDistance("kitten", "sitting", 5));
    }

    @Test
    public void insertDeleteSubstitute() {
        assertEquals(1, AbstractSuggester.editDistance("abcd", "abxcd"));
        assertEquals(1, AbstractSuggester.editDistance("abxcd", "abcd"));
        assertEquals(1, AbstractSuggester.editDistance("cat", "cut"));
        assertEquals(3, AbstractSuggester.editDistance("", "abc"));
        assertEquals(3, AbstractSuggester.editDistance("abc", ""));
    }

    @Test
    public void swapOfNeighbours() {
        assertEquals(2, AbstractSuggester.editDistance("form", "from"));
        assertEquals(1, AbstractSuggester.boundedEditDistance("form", "from", 3));
    }

    @Test
    public void boundedFormStopsPastTheBound() {
        // With bound 1 the true distance 3 of kitten and sitting is reported as 2.
        assertEquals(2, AbstractSuggester.boundedEditDistance("kitten", "sitting", 1));
        assertEquals(3, AbstractSuggester.boundedEditDistance("abcdef", "uvwxyz", 2));
        // lengths further apart than the bound
        assertEquals(3, AbstractSuggester.boundedEditDistance("xy", "abcdef", 2));
        // a distance equal to the bound is still within it
        assertEquals(1, AbstractSuggester.boundedEditDistance("form", "from", 1));
    }

    @Test
    public void commonPrefixAndSuffix() {
        assertEquals(0, AbstractSuggester.editDistance("abc", "abc"));
        // One differing letter between a shared prefix and suffix costs one substitution, and the
        // bounded form agrees with bound 1.
        assertEquals(1, AbstractSuggester.editDistance("prefixAsuffix", "prefixBsuffix"));
        assertEquals(1, AbstractSuggester.boundedEditDistance("prefixAsuffix", "prefixBsuffix", 1));
        assertEquals(1, AbstractSuggester.editDistance("aaa", "aa"));
    }

}
