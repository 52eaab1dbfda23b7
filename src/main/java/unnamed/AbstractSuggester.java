package unnamed;

import com.obtera.suggester.util.Constants;
import com.obtera.util.Configuration;

import java.util.ArrayList;

/**
 * This class contains methods needed for various types of suggesters.
 */
public abstract class AbstractSuggester implements Constants {

   protected CompressedWordList dictionary;
   protected Configuration configuration;

//----------------------------------------------------------------------------------------

/**
 * Default constructor.
 */
   public AbstractSuggester() {
   }

//----------------------------------------------------------------------------------------

/**
 * Constructor to set the configuration
 *
 * @param  c  the configuration
 */
   public AbstractSuggester(Configuration c) {
      configuration = c;
   }

//----------------------------------------------------------------------------------------

/**
 * Set the dictionary to this suggester
 *
 * @param  d  the wordlist that this suggester uses
 */
   public void setDictionary(CompressedWordList d) {
      dictionary = d;
   }

//----------------------------------------------------------------------------------------

/**
 * Access the word list used by this suggester
 *
 * @return  the dictionary used by this suggester
 */
   public CompressedWordList getDictionary() {
      return dictionary;
   }

//----------------------------------------------------------------------------------------

/**
 * Set the configuration
 *
 * @param  c  the configuration
 */
   public void setConfiguration(Configuration c) {
      configuration = c;
   }

//----------------------------------------------------------------------------------------

/**
 * Return the configuration
 *
 * @return the configuration
 */
   public Configuration getConfiguration() {
      return configuration;
   }

//----------------------------------------------------------------------------------------

/**
 * Suggest a set of words consistent with the input.
 *
 * @param  input       the input word
 * @param  maxDistance the maximum distance allowed
 * @return an array of candidates
 */
   public abstract ArrayList suggest(String input, int maxDistance);

//----------------------------------------------------------------------------------------

/**
 * Check if a word matches an entry in the dictionary.
 *
 * @param  string  the word to search in the dictionary
 * @return 1 if the word matches one of the entries
 */
   public abstract int matches(String string);

//----------------------------------------------------------------------------------------

/**
 * The edit distance operation: insert, delete, substitute, and swap (right for left).
 *
 * @param  input1       one of the String to measure the distance between
 * @param  input2       the second String to measure the distance between
 * @param  maxDistance the maximum distance allowed
 * @return the edit distance, or maxDistance + 1 if the distance is found to be too large
 */
   public static int boundedEditDistance(String input1, String input2, int maxDistance) {
      String shorterString;
      int shorterLength;
      String longerString;
      int longerLength;

      int a = input1.length();
      int b = input2.length();
      if (a < b) {
         longerString = input2;
         longerLength = b;
         shorterString = input1;
         shorterLength = a;
      } else {
         longerString = input1;
         longerLength = a;
         shorterString = input2;
         shorterLength = b;
      }
      int[][] matrix = new int[longerLength + 1][shorterLength + 1];

      /* initialize the indices */
      for (int k = 0; k <= longerLength; ++k) {
         matrix[k][0] = k;
      }
      for (int k = 0; k <= shorterLength; ++k) {
         matrix[0][k] = k;
      }

      /* strip common prefix from the two strings and suffix only for cases the start and end
      cannot be moved by insertions or deletions */
      int commonPrefixSuffixLength, commonPrefixLength;
      int minLength = (longerLength < shorterLength) ? longerLength : shorterLength;
      for (commonPrefixSuffixLength = 0; commonPrefixSuffixLength < minLength; ++commonPrefixSuffixLength) {
         if (longerString.charAt(commonPrefixSuffixLength) != shorterString.charAt(commonPrefixSuffixLength)) {
            break;
         }
      }
      commonPrefixLength = commonPrefixSuffixLength;
      for (commonPrefixSuffixLength = 1; commonPrefixSuffixLength < minLength - commonPrefixLength; ++commonPrefixSuffixLength) {
         if (longerString.charAt(longerLength - commonPrefixSuffixLength) != shorterString.charAt(shorterLength - commonPrefixSuffixLength)) {
            break;
         }
      }

      /* adjust the limits for the shortest and longest string accordingly */
      longerLength = longerLength - commonPrefixSuffixLength + 1;
      shorterLength = shorterLength - commonPrefixSuffixLength + 1;

      /* nothing left to compare in one of the strings */
      if (commonPrefixLength == longerLength) {
         return shorterLength - commonPrefixLength;
      } else if (commonPrefixLength == shorterLength) {
         return longerLength - commonPrefixLength;
      }

      /* if sizes are more than k different, then stop */
      int longerRest, shorterRest;

      longerRest = longerLength - commonPrefixLength;
      shorterRest = shorterLength - commonPrefixLength;
      if (longerRest - shorterRest > maxDistance) {
         return maxDistance + 1;
      }

      /* the lesser minimum per row of the matrix */
      int lesserMinimumByRow = 0;
      char xA;
      char xB;
      int distance;
      for (int ii = 0; ii < longerRest; ++ii) {
         if (lesserMinimumByRow > maxDistance) {
            return maxDistance + 1;
         }

         xA = longerString.charAt(commonPrefixLength + ii);
         lesserMinimumByRow = maxDistance + 1;
         for (int j = 0; j < shorterRest; ++j) {
            xB = shorterString.charAt(commonPrefixLength + j);

            if (xA == xB) {
               distance = matrix[ii][j];
            } else {
               if (ii > 0 && j > 0 &&
                  xB == longerString.charAt(commonPrefixLength + ii - 1) &&
                  xA == shorterString.charAt(commonPrefixLength + j - 1)) {
                  distance = matrix[ii - 1][j - 1]; /* swap */
               } else {
                  distance = matrix[ii][j]; /* substitute */
               }

               if (distance > matrix[ii + 1][j]) {
                  distance = matrix[ii + 1][j];
               }
               if (distance > matrix[ii][j + 1]) {
                  distance = matrix[ii][j + 1];
               }

               distance += 1;
            }

            matrix[ii + 1][j + 1] = distance;

            if (distance < lesserMinimumByRow) {
               lesserMinimumByRow = distance;
            }
         }
      }

      return matrix[longerRest][shorterRest];
   }

//----------------------------------------------------------------------------------------

/**
 * This operation is the edit distance operation: insert, delete and substitute.
 *
 * @param  input1       one of the String to measure the distance between
 * @param  input2      the second String to measure the distance between
 * @return the edit distance
 */
   public static int editDistance(String input1, String input2) {
      String shorterString;
      int shorterLength;
      String longerString;
      int longerLength;

      int a = input1.length();
      int b = input2.length();
      if (a < b) {
         longerString = input2;
         longerLength = b;
         shorterString = input1;
         shorterLength = a;
      } else {
         longerString = input1;
         longerLength = a;
         shorterString = input2;
         shorterLength = b;
      }
      int[][] matrix = new int[longerLength + 1][shorterLength + 1];

      /* initialize the indices */
      for (int k = 0; k <= longerLength; ++k) {
         matrix[k][0] = k;
      }
      for (int k = 0; k <= shorterLength; ++k) {
         matrix[0][k] = k;
      }

      /* strip common prefix from the two strings and suffix only for cases the start and end
      cannot be moved by insertions or deletions */
      int commonPrefixSuffixLength, commonPrefixLength;
      int minLength = (longerLength < shorterLength) ? longerLength : shorterLength;
      for (commonPrefixSuffixLength = 0; commonPrefixSuffixLength < minLength; ++commonPrefixSuffixLength) {
         if (longerString.charAt(commonPrefixSuffixLength) != shorterString.charAt(commonPrefixSuffixLength)) {
            break;
         }
      }
      commonPrefixLength = commonPrefixSuffixLength;
      for (commonPrefixSuffixLength = 1; commonPrefixSuffixLength < minLength - commonPrefixLength; ++commonPrefixSuffixLength) {
         if (longerString.charAt(longerLength - commonPrefixSuffixLength) != shorterString.charAt(shorterLength - commonPrefixSuffixLength)) {
            break;
         }
      }

      /* adjust the limits for the shortest and longest string accordingly */
      longerLength = longerLength - commonPrefixSuffixLength + 1;
      shorterLength = shorterLength - commonPrefixSuffixLength + 1;

      /* nothing left to compare in one of the strings */
      if (commonPrefixLength == longerLength) {
         return shorterLength - commonPrefixLength;
      } else if (commonPrefixLength == shorterLength) {
         return longerLength - commonPrefixLength;
      }

      char xA;
      int distance;
      for (int ii = 0; ii < longerLength - commonPrefixLength; ++ii) {
         xA = longerString.charAt(commonPrefixLength + ii);
         for (int j = 0; j < shorterLength - commonPrefixLength; ++j) {
            if (xA == shorterString.charAt(commonPrefixLength + j)) {
               distance = matrix[ii][j];
            } else {
               distance = matrix[ii][j]; /* substitute */

               if (distance > matrix[ii + 1][j]) {
                  distance = matrix[ii + 1][j];
               }
               if (distance > matrix[ii][j + 1]) {
                  distance = matrix[ii][j + 1];
               }

               distance += 1;
            }

            matrix[ii + 1][j + 1] = distance;
         }
      }

      return matrix[longerLength - commonPrefixLength][shorterLength - commonPrefixLength];
   }

//----------------------------------------------------------------------------------------

}
