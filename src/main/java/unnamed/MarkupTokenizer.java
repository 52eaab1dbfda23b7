package unnamed;

import com.obtera.suggester.util.BasicSuggesterConfiguration;

/**
 * <p/>
 * <p> The MarkupTokenizer class is a DelimiterTokenizer that also offers stripping of angle brackets</p>
 */

public class MarkupTokenizer  extends DelimiterTokenizer {
  private static String empty = "";

  static {
    empty = xorDecode3(empty);
  }

  /**
   * Constructs an uninitialized MarkupTokenizer instance
   *
   * @param configuration characters settings used by this Tokenizer
   */
  public MarkupTokenizer(BasicSuggesterConfiguration configuration) {
    super(configuration);
  }


  /**
   * Constructs a Tokenizer instance to tokenize the indicated text
   *
   * @param   text to tokenize
   * @param   label identifying string
   * @param configuration
   */
  public MarkupTokenizer(String text, String label, BasicSuggesterConfiguration configuration) {
    super(configuration);
    this.label = label;
    tokenize(text);
  }


  /**
   * Replaces all angle brackets in the given text with spaces
   *
   * @param   text text to strip
   * @return  text with '>' and '<' replaced by ' '
   */
  public static String stripAngleBrackets(String text) {
    if (text == null) {
      return empty;
    }
    else {
      return text.replace('<', ' ').replace('>', ' ');
    }
  }

  private static String xorDecode3(String encoded) {
    int length = encoded.length();
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = (char) (encoded.charAt(i) ^ 0xffff47db);
    }
    return new String(chars);
  }


}
