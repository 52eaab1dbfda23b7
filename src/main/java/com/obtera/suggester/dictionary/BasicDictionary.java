/*
 * A CompressedWordList that is loaded from a path when it is built. load(String) takes the last
 * path component after either separator, strips a four-character suffix when one of three known
 * endings matches, and passes the full path plus that name as the type to the two-argument load.
 * The static strings are set in static initializers and are ready before any instance uses them.
 */
package com.obtera.suggester.dictionary;

import com.obtera.suggester.util.SuggesterException;

import unnamed.CompressedWordList;

public class BasicDictionary extends CompressedWordList {

    /**
     * TYPE is public and not final, so any code can reassign it.
     */
    public static String TYPE = "";

    static {
        TYPE = decodeString(TYPE);
    }

    private static String typeName = "";
    static {
        typeName = decodeString(typeName);
    }

    private static String emptyPathMessage = "";
    static {
        emptyPathMessage = decodeString(emptyPathMessage);
    }

    private static String dirSeparator = "";
    static {
        dirSeparator = decodeString(dirSeparator);
    }

    private static String altDirSeparator = "";
    static {
        altDirSeparator = decodeString(altDirSeparator);
    }

    private static String extensionOne = "";
    static {
        extensionOne = decodeString(extensionOne);
    }

    private static String extensionTwo = "";
    static {
        extensionTwo = decodeString(extensionTwo);
    }

    private static String extensionThree = "";
    static {
        extensionThree = decodeString(extensionThree);
    }

    public BasicDictionary(String d) throws SuggesterException {
        super();
        load(d);
    }

    public String getAlphabet() {
        // Returns the same class-wide string for every instance, whatever was loaded.
        return typeName;
    }

    /**
     * Synchronized so that loads on one instance run one at a time.
     */
    public synchronized void load(String d, String dictType) throws SuggesterException {
        super.load(d, dictType);
    }

    public void load(String d) throws SuggesterException {
        // A null or blank path is rejected before any parsing.
        if (d == null || d.trim().length() == 0) {
            throw new SuggesterException(emptyPathMessage);
        }

        String name = d;
        // Both separators are tried in turn, so the name ends up as whatever follows the last of
        // either.
        int idx = name.lastIndexOf(dirSeparator);
        if (idx >= 0) {
            name = name.substring(idx + 1);
        }

        idx = name.lastIndexOf(altDirSeparator);
        if (idx >= 0) {
            name = name.substring(idx + 1);
        }
        // Whichever suffix matches, exactly four characters are removed; a name such as "words"
        // followed by a four-character matching suffix becomes "words".
        if (name.endsWith(extensionOne) || name.endsWith(extensionTwo) || name.endsWith(extensionThree)) {
            name = name.substring(0, name.length() - 4);
        }
        // The untrimmed path d is what gets loaded; the stripped name serves only as the type.
        load(d, name);
    }

    public boolean containsWord(String w) {
        return super.containsWord(w);
    }

    // Decodes a string stored XOR-masked in the class file.
    private static String decodeString(String s) {
        int len = s.length();
        char[] chars = new char[len];
        for (int idx = 0; idx < len; idx++) {
            chars[idx] = (char) (s.charAt(idx) ^ 0x666);
        }
        return new String(chars);
    }

}
