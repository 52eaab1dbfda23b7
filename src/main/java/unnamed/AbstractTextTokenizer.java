package unnamed;

import com.obtera.suggester.util.BasicSuggesterConfiguration;
import com.obtera.util.Configuration;

import java.util.ArrayList;

/**
 * <p>The AbstractTextTokenizer class tokenizes a string into a sequence of words. Words are sequences of
 * non-whitespace characters</p>
 *
 */
public abstract class AbstractTextTokenizer {

  public static  int  count = 0;

  // flags to be assigned to all words
  int  flags;

  // text to be tokenized
  protected String  text;

  // text label
  protected String  label;

  protected  int  index;
  // length of tokenized text
  protected  int  textLength;

  // list of word tokens
  public ArrayList  words;

  // number of word tokens
  public int  wordCount;
  protected BasicSuggesterConfiguration configuration;


  public AbstractTextTokenizer(BasicSuggesterConfiguration configuration){
    this.configuration = configuration;
  }

  // Replaces the current word token with the given text
  public void replaceCurrent(String text) {
    replaceWord(index, text);
  }

  // Replaces the given word token with the given text
  public abstract void replaceWord(int index, String text);

  public abstract void tokenize(String text);

  public abstract void flagWord(WordToken word);

  public abstract String getText(int distance);

  /**
   * Sets a current working configuration
    * @param conf parameters
   */
  public void setConfiguration(BasicSuggesterConfiguration conf) {
    configuration = conf;

  } // method setConfiguration

  public ArrayList getWords()
  {
    return words;
  }


  public Configuration getConfiguration() {
    return configuration;
  }


  /**
   * Returns the text label
   *
   * @return name identifying text
   */
  public String getLabel() {
    return label;
  }


  /**
   * Classifies a word token (sets bits in word flags to indicate the word type, that is, lower, upper, mixed,
   * capitalized, digit, and marks non-word and delimiter characters)
   *
   *
   *
   * @param word word to classify
   */
  public void classifyWord(WordToken word) {
    int nUpperCaseChar = 0;
    int nLowerCaseChar = 0;

    for (int i = 0; i < word.length; i++) {
      char ch = text.charAt(word.start + i);

      boolean isLetter = Character.isLetter(ch);
      if (!isLetter) {
        // Look for a suggester delimiter
        if (configuration.DELIMITERS_JOINED.indexOf(ch) >= 0) {
          word.addFlag(WordToken.DELIMITER);
        }
        else {
          word.addFlag(WordToken.NON_WORD);
        }
      }

      if (Character.isDigit(ch)) {
        word.addFlag(WordToken.DIGIT);
      }
      if (Character.isUpperCase(ch)) {
        if (i == 0 && isLetter) {
          // First upper case letter
          word.addFlag(WordToken.CAPITALIZED);
        }
        nUpperCaseChar++;
      }
      else if (Character.isLowerCase(ch)) {
        nLowerCaseChar++;
      }
    }

    // the case follows the letters alone
    if (nUpperCaseChar > 0 && nLowerCaseChar == 0) {
      word.addFlag(WordToken.UPPER);
    }
    else if (nUpperCaseChar > 1 && word.hasFlag(WordToken.CAPITALIZED)) {
      word.addFlag(WordToken.MIXED);
    }
    else if (nLowerCaseChar > 0 && nUpperCaseChar == 0) {
      word.addFlag(WordToken.LOWER);
    }
  }


  public static boolean isMostlyDigits(String word) {
    int len = word.length();
    int nDigitChar = 0;

    for (int i = 0; i < len; i++) {
      char ch = word.charAt(i);

      if (ch >= '0' && ch <= '9') {
        nDigitChar++;
      }
    }

    if (nDigitChar * 2 > len) {
      return true;
    }
    return false;
  }


  public final static boolean hasAffix(String word) {
    return (word.startsWith(empty) ||
        word.startsWith(prefix1) || word.startsWith(prefix2) ||
        word.startsWith(prefix3) || word.startsWith(prefix4) ||
        word.startsWith(prefix5) || word.startsWith(prefix6) ||
        word.endsWith(suffix1) || word.endsWith(suffix2) ||
        word.endsWith(suffix3) || word.endsWith(suffix4) ||
        word.endsWith(suffix5) || word.endsWith(suffix6) ||
        word.endsWith(suffix7));
  }

  public final static boolean endsWithMarker(String word) {
    return (word.endsWith(suffix8) || word.endsWith(suffix9) ||
        word.endsWith(suffix10) || word.endsWith(suffix11) ||
        word.endsWith(suffix12) || word.endsWith(suffix13) ||
        word.endsWith(suffix14));
  }


  /**
   * Sets the text label
   *
   * @param label name identifying text
   */
  public synchronized  void setLabel(String label) {
    this.label = label;
  }


  // Returns the text to tokenize
  public synchronized  String getText() {
    return text;
  }


  /**
   * <p>Sets attribute flags to be assigned to all tokens</p>
   *
   * @param flags flags to be assigned to all tokens
   */
  public synchronized void setFlags(int flags) {
    this.flags = flags;
  }


  /**
   * Sets the text to tokenize
   *
   * @param text to tokenize
   */
  public synchronized  void setText(String text) {
    this.text = text;
    textLength = text.length();
    index = 0;
    words = new ArrayList();

  }

  public boolean setIndex(int index) {
    if (index < 0 || index >= words.size()) {
      return false;
    }
    this.index = index;
    return true;
  }

  public boolean next() {
    return setIndex(index + 1);
  }

  public boolean previous() {
    return setIndex(index - 1);
  }

  public synchronized  WordToken getWord() {
    return getWord(index);
  }

  public WordToken  getWord(int position) {
    return (WordToken)words.get(position);
  }

  public synchronized  String toString(int index) {
    return getWordText((WordToken)words.get(index));
  }

  public synchronized  String getWordText(WordToken word) {
    return text.substring(word.start, word.start + word.length);
  }


  public String toString() {
    return words.toString();
  }


  public void addWord(WordToken word) {
    int n = words.size();

    if (n > 0) {
      WordToken prevWord = (WordToken)words.get(n - 1);
      if (prevWord.hasFlag(WordToken.SENTENCE_END)) {
        word.addFlag(WordToken.BEFORE_END);
      }
    }
    words.add(word);
  }

  public int getWordCount() {
    return words.size();
  }

  private static String empty = "";
  private static String prefix1 = "";
  private static String prefix2 = "";
  private static String prefix3 = "";
  private static String prefix4 = "";
  private static String prefix5 = "";
  private static String prefix6 = "";

  private static String suffix1 = "";
  private static String suffix2 = "";
  private static String suffix3 = "";
  private static String suffix4 = "";
  private static String suffix5 = "";
  private static String suffix6 = "";
  private static String suffix7 = "";
  private static String suffix8 = "";
  private static String suffix9 = "";
  private static String suffix10 = "";
  private static String suffix11 = "";
  private static String suffix12 = "";
  private static String suffix13 = "";
  private static String suffix14 = "";

  static {
    empty = xorDecode(empty);
    prefix1 = xorDecode(prefix1);
    prefix2 = xorDecode(prefix2);
    prefix3 = xorDecode(prefix3);
    prefix4 = xorDecode(prefix4);
    prefix5 = xorDecode(prefix5);
    prefix6 = xorDecode(prefix6);
    suffix1 = xorDecode(suffix1);
    suffix2 = xorDecode(suffix2);
    suffix3 = xorDecode(suffix3);
    suffix4 = xorDecode(suffix4);
    suffix5 = xorDecode(suffix5);
    suffix6 = xorDecode(suffix6);
    suffix7 = xorDecode(suffix7);
    suffix8 = xorDecode(suffix8);
    suffix9 = xorDecode(suffix9);
    suffix10 = xorDecode(suffix10);
    suffix11 = xorDecode(suffix11);
    suffix12 = xorDecode(suffix12);
    suffix13 = xorDecode(suffix13);
    suffix14 = xorDecode(suffix14);
  }

  /* Decodes a string hidden by XOR */
  private static String xorDecode(String encoded) {
    int length = encoded.length();
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (encoded.charAt(i) ^ 0xfffef9f1);
    }
    return new String(chars);
  }

}
