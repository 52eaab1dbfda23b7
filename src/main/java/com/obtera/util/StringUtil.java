package com.obtera.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

public class StringUtil
{
  
  /** Prazni konstruktor */
  private StringUtil() {}
  
  
  /** Konvertuje vektor u CSV */
  public static String makeCSV(Vector vect)
  {
    
    if (vect==null) return "";

    StringBuffer sb = new StringBuffer(vect.size()*15);
    
    for(int i=0;i<vect.size(); i++){
      if (i>0) sb.append(CSV_SEPARATOR);
      // A null element appears as "null", and a null vector gives "".
      sb.append(vect.elementAt(i));
    }
    
    return sb.toString();
    
  }
  
  /** Konvertuje mapu u String */
  public static String mapToString(Map map, String separator1, String separator2)
  {
    
    StringBuffer sb = new StringBuffer();

    sb.append(separator1 + " to " + separator2 + "={ ");
    
    if (!map.isEmpty()) {
      Set set = map.keySet();
      
      for(Iterator it=set.iterator(); it.hasNext();) {
        // Keys must be Strings. String[] values are printed with the key as label, and every
        // entry, the last too, is followed by "; ".
        String key  = (String)it.next();
        Object value = map.get(key);
        if (value==null) {
          sb.append(key + "=null");
        } else if (value instanceof String[]){
          sb.append(arrayToString((String[])value, key));
        } else {
          sb.append(key + "=" + value);
        }
        sb.append("; ");
      }
    }
    sb.append("}");
    
    return sb.toString();
    
  }
  
  
  /** Konvertovanje niza stringova u String listu */
  public static String arrayToString(Object[] array, String separator1) {
    
    StringBuffer sb = new StringBuffer();
    sb.append(separator1 + "=[");
    
    if (array!=null && array.length>0) {
      for(int i=0; i<array.length;i++) {
        // Elements must not be null. A null or empty array gives separator1 followed by "=[]".
        sb.append(array[i].toString());
        if (i<array.length-1) {
          sb.append(',');
        }
      }
    }
    
    sb.append("]");
    
    return sb.toString();

  }
  
  
  /** Parsitranje int broja. Ako dodje doaktepcije vraca 0 */
  public static int parseInt(String str)
  {
    int broj = 0;
    
    try {
      // Null input also ends here as 0, since Integer.parseInt throws NumberFormatException for
      // it.
      broj = Integer.parseInt(str);
    } catch (NumberFormatException nfe) {
      broj = 0;
    }
    
    return broj;
  }
  
  
  /**
   * with needs an entry for every index of use.
   */
  public static String replace(String txt, String[] use, String[] with)
  {

    StringBuffer wstr = new StringBuffer();

    int pos = 0;

    int ix = 0, min = 0;

    while (true) {

      ix = -1;

      min = txt.length();

      // The earliest match wins, and at the same position the lower index in use wins because the
      // test is strict. Replaced text is never searched again. For example, "abc" with use
      // {"b","ab"} gives with[1] + "c".
      for (int i = 0; i < use.length; i++) {
        int k = txt.indexOf(use[i], pos);
        if ((k < min) && (k >= 0)) {
          min = k;
          ix = i;
        }
      }

      if (ix < 0) {
        wstr.append(txt.substring(pos));
        break;
      }

      wstr.append(txt.substring(pos, min));
      wstr.append(with[ix]);
      pos = min + use[ix].length();
    }
    return wstr.toString();
  }
  

  /**
   * Vrsi zamenu tacno jedne znak. 
   * Sporije je jer se za svaki karakter poziva append.
   */
  public static String replace(String txt, char use, String with)
  {
    StringBuffer wstr = new StringBuffer();

    for(int i=0;i<txt.length(); i++){
      char znak = txt.charAt(i);
      if (znak==use)
        wstr.append(with);
      else
        wstr.append(znak);
    }
    
    return wstr.toString();
  }
  
  

  public static String replace(String strSource, String strCari, String strRep)
  {

    StringBuffer wstr = new StringBuffer();

    int pos = 0;

    int cLen = strCari.length();
    int k;

    // Matches never overlap and run left to right, so "aaa" with "aa" to "b" gives "ba".
    while ((k = strSource.indexOf(strCari, pos)) >= 0) {
      wstr.append(strSource.substring(pos, k));
      wstr.append(strRep);
      pos = k + cLen;
    }

    if (pos < strSource.length()) wstr.append(strSource.substring(pos));

    return wstr.toString();
  }

  
  public static String replaceIgnoringCase(
    String strSource, String strCari, String strRep, Locale locale)
  {
    String strTemp;
    String strKey;
    
    if (locale!=null) {
      strTemp = strSource.toLowerCase(locale);
      strKey  = strCari.toLowerCase(locale);
    } else {
      strTemp = strSource.toLowerCase();
      strKey  = strCari.toLowerCase();
    }

    StringBuffer wstr = new StringBuffer();

    int pos = 0;

    int cLen = strKey.length();
    int k;

    // Match positions come from the lowercased copy but cut the original, so this holds only while
    // lowercasing keeps the text's length.
    while ((k = strTemp.indexOf(strKey, pos)) >= 0) {
      wstr.append(strSource.substring(pos, k));
      wstr.append(strRep);
      pos = k + cLen;
    }

    if (pos < strSource.length()) wstr.append(strSource.substring(pos));

    return wstr.toString();
  }


  public static String extractSite(String urlName)
  {
    // Without "//" the site starts at index 0, so "host/path" gives "host".
    int start = urlName.indexOf("//");
    if (start < 0)
      start = 0;
    else
      start += 2;
    int end = urlName.indexOf('/', start);
    if (end == start) end = urlName.indexOf('/', start + 1);
    if (end < 0) end = urlName.length();
    return urlName.substring(start, end);
  }


  /**
   * Vraca kraci tekst na osnovu teksta, minimalne duzine i mesta
   * u tekstu odakle poceti.
   */
  public static String shortText(String str, int fromPos, int size)
  {
    if (fromPos >= str.length()) return str;

    int pos = fromPos;

    // Indices fromPos-1 down to size are checked. The first delimiter found becomes the cut and is
    // dropped; with none, the cut stays at fromPos. For example, "hello world foo" with fromPos 13
    // and size 3 gives "hello world".
    while (pos-- > size) {
      if (DELIMITERS.indexOf(str.charAt(pos)) >= 0) {
        fromPos = pos;
        break;
      }
    }

    return str.substring(0, fromPos).trim();
  }

  /**
   * Skida tagove iz teksta.
   */
  public static String removeTags(String str)
  {
    StringBuffer sb = new StringBuffer();
    int a = 0;
    int c = str.indexOf("<");

    while (c >= 0) {
      sb.append(str.substring(a, c));
      a = str.indexOf(">", c + 1);
      // An unclosed '<' drops everything after it.
      if (a < 0) return sb.toString();
      a++;
      c = str.indexOf("<", a);
    }

    sb.append(str.substring(a, str.length()));

    return sb.toString();
  }


  /**
   * Skida tagove koji nisu kompletni, odnosno tagove koji zure
   * van granica (javascripti itd...).
   */
  public static String removeBrokenTags(String html)
  {

    StringBuffer sb = new StringBuffer();

    int a = 0;
    int b = html.indexOf('/');

    while (b >= 0) {

      sb.append(html.substring(a, b));

      a = html.indexOf('>', b + 1);

      // A slash with no later '>' leaves the rest of the text as it is.
      if (a < 0) {
        sb.append(html.substring(b));
        return sb.toString();
      } else
        a++;

      String clip = html.substring(b, a);

      int sp = clip.lastIndexOf('/');

      if (sp > 0) {
        sb.append(clip.substring(0, sp));
        clip = clip.substring(sp);
        b = b + sp;
      }

      // The piece from the last slash to '>' is kept only if it holds a space. So "x/y>z" gives
      // "xz", while "x/y z>w" is unchanged.
      if (clip.indexOf(' ') >= 0) sb.append(clip);

      b = html.indexOf('/', a);
    }

    sb.append(html.substring(a));

    return sb.toString();
  }

  
  /**
   * Ubacuje razmake u dugacke URL-ove kako bi se omogucio prelom reda.
   */
  public static String breakUrl(String text, int length)
  {

    if (text==null) return null;
    
    int ix = text.length();
    
    if (ix<=length) return text;
    
    StringBuffer sb = new StringBuffer(ix);

    char znak;
    
    // Pozicija poslednjeg URL delimitera u tekucoj reci
    int kriterijum = 0;
    
    // Broj znakova u tekucem delu teksta
    int path = 0;
    
    // Broj do sada ubacenih razmaka
    int mark = 0;
    
    
    int hit = 0;
    
    // In each run without whitespace, once length characters are counted a space is added. It goes
    // after the current char if that is a URL delimiter, else after the last delimiter seen in the
    // run, else after the current char.
    for(int i=0; i<ix; i++) {

      znak = text.charAt(i);

      sb.append(znak);

      if (Character.isWhitespace(znak)) {
        path = 0;
        kriterijum = 0;
        continue;
      }

      path++;

      if (path<length) {
        if (URL_DELIMITERS.indexOf(znak)>=0) kriterijum = i;
        continue;
      }

      // Ako je tekuci znak URL_DELIMITER, iza njega se
      // ubacuje razmak.

      hit = URL_DELIMITERS.indexOf(znak);
      if (hit>=0) {
        sb.append(' ');
        path = 0;
        kriterijum = 0;
        mark++;
        continue;
      }
      
      // Ako postoji kriterijum, razmak se ubacuje iza poslednjeg URL delimitera.
      if (kriterijum>0) {
        // +1 iza mark jer je za jedno vise appendovano
        sb.insert(kriterijum+mark + 1, ' ');
        // The characters after the delimiter now belong to the new piece and count toward the next
        // break.
        path = i - kriterijum;
      } else {
        sb.append(' ');
        path = 0;
      }
      kriterijum = 0;
      mark++;
    }

    // Runs with no delimiter at all are split again by plain word length.
    return breakWords(sb.toString(),length);
  }  
  
  
  /**
   * Razbija veleike reci u tekstu.
   */
  public static String breakWords(String text, int length)
  {

    if (text==null) return null;
    
    int ix = text.length();
    
    if (ix<=length) return text;
    
    StringBuffer sb = new StringBuffer(ix);

    char znak;
    
    // Broj znakova u tekucoj reci
    int word = 0;
    
    for(int i=0; i<ix; i++) {

      znak = text.charAt(i);

      if (Character.isWhitespace(znak)) {
        word = 0;
      } else {
        word++;
        if (word > length) {
          int dl = sb.length();
          // Ako postoji ';' u poslednjih 6 karaktera,
          // razmak se ubacuje iza njega.
          int max= sb.length() - 6;
          if (max < 0) max = 0;
          // Only the last five characters written are searched. A ';' among them takes the space
          // right after it.
          while(--dl > max){
            if (sb.charAt(dl)==';'){
              sb.insert(dl+1, ' ');
              break;
            }
          }
          // dl reaches max only when no ';' was found, so the space then goes at the end.
          if (dl == max)
            sb.append(' ');

          // The new word is what follows the space, and the current character.
          word = sb.length() - sb.lastIndexOf(" ");
        }
      }
      
      sb.append(znak);
      
    }

    return sb.toString();
  }  

  /**
   * Razbija veleike reci u ASCII tekstu.
   */
  public static String breakAsciiWords(String text, int length)
  {

    int ix = text.length();
    
    if (ix<=length) return text;
    
    StringBuffer sb = new StringBuffer(ix);

    char znak;
    
    // Broj znakova u tekucoj reci
    int word = 0;
    
    for(int i=0; i<ix; i++) {

      znak = text.charAt(i);

      if (Character.isWhitespace(znak)) {
        word = 0;
      } else {
        word++;
        // With length 3, "abcdefg" gives "abc def g".
        if (word > length) {
          sb.append(' ');

          word = 1;
        }
      }
      
      sb.append(znak);
      
    }

    return sb.toString();
  }  


  /**
   * Zamenjuje nove redove sa space-om.
   * @param txt
   * @return string bez novih redova
   */
  public static String removeCR(String txt)
  {
    String retStr = null;
    
    if (txt==null) {
      retStr = "";
    } else {
      retStr = txt.replace('\n',' ').replace('\r',' ');
    }
    return retStr;
  }
  
  
  /**
   * Vraca true ako je tu vise od 50% broj.
   */
  public static boolean isNumeric(String rec)
  {
    
    int len = rec.length();

    int cnt = 0;
    
    for(int i=0; i<len; i++) {
      char znak = rec.charAt(i);
      if (znak<'0' || znak>'9') continue;
      cnt++;
    }
    
    // Vise od 50%
    if (cnt*2>=len) return true;
    
    return false;
  }
    
  
  /**
   * Vraca true ako je ceo tekst ASCII.
   */
  public static boolean isASCII(String txt)
  {
    
    int ix = txt.length();
    
    for(int i=0; i<ix; i++) {
      // Any char above 127 fails, and an empty text counts as ASCII.
      if (txt.charAt(i)>127) return false;
    }
  
    return true;    
  }
  
  /**
   * Konveruje karakter u HEX string.
   */
  public static String charToHexString(char c, int length)
  {

    String str = Integer.toString(c,16); 
    
    // Too long a result keeps its first two hex digits whatever length is. Shorter ones are
    // zero-padded, so 'A' with length 4 gives "0041".
    if (str.length()>length)
      
      str = str.substring(0,2);
    
    else
      
      while(str.length()<length) str = "0" + str;
    
    return str;
  }
  
  
  /**
   * Vraca HEX string od data niza bajtova.
   * @param bytes
   * @return String
   */
  public static String toHexString(byte[] bytes)
  {
  
    StringBuffer sb = new StringBuffer();
    
    for (int i = 0; i < bytes.length; i++) {

      byte b = bytes[i];

      // The mask drops sign extension, so byte -1 prints as "FF". Every byte, the last too, is
      // followed by a space.
      sb.append("0123456789ABCDEF".charAt((b >> 4) & 0xF));
      sb.append("0123456789ABCDEF".charAt(b & 0xF));
      sb.append(' ');
      
    }
    
    return sb.toString();
    
  }

  
  /**
   * Konvertuje strin u URL Encode string.
   * Default je Latin1 encoding
   * @param text
   * @return url encode string
   */
  public static String URLEncode(String text)
  {
    return URLEncode(text,"8859_1");
  }
  
  
  /**
   * Konvertuje strin u URL Encode string.
   * @param text
   * @param encoding
   * @return url encode string
   */
  public static String URLEncode(String text, String encoding)
  {
    if (text==null) return  "";
      
    StringBuffer sb = new StringBuffer(text.length());
    
    try{
      
      // An unknown encoding throws here before anything is appended, so the result is then an
      // empty string.
      byte[] buff = text.getBytes(encoding);

      for (int i = 0; i < buff.length; i++) {
        // A negative byte becomes a char above 0xFF80, which the bit set never holds. Only its low
        // eight bits reach the hex digits, so byte 0xE9 still gives "%E9".
        char znak = (char)buff[i];
        if (dontNeedURLEncoding.get(znak)){
          sb.append(znak);
        } else if (znak==' ') {
          sb.append('+');
        } else {
          sb.append("%");
          sb.append("0123456789ABCDEF".charAt((znak >> 4) & 0xF));
          sb.append("0123456789ABCDEF".charAt(znak & 0xF));
        }
      }
      
    } catch (Exception ex) {
      
    }
    
    return sb.toString();
    
  }
  
  /**
   * Ovde se cuvaju karakteri koji ne zateba konvertovati.
   */
  private static BitSet dontNeedURLEncoding = new BitSet(256);
  
  static {
    // Letters and digits are set by code. With the four marks below, this is the set
    // java.net.URLEncoder also leaves unchanged.
    for (int i=97; i<=122; i++) {
      dontNeedURLEncoding.set(i);
    }
    for (int i=65; i<=90; i++) {
      dontNeedURLEncoding.set(i);
    }
    for (int i=48; i<=57; i++) {
      dontNeedURLEncoding.set(i);
    }
    dontNeedURLEncoding.set('-');
    dontNeedURLEncoding.set('_');
    dontNeedURLEncoding.set('.');
    dontNeedURLEncoding.set('*');
  }  
  
  /**
   * Mapa sa lokalama.
   */
  private static TreeMap locales = new TreeMap();
  
  /** Znaci koji krse duzu rec, tako sto se dodaje razmak */
  private final static String DELIMITERS      = " \n\r\t,.()!{}[]<>#$%*_|\\/?|:;=+";
  
  private final static String CSV_SEPARATOR   = ";";  
  
  /** Znaci koji krse URL, tako sto se dodaje razmak */
  private final static String URL_DELIMITERS  = "&?=/-";

  /**
   * Vraca tekst u kome su reci iz liste boldovane.
   */
  public static String boldHtml(
    String text, ArrayList words, Locale l)
  {
    // Each word works on the text produced for the previous one.
    for(int i=0; i<words.size(); i++) { 
      String rec = (String)words.get(i);
      String strTemp;
      String strKey;
      if (l!=null) {
        strTemp = text.toLowerCase(l);
        strKey  = rec.toLowerCase(l);
      } else {
        strTemp = text.toLowerCase();
        strKey  =rec.toLowerCase();
      }
      StringBuffer wstr = new StringBuffer();
      int pos = 0;
      int cLen = strKey.length();
      int k;
      while ((k = strTemp.indexOf(strKey, pos)) >= 0) {
        wstr.append(text.substring(pos, k));
        char znak1 = (k>0)?text.charAt(k-1):' ';
        char znak2 = (k+cLen<strTemp.length())?text.charAt(k+cLen):' ';
        // A match is bolded only as a whole word: the characters on both sides must be delimiters,
        // and a text edge counts as a space. Matching ignores case but keeps the original
        // spelling.
        if (DELIMITERS.indexOf(znak1)>=0 && DELIMITERS.indexOf(znak2)>=0) {
          wstr.append("<b>");
          wstr.append(text.substring(k,k+cLen));
          wstr.append("</b>");
        } else {
          wstr.append(text.substring(k,k+cLen));
        }
        pos = k + cLen;
      }
      if (pos < text.length()) wstr.append(text.substring(pos));
      text = wstr.toString();
    }
    return text;
  }

  /**
   * Replace the <i>''&''</i> char, <i>''<' </i> char,
   * <i>''>'</i> char, and <i>''"'</i> char to escape character,
   * <code>&&amp;</code>,  <code>&lt;</code>,
   * <code>&gt;</code>, and <code>&quot;</code>, of HTML form.
   * @param value Value to be escaped.
   * @return escaped string.
   */
  public static String escapeHtml(String value)
  {  
    String escapingValue = value;

    if (escapingValue == null) return null;
 
    // The ampersand must be replaced first. Otherwise the '&' of "&lt;" and the others would be
    // escaped again into "&amp;lt;".
    if (escapingValue.indexOf('&', 0) >= 0) {
      escapingValue = replace(escapingValue, "&", "&amp;");
    }
          
    if (escapingValue.indexOf('<', 0) >= 0) {
      escapingValue = replace(escapingValue, "<", "&lt;");
    }

    if (escapingValue.indexOf('>', 0) >= 0) {
      escapingValue = replace(escapingValue, ">", "&gt;");
    }

    if (escapingValue.indexOf('\"', 0) >= 0) {
      escapingValue = replace(escapingValue, "\"", "&quot;");
    }
    
    return escapingValue;
  }  

  
  /**
   * Zamenjuje tagove '<' i '>' razmacima da bi se izbegao html sadrzaj
   * u tekstu.
   */
  public static String clearHTMLTags(String buff)
  {
    String retStr = null;
    
    if (buff==null) {
      retStr = "";
    } else {
      // Each bracket becomes one space, so the length stays the same.
      retStr = buff.replace('<',' ').replace('>',' ');
    }
    return retStr;
  }
  
  
	/**
	 * Vraca formatirani datum na osnovu zadatog formata
	 */
	public static String formatDate(Date date, String format)
	{
		return formatDate(date, format, null);
	}

	
  /**
   * Vraca formatirani datum na osnovu zadatog formata
   */
  public static String formatDate(Date date, String format, Locale loc)
  {
    if (date==null) return "";
    
    DateFormat df = null;
    // A new formatter per call means no SimpleDateFormat instance is shared between threads. A
    // null locale uses the default one.
    if (loc==null) {
      df = new SimpleDateFormat(format);
    } else {
      df = new SimpleDateFormat(format, loc);
    }
    return df.format(date);
  }

  
  /**
   * Vraca listu formata datuma od koji moze imati control medjuostalim
   */
  public static ArrayList getFormatList(String formatList, String list) 
  {
    
    ArrayList fl = new ArrayList();
    
    // A null or blank formatList falls back to list.
    if (formatList==null) {
      formatList = list;
    } else if (formatList.trim().length()==0) {
      formatList = list;
    }
    
    // Tokens are trimmed and empty ones dropped, so "a, ,b" gives [a, b].
    StringTokenizer st = new StringTokenizer(formatList, ",");
    
    while (st.hasMoreTokens()) {
      String txt = st.nextToken().trim();
      if (txt.length()>0) fl.add(txt);
    }
    
    return fl;
    
  }

  /**
   * Vraca listu subformata datuma od koji moze imati control medjuostalim
   * vraca niz stringova sa razdvojenim znakovima subformata. Prva dva
   * znaka formata se preskacu.
   */
  public static ArrayList getSubFormatList(String formatList, String list) 
  {
    
    ArrayList fl = new ArrayList();
    
    String temp = null;
    
    if (formatList==null) {
      temp = list;
    } else {
      temp = formatList.trim();
      // Only a trimmed format longer than two characters has its first two skipped. Otherwise the
      // whole fallback is split one char per element. For example, "dd.-/" gives ".", "-", "/".
      if (temp.length()<=2)
        temp = list;
      else
        temp = temp.substring(2);
    }
    
    for(int i=0; i<temp.length(); i++) {
      fl.add(String.valueOf(temp.charAt(i)));
    }
    
    return fl;
    
  }
  
  
  public static void writeFile(String txt, String filename, String charset){
    
    try{
      
      File fod = new File(filename);
      // the stream is closed even when the charset is unknown or a write fails
      try (FileOutputStream fos = new FileOutputStream(fod)) {
            
        if (charset!=null){
          OutputStreamWriter osw = new OutputStreamWriter(fos,charset);
          osw.write(txt);
          osw.close();
        } else {
          // Without a charset, each char is written as its low eight bits only.
          for(int i=0; i<txt.length(); i++) {
            fos.write(txt.charAt(i));
          }
        }
      }
      
    } catch (Exception ex){
      // Failures are printed, never thrown, so callers cannot tell whether the file was written.
      ex.printStackTrace();
    }
    
  }


  /** 
   * Proverava da li je rec u nekom obliku, kao
   *   PowerPoint
   *   WWWPropertie
   * Parametar abby: ako je true onda se gleda i drugi karakter reci
   */
  private static final boolean isMixedCaseWord(String rec, boolean abby)
  {
    
    int j = rec.length();
    
    // rec must not be empty. With abby the first two letters decide. An uppercase start is mixed
    // if any later char is lowercase; any other start is mixed if any later char is uppercase.
    boolean first = Character.isUpperCase(rec.charAt(0));
    
    if (abby && first && j>1) first = Character.isUpperCase(rec.charAt(1));
    
    if (first) {
      
      for (int i = rec.length()-1; i>0; i--)
        
        if (Character.isLowerCase(rec.charAt(i))) return true;
      
    } else {
      
      for (int i = rec.length()-1; i>0; i--)
        
        if (Character.isUpperCase(rec.charAt(i))) return true;
      
    }
    
    return false;
  }  
  
  
  /**
   * Vraca true ako rec ima cifru
   */
  private static final boolean isDigitWord(String str)
  {
    for (int i = str.length()-1; i>=0; i--) {
      if (Character.isDigit(str.charAt(i))) return true;      
    }
    
    return false;
  }
  
  /**
   * Vraca da li rec izgleda kao INET URL.
   */
  public static final boolean isINETWord(String str)
  {
    
    String rec = str.toLowerCase();
    
    return (
      rec.startsWith("http://")   ||
      rec.startsWith("www.")      ||
      rec.startsWith("ftp://")    ||
      rec.startsWith("https://")  ||
      rec.startsWith("ftps://")
    );
    
  }
  
  
  /**
   * Vraca true ako rec nema malih slova
   */
  private static final boolean isUpperCaseWord(String str)
  {
    for (int i = str.length()-1; i>=0; i--) {
      // Digits and other caseless characters are not lowercase, so "ABC1" and "" both return true.
      if (Character.isLowerCase(str.charAt(i))) return false;      
    }
    
    return true;
  }
  
  
}
