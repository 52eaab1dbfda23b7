package unnamed;

import com.obtera.suggester.util.BasicSuggesterConfiguration;

/**
 * <p/>
 * <p> The DelimiterTokenizer class tokenizes a string into a sequence of words. Words are sequences of non-whitespace
 * characters. In addition, DelimiterTokenizer flags words that begin or end a line and words that end a
 * sentence</p>
 */
public class DelimiterTokenizer  extends AbstractTextTokenizer {

  private static String empty = "";

  static {
    empty = xorDecode2(empty);
  }

  /**
   * Constructs an uninitialized DelimiterTokenizer instance
   *
   * @param configuration uses configuration parameters
   */
  public DelimiterTokenizer(BasicSuggesterConfiguration configuration) {
    super(configuration);
  }

  /**
   * Constructs a Tokenizer instance to tokenize the indicated text
   *
   * @param text text to tokenize
   * @param label identifying string
   * @param configuration uses configuration parameters
   */
  public DelimiterTokenizer(String text, String label, BasicSuggesterConfiguration configuration) {
    super( configuration);
    this.label = label;
    tokenize(text);
  }

  /**
   * <p>Sets flags in the given word token according to features of the words to its right and left in the current
   * text (presumes that the word start/length in the given word was taken from this tokenizer's text</p>
   * <p/>
   * <p>The following flags are set:
   * <ul>
   * <li/> LINE_START - first word on line
   * <li/> LINE_END - last word on line
   * <li/> TRAILING_DASH - the word is followed by a dash at the end of line
   * <li/> SENTENCE_END - a line end word directly followed by a period
   *
   * @param word the word for which flags should be set
   */
  public void flagWord(WordToken word) {
    // check for LINE_START
    int i = word.start -1;
    while(i >= 0 ) {
      char ch = text.charAt(i);
      if (ch == '\n') {
        word.addFlag(WordToken.LINE_START);
        break;
      } else {
        if (!Character.isWhitespace(ch)) {
          break;
        }
      }
      i--;
    }

    // check for LINE_END
    int dashFlag = 0;
    i = word.start + word.length -1;
    char dash = text.charAt(i);
    // check if a word is broken using '-' at end of line.
    if(dash == '-' || dash == '—'){
      dashFlag++;
      i++;
    }   // the next character may also be '-' or '—'
    else {
      i++;
      if(i < textLength){
        dash = text.charAt(i);
        if(dash == '-' || dash == '—'){
          dashFlag++;
          i++;
        }
      }
    }
    while(i < textLength) {
      char ch = text.charAt(i);
      if (ch == '\n') {
        word.addFlag(WordToken.LINE_END);
        if(dashFlag > 0){
          word.addFlag(WordToken.TRAILING_DASH);
        }
        break;
      } else {
        // a period directly after the word still leaves it the last word on the line
        if (!Character.isWhitespace(ch) && !(ch == '.' && i == word.start + word.length)) {
          break;
        }
      }
      i++;
    }

    if (word.hasFlag(WordToken.LINE_END)) {
      int nextIndex = word.start + word.length;    // check for SENTENCE_END
      if(nextIndex < textLength){
        if (text.charAt(nextIndex) == '.'){
          word.addFlag(WordToken.SENTENCE_END);
        }
      }
    }

    // Set word type
    classifyWord(word);
  }

  /**
   * Tokenizes the text into multiple words
   *
   * @param text text to tokenize
   */
  public void tokenize(String text) {
    setText(text);

    int start = 0;
    boolean newWord = false;

    for (int i = 0; i < textLength; i++) {
      char ch = text.charAt(i);
      if (Character.isWhitespace(ch)) {
        if (newWord) {
          splitWords(start, i);
          newWord = false;
        }
      }
      else {
        if (!newWord) {
          start = i;
          newWord = true;
        }
      }
    }

    if (newWord) {
      splitWords(start, textLength);
    }

    // Now, word[] are filled
    wordCount = words.size();
    if (wordCount > 0) {
      WordToken wt = (WordToken)words.get(0);
      wt.addFlag(WordToken.LINE_START);
      wt.addFlag(WordToken.BEFORE_END);

      wt = (WordToken)words.get(wordCount - 1);
      wt.addFlag(WordToken.LINE_END);
      wt.addFlag(WordToken.SENTENCE_END);
    }
  }

  private void addWordToken(int start, int end, int flags) {
    WordToken word = new WordToken();
    word.start = start;
    word.length = end - start;
    word.flags = flags;
    flagWord(word);
    addWord(word);
  }


  private void splitWords(int start, int end) {
    // trim delimiters front and rear

    while (configuration.DELIMITERS.indexOf(text.charAt(start)) >= 0) {
      start++;
      if (start >= end) {
        return;
      }
    }

    while (configuration.DELIMITERS.indexOf(text.charAt(end - 1)) >= 0) {
      end--;
      if (start >= end) {
        return;
      }
    }

    String token = text.substring(start, end).toLowerCase();
    if (hasAffix(token)) {
      addWordToken(start, end, WordToken.INITIAL);
    }  else if (endsWithMarker(token)) {
      addWordToken(start, end, WordToken.FRAGMENT);
    } else {
      // split the word at the first delimiter inside it
      int i;
      for (i = start; i < end; i++) {
        if (configuration.DELIMITERS.indexOf(text.charAt(i)) >= 0) {
          addWordToken(start, i,0);
          splitWords(i + 1, end) ;
          return;
        }
      }
      addWordToken(start, i,0);
    }

  }


  /**
   * Replaces the given word token with the given text
   *
   * @param  text can be string of several words delimited by whitespace chars.
   */

  public synchronized void replaceWord(int index, String text) {
    WordToken word = getWord(index);
    String oldText = getText();
    StringBuffer buf = new StringBuffer();
    buf.append(oldText.substring(0, word.start)).append(text);
    buf.append(oldText.substring(word.start + word.length));
    tokenize(buf.toString());
  }


  public String getText(int distance) {
    int n = index + distance;
    if (n >= wordCount) {
      n = wordCount - 1;
    }
    else if (n < 0) {
      n = 0;
    }
    else if (n == index) {
      return empty;
    }

    WordToken w1 = (WordToken)words.get(index);
    WordToken w2 = (WordToken)words.get(n);

    if (w1.start < w2.start) {
      return text.substring(w1.start + w1.length, w2.start + w2.length);
    }
    else {
      return text.substring(w2.start, w1.start);
    }

  }


  private static String xorDecode2(String encoded) {
    int length = encoded.length();
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (encoded.charAt(i) ^ 0x15e6a);
    }
    return new String(chars);
  }


}
