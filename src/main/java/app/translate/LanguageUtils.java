/*
 * Chooses between Turkish and Arabic by text direction and applies cleanup for each language.
 * detectLanguage and isMixedScript rely on java.text.Bidi. normalize folds letter variants
 * together. process hands the text to a stemmer or a transliterator held in static fields, so init
 * must run before process is called with "ar" or "tr". A null language throws in every switch.
 */
package app.translate;

import android.content.Context;

import java.text.Bidi;
import java.util.Locale;

public class LanguageUtils {

    private static ArabicStemmer stemmer;
    private static TurkishTransliterator transliterator;

    private static final LanguageUtils INSTANCE = new LanguageUtils();

    private LanguageUtils() {
    }

    public static String detectLanguage(String text) {
        // Any left-to-right base direction counts as Turkish, including text with no strong
        // characters; for example, "123" returns "tr".
        Bidi bidi = new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        if (bidi.baseIsLeftToRight()) {
            return "tr";
        } else {
            return "ar";
        }
    }

    public static LanguageUtils getInstance() {
        return INSTANCE;
    }

    public static String processName(String lang) {
        switch (lang) {
            case "tr":
                return "Deasciified";
            case "ar":
                return "Stemmed";
            default:
                return "";
        }
    }

    public static void init(Context context) {
        transliterator = new TurkishTransliterator(context);
        // Both helpers are replaced on every call, so the last context passed in wins.
        stemmer = new ArabicStemmer(context);
    }

    public static boolean isMixedScript(String text) {
        return new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).isMixed();
    }

    public static String normalize(String text, String lang) {
        switch (lang) {
            case "ar":
                // Several alef forms become plain alef and alef maksura becomes ya, so spelling
                // variants compare equal.
                return text.replaceAll("[\u0671\u0625\u0623\u0622]", "\u0627").replaceAll("\u0649", "\u064a");
            case "tr":
                // Lowercases with Turkish rules, so "I" becomes dotless "ı", then strips the
                // circumflex from â, î and û.
                return text.toLowerCase(new Locale("tr")).replaceAll("\u00e2", "a").replaceAll("\u00ee", "i").replaceAll("\u00fb", "u");
            default:
                return text;
        }
    }

    public String process(String text, String lang) {
        switch (lang) {
            case "ar":
                return stemmer.stem(text);
            case "tr":
                return transliterator.transliterate(text);
            default:
                return text;
        }
    }
}
