/*
 * Runs full-text queries on the aldetia_fts table of the asset database and turns each row into a
 * DictionaryItem through runQuery, which tags every item with language "ar" and a search term.
 * Word searches match word_search and description_search. Meaning searches query meanings_strong
 * and then append meanings_weak rows that the list does not already contain. The two non-prefix
 * searches move exact matches ahead of the rest. Example sentences are read separately from the
 * sentences table by word id. A failing query is reported to Crashlytics and returns the rows read
 * before the failure.
 */
package dictionary;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import model.DictionaryItem;
import model.ExampleSentence;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DictionarySearch extends AldetiaAssetHelper {

    public DictionarySearch(Context context) {
        super(context);
    }

    @Override
    public List searchFullText(String query, String scriptLang) {
        String ftsQuery = "SELECT docid, * FROM aldetia_fts WHERE aldetia_fts MATCH ? LIMIT 100";
        // For query kitap the expression becomes word_search:kitap OR description_search:kitap,
        // which is two FTS column filters joined by OR; the query text is inserted as is.
        String matchExpression = String.format("word_search:%s OR description_search:%s", query, query);
        List<DictionaryItem> rawList = runQuery(ftsQuery, new String[]{matchExpression}, "ar", query);
        List<DictionaryItem> orderedList = new ArrayList<>();
        List<DictionaryItem> unorderedList = new ArrayList<>();
        for (DictionaryItem item : rawList) {
            // The split keeps database order inside each group, so exact matches come first in the
            // order the query returned them.
            if (item.isExactMatch(query, "ar")) {
                orderedList.add(item);
            } else {
                unorderedList.add(item);
            }
        }
        // put all expected values on top
        orderedList.addAll(unorderedList);
        return orderedList;
    }

    @Override
    public List searchWordPrefix(String word) {
        // The trailing star makes an FTS prefix match, so kit finds kitap; the search term stored
        // on the items is the word without the star.
        return runQuery("SELECT docid, * FROM aldetia_fts WHERE word_search MATCH ? LIMIT 50", new String[]{word + "*"}, "ar", word);
    }

    @Override
    public List searchMeanings(String query, String lang) {
        // strong meanings first, then weak ones not found yet
        List matches = runQuery("SELECT docid, * FROM aldetia_fts WHERE meanings_strong MATCH ? LIMIT 100", new String[]{query}, "ar", query);
        // This returns up to 100 strong plus 50 weak rows, so the list holds at most 150 items;
        // contains decides duplicates by DictionaryItem equality.
        List weakMatches = runQuery("SELECT docid, * FROM aldetia_fts WHERE meanings_weak MATCH ? LIMIT 50", new String[]{query}, "ar", query);
        for (Object weakMatch : weakMatches) {
            if (!matches.contains(weakMatch)) {
                matches.add(weakMatch);
            }
        }

        List<DictionaryItem> orderedList = new ArrayList<>();
        List<DictionaryItem> unorderedList = new ArrayList<>();
        for (Object match : matches) {
            DictionaryItem dictionaryItem = (DictionaryItem) match;
            // Exactness is checked against "tr" here, although runQuery tagged every item "ar".
            if (dictionaryItem.isExactMatch(query, "tr")) {
                orderedList.add(dictionaryItem);
            } else {
                unorderedList.add(dictionaryItem);
            }
        }
        // put all expected values on top
        Collections.sort(orderedList);
        Collections.sort(unorderedList);
        orderedList.addAll(unorderedList);
        return orderedList;
    }

    @Override
    public List searchMeaningPrefix(String word) {
        // Here the stored search term keeps the star, unlike in searchWordPrefix; the results are
        // not split or sorted.
        List results = runQuery("SELECT docid, * FROM aldetia_fts WHERE meanings_strong MATCH ? LIMIT 50", new String[]{word + "*"}, "ar", word + "*");
        for (Object weakMatch : runQuery("SELECT docid, * FROM aldetia_fts WHERE meanings_weak MATCH ? LIMIT 50", new String[]{word + "*"}, "ar", word + "*"))
            if (!results.contains(weakMatch)) results.add(weakMatch);

        return results;
    }

    /**
     * Columns are read by position: docid at 0, then the aldetia_fts columns in table order.
     * Changing that order or the SELECT list shifts every field.
     */
    List runQuery(String query, String[] selectionArgs, String lang, String searchTerm) {
        // Opening the database is outside the try, so a failure there propagates instead of being
        // recorded.
        SQLiteDatabase database = getReadableDatabase();

        List list = new ArrayList();
        try (Cursor cursor = database.rawQuery(query, selectionArgs)) {
            while (cursor.moveToNext()) {
                DictionaryItem dictionaryItem = new DictionaryItem();
                dictionaryItem.setId(cursor.getInt(0));
                dictionaryItem.setWordSearch(cursor.getString(1));
                dictionaryItem.setWord(cursor.getString(2));
                dictionaryItem.setMeaningsStrong(cursor.getString(3));
                dictionaryItem.setMeaningsWeak(cursor.getString(4));
                dictionaryItem.setDescription(cursor.getString(5));
                dictionaryItem.setDescriptionSearch(cursor.getString(6));
                dictionaryItem.setFrequency(cursor.getInt(7));
                // Any positive value in column 8 sets hasSentences.
                dictionaryItem.setHasSentences(cursor.getInt(8) > 0);
                dictionaryItem.setSearchTerm(searchTerm);
                dictionaryItem.setLanguage(lang);
                list.add(dictionaryItem);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return list;
    }

    public List<ExampleSentence> loadSentences(int wordId) {
        SQLiteDatabase db = getReadableDatabase();
        List<ExampleSentence> results = new ArrayList<>();
        // wordId is bound as a string argument. On error the sentences read so far are returned.
        try (Cursor cursor = db.query("sentences", null, "word_id = ?", new String[]{"" + wordId}, null, null, null)) {
            while (cursor.moveToNext()) {
                // Columns are looked up by name here, so their order in the sentences table does
                // not matter.
                results.add(new ExampleSentence(cursor.getString(cursor.getColumnIndex("sentence")), cursor.getString(cursor.getColumnIndex("translation"))));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return results;
    }
}
