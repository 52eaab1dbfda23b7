/*
 * Maps single lowercase Cyrillic characters to transliteration strings through one switch in
 * charToToken. Every returned string lives in a static field that the static block passes once
 * through xorDecode when the class loads. Any character outside the mapped set comes back as
 * itself, and the constructor sets the inherited name from the transformed empty field.
 */
package unnamed;

/**
 * <p> Cyrillic transliteration
 *
 */
public class CyrillicTransliterator extends SimilarityScorer {
  /**
   * Used only by the constructor, as the value given to the inherited name field.
   */
  private static String empty = "";
  // Cyrillic letters
  private static String cyrA = "";
  private static String cyrBe = "";
  private static String cyrVe = "";
  private static String cyrGhe = "";
  private static String cyrDe = "";
  private static String cyrIe = "";
  private static String cyrZhe = "";
  private static String cyrZe = "";
  private static String cyrI = "";
  private static String cyrShortI = "";
  private static String cyrKa = "";
  private static String cyrEl = "";
  private static String cyrEm = "";
  private static String cyrEn = "";
  private static String cyrO = "";
  private static String cyrPe = "";
  private static String cyrEr = "";
  private static String cyrEs = "";
  private static String cyrTe = "";
  private static String cyrU = "";
  private static String cyrEf = "";
  private static String cyrHa = "";
  private static String cyrTse = "";
  private static String cyrChe = "";
  private static String cyrSha = "";
  private static String cyrShcha = "";
  private static String cyrHardSign = "";
  private static String cyrYeru = "";
  private static String cyrSoftSign = "";
  private static String cyrE = "";
  private static String cyrYu = "";
  private static String cyrYa = "";
  private static String cyrIo = "";

  static {
    // Static field initializers and this block run in textual order, so each field already holds
    // its literal when it is transformed here; moving the declarations below this block would
    // overwrite the transformed values with the raw literals.
    empty = xorDecode(empty);
    cyrA = xorDecode(cyrA);
    cyrBe = xorDecode(cyrBe);
    cyrVe = xorDecode(cyrVe);
    cyrGhe = xorDecode(cyrGhe);
    cyrDe = xorDecode(cyrDe);
    cyrIe = xorDecode(cyrIe);
    cyrZhe = xorDecode(cyrZhe);
    cyrZe = xorDecode(cyrZe);
    cyrI = xorDecode(cyrI);
    cyrShortI = xorDecode(cyrShortI);
    cyrKa = xorDecode(cyrKa);
    cyrEl = xorDecode(cyrEl);
    cyrEm = xorDecode(cyrEm);
    cyrEn = xorDecode(cyrEn);
    cyrO = xorDecode(cyrO);
    cyrPe = xorDecode(cyrPe);
    cyrEr = xorDecode(cyrEr);
    cyrEs = xorDecode(cyrEs);
    cyrTe = xorDecode(cyrTe);
    cyrU = xorDecode(cyrU);
    cyrEf = xorDecode(cyrEf);
    cyrHa = xorDecode(cyrHa);
    cyrTse = xorDecode(cyrTse);
    cyrChe = xorDecode(cyrChe);
    cyrSha = xorDecode(cyrSha);
    cyrShcha = xorDecode(cyrShcha);
    cyrHardSign = xorDecode(cyrHardSign);
    cyrYeru = xorDecode(cyrYeru);
    cyrSoftSign = xorDecode(cyrSoftSign);
    cyrE = xorDecode(cyrE);
    cyrYu = xorDecode(cyrYu);
    cyrYa = xorDecode(cyrYa);
    cyrIo = xorDecode(cyrIo);
  }

  /*  Transliteration of Cyrillic block */
  public CyrillicTransliterator() {
    // name is inherited from SimilarityScorer and is set to the transformed empty field.
    name = empty;
  }

  public String charToToken(char ch) {
    switch (ch) {
    case '\u0430':
      return cyrA;
    case '\u0431':
      return cyrBe;
    case '\u0432':
      return cyrVe;
    case '\u0433':
      return cyrGhe;
    case '\u0434':
      return cyrDe;
    case '\u0435':
      return cyrIe;
    case '\u0436':
      return cyrZhe;
    case '\u0437':
      return cyrZe;
    case '\u0438':
      return cyrI;
    case '\u0439':
      return cyrShortI;
    case '\u043a':
      return cyrKa;
    case '\u043b':
      return cyrEl;
    case '\u043c':
      return cyrEm;
    case '\u043d':
      return cyrEn;
    case '\u043e':
      return cyrO;
    case '\u043f':
      return cyrPe;
    case '\u0440':
      return cyrEr;
    case '\u0441':
      return cyrEs;
    case '\u0442':
      return cyrTe;
    case '\u0443':
      return cyrU;
    case '\u0444':
      return cyrEf;
    case '\u0445':
      return cyrHa;
    case '\u0446':
      return cyrTse;
    case '\u0447':
      return cyrChe;
    case '\u0448':
      return cyrSha;
    case '\u0449':
      return cyrShcha;
    case '\u044a':
      return cyrHardSign;
    case '\u044b':
      return cyrYeru;
    case '\u044c':
      return cyrSoftSign;
    case '\u044d':
      return cyrE;
    case '\u044e':
      return cyrYu;
    case '\u044f':
      return cyrYa;
    // U+0451 lies outside the contiguous U+0430 to U+044F run, so it needs its own case; U+0450
    // and U+0452 still fall to the default.
    case '\u0451':
      return cyrIo;
    default:
      // Uppercase Cyrillic and all other characters pass through unchanged; for example 'A'
      // returns "A".
      return String.valueOf(ch);
    }
  }

/* Decodes a string hidden by XOR */
  private static String xorDecode(String encoded) {
    int length = encoded.length();
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      // XOR with the int constant and then the cast to char keeps only the low 16 bits, so the
      // output has the same length as the input, one char per char.
      chars[i] = (char) (encoded.charAt(i) ^ 0xffff3c3f);
    }
    return new String(chars);
  }
}
