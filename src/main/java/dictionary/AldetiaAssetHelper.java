/*
 * Routes dictionary lookups to one of four abstract queries by language code: "ar" selects the
 * word and full-text searches, and any other code selects the meaning searches. The constructor
 * opens aldetia.db from the app assets with forced upgrade enabled.
 */
package dictionary;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.List;

abstract class AldetiaAssetHelper extends SQLiteAssetHelper {
    AldetiaAssetHelper(Context context) {
        // SQLiteAssetHelper supplies aldetia.db from the app assets; the version number 7 is what
        // it compares on upgrade.
        super(context, "aldetia.db", null, 7);
        setForcedUpgrade();
    }

    /**
     * Only resultLang picks the branch, and scriptLang is passed through unchanged.
     */
    public List searchByLanguage(String word, String scriptLang, String resultLang) {
        return resultLang.equals("ar") ? searchFullText(word, scriptLang) : searchMeanings(word, scriptLang);
    }

    public List searchPrefix(String word, String lang) {
        return lang.equals("ar") ? searchWordPrefix(word) : searchMeaningPrefix(word);
    }

    abstract List searchFullText(String word, String lang);
    abstract List searchWordPrefix(String word);
    abstract List searchMeanings(String word, String lang);
    abstract List searchMeaningPrefix(String word);
}
