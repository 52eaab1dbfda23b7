package com.obtera.suggester.util;

import com.obtera.util.Configuration;

/**
 * <p>The settings read by the suggesters and the tokenizers.</p>
 */
public class BasicSuggesterConfiguration implements Configuration {

    // word lengths up to which the edit distances below are allowed
    public int LENGTH_ED_DEF_MIN = 2;
    /**
     * These fields are public and not final, so each instance can be tuned before it is passed to
     * a suggester or tokenizer.
     */
    public int LENGTH_ED_DEF_MED = 4;
    public int LENGTH_ED_DEF_MAX = 7;

    // edit distances allowed for words up to the lengths above, and longer
    public int ED_DEF_LENGTH_MIN = 1;
    public int ED_DEF_LENGTH_MED = 2;
    public int ED_DEF_LENGTH_MAX = 3;

    // weights of the parts of a suggestion's distance
    public int WEIGHT_EDIT_DISTANCE = 10;
    public int WEIGHT_METAPHONE = 5;
    public int WEIGHT_SOUNDEX = 0;
    public int WEIGHT_LENGTH = 2;
    public int WEIGHT_FC = 2;
    public int WEIGHT_LC = 1;
    public int WEIGHT_ADD_REM_CHAR = 1;
    public int WEIGHT_JW = 1;
    public int WEIGHT_FAZZY_PHON = 1;
    public int WEIGHT_FIRST_CHAR = 3;
    public int WEIGHT_FIRST_CHAR_UPPER = 1;
    public int WEIGHT_FIRST_CHAR_LOWER = 1;
    public int WEIGHT_LAST_CHAR = 1;
    /**
     * BasicSuggesterTest expects a joined candidate to add this times WEIGHT_JW (2 × 1 = 2) to its
     * distance. Changing either value changes that expectation.
     */
    public int WEIGHT_JOINED_WORD = 2;

    // joined-word search
    public boolean SEARCH_JOINED = true;
    public int JOINED_WORD_LENGTH_MIN = 2;
    public int JOINED_WORD_LENGTH_EDT = 4;
    public String DELIMITERS_JOINED = "-";

    // characters trimmed from the ends of a word by the tokenizers
    public String DELIMITERS = ".,;:!?\"'()[]{}<>/";

    public BasicSuggesterConfiguration() {
    }

}
