/*
 * Keeps lists of strings in the default SharedPreferences, each list stored as one string joined
 * with a fixed separator. Every change reads the whole list, edits it in memory and writes it back
 * with apply, so the write to disk happens asynchronously.
 */
package app.translate;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stores arrays of strings to SharedPreferences. To distinguish between lists, assign a key to
 * each list in the code, then pass that key whenever saving or getting the list.
 */
public class PreferenceListStore {
    private final SharedPreferences preferences;

    public PreferenceListStore(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void addItem(String listKey, String item) {
        checkKey(listKey);

        ArrayList<String> list = getList(listKey);
        // An item that is already present moves to the end instead of being duplicated, so the
        // list stays ordered by most recent add; for example, [a, b, c] plus a gives [b, c, a].
        if (list.contains(item)) {
            list.remove(item);
            list.add(item);
        } else {
            list.add(item);
        }
        saveList(listKey, list);
    }

    public void checkKey(String listKey) {
        if (listKey == null) {
            throw new NullPointerException();
        }
    }

    public ArrayList<String> getList(String listKey) {
        // Splitting the empty default gives an empty array, so a key that was never saved yields
        // an empty list. An item that contains the separator comes back split in two.
        String[] items = TextUtils.split(preferences.getString(listKey, ""), "\u201a\u2017\u201a");
        return new ArrayList<>(Arrays.asList(items));
    }

    public void saveList(String listKey, ArrayList<String> list) {
        checkKey(listKey);

        String[] strArray = new String[list.size()];
        strArray = list.toArray(strArray);
        preferences.edit()
                .putString(listKey, TextUtils.join("\u201a\u2017\u201a", strArray))
                .apply();
    }

    public void removeKey(String listKey) {
        preferences.edit()
                .remove(listKey)
                .apply();
    }

    public void removeItem(String listKey, String item) {
        checkKey(listKey);
        ArrayList<String> list = getList(listKey);
        // Removes only the first equal item; if the item is missing, the list is unchanged but is
        // still written back.
        list.remove(item);
        saveList(listKey, list);
    }
}
