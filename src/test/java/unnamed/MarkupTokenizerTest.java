/*
 * Checks that tag brackets become spaces with tag names kept, and that null gives an empty string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MarkupTokenizerTest {

    @Test
    public void stripsAngleBrackets() {
        assertEquals(" b bold /b ", MarkupTokenizer.stripAngleBrackets("<b>bold</b>"));
        assertEquals("", MarkupTokenizer.stripAngleBrackets(null));
    }

}
