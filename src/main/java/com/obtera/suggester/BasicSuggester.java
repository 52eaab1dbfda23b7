/*
 * Builds a ranked list of spelling suggestions for a word from an attached word list.
 * getSuggestions picks an edit-distance limit from the trimmed word's length and asks a
 * JoinedWordSuggester, built on the same configuration and dictionary, for candidates.
 * collectSuggestions then merges duplicate candidates, scores each into a Suggestion and stores
 * them in a TreeSet, so iteration follows Suggestion.compareTo. The dictionary field is the shared
 * state: attach sets it, isCompatible clears it, getSuggestions throws without it and hasWord
 * returns -1.
 */
package com.obtera.suggester;

import com.obtera.suggester.util.BasicSuggesterConfiguration;
import com.obtera.suggester.util.SuggesterException;
import com.obtera.util.Configuration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

import unnamed.AbstractSuggester;
import unnamed.Candidate;
import unnamed.CompressedWordList;
import unnamed.JoinedCandidate;
import unnamed.JoinedWordSuggester;
import unnamed.PhoneticEncoder;
import unnamed.SimilarityScorer;
import unnamed.SuggesterBase;

public class BasicSuggester extends SuggesterBase {
	/**
	 * Every JoinedWordSuggester this class creates gets this configuration, and its weights drive
	 * all scoring; if it is null, getSuggestions fails as soon as it reads the length thresholds.
	 */
	protected BasicSuggesterConfiguration configuration;
	/**
	 * Null until attach succeeds.
	 */
	CompressedWordList dictionary;


	private static String noDictionaryMessage = "";
	static {
		noDictionaryMessage = xorDecode(noDictionaryMessage);
	}

	public BasicSuggester() {
		this.configuration = new BasicSuggesterConfiguration();
	}

	public BasicSuggester(BasicSuggesterConfiguration b) {
		this.configuration = b;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(BasicSuggesterConfiguration b) {
		this.configuration = b;
	}

	/**
	 * Rejects a list whose getName() is null or that equals the one already attached, returning
	 * false and changing nothing; otherwise it replaces any earlier list.
	 */
	public boolean attach(CompressedWordList d) {
		if (d.getName() == null || d.equals(dictionary)) {
			return false;
		}
		this.dictionary = d;
		return true;
	}

	/**
	 * Returns true and detaches the dictionary, setting the field to null, only when d has a name
	 * and equals the attached list; in every other case it leaves the field as it is.
	 */
	public boolean isCompatible(CompressedWordList d) {
		if (d.getName() == null || !d.equals(dictionary)) {
			return false;
		}
		this.dictionary = null;
		return true;
	}

	public ArrayList getSuggestions(String word) throws SuggesterException {
		// A count of -1 means no limit, because the copy loop stops early only for a positive
		// count.
		return getSuggestions(word, -1, null);
	}

	public ArrayList getSuggestions(String word, int count)
			throws SuggesterException {
		return getSuggestions(word, count, null);
	}

	/**
	 * A null or blank word returns an empty list before the dictionary check, so it never throws
	 * even when no dictionary is attached.
	 */
	public ArrayList getSuggestions(String word, int count, String scorerName)
			throws SuggesterException {
		ArrayList suggestions = new ArrayList();
		if (word == null) {
			return suggestions;
		}
		word = word.trim();
		int len = word.length();
		if (len == 0) {
			return suggestions;
		}
		// The trimmed length is checked against three ascending thresholds; for example, if
		// LENGTH_ED_DEF_MIN were 3 and LENGTH_ED_DEF_MED 6, a 5-letter word would get
		// ED_DEF_LENGTH_MIN and a 3-letter word 0.
		int editDistance = 0;
		if (len <= this.configuration.LENGTH_ED_DEF_MIN) {
			editDistance = 0;
		} else if (len <= this.configuration.LENGTH_ED_DEF_MED) {
			editDistance = this.configuration.ED_DEF_LENGTH_MIN;
		} else if (len <= this.configuration.LENGTH_ED_DEF_MAX) {
			editDistance = this.configuration.ED_DEF_LENGTH_MED;
		} else {
			editDistance = this.configuration.ED_DEF_LENGTH_MAX;
		}
		// With no scorer name given, the attached dictionary's author field names the scorer.
		if (scorerName == null && this.dictionary != null) {
			scorerName = this.dictionary.author;
		}
		JoinedWordSuggester jws = new JoinedWordSuggester(this.configuration);
		if (this.dictionary == null) {
			throw new SuggesterException(noDictionaryMessage);
		}
		jws.setDictionary(this.dictionary);
		ArrayList candidates = jws.suggest(word, editDistance);
		TreeSet sorted = collectSuggestions(word, candidates, scorerName);
		Iterator iterator = sorted.iterator();
		int idx = 0;
		// The TreeSet yields suggestions best first, so stopping after count items keeps the top
		// count.
		while (iterator.hasNext()) {
			suggestions.add(iterator.next());
			idx++;
			if (count > 0 && idx >= count) {
				break;
			}
		}
		return suggestions;
	}

	public boolean isKnownWord(String word) {
		// False when no dictionary is attached.
		if (this.dictionary != null && this.dictionary.containsWord(word)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns -1 with no dictionary, 2 for an exact dictionary word, and otherwise whatever
	 * JoinedWordSuggester.matches reports.
	 */
	public int hasWord(String word) {
		if (this.dictionary == null) {
			return -1;
		}
		if (this.dictionary.containsWord(word)) {
			return 2;
		}
		JoinedWordSuggester jws = new JoinedWordSuggester(this.configuration);
		jws.setDictionary(this.dictionary);
		return jws.matches(word);
	}

	public TreeSet collectSuggestions(String word, ArrayList candidates,
			String scorerName) {
		TreeSet set = new TreeSet();
		TreeMap map = new TreeMap();
		String phoneticCode = null;
		// If the encoder rejects the word, phoneticCode stays null and metaphoneDistance stays 0
		// for every candidate.
		try {
			phoneticCode = PhoneticEncoder.encode(word);
		} catch (IllegalArgumentException iae) {
		}
		Iterator iterator = candidates.iterator();
		while (iterator.hasNext()) {
			Candidate next = (Candidate) iterator.next();
			// For a word seen more than once, the first Candidate object is kept (its distance and
			// class) and its weight is raised to the largest weight seen; for weights 2 then 5 the
			// kept object ends with 5. This changes the caller's Candidate object.
			if (map.containsKey(next.word)) {
				Candidate earlier = (Candidate) map.get(next.word);
				if (next.weight > earlier.weight) {
					earlier.weight = next.weight;
				}
			} else {
				map.put(next.word, next);
			}
		}
		Iterator values = map.values().iterator();
		while (values.hasNext()) {
			Candidate c = (Candidate) values.next();
			Suggestion suggestion = new Suggestion(c.word);
			suggestion.editDistance = c.distance;
			if (c instanceof JoinedCandidate) {
				// A joined candidate gets WEIGHT_JOINED_WORD here, and that value is multiplied by
				// WEIGHT_JW in the total.
				suggestion.jaroWinklerScore = this.configuration.WEIGHT_JOINED_WORD;
			}
			try {
				if (phoneticCode != null) {
					// The phonetic codes are compared with an edit distance bounded at 4.
					suggestion.metaphoneDistance = AbstractSuggester
							.boundedEditDistance(phoneticCode, PhoneticEncoder.encode(c.word), 4);
				}
			} catch (IllegalArgumentException iae2) {
			}
			// word is non-empty when called from getSuggestions; each candidate word is read the
			// same way, so it must be non-empty too.
			char c2 = word.charAt(0);
			char c3 = c.word.charAt(0);
			// For "apple" against "Apple", the letters match ignoring case and the candidate's is
			// uppercase, so the weight is WEIGHT_FIRST_CHAR_UPPER. For "apple" against "Bpple" the
			// letters differ, so it is WEIGHT_FIRST_CHAR plus WEIGHT_FIRST_CHAR_UPPER, because
			// only the candidate starts uppercase.
			if (c2 != c3) {
				char lc2 = Character.toLowerCase(c2);
				char uc2 = Character.toUpperCase(c2);
				char lc3 = Character.toLowerCase(c3);
				char uc3 = Character.toUpperCase(c3);
				if (lc2 == lc3) {
					if (lc2 != c3) {
						suggestion.firstCharWeight = this.configuration.WEIGHT_FIRST_CHAR_UPPER;
					} else {
						suggestion.firstCharWeight = this.configuration.WEIGHT_FIRST_CHAR_LOWER;
					}
				} else {
					suggestion.firstCharWeight = this.configuration.WEIGHT_FIRST_CHAR;
					if (uc3 == c3 && uc2 != c2) {
						suggestion.firstCharWeight += this.configuration.WEIGHT_FIRST_CHAR_UPPER;
					} else if (lc3 == c3 && lc2 != c2) {
						suggestion.firstCharWeight += this.configuration.WEIGHT_FIRST_CHAR_LOWER;
					}
				}
			}
			int len1 = word.length();
			int len2 = c.word.length();
			suggestion.lengthDifference = Math.abs(len1 - len2);
			// Counts, ignoring case, each character of either word that appears nowhere in the
			// other; "cat" against "cart" gives 1, for the 'r'.
			if (this.configuration.WEIGHT_ADD_REM_CHAR > 0) {
				int lmax = 0;
				if (len2 < len1) {
					lmax = len1;
				} else {
					lmax = len2;
				}
				String s = word.toLowerCase();
				String cw = c.word.toLowerCase();
				for (int j = 0; j < lmax; j++) {
					if (j < len1 && cw.indexOf(s.charAt(j)) < 0) {
						suggestion.addRemoveCount++;
					}
					if (j < len2 && s.indexOf(cw.charAt(j)) < 0) {
						suggestion.addRemoveCount++;
					}
				}
			}
			// The last characters are compared with case kept; the candidate is assumed non-empty
			// here as well.
			if (word.charAt(len1 - 1) != c.word.charAt(len2 - 1)) {
				suggestion.lastCharWeight = this.configuration.WEIGHT_LAST_CHAR;
			}
			// An unknown scorer name leaves fuzzyPhoneticScore at 0.
			SimilarityScorer scorer = SimilarityScorer.lookup(scorerName);
			if (scorer != null) {
				suggestion.fuzzyPhoneticScore = scorer.similarity(word.toLowerCase(),
						c.word.toLowerCase());
			}
			// soundexDistance is never set in this method, so it adds nothing unless something
			// else sets it.
			suggestion.distance = suggestion.editDistance * this.configuration.WEIGHT_EDIT_DISTANCE
					+ suggestion.metaphoneDistance * this.configuration.WEIGHT_METAPHONE
					+ suggestion.soundexDistance * this.configuration.WEIGHT_SOUNDEX
					+ suggestion.lengthDifference * this.configuration.WEIGHT_LENGTH
					+ suggestion.firstCharWeight * this.configuration.WEIGHT_FC
					+ suggestion.lastCharWeight * this.configuration.WEIGHT_LC
					+ suggestion.addRemoveCount * this.configuration.WEIGHT_ADD_REM_CHAR
					+ suggestion.jaroWinklerScore * this.configuration.WEIGHT_JW
					+ suggestion.fuzzyPhoneticScore * this.configuration.WEIGHT_FAZZY_PHON;
			// A positive weight multiplies the total, so distance 10 with weight 3 becomes 30 and
			// sorts later; a weight of 0 or less leaves it as it is.
			if (c.weight > 0) {
				suggestion.distance *= c.weight;
			}
			set.add(suggestion);
		}
		return set;
	}

	// Decodes a string stored XOR-masked in the class file.
	private static String xorDecode(String s) {
		int len = s.length();
		char[] chars = new char[len];
		for (int idx = 0; idx < len; idx++) {
			chars[idx] = (char) (s.charAt(idx) ^ 0x8ccb);
		}
		return new String(chars);
	}

}
