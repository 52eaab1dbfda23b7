/*
 * Carries the separate scoring parts that BasicSuggester computes for one candidate word, together
 * with the combined distance inherited from Candidate. compareTo sorts ascending by that distance
 * and breaks ties field by field, so a TreeSet of these iterates best first. It returns 0 only for
 * the same word, so distinct words with identical scores are all kept.
 */
package com.obtera.suggester;

import unnamed.Candidate;

public class Suggestion extends Candidate {
    /**
     * Each field is filled in by BasicSuggester.collectSuggestions and stays 0 when it does not
     * apply.
     */
    public int metaphoneDistance;
    public int soundexDistance;
    public int editDistance;
    public int lengthDifference;
    public int firstCharWeight;
    public int lastCharWeight;
    public int addRemoveCount;
    public int jaroWinklerScore;
    public int fuzzyPhoneticScore;

    public Suggestion(String word, int d) {
        super(word, d);
    }

    public Suggestion(String word) {
        super(word);
    }

    public String getWord() {
        return word;
    }

    public int compareTo(Object o) {
        Suggestion other = (Suggestion) o;
        // Matching words compare as equal, so adding the same word again does not grow a TreeSet.
        if (word.equals(other.word)) {
            return 0;
        }
        // At each level the lower value sorts first. jaroWinklerScore and fuzzyPhoneticScore count
        // only through distance.
        if (distance == other.distance) {
            if (editDistance == other.editDistance) {
                if (metaphoneDistance == other.metaphoneDistance) {
                    if (soundexDistance == other.soundexDistance) {
                        if (lengthDifference == other.lengthDifference) {
                            if (firstCharWeight == other.firstCharWeight) {
                                if (lastCharWeight == other.lastCharWeight) {
                                    if (addRemoveCount == other.addRemoveCount) {
                                        // A full tie between different words returns -1, never 0,
                                        // so neither word is dropped.
                                        return -1;
                                    }
                                    return (addRemoveCount > other.addRemoveCount ? 1 : -1);
                                }
                                return (lastCharWeight > other.lastCharWeight ? 1 : -1);
                            }
                            return (firstCharWeight > other.firstCharWeight ? 1 : -1);
                        }
                        return (lengthDifference > other.lengthDifference ? 1 : -1);
                    }
                    return (soundexDistance > other.soundexDistance ? 1 : -1);
                }
                return (metaphoneDistance > other.metaphoneDistance ? 1 : -1);
            }
            return (editDistance > other.editDistance ? 1 : -1);
        }
        return (distance > other.distance ? 1 : -1);
    }

}
