/*
 * Holds one suggested word with its distance, rank and weight, and orders candidates
 * alphabetically by word alone.
 */
package unnamed;

public class Candidate implements Comparable {
   public String word;
   public int distance;
   public int rank;
   public int weight;            // the weight of a joined suggestion

   public Candidate(String w) {
      word = w;
   }
   public Candidate(String w, int d) {
      word = w;
      distance = d;
   }

   public int compareTo(Object candidate) {
      // A non-Candidate argument throws ClassCastException, and distance, rank and weight never
      // affect the ordering.
      Candidate another = (Candidate)candidate;
      return word.compareTo(another.word);
   }
}
