/*
 * Checks what SearchActivity's search screen shows and stores for typed queries: result order
 * across the search stages, online translation, history saving, favorites, example sentences,
 * speech, transliteration, its own keyboard and shared text. start() resets and launches a fresh
 * activity before each test, and each test then sets the query with AppDriver's type() and reads
 * the rows back with words(), row() or view(). The stage that produced the rows is read from the
 * static SearchActivity.searchSource, and logged events from the static FirebaseAnalytics.events.
 * Preferences changed with setPreference take effect from the next typed query.
 */
package com.aldetia.sozluk;

import static com.aldetia.sozluk.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchResultAdapter;
import app.translate.PreferenceListStore;
import app.translate.Translator;

import com.aldetia.sozluk.search.SearchActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import dictionary.FavoritesDatabase;

import favorites.FavoritesStore;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.DictionaryItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    private SearchActivity activity;

    @Before
    public void start() throws Exception {
        reset();
        activity = launch();
    }

    /**
     * commit() writes synchronously, so the next type() already searches with the new value.
     */
    private void setPreference(int key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(app().getString(key), value).commit();
    }

    /**
     * Looks up one view inside the result row at the given adapter position.
     */
    private TextView view(int position, int id) {
        return row(activity, position).findViewById(id);
    }

    /**
     * Reads the stored list on each call, in stored order, oldest first.
     */
    private List<String> history() {
        return new PreferenceListStore(app()).getList("search_history");
    }

    @Test
    public void arabicWordShowsTheExactWordFirstThenEntriesThatMentionIt() throws Exception {
        // The exact word leads, followed by entries whose text mentions it.
        type(activity, "كتاب");

        assertEquals(Arrays.asList("كِتاب", "مَكتَبة"), words(activity));
        // The row's meanings are joined with ", ".
        assertEquals("kitap, cilt, mektup, yazı", view(0, R.id.pronunciationText).getText().toString());
        assertEquals("ما يكتب ويقرأ", view(0, R.id.descriptionText).getText().toString());
        assertEquals(View.VISIBLE, view(0, R.id.descriptionText).getVisibility());
    }

    @Test
    public void turkishWordShowsStrongMeaningsBeforeWeakThenPrefixMatches() throws Exception {
        type(activity, "Kitap");

        // exact strong meanings by frequency, then weak ones; the second stage appends prefix
        // matches without repeating the rows already there
        assertEquals(Arrays.asList("كِتاب", "سِفر", "مُصحَف", "مَكتَبة", "كُتَيِّب"), words(activity));
        // The extended stage is the one that produced the final list.
        assertEquals("Extended", SearchActivity.searchSource);
    }

    @Test
    public void secondStageAddsPrefixMatchesAndHidesMissingDescriptions() throws Exception {
        // The exact word has a description; the prefix match "مَدرَسة" has none, so its
        // description view is GONE.
        type(activity, "مدرس");

        assertEquals(Arrays.asList("مُدَرِّس", "مَدرَسة"), words(activity));
        assertEquals(View.VISIBLE, view(0, R.id.descriptionText).getVisibility());
        assertEquals(View.GONE, view(1, R.id.descriptionText).getVisibility());

        // a later stage adds to the one row that a translation put in, without failing
        SearchResultAdapter adapter = (SearchResultAdapter) list(activity, R.id.recycler_view).getAdapter();
        // showSingleResult leaves a single row whose word is the query; appending one more item
        // afterwards must add it after that row.
        adapter.showSingleResult(SearchActivity.currentWord, "öğretmen", "ar");
        adapter.appendResults(Collections.singletonList(new DictionaryItem("مَدرَسة")), SearchActivity.currentWord);
        assertEquals(Arrays.asList("مدرس", "مَدرَسة"), words(activity));
    }

    @Test
    public void secondStageSearchesTheStemmedOrRestoredWordOnlyWhenStemmingIsOn() throws Exception {
        // A word with the article goes to the stemmed stage, which finds "كِتاب".
        type(activity, "الكتاب");
        assertEquals("Stemmed", SearchActivity.searchSource);
        assertTrue(words(activity).contains("كِتاب"));

        // ASCII-only Turkish "agac" goes to the stage named "Deasciified" and finds only "شَجَرة".
        type(activity, "agac");
        assertEquals("Deasciified", SearchActivity.searchSource);
        assertEquals(Collections.singletonList("شَجَرة"), words(activity));

        // With stemming off the same word finds nothing, and no row remains even after the
        // translation step.
        setPreference(R.string.pref_stemming_key, false);
        type(activity, "الكتاب");
        waitForTranslation();
        assertEquals(Collections.emptyList(), words(activity));
    }

    @Test
    public void wordNotInTheDictionaryIsTranslatedOnlineAsOneRow() throws Exception {
        // A word missing from the dictionary becomes one row holding the query as the word and the
        // translation "ay" as its meaning.
        type(activity, "قمر");
        waitForTranslation();
        assertEquals(Collections.singletonList("قمر"), words(activity));
        assertEquals("ay", view(0, R.id.pronunciationText).getText().toString());
        assertEquals("Translate", SearchActivity.searchSource);

        // a reply that repeats the word, or mixes both directions, is no translation
        for (String word : new String[]{"xqzt", "radyo"}) {
            type(activity, word);
            waitForTranslation();
            assertEquals(word, Collections.emptyList(), words(activity));
        }

        // a translation that comes back after the field was cleared shows nothing
        type(activity, "نجم");
        // The 900 ms sleep lets the translation request start before the field is cleared.
        Thread.sleep(900);
        type(activity, "");
        assertEquals(Collections.emptyList(), words(activity));

        // every sentence of a longer text is translated
        assertEquals("ay. yıldız.", Translator.INSTANCE.translate("ar", "قمر. نجم."));

        // With no active network, typing produces no rows.
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        type(activity, "kedi");
        waitForTranslation();
        assertEquals(Collections.emptyList(), words(activity));
    }

    @Test
    public void clearingOrMixingScriptsDropsThePendingHistorySave() throws Exception {
        // Clearing the field before the three seconds pass drops the pending save, as does
        // changing to a query that mixes Arabic and Latin letters.
        type(activity, "كتاب");
        type(activity, "");
        assertEquals(Collections.emptyList(), words(activity));
        settle(3000);
        assertEquals(Collections.emptyList(), history());

        type(activity, "ماء");
        type(activity, "ماء su");
        settle(3000);
        assertEquals(Collections.emptyList(), history());
    }

    @Test
    public void queryLeftUnchangedForThreeSecondsIsSavedOnceAtTheEndOfHistory() throws Exception {
        // After 2000 ms nothing is saved; 1000 ms more completes the three seconds and saves
        // "كتاب".
        type(activity, "كتاب");
        settle(2000);
        assertEquals(Collections.emptyList(), history());
        settle(1000);
        type(activity, "ماء");
        settle(3000);
        // Saving "كتاب" a second time moves it behind "ماء" instead of storing it twice, giving
        // ["ماء", "كتاب"].
        type(activity, "كتاب");
        settle(3000);

        assertEquals(Arrays.asList("ماء", "كتاب"), history());
        // The last logged event is the history save, marked with type "History".
        FirebaseAnalytics.Event saved = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("History", saved.params.getString("type"));
    }

    /**
     * Counts stored favorites; try-with-resources closes the cursor even if counting fails.
     */
    private static int count(FavoritesDatabase favorites) {
        try (android.database.Cursor cursor = favorites.queryAll()) {
            return cursor.getCount();
        }
    }

    /**
     * Returns the drawable resource id the row's bookmark button was created from, so the filled
     * and outlined icons can be told apart.
     */
    private int icon(int position) {
        return shadowOf(((ImageButton) row(activity, position).findViewById(R.id.favoriteButton)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void bookmarkAddsAndRemovesTheFavoriteAndSurvivesARestart() throws Exception {
        type(activity, "كتاب");
        FavoritesDatabase favorites = new FavoritesDatabase(app());

        // The first tap fills the icon, stores one favorite, puts the item in FavoritesStore and
        // logs "favorite"; the second tap undoes all but the event.
        row(activity, 0).findViewById(R.id.favoriteButton).performClick();
        assertEquals(R.drawable.ic_bookmark_black_24dp, icon(0));
        assertEquals(1, count(favorites));
        assertTrue(FavoritesStore.Companion.getItems().contains(new DictionaryItem("كِتاب")));
        assertTrue(events().contains("favorite"));

        row(activity, 0).findViewById(R.id.favoriteButton).performClick();
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, icon(0));
        assertEquals(0, count(favorites));
        assertTrue(FavoritesStore.Companion.getItems().isEmpty());

        // saved earlier, then the process starts again
        DictionaryItem saved = new DictionaryItem("مَكتَبة");
        favorites.addFavorite(saved);
        // Clearing the in-memory list before launching again means the filled icon on row 1 can
        // only come from the database.
        FavoritesStore.Companion.getItems().clear();
        activity = launch();
        type(activity, "كتاب");
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, icon(0));
        assertEquals(R.drawable.ic_bookmark_black_24dp, icon(1));

        // the screen is created again in the same process; removed, the row is drawn again
        activity = launch();
        type(activity, "كتاب");
        row(activity, 1).findViewById(R.id.favoriteButton).performClick();
        // notifyItemChanged rebinds row 1 so the icon is read back after the removal.
        list(activity, R.id.recycler_view).getAdapter().notifyItemChanged(1);
        assertEquals(R.drawable.ic_bookmark_border_black_24dp, icon(1));
    }

    @Test
    public void exampleSentenceButtonShowsTheFirstSentenceAndItStaysOnRebind() throws Exception {
        type(activity, "كتاب");
        // Row 1 has no example sentence, so its button is hidden.
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.showSentenceButton).getVisibility());

        row(activity, 0).findViewById(R.id.showSentenceButton).performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rebinding every row checks that the opened sentence stays shown and its button stays
        // hidden.
        list.getAdapter().notifyDataSetChanged();
        settle(0);

        assertEquals("قرأت الكتاب في يوم واحد", view(0, R.id.sentenceText).getText().toString());
        assertEquals("Kitabı bir günde okudum.", view(0, R.id.translationText).getText().toString());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.sentenceLayout).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.showSentenceButton).getVisibility());
    }

    @Test
    public void speakPlaysTheWordFromTheSpeechAddressOrSaysTheDeviceIsOffline() throws Exception {
        type(activity, "كتاب");
        // The speech URL is built from the format in system property "aldetia.tts.url", with the
        // URL-encoded word and "ar"; MediaInfo registers it with a 500 ms duration and no
        // preparation delay.
        String url = String.format(System.getProperty("aldetia.tts.url"), URLEncoder.encode("كِتاب", "UTF-8"), "ar");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer created, to check the data source and that the offline tap
        // creates none.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        row(activity, 0).findViewById(R.id.speakButton).performClick();
        settle(1000);

        ShadowMediaPlayer shadow = Shadow.extract(players.get(0));
        assertEquals(DataSource.toDataSource(url), shadow.getDataSource());
        assertTrue(events().containsAll(Arrays.asList("search", "tts")));

        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, tapping speak shows the offline toast and creates no second
        // player.
        shadowOf(manager).setActiveNetworkInfo(null);
        row(activity, 0).findViewById(R.id.speakButton).performClick();
        assertEquals(app().getString(R.string.device_offline), ShadowToast.getTextOfLatestToast());
        assertEquals(1, players.size());
    }

    @Test
    public void transliterationLineFollowsTheSetting() throws Exception {
        type(activity, "كتاب");
        // The transliteration line is shown between slashes; with the setting off, the next
        // query's line is GONE.
        assertEquals("/kitab/", view(0, R.id.transliterationText).getText().toString());

        setPreference(R.string.pref_transliteration_key, false);
        type(activity, "مدرس");
        assertEquals(View.GONE, view(0, R.id.transliterationText).getVisibility());
    }

    /**
     * The listener is read by reflection from the KeyboardView, and calling onKey sends a key code
     * as a key press on the view would.
     */
    private static void key(KeyboardView keyboard, int code, int[] codes) {
        KeyboardView.OnKeyboardActionListener listener = ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        listener.onKey(code, codes);
    }

    @Test
    public void customKeyboardTypesDeletesAndCommits() throws Exception {
        KeyboardView keyboard = activity.findViewById(R.id.keyboardview);
        View button = activity.findViewById(R.id.keyboardButton);
        button.performClick();
        // settle(200) lets the show step finish before visibility is checked.
        settle(200);
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        // done on an empty query does nothing
        key(keyboard, Keyboard.KEYCODE_DONE, null);
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        // Four letters are typed, then the cursor is put at the end so delete removes the last
        // one, leaving "ماء".
        for (char letter : "ماءي".toCharArray()) {
            key(keyboard, letter, null);
        }
        field(activity).setSelection(field(activity).length());
        key(keyboard, Keyboard.KEYCODE_DELETE, null);
        settle(0);
        assertEquals("ماء", field(activity).getText().toString());
        assertEquals(Collections.singletonList("ماء"), words(activity));

        // Done on a non-empty query hides the keyboard and logs a search with type "Enter" and the
        // term; the first event logged in the test is the keyboard's "show".
        key(keyboard, Keyboard.KEYCODE_DONE, null);
        assertEquals(View.GONE, keyboard.getVisibility());
        FirebaseAnalytics.Event search = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("Enter", search.params.getString("type"));
        assertEquals("ماء", search.params.getString(FirebaseAnalytics.Param.SEARCH_TERM));
        assertEquals("show", FirebaseAnalytics.events.get(0).params.getString("action"));

        // The keyboard button toggles the keyboard: the first click shows it, the second hides it.
        button.performClick();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        button.performClick();
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    @Test
    public void sharedTextIsSearched() throws Exception {
        // A plain-text ACTION_SEND aimed at SearchActivity puts its EXTRA_TEXT in the field and
        // searches it.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "ماء");
        share.setClassName(app(), SearchActivity.class.getName());
        activity = launch(share).get();

        assertEquals("ماء", field(activity).getText().toString());
        assertEquals(Collections.singletonList("ماء"), words(activity));
    }
}
