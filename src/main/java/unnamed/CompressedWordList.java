package unnamed;

import com.obtera.suggester.util.SuggesterException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.util.LinkedList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 *
 * <p>Abstract base class <code>CompressedWordList</code> holds
 * a word list as a trie that is read from a compressed format.</p>
 *
 */
public abstract class CompressedWordList {

    /**
     * This field holds the trie.
     */
    protected int[] trie;

    /**
     * This field holds the word list name.
     */
    protected String name;

    /**
     * This field holds the size of the trie
     * (the length of the trie array).
     */
    protected int trieSize;

    /**
     * This field holds the number of words in the list.
     */
    protected int wordCount;

    /**
     * Source value read from the index header.
     */
    public String sourceTag;

    /**
     * Note value read from the index header.
     */
    public String sourceNote;

    public String description;

    public String author;

    /**
     * Revision value read from the index header.
     */
    public String revision;

    /**
     * Gets the name of the word list.
     * @return the name of the word list or
     * <code>null</code> if the word list has not
     * yet been loaded.
     */
    public String getName() {
        return name;
    }

    /**
     * @return the number of words in the word
     * list or zero if the word list has not yet
     * been loaded.
     */
    public int getWordCount() {
        return wordCount;
    }

    /**
     * @return the size of the internal trie
     * representing the word list.
     */
    public int getTrieSize() {
        return trieSize;
    }

    /**
     * Gets the internal trie
     * representing the word list.
     */
    public int[] getTrie() {
        return trie;
    }

    /**
     * Sets the trie representing
     * the word list.
     */
    public void setTrie(int[] trie) {
        this.trie = trie;
    }

    /**
     * This method returns the alphabet for
     * the word list.
     *
     * <p>A word list whose alphabet header is not part
     * of this string is rejected by {@link #load}.</p>
     *
     * @return a string representing the characters
     * in the word list.
     */
    public abstract String getAlphabet();

    /**
     * Reads the word list into the internal trie.
     *
     * @param uri a non-empty <code>String</code>
     * identifying the source of the word list.
     *
     * @param dictionaryName the name of the word
     * list without the file extension.
     *
     * @throws SuggesterException if the method is
     * unable to read the word list from the specified
     * input source.
     */
    public synchronized void load(String uri, String dictionaryName)
            throws SuggesterException {

        if ((uri == null) || (uri.trim().length() == 0)) {
            throw new SuggesterException (nullNameMessage);
        }
        if ((dictionaryName == null) || (dictionaryName.trim().length() == 0)) {
            throw new SuggesterException (emptyPathMessage);
        }

        name = dictionaryName;
        ZipFile zipFile = null;
        String zipFileName;
        LinkedList pending = new LinkedList();
        int b;

        pendingNibble = -1;
        nodeIndex = 0;

        try {
            // A URI with the zip prefix names a Zip file holding the
            // word list files; otherwise they are read as class resources.

            if (uri.startsWith(zipPrefix)) {

                // The rest of the URI after the prefix is the Zip file path.
                zipFileName = uri.substring(7);

                if (zipFileName.trim().length() == 0) {
                    throw new SuggesterException (emptyZipPathMessage);
                }

                File source = new File (zipFileName);
                zipFileName = source.getCanonicalPath();

                if (!source.exists() ) {
                    throw new SuggesterException (
                        missingFilePrefix + zipFileName + missingFileSuffix);
                }

                zipFile = new ZipFile (source);

                // The entries for the index, the characters, the nibbles
                // and the values must all exist.
                ZipEntry entry = zipFile.getEntry (name + indexSuffix);

                if (entry == null) {
                    throw new SuggesterException (
                        entryMissingPrefix + zipFileName);
                }

                indexReader = new BufferedReader(new InputStreamReader
                    (zipFile.getInputStream(entry), charsetName));

                entry = zipFile.getEntry (name + dataSuffix);

                if (entry == null) {
                    throw new SuggesterException (
                        entryMissingPrefix + zipFileName);
                }

                dataReader = new InputStreamReader
                    (zipFile.getInputStream(entry), charsetName);

                entry = zipFile.getEntry (name + nibbleSuffix);

                if (entry == null) {
                    throw new SuggesterException (
                        entryMissingPrefix + zipFileName);
                }

                nibbleStream = zipFile.getInputStream(entry);

                entry = zipFile.getEntry (name + valueSuffix);

                if (entry == null) {
                    throw new SuggesterException (
                        entryMissingPrefix + zipFileName);
                }

                valueStream = zipFile.getInputStream (entry);

            } else {

                // The word list files are read as class resources
                // below the resource root.
                if (!dictionaryName.startsWith(resourceRoot)) {
                    dictionaryName = resourceRoot + dictionaryName;
                }

                InputStream stream = getClass().getResourceAsStream
                    (dictionaryName + indexSuffix);

                if (stream == null) {
                    throw new SuggesterException (
                        entryMissingPrefix + uri);
                }

                indexReader = new BufferedReader(
                    new InputStreamReader (stream, charsetName));

                stream = getClass().getResourceAsStream (dictionaryName + dataSuffix);

                if (stream == null) {
                    throw new SuggesterException (
                        entryMissingPrefix + uri);
                }

                dataReader = new InputStreamReader (stream, charsetName);

                nibbleStream = getClass().getResourceAsStream
                    (dictionaryName + nibbleSuffix);

                if (nibbleStream == null) {
                    throw new SuggesterException (
                        entryMissingPrefix + uri);
                }

                valueStream = getClass().getResourceAsStream
                    (dictionaryName + valueSuffix);

                if (valueStream == null) {
                    throw new SuggesterException (
                        entryMissingPrefix + uri);
                }
            }

            // parses the dictionary header info looking for
            // the version and the word count.
            String line = null;            
            String version = null;
            int dictionaryCount = -1;
            int unpackedCount  = -1;

            while ((line = indexReader.readLine()) != null) {

                if (line.startsWith (versionPrefix)) {

                     version = line.substring (versionPrefix.length());
                } else if (line.startsWith (countPrefix)) {

                    String tokens = line.substring (countPrefix.length());
                    int position = tokens.indexOf (countSeparator);

                    if (position > 0) {

                        try {
                            dictionaryCount = Integer.parseInt
                                (tokens.substring (0, position));
                        } catch (NumberFormatException e) {
                        }
                    }

                } else if (line.startsWith (sourcePrefix)) {

                    sourceTag = line.substring (sourcePrefix.length());
                } else if (line.startsWith(authorPrefix)) {
                    
                    author = line.substring(authorPrefix.length());
                } else if (line.startsWith (alphabetPrefix)) {

                    if (getAlphabet()
                        .indexOf (line.substring (alphabetPrefix.length())) < 0) {

                        throw new SuggesterException (
                            alphabetErrorPrefix
                            + getAlphabet() + alphabetErrorSuffix);
                    }
                } else if (line.startsWith (sourceNotePrefix)) {
                    
                    sourceNote = line.substring (sourceNotePrefix.length());
                } else if (line.startsWith (revisionPrefix)) {

                    revision = line.substring (revisionPrefix.length());
                }
            }

            if ((version == null) || !version.equalsIgnoreCase
                    (expectedVersion)) {

                throw new SuggesterException (versionErrorMessage);
            }

            line = countLine;
            int position = line.indexOf (countSeparator);

            if (position > 0) {

                try {
                    unpackedCount = Integer.parseInt
                        (line.substring (0, position));
                } catch (NumberFormatException e) {
                }
            }

            if ((dictionaryCount < 0) || (dictionaryCount > unpackedCount)) {
                throw new SuggesterException (countErrorMessage);
            }

            // Reads the word count (from a big-endian 32 bit integer)
            wordCount = (valueStream.read() << 24) + (valueStream.read() << 16)
                + (valueStream.read() << 8) + valueStream.read();

            // Reads the trie size (from a big-endian 32 bit integer)
            trieSize = (valueStream.read() << 24) + (valueStream.read() << 16)
                + (valueStream.read() << 8) + valueStream.read();

            if ((trieSize <= 0) || (wordCount <= 0)) {
                throw new SuggesterException (sizeErrorMessage);
            }

            trie = new int[trieSize];
            nodeIndex = -1;
            pending.add (new Integer(0));

            while (pending.size() > 0) {
                Integer i = (Integer) pending.get(0);
                pending.remove(0);
                advance();
                
                int parentIndex = i.intValue();
                
                trie[nodeIndex] = trie[parentIndex];
                b = trie[nodeIndex] >> 16;

                if ((b & 4) == 0) {
                    
                    // if is not the last sibling
                    trie[parentIndex] = nodeIndex;
                } else {
                    
                    // if is the last sibling
                    trie[parentIndex] = -nodeIndex;
                }

                // if the trie node does not have children, continue
                if ((b & 2) != 0) {
                    continue;
                }

                // if the trie node has children, gets next 1st child
                while ((b = readNibble()) >= 0) {

                    advance();

                    if ((b & 8) == 0) {

                        int c = dataReader.read();

                        if (c < 0) {
                            break;
                        }

                        // to speed up the suggestion process,
                        // all characters are converted to lower case
                        char x = Character.toLowerCase((char) c);

                        if (x != c) {
                            c = x;
                            b |= 16;
                        }

                        trie[nodeIndex] = (b << 16) | c;
                        pending.add (new Integer(nodeIndex));

                        if ((b & 4) != 0) {
                            break;
                        }
                    } else {
                        
                        int a = b & 3;
                        
                        if (a == 0) {
                            a = valueStream.read();
                        } else if (a == 1) {
                            a = (valueStream.read() << 8)
                                + valueStream.read();
                        } else if (a == 2) {
                            a = (valueStream.read() << 16) +
                                (valueStream.read() << 8) +
                                valueStream.read();
                        } else {
                            a = (valueStream.read() << 24) +
                                (valueStream.read() << 16) +
                                (valueStream.read() << 8) +
                                valueStream.read();
                        }

                        if ((b & 4) != 0) {
                            trie[nodeIndex] = -a;
                            break;
                        }
                        trie[nodeIndex] = a;
                    }
                }
            }

            indexReader.close();
            dataReader.close();
            nibbleStream.close();
            valueStream.close();

            if (zipFile != null) {
                zipFile.close();
            }
        } catch (IOException | SuggesterException e) {

            if (indexReader != null) {

                try {
                    indexReader.close();
                } catch (IOException x) {
                }
            }

            if (dataReader != null) {

                try {
                    dataReader.close();
                } catch (IOException x) {
                }
            }

            if (nibbleStream != null) {

                try {
                    nibbleStream.close();
                } catch (IOException x) {
                }
            }

            if (valueStream != null) {

                try {
                    valueStream.close();
                } catch (IOException x) {
                }
            }

            if (zipFile != null) {

                try {
                    zipFile.close();
                } catch (IOException x) {
                }
            }

            throw (e instanceof SuggesterException) ? (SuggesterException) e
                : new SuggesterException (e.toString());
        }
    }

    /**
     * Checks whether the word list contains the specified word.
     *
     * @param word a word in lower or upper case.
     */
    public boolean containsWord (String word) {
        return matchWord (word);
    }

    /**
     * Matches a word against the trie representing the
     * word list.
     *
     * @param word the word to look for in the trie.
     */
    private boolean matchWord (String word) {
        int currentNode = 0;
        int n = word.length();
        int i = 0;

        while (i < n) {
            if ((currentNode = step (currentNode, word.charAt(i++))) == -1) {
                return false;
            }
        }

        return ((trie[currentNode] >> 16) & 1) != 0;
    }

    /**
     * Performs a single move from the given node following the symbol
     * <code>c</code>.
     *
     * @param currentNode the starting node of the move
     * @param c the symbol that identifies the edge to follow to move
     * to the child.
     * @return the index of the child or -1 if there is none.
     */
    int step (int currentNode, char c) {

        char x = Character.toLowerCase (c);
        int b = trie[currentNode] >> 16;

        if ((b & 2) != 0) {
            return -1;
        }

        for (int i = currentNode + 1; ; i++) {

            int child = trie[i];

            if (child> 0) {

                b = trie[child] >> 16;
                char y = (char) trie[child];

                if (y >= x) {

                    if (y != x) {
                        return -1;
                    }

                    if (c == x) {

                        if ((b & 16) == 0) {
                            return child;
                        }
                    } else if ((b & 16) != 0) {
                        return child;
                    }
                }
            } else {

                b = trie[-child] >> 16;
                char y = (char) trie[-child];

                if (y == x){
                    if (c == x) {
                        if ((b & 16) == 0) {
                            return -child;
                        }
                    } else if ((b & 16) != 0) {
                        return -child;
                    }
                }

                return -1;
            }
        }
    }

    /**
     * Advances the trie index providing an automatic
     * overflow check.
     */
    private void advance() throws SuggesterException {

        if (++nodeIndex < 0) {
            throw new SuggesterException (overflowMessage);
        }
    }

    /**
     * Reads the next nibble in the input stream.
     *
     * <p>Each byte of the nibble stream holds two nibbles,
     * the high nibble first.</p>
     *
     * @return the value of the nibble read or -1 if
     * there are no more nibbles in the input stream.
     */
    private int readNibble() throws IOException {

        if (pendingNibble < 0) {

            pendingNibble = nibbleStream.read();

            if (pendingNibble < 0) {
                return -1;
            }

            return pendingNibble >> 4;
        }

        // Use AND operation to extract the lowest nibble.
        int n = pendingNibble & 0xf;
        pendingNibble = -1;
        return n;
    }

    int nodeIndex;
    int pendingNibble;
    int currentNode;
    char[] charBuffer;

    Writer writer;

    BufferedReader indexReader = null;
    InputStreamReader dataReader = null;
    InputStream nibbleStream = null;
    InputStream valueStream = null;

    public static String textResource01 = "";
    public static String textResource02 = "";
    public static String textResource03 = "";
    public static String textResource04 = "";
    public static String textResource05 = "";
    public static String textResource06 = "";
    public static String textResource07 = "";
    public static String textResource08 = "";
    public static String textResource09 = "";
    public static String textResource10 = "";
    public static String textResource11 = "";
    public static String textResource12 = "";
    public static String textResource13 = "";
    public static String textResource14 = "";
    public static String textResource15 = "";
    public static String textResource16 = "";

    private static String nullNameMessage = "";
    private static String emptyPathMessage = "";
    private static String zipPrefix = "";
    private static String emptyZipPathMessage = "";
    private static String missingFilePrefix = "";
    private static String missingFileSuffix = "";
    private static String indexSuffix = "";
    private static String entryMissingPrefix = "";
    private static String charsetName = "";
    private static String dataSuffix = "";
    private static String nibbleSuffix = "";
    private static String valueSuffix = "";
    private static String resourceRoot = "";
    private static String versionPrefix = "";
    private static String countPrefix = "";
    private static String countSeparator = "";
    private static String sourcePrefix = "";
    private static String authorPrefix = "";
    private static String alphabetPrefix = "";
    private static String alphabetErrorPrefix = "";
    private static String alphabetErrorSuffix = "";
    private static String sourceNotePrefix = "";
    private static String revisionPrefix = "";
    private static String expectedVersion = "";
    private static String versionErrorMessage = "";
    private static String countLine = "";
    private static String countErrorMessage = "";
    private static String sizeErrorMessage = "";
    private static String overflowMessage = "";

    static {
        // Decodes the scrambled string constants
        // with the static method xorString.

        textResource01 = xorString (textResource01);
        textResource02 = xorString (textResource02);
        textResource03 = xorString (textResource03);
        textResource04 = xorString (textResource04);
        textResource05 = xorString (textResource05);
        textResource06 = xorString (textResource06);
        textResource07 = xorString (textResource07);
        textResource08 = xorString (textResource08);
        textResource09 = xorString (textResource09);
        textResource10 = xorString (textResource10);
        textResource11 = xorString (textResource11);
        textResource12 = xorString (textResource12);
        textResource13 = xorString (textResource13);
        textResource14 = xorString (textResource14);
        textResource15 = xorString (textResource15);
        textResource16 = xorString (textResource16);

        nullNameMessage = xorString (nullNameMessage);
        emptyPathMessage = xorString (emptyPathMessage);
        zipPrefix = xorString (zipPrefix);
        emptyZipPathMessage = xorString (emptyZipPathMessage);
        missingFilePrefix = xorString (missingFilePrefix);
        missingFileSuffix = xorString (missingFileSuffix);
        indexSuffix = xorString (indexSuffix);
        entryMissingPrefix = xorString (entryMissingPrefix);
        charsetName = xorString (charsetName);
        dataSuffix = xorString (dataSuffix);
        nibbleSuffix = xorString (nibbleSuffix);
        valueSuffix = xorString (valueSuffix);
        resourceRoot = xorString (resourceRoot);
        versionPrefix = xorString (versionPrefix);
        countPrefix = xorString (countPrefix);
        countSeparator = xorString (countSeparator);
        sourcePrefix = xorString (sourcePrefix);
        authorPrefix = xorString (authorPrefix);
        alphabetPrefix = xorString (alphabetPrefix);
        alphabetErrorPrefix = xorString (alphabetErrorPrefix);
        alphabetErrorSuffix = xorString (alphabetErrorSuffix);
        sourceNotePrefix = xorString (sourceNotePrefix);
        revisionPrefix = xorString (revisionPrefix);
        expectedVersion = xorString (expectedVersion);
        versionErrorMessage = xorString (versionErrorMessage);
        countLine = xorString (countLine);
        countErrorMessage = xorString (countErrorMessage);
        sizeErrorMessage = xorString (sizeErrorMessage);
        overflowMessage = xorString (overflowMessage);
    }

    private static String xorString (String text) {

        char[] n = new char[text.length()];

        for (int i = 0; i < n.length; i++) {
            n[i] = (char) (text.charAt(i) ^ 54933);
        }

        return new String (n);
    }
}
