package unnamed;

/**
 * The WordToken class represents one word (as a position in a text string) and its attributes
 *
 *
 */

public class WordToken {
  // case bits
  public static final int LOWER = 1;

  public static final int UPPER = 2;

  public static final int MIXED = 4;

  public static final int CAPITALIZED = 8;
  //digits bit
  public static final int DIGIT = 16;
  // word matched an affix (see hasAffix)
  public static final int INITIAL = 32;
  // word ends with a marker (see endsWithMarker)
  public static final int FRAGMENT = 64;
  // there is a non-word char
  public static final int NON_WORD = 128;
  // first word, or a word following a SENTENCE_END word
  public static final int BEFORE_END = 256;
  // last word, or a line end word followed by a period
  public static final int SENTENCE_END = 512;
  // first word in a line
  public static final int LINE_START = 1024;
  // last word in a line
  public static final int LINE_END = 2048;
  // there is a dash btw last and first words in lines
  public static final int TRAILING_DASH = 4096;
  // this is specifically flags non-white word char in delimiter
  public static final int  DELIMITER = 8192;
  // offset to the first character of the word in the current text
  public  int  start;
  // length of the word
  public  int  length;

  public  int  flags;

  public  WordToken() {
  }


  public boolean hasFlag(int flag) {
    if ((flag & flags) > 0) {
      return true;
    }
    return false;
  }


  public void addFlag(int flag) {
    flags |= flag;
  }
  public boolean hasNoFlags() {
    if(flags == 0) {
      return true;
    }
    return false;
  }


  public String toString() {
    StringBuffer buf = new StringBuffer();
    buf.append('(');
    buf.append(start);
    buf.append('-');
    buf.append(start + length);
    buf.append(' ');
    buf.append(flagLetters());
    buf.append(')');

    return buf.toString();
  }

  public String flagLetters() {
    StringBuffer buf = new StringBuffer();
    if ((flags & LOWER) != 0) buf.append('L');
    if ((flags & UPPER) != 0) buf.append('U');
    if ((flags & MIXED) != 0) buf.append('M');
    if ((flags & CAPITALIZED) != 0) buf.append('C');
    if ((flags & DIGIT) != 0) buf.append('D');
    if ((flags & INITIAL) != 0) buf.append('I');
    if ((flags & FRAGMENT) != 0) buf.append('F');
    if ((flags & NON_WORD) != 0) buf.append('N');
    if ((flags & BEFORE_END) != 0) buf.append('P');
    if ((flags & SENTENCE_END) != 0) buf.append('E');
    if ((flags & LINE_START) != 0) buf.append('S');
    if ((flags & LINE_END) != 0) buf.append('R');
    if ((flags & TRAILING_DASH) != 0) buf.append('B');
    if ((flags & DELIMITER) != 0) buf.append('J');

    return buf.toString();
  }

}
