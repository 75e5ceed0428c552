/*
 * Keeps the user's favorite words in the favorites table of favorites.db and mirrors the word list
 * into FavoritesStore's shared in-memory items. addFavorite stores the item's text fields together
 * with the current local time. loadFavorites rebuilds the in-memory list from the table, and each
 * entry holds only the word. clear empties both the table and the list. removeWord deletes rows
 * only from the table, so the list keeps the word until the next load.
 */
package dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import favorites.FavoritesStore;

import model.DictionaryItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FavoritesDatabase extends SQLiteOpenHelper {

    public static final Companion Companion = new Companion();

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public FavoritesDatabase(Context context) {
        super(context, "favorites.db", null, 1);
    }

    public final void clear() {
        getWritableDatabase().delete("favorites", null, null);
        FavoritesStore.Companion.getItems().clear();
    }

    public final void removeWord(String word) {
        // Deletes every row with this word; addFavorite never checks for an existing row, so a
        // word can be stored more than once.
        getWritableDatabase().delete("favorites", "word = ?", new String[]{word});
    }


    /**
     * The caller owns the returned cursor and must close it; ids come from AUTOINCREMENT, so
     * descending id puts the latest additions first.
     */
    public final Cursor queryAll() {
        SQLiteDatabase db = getReadableDatabase();

        // newest entries first
        return db.query("favorites", null, null, null, null, null, Entry.COLUMN_ID + " DESC");
    }

    public final void addFavorite(DictionaryItem dictionaryItem) {
        ContentValues cv = new ContentValues();
        cv.put(Entry.COLUMN_WORDSEARCH, dictionaryItem.getWordSearch());
        cv.put(Entry.COLUMN_WORD, dictionaryItem.getWord());
        cv.put(Entry.COLUMN_MEANINGS_STRONG, dictionaryItem.getMeaningsStrong());
        cv.put(Entry.COLUMN_MEANINGS_WEAK, dictionaryItem.getMeaningsWeak());
        cv.put(Entry.COLUMN_DESCRIPTION, dictionaryItem.getDescription());
        cv.put("date", dateFormat.format(new Date()));

        getWritableDatabase().insert("favorites", null, cv);
    }

    public final void loadFavorites() {
        // Fills the in-memory list from the table, dropping what an earlier call put there.
        FavoritesStore.Companion.getItems().clear();
        // No ordering is given, so the list follows the table's row order.
        Cursor cursor = getReadableDatabase().query("favorites", null, null, null, null, null, null);

        while (cursor.moveToNext()) {
            String word = cursor.getString(cursor.getColumnIndex("word"));
            FavoritesStore.Companion.getItems().add(new DictionaryItem(word));
        }
        cursor.close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Entry's column names must match this schema.
        sqLiteDatabase.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, word_search TEXT, word TEXT, meanings_strong TEXT, meanings_weak TEXT, description TEXT, date DATETIME);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }

    // Column names of the favorites table
    interface Entry {

        String COLUMN_ID = "_id";
        String COLUMN_WORDSEARCH = "word_search";
        String COLUMN_WORD = "word";
        String COLUMN_MEANINGS_STRONG = "meanings_strong";
        String COLUMN_MEANINGS_WEAK = "meanings_weak";
        String COLUMN_DESCRIPTION = "description";
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
