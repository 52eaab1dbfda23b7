package unnamed;

/**
 * Stores the token strings for profile two.
 * All constants are stored as XOR-scrambled strings and decoded before use.
 *
 * 'y' reuses the token for 'a'. 'l', 'r' and any other character
 * not listed fall through to the default token keyX.
 */
public class ProfileTableTwo extends SimilarityScorer {

    private static String rootKey = "";
    private static String keyA    = "";
    private static String keyB    = "";
    private static String keyC    = "";
    private static String keyD    = "";
    private static String keyE    = "";
    private static String keyF    = "";
    private static String keyG    = "";
    private static String keyH    = "";
    private static String keyI    = "";
    private static String keyJ    = "";
    private static String keyK    = "";
    private static String keyL    = "";
    private static String keyM    = "";
    private static String keyN    = "";
    private static String keyO    = "";
    private static String keyP    = "";
    private static String keyQ    = "";
    private static String keyR    = "";
    private static String keyS    = "";
    private static String keyT    = "";
    private static String keyU    = "";
    private static String keyV    = "";
    private static String keyW    = "";
    private static String keyX    = "";

    static {
        rootKey = xorDecode(rootKey);
        keyA    = xorDecode(keyA);
        keyB    = xorDecode(keyB);
        keyC    = xorDecode(keyC);
        keyD    = xorDecode(keyD);
        keyE    = xorDecode(keyE);
        keyF    = xorDecode(keyF);
        keyG    = xorDecode(keyG);
        keyH    = xorDecode(keyH);
        keyI    = xorDecode(keyI);
        keyJ    = xorDecode(keyJ);
        keyK    = xorDecode(keyK);
        keyL    = xorDecode(keyL);
        keyM    = xorDecode(keyM);
        keyN    = xorDecode(keyN);
        keyO    = xorDecode(keyO);
        keyP    = xorDecode(keyP);
        keyQ    = xorDecode(keyQ);
        keyR    = xorDecode(keyR);
        keyS    = xorDecode(keyS);
        keyT    = xorDecode(keyT);
        keyU    = xorDecode(keyU);
        keyV    = xorDecode(keyV);
        keyW    = xorDecode(keyW);
        keyX    = xorDecode(keyX);
    }

    public ProfileTableTwo() {
        name = rootKey;
    }

    /**
     * Returns the token for a lowercase letter under profile two.
     *
     * 'y' shares the token of 'a'; 'l', 'r' and any character that is not
     * specifically handled use the default token keyX (this covers punctuation,
     * digits, and is case-sensitive).
     *
     * @param c character to tokenize
     * @return the token string for that character
     */
    @Override
    public String charToToken(char c) {
        switch (c) {
            case 'a': return keyA;
            case 'b': return keyB;
            case 'c': return keyC;
            case 'd': return keyD;
            case 'e': return keyE;
            case 'f': return keyF;
            case 'g': return keyG;
            case 'h': return keyH;
            case 'i': return keyI;
            case 'j': return keyJ;
            case 'k': return keyK;
            case 'm': return keyL;
            case 'n': return keyM;
            case 'o': return keyN;
            case 'p': return keyO;
            case 'q': return keyP;
            case 's': return keyQ;
            case 't': return keyR;
            case 'u': return keyS;
            case 'v': return keyT;
            case 'w': return keyU;
            case 'x': return keyV;
            case 'y': return keyA;   // shares the 'a' token
            case 'z': return keyW;
            default:  return keyX;
        }
    }

    /**
     * Decodes a XOR-scrambled string by XOR-ing each character with 0xc7ea.
     */
    private static String xorDecode(String s) {
        int length = s.length();
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (s.charAt(i) ^ 0xc7ea);
        }
        return new String(out);
    }
}
