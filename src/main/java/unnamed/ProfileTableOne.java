/*
 * Supplies the per-letter token table that SimilarityScorer's scoring uses for this profile. At
 * class load, a static block decodes the profile key and the 26 letter strings once, by XOR, and
 * overwrites each field in place. The constructor then copies the decoded key into the inherited
 * name, which Registry uses as this instance's map key. similarity() calls charToToken for each
 * letter and hands the result to overlapLevel, which reads the token's characters.
 */
package unnamed;

/**
 * Stores the token strings for profile one.
 * All constants are stored as XOR-scrambled strings and decoded before use.
 */
public class ProfileTableOne extends SimilarityScorer {

    /**
     * After decoding, this becomes the name under which Registry stores the instance, so lookup()
     * must be given this decoded value.
     */
    private static String rootKey = "";
    private static String letterA = "";
    private static String letterB = "";
    private static String letterC = "";
    private static String letterD = "";
    private static String letterE = "";
    private static String letterF = "";
    private static String letterG = "";
    private static String letterH = "";
    private static String letterI = "";
    private static String letterJ = "";
    private static String letterK = "";
    private static String letterL = "";
    private static String letterM = "";
    private static String letterN = "";
    private static String letterO = "";
    private static String letterP = "";
    private static String letterQ = "";
    private static String letterR = "";
    private static String letterS = "";
    private static String letterT = "";
    private static String letterU = "";
    private static String letterV = "";
    private static String letterW = "";
    private static String letterX = "";
    private static String letterY = "";
    private static String letterZ = "";

    static {
        // Class initialization runs this block before any constructor, so the constructor reads
        // the decoded key. Decoding twice would restore the stored form, because XOR with the same
        // mask is its own inverse.
        rootKey = xorDecode(rootKey);
        letterA = xorDecode(letterA);
        letterB = xorDecode(letterB);
        letterC = xorDecode(letterC);
        letterD = xorDecode(letterD);
        letterE = xorDecode(letterE);
        letterF = xorDecode(letterF);
        letterG = xorDecode(letterG);
        letterH = xorDecode(letterH);
        letterI = xorDecode(letterI);
        letterJ = xorDecode(letterJ);
        letterK = xorDecode(letterK);
        letterL = xorDecode(letterL);
        letterM = xorDecode(letterM);
        letterN = xorDecode(letterN);
        letterO = xorDecode(letterO);
        letterP = xorDecode(letterP);
        letterQ = xorDecode(letterQ);
        letterR = xorDecode(letterR);
        letterS = xorDecode(letterS);
        letterT = xorDecode(letterT);
        letterU = xorDecode(letterU);
        letterV = xorDecode(letterV);
        letterW = xorDecode(letterW);
        letterX = xorDecode(letterX);
        letterY = xorDecode(letterY);
        letterZ = xorDecode(letterZ);
    }

    public ProfileTableOne() {
        name = rootKey;
    }

    /**
     * Returns the token for a lowercase letter.
     * Any other character is returned as itself.
     *
     * @param c the character to convert to a token
     * @return the token string for that character
     */
    @Override
    public String charToToken(char c) {
        // Only lowercase 'a' to 'z' have case labels, so 'A' or '7' falls to the default.
        switch (c) {
            case 'a': return letterA;
            case 'b': return letterB;
            case 'c': return letterC;
            case 'd': return letterD;
            case 'e': return letterE;
            case 'f': return letterF;
            case 'g': return letterG;
            case 'h': return letterH;
            case 'i': return letterI;
            case 'j': return letterJ;
            case 'k': return letterK;
            case 'l': return letterL;
            case 'm': return letterM;
            case 'n': return letterN;
            case 'o': return letterO;
            case 'p': return letterP;
            case 'q': return letterQ;
            case 'r': return letterR;
            case 's': return letterS;
            case 't': return letterT;
            case 'u': return letterU;
            case 'v': return letterV;
            case 'w': return letterW;
            case 'x': return letterX;
            case 'y': return letterY;
            case 'z': return letterZ;
            // Non-letters map to a one-character string of themselves, for example '7' gives "7",
            // so overlapLevel just looks for that character in the window.
            default:  return String.valueOf(c);
        }
    }

    /**
     * Decodes a XOR-scrambled string by XOR-ing each character with 0xffffe0f0.
     */
    private static String xorDecode(String s) {
        int length = s.length();
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // The cast to char keeps only the low 16 bits, so the effective mask is 0xe0f0. For
            // example, 0x0041 ^ 0xffffe0f0 = 0xffffe0b1, which casts to 0xe0b1.
            out[i] = (char) (s.charAt(i) ^ 0xffffe0f0);
        }
        return new String(out);
    }
}
