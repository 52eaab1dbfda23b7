/*
 * Checks that the suggester orders candidates by distance, merges repeated words and applies
 * weights, and that the suggester and the dictionary reject bad input. Candidates are scored by
 * bounded edit distance as the example program does, and rank collects the suggestAll result into
 * a list so words and distances can be indexed and compared.
 */
package com.obtera.suggester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obtera.suggester.dictionary.BasicDictionary;
import com.obtera.suggester.util.SuggesterException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import unnamed.AbstractSuggester;
import unnamed.Candidate;
import unnamed.JoinedCandidate;

public class BasicSuggesterTest {

    /**
     * Pairs each word with its edit distance to the misspelt word, bounded by that word's length,
     * giving the raw candidate list suggestAll takes.
     */
    private static ArrayList candidates(String word, String... words) {
        ArrayList list = new ArrayList();
        for (String w : words) {
            list.add(new Candidate(w, AbstractSuggester.boundedEditDistance(word, w, word.length())));
        }
        return list;
    }

    private static List<Suggestion> rank(String word, ArrayList candidates) {
        List<Suggestion> result = new ArrayList<Suggestion>();
        Iterator iterator = new BasicSuggester().suggestAll(word, candidates).iterator();
        while (iterator.hasNext()) {
            result.add((Suggestion) iterator.next());
        }
        return result;
    }

    private static List<String> words(List<Suggestion> suggestions) {
        List<String> result = new ArrayList<String>();
        for (Suggestion s : suggestions) {
            result.add(s.getWord());
        }
        return result;
    }

    @Test
    public void ranksCandidatesBestFirst() {
        List<Suggestion> ranked = rank("helo", candidates("helo", "hero", "help", "halo", "hello"));
        assertEquals("hello", ranked.get(0).getWord());
        assertEquals(Arrays.asList("hello", "halo", "hero", "help"), words(ranked));
        // Beyond the expected order, the distance must not fall from one suggestion to the next.
        for (int i = 1; i < ranked.size(); i++) {
            assertTrue(ranked.get(i - 1).distance <= ranked.get(i).distance);
        }
    }

    @Test
    public void mergesRepeatedWordsAndMultipliesByJoinedWeight() {
        // The distance of a lone ordinary candidate is the base that the weighted cases below are
        // checked against.
        int plain = rank("helo", candidates("helo", "hello")).get(0).distance;

        ArrayList joined = new ArrayList();
        JoinedCandidate candidate = new JoinedCandidate("hello", 1);
        candidate.weight = 2;
        joined.add(candidate);
        // a joined candidate also pays WEIGHT_JOINED_WORD (2) times WEIGHT_JW (1)
        assertEquals((plain + 2) * 2, rank("helo", joined).get(0).distance);

        // the first of two equal words stays, with the larger weight of the two
        ArrayList merged = candidates("helo", "hello");
        JoinedCandidate heavier = new JoinedCandidate("hello", 1);
        heavier.weight = 3;
        merged.add(heavier);
        // The plain Candidate comes first and is the one kept, so no joined-word surcharge is
        // added; only the weight 3 from the later JoinedCandidate multiplies plain.
        List<Suggestion> ranked = rank("helo", merged);
        assertEquals(1, ranked.size());
        assertEquals(plain * 3, ranked.get(0).distance);
    }

    @Test
    public void dictionaryRefusesAnEmptyPath() {
        // Empty, whitespace-only and null paths must each make the constructor throw
        // SuggesterException.
        for (String path : new String[] {"", "  ", null}) {
            try {
                new BasicDictionary(path);
                fail("no exception for " + path);
            } catch (SuggesterException expected) {
            }
        }
    }

    @Test
    public void getSuggestionsChecksWordAndWordList() throws SuggesterException {
        BasicSuggester suggester = new BasicSuggester();
        // A null or blank word gives an empty result even with no word list loaded, while a real
        // word then throws.
        assertTrue(suggester.getSuggestions(null).isEmpty());
        assertTrue(suggester.getSuggestions("   ").isEmpty());
        try {
            suggester.getSuggestions("helo");
            fail("no exception without a word list");
        } catch (SuggesterException expected) {
        }
    }

}
