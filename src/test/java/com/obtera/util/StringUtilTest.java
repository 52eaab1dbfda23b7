/*
 * Fixes by example how the string helpers convert, replace, escape, break and encode text, format
 * dates and lists and write files. Most helpers are checked on a normal input and on null, empty
 * or malformed input, recording the fallback each returns: an empty string, zero, null or a
 * default list.
 */
package com.obtera.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TreeMap;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StringUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void conversions() {
        // Elements join with semicolons, a null element prints as null, and a null collection
        // gives an empty string.
        assertEquals("a;null;3", StringUtil.makeCSV(new Vector(Arrays.asList("a", null, 3))));
        assertEquals("", StringUtil.makeCSV(null));

        TreeMap map = new TreeMap();
        assertEquals("k to v={ }", StringUtil.mapToString(map, "k", "v"));
        map.put("a", 1);
        map.put("b", null);
        map.put("c", new String[] {"x", "y"});
        // Entries follow the map's key order as key=value, each followed by '; ', with an array
        // value shown bracketed and comma-separated.
        assertEquals("k to v={ a=1; b=null; c=[x,y]; }", StringUtil.mapToString(map, "k", "v"));

        assertEquals("arr=[x,2]", StringUtil.arrayToString(new Object[] {"x", 2}, "arr"));
        assertEquals("arr=[]", StringUtil.arrayToString(null, "arr"));
        assertEquals("arr=[]", StringUtil.arrayToString(new Object[0], "arr"));

        assertEquals(-42, StringUtil.parseInt("-42"));
        assertEquals(0, StringUtil.parseInt("4x"));
        assertEquals(0, StringUtil.parseInt(null));

        assertEquals("a  b c", StringUtil.removeCR("a\r\nb\nc"));
        assertEquals("", StringUtil.removeCR(null));

        assertTrue(StringUtil.isNumeric("12ab"));
        assertFalse(StringUtil.isNumeric("1abc"));
        assertTrue(StringUtil.isASCII("plain text"));
        assertTrue(StringUtil.isASCII(""));
        assertFalse(StringUtil.isASCII("caf\u00e9"));

        assertTrue(StringUtil.isINETWord("WWW.example.com"));
        assertTrue(StringUtil.isINETWord("https://example.com"));
        assertFalse(StringUtil.isINETWord("mailto:me"));

        // The scheme and path are cut off; with no scheme, the text before the first slash is the
        // site.
        assertEquals("host.com", StringUtil.extractSite("http://host.com/path/x"));
        assertEquals("host.com", StringUtil.extractSite("http://host.com"));
        assertEquals("host", StringUtil.extractSite("host/path"));
    }

    @Test
    public void replacements() {
        // the earliest match wins; at one position the lower index wins
        assertEquals("ABc", StringUtil.replace("abc", new String[] {"b", "ab"}, new String[] {"B", "AB"}));
        // In the line above, ab starts at 0 ahead of b at 1 and wins despite its higher index;
        // here and below both start at 0, so index 0 wins whether it is longer or shorter.
        assertEquals("1c", StringUtil.replace("abc", new String[] {"ab", "a"}, new String[] {"1", "2"}));
        assertEquals("2bc", StringUtil.replace("abc", new String[] {"a", "ab"}, new String[] {"2", "1"}));
        // replaced text is not searched again
        assertEquals("aaaa", StringUtil.replace("aa", new String[] {"a"}, new String[] {"aa"}));

        assertEquals("a::b::c", StringUtil.replace("a.b.c", '.', "::"));

        // Matches run left to right without overlap: aaa holds one aa at 0 plus a leftover a,
        // giving ba.
        assertEquals("ba", StringUtil.replace("aaa", "aa", "b"));
        assertEquals("xyz", StringUtil.replace("xyz", "q", "b"));

        assertEquals("hi hi world", StringUtil.replaceIgnoringCase("Hello HELLO world", "hello", "hi", null));
        assertEquals("[x]", StringUtil.replaceIgnoringCase("[X]", "x", "x", Locale.ENGLISH));
    }

    @Test
    public void htmlHelpers() {
        assertEquals("acd", StringUtil.removeTags("a<b>c</b>d"));
        // An unclosed < drops the rest of the text: a<b>c<d gives ac.
        assertEquals("ac", StringUtil.removeTags("a<b>c<d"));

        // A slash and the text up to > is dropped when no space lies between; a space, or no
        // closing >, keeps it.
        assertEquals("xz", StringUtil.removeBrokenTags("x/y>z"));
        assertEquals("x/y z>w", StringUtil.removeBrokenTags("x/y z>w"));
        assertEquals("a/b", StringUtil.removeBrokenTags("a/b"));

        assertEquals("a&lt;b &amp; &quot;c&quot;&gt;", StringUtil.escapeHtml("a<b & \"c\">"));
        // Text already escaped is escaped again: the & of &lt; becomes &amp;.
        assertEquals("&amp;lt;", StringUtil.escapeHtml("&lt;"));
        assertNull(StringUtil.escapeHtml(null));

        assertEquals(" b x /b ", StringUtil.clearHTMLTags("<b>x</b>"));
        assertEquals("", StringUtil.clearHTMLTags(null));

        ArrayList words = new ArrayList(Arrays.asList("cat"));
        // Only whole words are bolded, case ignored and spelling kept; the cat inside concat stays
        // plain.
        assertEquals("<b>Cat</b> <b>cat</b>, concat <b>CAT</b>",
                StringUtil.boldHtml("Cat cat, concat CAT", words, null));
    }

    @Test
    public void breakingLongWords() {
        assertEquals("hello world", StringUtil.shortText("hello world foo", 13, 3));
        assertEquals("abcde", StringUtil.shortText("abcdefgh", 5, 2));
        assertEquals("abc", StringUtil.shortText("abc", 5, 2));

        // after a delimiter that is the current char, after the last one seen, or after the current char
        assertEquals("abcd/ efgh", StringUtil.breakUrl("abcd/efgh", 5));
        // After 5 chars with no delimiter at hand, the break goes after the slash seen at 2; from
        // then on, every 5 chars.
        assertEquals("ab/ cdefg hij", StringUtil.breakUrl("ab/cdefghij", 5));
        assertEquals("abcde fghij klmno p", StringUtil.breakUrl("abcdefghijklmnop", 5));
        assertNull(StringUtil.breakUrl(null, 5));

        assertEquals("abcd efgh ij xy", StringUtil.breakWords("abcdefghij xy", 4));
        // The semicolon is a break point, so the space goes after it and the count of 4 restarts.
        assertEquals("ab; cdef gh", StringUtil.breakWords("ab;cdefgh", 4));
        assertEquals("abc", StringUtil.breakWords("abc", 4));
        assertNull(StringUtil.breakWords(null, 4));

        assertEquals("abc def g", StringUtil.breakAsciiWords("abcdefg", 3));
        assertEquals("ab cd", StringUtil.breakAsciiWords("ab cd", 3));
    }

    @Test
    public void encodings() {
        // Space becomes +, & and é become %XX, and - _ . * stay; the one-argument form writes é as
        // the single byte %E9, while UTF-8 gives two.
        assertEquals("a+b%26%E9-_.*", StringUtil.URLEncode("a b&\u00e9-_.*"));
        assertEquals("%C3%A9", StringUtil.URLEncode("\u00e9", "UTF-8"));
        assertEquals("", StringUtil.URLEncode("abc", "no-such-encoding"));
        assertEquals("", StringUtil.URLEncode(null));

        assertEquals("00 FF 1F ", StringUtil.toHexString(new byte[] {0, -1, 0x1f}));

        assertEquals("0041", StringUtil.charToHexString('A', 4));
        // The width keeps only the leading digits: 2 of the 4 hex digits of 1234 give 12.
        assertEquals("12", StringUtil.charToHexString('\u1234', 2));
    }

    @Test
    public void datesAndFormatLists() {
        Date date = new GregorianCalendar(2026, 11, 12, 9, 5).getTime();
        assertEquals("2026-12-12 09:05", StringUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
        assertEquals("Dezember", StringUtil.formatDate(date, "MMMM", Locale.GERMAN));
        assertEquals("", StringUtil.formatDate(null, "yyyy"));

        // Items are split on commas, trimmed and blank ones dropped; a null or blank list falls
        // back to the default.
        assertEquals(Arrays.asList("a", "b"), StringUtil.getFormatList("a, ,b", "x"));
        assertEquals(Arrays.asList("x", "y"), StringUtil.getFormatList(null, "x,y"));
        assertEquals(Arrays.asList("x", "y"), StringUtil.getFormatList("  ", "x,y"));

        // Each character other than d and whitespace is one item; when none is left, each
        // character of the default is one.
        assertEquals(Arrays.asList(".", "-", "/"), StringUtil.getSubFormatList("dd.-/", "x"));
        assertEquals(Arrays.asList("x", "y"), StringUtil.getSubFormatList(" dd ", "xy"));
        assertEquals(Arrays.asList("x", "y"), StringUtil.getSubFormatList(null, "xy"));
    }

    @Test
    public void writingAFile() throws Exception {
        File utf8 = new File(folder.getRoot(), "utf8.txt");
        StringUtil.writeFile("\u00e9\u20ac", utf8.getPath(), "UTF-8");
        assertArrayEquals("\u00e9\u20ac".getBytes("UTF-8"), Files.readAllBytes(utf8.toPath()));

        // without a charset only the low eight bits of each char are written
        File plain = new File(folder.getRoot(), "plain.txt");
        // é keeps its byte 0xE9, while U+0141 loses its high byte and leaves 0x41.
        StringUtil.writeFile("a\u00e9\u0141", plain.getPath(), null);
        assertArrayEquals(new byte[] {'a', (byte) 0xe9, 0x41}, Files.readAllBytes(plain.toPath()));

        // a failure is printed, not thrown
        File missing = new File(folder.getRoot(), "no/such/folder/x.txt");
        StringUtil.writeFile("x", missing.getPath(), null);
        assertFalse(missing.exists());
    }

}
