package unnamed;

import com.obtera.suggester.util.SuggesterException;

import java.util.ArrayList;
import java.util.TreeSet;

/**
 * <p>Abstract base class for the suggestion algorithm.</p>
 *
 */
public abstract class SuggesterBase {

	public SuggesterBase(){
	}

	/**
     * Attaches a compressed word list so that a Suggester instance
     * can provide word suggestions.
     *
     *@param newWordList the word list to attach.
     *@return this method returns <code>true</code> if the operation succeeds.
     */
	public abstract boolean attach (CompressedWordList newWordList);

	/**
     * Checks whether the suggester class instance is compatible with the specified
     * word list.
     *@param newWordList the word list to check.
     *@return <code>true</code> if the word list can be used.
     */
	public abstract boolean isCompatible (CompressedWordList newWordList);

	/**
     * Builds and returns the list of suggestions.
     *@param errWord a word that may contain spelling errors.
     *@return a list of suggestions.
     *@throws SuggesterException if the suggestions cannot be built.
     */
	public ArrayList getSuggestions (String errWord) throws SuggesterException {

		return getSuggestions( errWord, 0 );
	}

	/**
     * Builds and returns the list of suggestions up to the specified maximum
     * number.
     *
     *@param errWord a word that may contain spelling errors.
     *@param max the maximum number of words returned by the suggester.
     *@return a list of suggestions.
     *@throws SuggesterException if the suggestions cannot be built.
     */
	public ArrayList getSuggestions (String errWord, int max) throws SuggesterException {

		return getSuggestions( errWord, max, null );
	}

	/**
     * This method builds and returns the list of suggestions up to the specified maximum
     * number.
     *
     *@param errWord String a word that may contain spelling errors.
     *@param max the maximum number of words returned by the suggester.
     *@param scorerName the name of the similarity scorer that helps rank the suggestions.
     *@return a list of suggestions.
     *@throws SuggesterException if the suggestions cannot be built.
     */
	public abstract ArrayList getSuggestions (String errWord, int max, String scorerName)  throws SuggesterException;

	/**
     * Looks for a word in the word list.
     *
     *@param word the word to look for in the word list.
     *@return <code>true</code> if the word is in the word list.
     */
	public abstract boolean isKnownWord (String word);

	/**
     * Looks up a word in the word list.
     *
     *@param word the word to look for in the word list.
     */
    public abstract int hasWord(String word);

    /**
     * Collects the suggestions for a word.
     *
     *@param original the original wrong word.
     *@param candidates the candidate words found for it.
     *@param scorerName the name of the similarity scorer that helps rank the suggestions.
     *@return <code>TreeSet</code> instance containing the suggestions
     */
	public abstract TreeSet collectSuggestions (String original, ArrayList candidates, String scorerName);

	/**
	 * <p>Collects the suggestions for a word using the default
	 * scorer name.</p>
	 *
	 *@param original the original (misspelled word).
	 *@param candidates the candidate words found for it.
	 */
	public TreeSet suggestAll (String original, ArrayList candidates) {
		return collectSuggestions (original, candidates, nullNameMessage);
	}

	/**
	 * This field holds the scorer name passed by suggestAll.
	 */
	private static String nullNameMessage = "";

	static {
		nullNameMessage = xorString (nullNameMessage);
	}

	private static String xorString (String text) {

		char[] n = new char[text.length()];

		for (int i = 0; i < n.length; i++) {
			n [i] = (char) (text.charAt(i) ^ 63628);
		}

		return new String (n);
	}
}
