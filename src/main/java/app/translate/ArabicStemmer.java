package app.translate;

import android.content.Context;

/**
 * Arabic light stemming (article, conjunction and common suffixes), handed on to Lucene's.
 */
public class ArabicStemmer {

    private final org.apache.lucene.analysis.ar.ArabicStemmer stemmer = new org.apache.lucene.analysis.ar.ArabicStemmer();

    public ArabicStemmer(Context context) {
    }

    public String stem(String word) {
        char[] chars = word.toCharArray();
        return new String(chars, 0, stemmer.stem(chars, chars.length));
    }
}
