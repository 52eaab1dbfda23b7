package unnamed;

import com.obtera.suggester.util.BasicSuggesterConfiguration;

/**
 * The DefaultTokenizer class tokenizes a string into a sequence of words. Words are sequences of non-whitespace
 * characters</p>
 *
 */

public class DefaultTokenizer extends DelimiterTokenizer {


  /**
   * Constructs an uninitialized DefaultTokenizer instance
   *
   * @param   configuration configuration parameters
   */
  public DefaultTokenizer(BasicSuggesterConfiguration configuration) {
    super(configuration);
  }


  /**
   * Constructs a Tokenizer instance to tokenize the indicated text
   *
   * @param text text to tokenize
   * @param label identifying string
   * @param configuration configuration parameters
   */
  public DefaultTokenizer(String text, String label, BasicSuggesterConfiguration configuration) {
    super(configuration);
    this.label = label;
    tokenize(text);
  }

}
