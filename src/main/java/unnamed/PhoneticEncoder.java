package unnamed;

public class PhoneticEncoder implements Marker {

// shared letter sets
    static String voicingLetters;
    static String softeningLetters;
    static String hSilencers;

    static final int maxCodeLength = 40;

// constants
    private static String emptyString           = "";
    private static String cToXPattern           = "";
    private static String cToKPattern           = "";
    private static String cToXOrKPattern        = "";
    private static String gSilentInnerPattern   = "";
    private static String gSilentPattern        = "";
    private static String sToXPattern1          = "";
    private static String sToXPattern2          = "";
    private static String sToXPattern3          = "";
    private static String tToXPattern1          = "";
    private static String tToXPattern2          = "";
    private static String tSilentPattern        = "";
    private static String tToZeroPattern        = "";
    private static String voicingLettersRaw     = "";
    private static String softeningLettersRaw   = "";
    private static String hSilencersRaw         = "";

// static initilizer
    static {
        emptyString = xorDecode(emptyString);
        cToXPattern = xorDecode(cToXPattern);
        cToKPattern = xorDecode(cToKPattern);
        cToXOrKPattern = xorDecode(cToXOrKPattern);
        gSilentInnerPattern = xorDecode(gSilentInnerPattern);
        gSilentPattern = xorDecode(gSilentPattern);
        sToXPattern1 = xorDecode(sToXPattern1);
        sToXPattern2 = xorDecode(sToXPattern2);
        sToXPattern3 = xorDecode(sToXPattern3);
        tToXPattern1 = xorDecode(tToXPattern1);
        tToXPattern2 = xorDecode(tToXPattern2);
        tSilentPattern = xorDecode(tSilentPattern);
        tToZeroPattern = xorDecode(tToZeroPattern);
        voicingLettersRaw = xorDecode(voicingLettersRaw);
        softeningLettersRaw = xorDecode(softeningLettersRaw);
        hSilencersRaw = xorDecode(hSilencersRaw);
        voicingLetters = voicingLettersRaw;
        softeningLetters = softeningLettersRaw;
        hSilencers = hSilencersRaw;
    }

//----------------------------------------------------------------------------------------

/**
 * Encode a word into its phonetic code
 *
 * @param  inputString a word to encode
 * @return the phonetic code for the input word
 */
    public static String encode(String inputString) {

        int currPos = 0;
        int finalPos = 0;

        // check for a trivial case
        if (inputString == null || inputString.length() == 0) {
            return emptyString;
        }

        if (inputString.length() == 1) {
            return inputString.toUpperCase();
        }

        char[] inWord = inputString.toUpperCase().toCharArray();

        StringBuffer localBuf = new StringBuffer(maxCodeLength);
        StringBuffer metaphone = new StringBuffer(10);

        // copy the input word, adjusting some initial letter pairs
        switch (inWord[0]) {

        // drop a leading 'A' before 'E'
        case 'A':
            if (inWord[1] == 'E') {
                localBuf.append(inWord,1,inWord.length-1);
            } else {
                localBuf.append(inWord);
            }
            break;

        // drop the leading letter before 'N'
        case 'G':
        case 'K':
        case 'P':
            if (inWord[1] == 'N') {
                localBuf.append(inWord,1,inWord.length-1);
            } else {
                localBuf.append(inWord);
            }
            break;

        // drop 'W' before 'R'; a leading "WH" becomes 'W'
        case 'W':
            if (inWord[1] == 'R') {
                localBuf.append(inWord,1,inWord.length-1);
            } else if (inWord[1]  == 'H') {
                localBuf.append(inWord,1,inWord.length-1);
                localBuf.setCharAt(0,'W');
            } else {
                localBuf.append(inWord);
            }
            break;

        // a leading 'X' is treated as 'S'
        case 'X':
            inWord[0] = 'S';
            localBuf.append(inWord);
            break;

        default:
            localBuf.append(inWord);
        }

        int wordLength = localBuf.length();

        // process the word until the code is full
        while ((finalPos < maxCodeLength) && (currPos < wordLength)) {

            char curLetter = localBuf.charAt(currPos);

            // skip duplicate adjacent letters except 'C'
            if ((curLetter != 'C') && (currPos > 0) && localBuf.charAt(currPos-1) == curLetter) {
                ++currPos;
                continue;
            }

            switch (curLetter) {

            // vowels are kept only at the start of the word
            case 'A':
            case 'E':
            case 'I':
            case 'O':
            case 'U':
            if (currPos == 0) {
                metaphone.append(curLetter);
                ++finalPos;
            }
            break;

            // 'B' is silent after 'M' at the end of the word or before a final 'E'
            case 'B':
            if (currPos > 0 && localBuf.charAt(currPos-1) == 'M' &&
                (currPos+1 == wordLength || (currPos+2 == wordLength && localBuf.charAt(currPos+1) == 'E'))) {
                break;
            }
            metaphone.append(curLetter);
            ++finalPos;
            break;

            case 'C':
                // silent after 'S' when followed by a softening letter
                if ((currPos > 0) && (localBuf.charAt(currPos-1) == 'S') &&
                    (currPos+1 < wordLength) && (softeningLetters.indexOf(localBuf.charAt(currPos+1)) >= 0)) {
                    break;
                }

                String wordForC = localBuf.toString();
                if (wordForC.indexOf(cToXPattern,currPos) == currPos) {
                    metaphone.append('X');
                    ++finalPos;
                    break;
                }

                // 'S' before a softening letter
                if ((currPos+1 < wordLength) && (softeningLetters.indexOf(localBuf.charAt(currPos+1)) >= 0)) {
                    metaphone.append('S');
                    ++finalPos;
                    break;
                }

                // 'K' when the pattern matches from the previous letter
                if (currPos > 0 && wordForC.indexOf(cToKPattern,currPos-1) == currPos-1) {
                    metaphone.append('K');
                    ++finalPos;
                    break;
                }

                if (wordForC.indexOf(cToXOrKPattern,currPos) == currPos) {
                    // 'K' at the start of the word if the third letter is not a voicing letter
                    if (currPos == 0 && wordLength >= 3 && voicingLetters.indexOf(localBuf.charAt(2)) < 0) {
                        metaphone.append('K');
                    } else {
                        metaphone.append('X');
                    }
                    ++finalPos;
                    break;
                }

                // Otherwise
                metaphone.append('K');
                ++finalPos;
                break;

            // 'J' for "DG" before a softening letter, else 'T'
            case 'D':
                if (currPos + 2 < wordLength &&
                    localBuf.charAt(currPos + 1) == 'G' && softeningLetters.indexOf(localBuf.charAt(currPos+2)) >= 0) {
                    metaphone.append('J');
                    currPos += 2;
                } else {
                    metaphone.append('T');
                }
                ++finalPos;
                break;

            // kept as they are
            case 'F':
            case 'J':
            case 'L':
            case 'M':
            case 'N':
            case 'R':
                metaphone.append(curLetter);
                ++finalPos;
                break;

            case 'G':
                // silent in a final "GH"
                if ((currPos + 2 == wordLength) && localBuf.charAt(currPos+1) == 'H') {
                    break;
                }
                // silent in "GH" not followed by a voicing letter
                if (currPos + 2 < wordLength && localBuf.charAt(currPos+1) == 'H' &&
                    voicingLetters.indexOf(localBuf.charAt(currPos+2)) < 0) {
                    break;
                }

                String wordForG = localBuf.toString();

                // silent where one of the patterns matches
                if (( (currPos > 0) && (wordForG.indexOf(gSilentInnerPattern,currPos) == currPos)) ||
                    (wordForG.indexOf(gSilentPattern,currPos) == currPos)) {
                    break;
                }
                boolean afterG = (currPos > 0 && localBuf.charAt(currPos-1) == 'G');

                // 'J' before a softening letter unless doubled, else 'K'
                if ((currPos + 1 < wordLength && softeningLetters.indexOf(localBuf.charAt(currPos+1)) >= 0) &&
                    (!afterG)) {
                    metaphone.append('J');
                } else {
                    metaphone.append('K');
                }
                ++finalPos;
                break;

            case 'H':
                // 'H' if followed by a voicing letter and not after a silencing letter
                if ((currPos+1 == wordLength) ||
                    ((currPos > 0 && hSilencers.indexOf(localBuf.charAt(currPos-1)) >= 0)) ||
                    (voicingLetters.indexOf(localBuf.charAt(currPos+1)) < 0)) {
                    break;
                }
                metaphone.append('H');
                ++finalPos;
                break;

            // "K" if not after "C"
            case 'K':
                if (currPos > 0) {
                    if (localBuf.charAt(currPos-1) != 'C') {
                        metaphone.append(curLetter);
                        ++finalPos;
                    }
                } else {
                    metaphone.append(curLetter);
                    ++finalPos;
                }
                break;

            // "F" if before "H" else "P"
            case 'P':
                if (currPos + 1 < wordLength && localBuf.charAt(currPos+1) == 'H') {
                    metaphone.append('F');
                } else {
                    metaphone.append(curLetter);
                }
                ++finalPos;
                break;

            // "K"
            case 'Q':
                metaphone.append('K');
                ++finalPos;
                break;

            // 'X' where one of the patterns matches, else 'S'
            case 'S':
                String wordForS = localBuf.toString();
                if (wordForS.indexOf(sToXPattern1,currPos) == currPos || wordForS.indexOf(sToXPattern2,currPos) == currPos ||
                        wordForS.indexOf(sToXPattern3,currPos) == currPos) {
                    metaphone.append('X');
                } else {
                    metaphone.append('S');
                }
                ++finalPos;
                break;

            case 'T':
                String wordForT = localBuf.toString();
                // 'T' + pattern for 'X'
                if (wordForT.indexOf(tToXPattern1,currPos) == currPos || wordForT.indexOf(tToXPattern2,currPos) == currPos) {
                    metaphone.append('X');
                    ++finalPos;
                    break;
                }
                // silent where the pattern matches
                if (wordForT.indexOf(tSilentPattern,currPos) == currPos) {
                    break;
                }
                // '0' where the pattern matches, else 'T'
                if (wordForT.indexOf(tToZeroPattern,currPos) == currPos) {
                    metaphone.append('0');
                } else {
                    metaphone.append('T');
                }
                ++finalPos;
                break;

            // "F"
            case 'V':
                metaphone.append('F');
                ++finalPos;
                break;

            // kept only before a voicing letter
            case 'W':
            case 'Y':
                if (currPos + 1 < wordLength && voicingLetters.indexOf(localBuf.charAt(currPos+1)) >= 0) {
                    metaphone.append(curLetter);
                    ++finalPos;
                }
                break;

            // "KS"
            case 'X':
                metaphone.append('K');
                metaphone.append('S');
                finalPos += 2;
                break;

            // "S"
            case 'Z':
                metaphone.append('S');
                ++finalPos;
                break;
            }
            ++currPos;
        }

        return metaphone.toString();
    }

//----------------------------------------------------------------------------------------

/**
 * XOR decoding
 *
 * @param  toHide  a String encoded
 * @return the decoded string
 */
    private static String xorDecode (String toHide) {
        int hashCode = 0x15860;
        int l = toHide.length();
        char[] newString = new char[l];

        for (int i = 0; i < l; i++) {
            newString[i] = (char)(toHide.charAt(i) ^ hashCode);
        }

        return new String (newString);
    }

//----------------------------------------------------------------------------------------

}
