/*
 * Reads a word and candidate words from the command line, gives each candidate its edit distance
 * to the word, ranks them with the suggester and prints each suggestion's word and distance, best
 * first.
 */
import com.obtera.suggester.BasicSuggester;
import com.obtera.suggester.Suggestion;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AbstractSuggester;
import unnamed.Candidate;

/**
 * Ranks candidate words for a misspelt word, best first:
 * java -cp target/classes examples/Example.java helo hello halo help hero
 */
public class Example {

    public static void main(String[] args) {
        String word = args[0];
        ArrayList<Candidate> candidates = new ArrayList<Candidate>();
        for (int i = 1; i < args.length; i++) {
            // The word's length is the bound, letting the count stop early for candidates that
            // differ from the word too much.
            int distance = AbstractSuggester.boundedEditDistance(word, args[i], word.length());
            candidates.add(new Candidate(args[i], distance));
        }
        Iterator iterator = new BasicSuggester().suggestAll(word, candidates).iterator();
        while (iterator.hasNext()) {
            Suggestion suggestion = (Suggestion) iterator.next();
            System.out.println(suggestion.getWord() + " " + suggestion.distance);
        }
    }

}
