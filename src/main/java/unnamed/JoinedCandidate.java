package unnamed;

public class JoinedCandidate extends Candidate {
   public int endPosition;       // the position in the string where we stopped building the suggestion

   public JoinedCandidate(String w) {
      super(w);
   }
   public JoinedCandidate(String w, int d) {
      super(w, d);
   }

   public JoinedCandidate(String w, int d, int ep) {
      super(w, d);
      endPosition = ep;
   }
}
