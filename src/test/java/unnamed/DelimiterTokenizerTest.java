/*
 * Tokenizes one fixed text and checks the words found, the case, digit, delimiter, line and
 * sentence flags on each, cursor moves, text around the current word, and re-tokenizing after a
 * replacement. The flag tests refer to words by their index in WORDS.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obtera.suggester.util.BasicSuggesterConfiguration;

import org.junit.Test;

public class DelimiterTokenizerTest {

    /**
     * Punctuation around a word is trimmed, as around fox and before dogs, while a trailing hyphen
     * or dash and an inner hyphen stay.
     */
    private static final String TEXT =
            "The QUICK brOwn McDonald (fox), jumps-\n over 42 lazy ... dogs\nwell-known x1 end—\nlast";

    private static final String[] WORDS = {"The", "QUICK", "brOwn", "McDonald", "fox", "jumps-",
            "over", "42", "lazy", "dogs", "well-known", "x1", "end—", "last"};

    private final DefaultTokenizer tokenizer =
            new DefaultTokenizer(TEXT, "label", new BasicSuggesterConfiguration());

    private boolean has(int word, int flag) {
        return tokenizer.getWord(word).hasFlag(flag);
    }

    @Test
    public void splitsTextIntoWords() {
        assertEquals(WORDS.length, tokenizer.getWordCount());
        for (int i = 0; i < WORDS.length; i++) {
            assertEquals(WORDS[i], tokenizer.toString(i));
        }
    }

    @Test
    public void flagsWordCase() {
        assertTrue(has(4, WordToken.LOWER));
        assertTrue(has(1, WordToken.UPPER));
        assertFalse(has(1, WordToken.LOWER));
        assertTrue(has(0, WordToken.CAPITALIZED));
        assertFalse(has(0, WordToken.MIXED));
        // A capital first letter plus a later capital sets both MIXED and CAPITALIZED, while The
        // is CAPITALIZED only.
        assertTrue(has(3, WordToken.MIXED));
        assertTrue(has(3, WordToken.CAPITALIZED));
        // one inner capital without a capital first letter is no case at all
        assertFalse(has(2, WordToken.LOWER) || has(2, WordToken.UPPER) || has(2, WordToken.MIXED));
    }

    @Test
    public void flagsDigitsAndDelimiters() {
        // 42 is NON_WORD as well as DIGIT, end— is NON_WORD for its dash, and the hyphenated
        // well-known is DELIMITER but not NON_WORD.
        assertTrue(has(7, WordToken.DIGIT));
        assertTrue(has(7, WordToken.NON_WORD));
        assertTrue(has(11, WordToken.DIGIT));
        assertTrue(has(10, WordToken.DELIMITER));
        assertFalse(has(10, WordToken.NON_WORD));
        assertTrue(has(12, WordToken.NON_WORD));
        assertFalse(has(8, WordToken.DIGIT | WordToken.NON_WORD | WordToken.DELIMITER));
    }

    @Test
    public void flagsLinesAndSentences() {
        assertTrue(has(0, WordToken.LINE_START));
        assertTrue(has(6, WordToken.LINE_START));
        assertTrue(has(10, WordToken.LINE_START));
        assertFalse(has(7, WordToken.LINE_START));
        assertTrue(has(9, WordToken.LINE_END));
        assertFalse(has(9, WordToken.TRAILING_DASH));
        assertTrue(has(5, WordToken.LINE_END));
        assertTrue(has(5, WordToken.TRAILING_DASH));
        assertTrue(has(12, WordToken.TRAILING_DASH));
        assertFalse(has(8, WordToken.LINE_END));
        // The first word of the text and the word after a sentence end carry BEFORE_END; the last
        // word ends a sentence with no period, unlike end—.
        assertTrue(has(0, WordToken.BEFORE_END));
        assertFalse(has(1, WordToken.BEFORE_END));
        assertTrue(has(13, WordToken.SENTENCE_END));
        assertTrue(has(13, WordToken.LINE_END));
        assertFalse(has(12, WordToken.SENTENCE_END));

        // a period after the last word of a line ends the sentence
        DefaultTokenizer sentence =
                new DefaultTokenizer("one end.\ntwo more", "label", new BasicSuggesterConfiguration());
        assertTrue(sentence.getWord(1).hasFlag(WordToken.LINE_END));
        assertTrue(sentence.getWord(1).hasFlag(WordToken.SENTENCE_END));
        assertTrue(sentence.getWord(2).hasFlag(WordToken.BEFORE_END));
    }

    @Test
    public void movesWithinTheWordList() {
        // previous() fails at word 0 and next() at the last word, the cursor staying put in both
        // cases; setIndex rejects indexes outside 0 to count minus 1.
        assertFalse(tokenizer.previous());
        assertEquals("The", tokenizer.getWordText(tokenizer.getWord()));
        assertTrue(tokenizer.next());
        assertEquals("QUICK", tokenizer.getWordText(tokenizer.getWord()));
        assertFalse(tokenizer.setIndex(WORDS.length));
        assertFalse(tokenizer.setIndex(-1));
        assertTrue(tokenizer.setIndex(WORDS.length - 1));
        assertFalse(tokenizer.next());
        assertEquals("last", tokenizer.getWordText(tokenizer.getWord()));
    }

    @Test
    public void textBetweenWords() {
        assertEquals("", tokenizer.getText(0));
        assertEquals("", tokenizer.getText(-3));
        // A positive count spans from the current word's end to the end of the word that many
        // ahead, clipped at the text end; a negative one from that many words back to the current
        // word's start.
        assertEquals(TEXT.substring(3), tokenizer.getText(100));
        tokenizer.setIndex(3);
        assertEquals(" (fox", tokenizer.getText(1));
        assertEquals("brOwn ", tokenizer.getText(-1));
    }

    @Test
    public void replacingAWordTokenizesAgain() {
        DelimiterTokenizer delimiter = new DelimiterTokenizer(new BasicSuggesterConfiguration());
        delimiter.tokenize("a quick fox");
        // Replacing word 1 with two words re-tokenizes the text, so 3 words become 4;
        // replaceCurrent trims the added period from the word and puts the cursor back at 0.
        delimiter.replaceWord(1, "very slow");
        assertEquals("a very slow fox", delimiter.getText());
        assertEquals(4, delimiter.getWordCount());
        delimiter.setIndex(3);
        delimiter.replaceCurrent("cat.");
        assertEquals("a very slow cat.", delimiter.getText());
        assertEquals("cat", delimiter.toString(3));
        assertEquals(0, delimiter.index);
    }

    @Test
    public void wordTokenText() {
        WordToken word = new WordToken();
        word.start = 4;
        word.length = 5;
        assertTrue(word.hasNoFlags());
        word.addFlag(WordToken.UPPER);
        word.addFlag(WordToken.LINE_END);
        word.addFlag(WordToken.DELIMITER);
        // Flag letters are U for UPPER, R for LINE_END and J for DELIMITER; toString shows start,
        // end (4+5=9) and those letters.
        assertEquals("URJ", word.flagLetters());
        assertEquals("(4-9 URJ)", word.toString());
    }

}
