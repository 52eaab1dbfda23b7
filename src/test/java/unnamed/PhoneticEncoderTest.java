/*
 * Checks the phonetic encoder on sample words: null and empty give empty, the first letter of kn,
 * ae, gn and wr is dropped, a vowel is kept only as the first letter, doubled letters count once,
 * and D, V and X become T, F and KS.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PhoneticEncoderTest {

    @Test
    public void encodesAWord() {
        assertEquals("NF", PhoneticEncoder.encode("knife"));
    }

    @Test
    public void trivialInputs() {
        assertEquals("", PhoneticEncoder.encode(""));
        assertEquals("", PhoneticEncoder.encode(null));
        // A one-letter word comes back upper-cased as it is, while the Q of quiz becomes K.
        assertEquals("Q", PhoneticEncoder.encode("q"));
    }

    @Test
    public void initialLetterPairs() {
        assertEquals("ERL", PhoneticEncoder.encode("aerial"));
        assertEquals("NM", PhoneticEncoder.encode("gnome"));
        assertEquals("RP", PhoneticEncoder.encode("wrap"));
    }

    @Test
    public void letterRules() {
        // vowels only at the start, doubled letters once
        assertEquals("APL", PhoneticEncoder.encode("apple"));
        // 'B' is silent after 'M' only at the end or before a final 'E'
        assertEquals("NM", PhoneticEncoder.encode("numb"));
        assertEquals("LM", PhoneticEncoder.encode("lambe"));
        assertEquals("MMBL", PhoneticEncoder.encode("mumble"));
        assertEquals("TT", PhoneticEncoder.encode("dad"));
        assertEquals("FFT", PhoneticEncoder.encode("vivid"));
        assertEquals("KS", PhoneticEncoder.encode("quiz"));
        assertEquals("BKS", PhoneticEncoder.encode("box"));
    }

}
