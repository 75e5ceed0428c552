/*
 * Drives SearchActivity's navigation drawer under Robolectric and follows each item into the
 * screen it starts, with the ad and remove-ads behaviour around it. Each test launches a fresh
 * SearchActivity into `search`, seeds any history through PreferenceListStore or favorites through
 * FavoritesDatabase before launching, picks a drawer item with choose(), and then takes the
 * started intent from the activity's shadow. open() builds the target activity from that intent
 * after checking it names the expected class. Results from the history screen are handed back by
 * hand with receiveResult, since a separately built activity does not return its result on its
 * own.
 */
package com.aldetia.sozluk;

import static com.aldetia.sozluk.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.PreferenceListStore;
import app.words.adapter.WordAdapter;

import com.aldetia.sozluk.history.HistoryActivity;
import com.aldetia.sozluk.search.SearchActivity;
import com.aldetia.sozluk.settings.SettingsActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import dictionary.FavoritesDatabase;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import model.DictionaryItem;

import org.a.a.a.f;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The drawer and the screens it opens, with ads and billing. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Set by each test through launch(); choose() and frames() read it, so both may only run after
     * a test has assigned it.
     */
    private SearchActivity search;

    /**
     * Runs AppDriver's reset before every test; a test that needs a second launch under different
     * conditions calls reset() again itself.
     */
    @Before
    public void start() throws Exception {
        reset();
    }

    /**
     * performIdentifierAction with flag 0 runs the item's handler as a tap would, and settle(0)
     * then lets posted work run so started activities and ad shows exist before the test asserts
     * on them.
     */
    private void choose(int item) throws InterruptedException {
        NavigationView navigation = search.findViewById(R.id.nvView);
        navigation.getMenu().performIdentifierAction(item, 0);
        settle(0);
    }

    /**
     * Checks the intent's target first, so a wrong target fails here with both class names rather
     * than later in the built activity; setup() then takes the screen through create, start and
     * resume.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle(0);
        return activity;
    }

    /** Draws frames for a second, so that the drawer's animation runs to its end. */
    private void frames() {
        // The bitmap is sized from the decor view, so this only works once the window has been
        // laid out by launch().
        View root = search.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each advance about 960 ms of main-looper time, and each draw lets the
        // drawer animation take its next step.
        for (int i = 0; i < 60; i++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * A new store over the application context on each call; lists written under a key here are
     * read back by screens created afterwards.
     */
    private PreferenceListStore history() {
        return new PreferenceListStore(app());
    }

    @Test
    public void drawerOpensFromTheMenuButtonAndBackClosesDrawerThenKeyboardThenLeaves() throws Exception {
        search = launch();
        DrawerLayout drawer = search.findViewById(R.id.drawer_layout);
        View keyboard = search.findViewById(R.id.keyboardview);
        NavigationView navigation = search.findViewById(R.id.nvView);
        assertTrue(navigation.getMenu().findItem(R.id.nav_search).isChecked());

        // The keyboard is shown first so the test can see that opening the drawer hides it.
        search.findViewById(R.id.keyboardButton).performClick();
        search.findViewById(R.id.menuButton).performClick();
        frames();
        assertTrue(drawer.isDrawerOpen(navigation));
        assertEquals(View.GONE, keyboard.getVisibility());

        // With the keyboard shown again and the drawer open, back is handled in a fixed order: the
        // first press only closes the drawer, the second hides the keyboard, and only the third
        // finishes the activity.
        search.findViewById(R.id.keyboardButton).performClick();
        search.onBackPressed();
        frames();
        assertFalse(drawer.isDrawerOpen(navigation));
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        search.onBackPressed();
        assertEquals(View.GONE, keyboard.getVisibility());
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    @Test
    public void historyListsNewestFirstAndReturnsTheTappedQuery() throws Exception {
        // Added oldest first; the history screen lists newest first, so "كتاب" is shown above
        // "ماء".
        history().addItem("search_history", "ماء");
        history().addItem("search_history", "كتاب");
        search = launch();
        choose(R.id.nav_history);

        // History is started for a result with request code 0.
        ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        HistoryActivity screen = open(HistoryActivity.class, started.intent);
        assertEquals(Arrays.asList("كتاب", "ماء"), column(screen, R.id.historyListView, R.id.historyQueryText));

        // Child 1 is the older query "ماء", which the screen returns as RESULT_OK and finishes.
        list(screen, R.id.historyListView).getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The returned intent is passed back to the search screen, which puts the query in the
        // field and searches it, so the list shows the single word "ماء".
        shadowOf(search).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        settle(0);
        assertEquals("ماء", field(search).getText().toString());
        assertEquals(Collections.singletonList("ماء"), words(search));
    }

    @Test
    public void historyRemovesOneQueryOrClearsAllOnlyAfterYes() throws Exception {
        // Built before any history is added, to check that an empty store gives an empty list
        // without failing.
        HistoryActivity empty = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(Collections.emptyList(), column(empty, R.id.historyListView, R.id.historyQueryText));

        for (String query : new String[]{"ماء", "كتاب", "مدرس"}) {
            history().addItem("search_history", query);
        }
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Child 0 is the newest query "مدرس"; its remove button takes it out of the stored list
        // and the shown list, and settle(1000) gives the removal's posted work time to run.
        list(screen, R.id.historyListView).getChildAt(0).findViewById(R.id.removeButton).performClick();
        settle(1000);
        assertEquals(Arrays.asList("ماء", "كتاب"), history().getList("search_history"));
        assertEquals(Arrays.asList("كتاب", "ماء"), column(screen, R.id.historyListView, R.id.historyQueryText));

        // Clear is asked twice: the negative button leaves both remaining queries stored, and only
        // the positive one empties the store and the list.
        shadowOf(screen).clickMenuItem(R.id.clear_history);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        assertEquals(2, history().getList("search_history").size());

        shadowOf(screen).clickMenuItem(R.id.clear_history);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle(0);
        assertEquals(Collections.emptyList(), history().getList("search_history"));
        assertEquals(Collections.emptyList(), column(screen, R.id.historyListView, R.id.historyQueryText));
    }

    @Test
    public void historyRowShownInTheViewOfARemovedRowTakesATap() throws Exception {
        // Thirty rows make the list taller than the screen, so it can scroll and recycle row
        // views.
        for (int i = 0; i < 30; i++) {
            history().addItem("search_history", "كلمة " + i);
        }
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        settle(0);
        RecyclerView list = screen.findViewById(R.id.historyListView);
        // The view object of the removed row is kept; after removal and a scroll one pixel past
        // its height, it is still a child, so the list has bound another query into it.
        View removed = list.getChildAt(0);
        removed.findViewById(R.id.removeButton).performClick();
        settle(1000);
        list.scrollBy(0, removed.getHeight() + 1);
        settle(0);
        assertTrue(list.indexOfChild(removed) >= 0);

        // A tap at (1,1) inside that reused view must return the query now shown in it, not the
        // removed one, which the last assertion compares through the view's own text.
        long time = SystemClock.uptimeMillis();
        removed.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        removed.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        settle(0);
        assertTrue(screen.isFinishing());
        assertEquals(((TextView) removed.findViewById(R.id.historyQueryText)).getText().toString(),
                shadowOf(screen).getResultIntent().getStringExtra("query"));
    }

    @Test
    public void favoritesListsTheSavedWordsNewestFirstWithUp() throws Exception {
        // Written straight to the database before launch; the second entry has a null description.
        FavoritesDatabase favorites = new FavoritesDatabase(app());
        for (String[] entry : new String[][]{{"كِتاب", "kitap|cilt", "ما يكتب ويقرأ"}, {"ماء", "su", null}}) {
            DictionaryItem item = new DictionaryItem(entry[0]);
            item.setMeaningsStrong(entry[1]);
            item.setDescription(entry[2]);
            favorites.addFavorite(item);
        }
        search = launch();
        choose(R.id.nav_favorites);

        Favorites screen = open(Favorites.class, shadowOf(search).getNextStartedActivity());
        // Favorites are listed newest first, so "ماء", added last, comes first.
        assertEquals(Arrays.asList("ماء", "كِتاب"), column(screen, R.id.favoritesListView, R.id.wordText));
        // Stored meanings are separated by "|" and shown joined by ", ": "kitap|cilt" becomes
        // "kitap, cilt".
        assertEquals(Arrays.asList("su", "kitap, cilt"), column(screen, R.id.favoritesListView, R.id.pronunciationText));
        assertEquals("/kitab/", column(screen, R.id.favoritesListView, R.id.transliterationText).get(1));
        assertEquals("ما يكتب ويقرأ", column(screen, R.id.favoritesListView, R.id.descriptionText).get(1));
        ((WordAdapter) list(screen, R.id.favoritesListView).getAdapter()).swapCursor(null);
        assertEquals(Collections.emptyList(), column(screen, R.id.favoritesListView, R.id.wordText));

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsChangeTheRowsTextAndOpenPrivacyPolicyAndFeedback() throws Exception {
        search = launch();
        choose(R.id.nav_settings);
        Settings screen = open(Settings.class, shadowOf(search).getNextStartedActivity());
        // The preference fragment is looked up in settings_container to click its preferences
        // directly.
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) screen.getSupportFragmentManager()
                .findFragmentById(R.id.settings_container);

        // Privacy policy starts an ACTION_VIEW intent; feedback starts a chooser whose
        // EXTRA_INTENT holds the mail intent, and its data's scheme-specific part is the feedback
        // address.
        fragment.findPreference("privacy_policy").performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        fragment.findPreference("feedback").performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app().getString(R.string.feedback_email), mail.getData().getSchemeSpecificPart());
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());

        // commit() writes synchronously, so the new font size and font are in place before the
        // rows below are built.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putString(app().getString(R.string.pref_font_size_key), "huge")
                .putString(app().getString(R.string.pref_font_key), "4").commit();
        type(search, "كتاب");
        history().addItem("search_history", "كتاب");
        HistoryActivity historyScreen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Both the search result row and the history row must follow the same two settings.
        for (TextView word : new TextView[]{row(search, 0).findViewById(R.id.wordText),
                list(historyScreen, R.id.historyListView).getChildAt(0).findViewById(R.id.historyQueryText)}) {
            // The expected size is 24 dp converted to pixels with the current display density; at
            // density 2 that would be 48 px.
            float huge = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, app().getResources().getDisplayMetrics());
            assertEquals(huge, word.getTextSize(), 0.01);
            assertEquals(Typeface.SERIF, word.getTypeface());
        }

        // SettingsActivity is checked on its own to put a fragment into the same container.
        SettingsActivity other = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertNotNull(other.getSupportFragmentManager().findFragmentById(R.id.settings_container));
    }

    @Test
    public void drawerSharesTheStoreLinkAndOpensFeedbackMail() throws Exception {
        search = launch();
        // Share sends ACTION_SEND with the store base URL followed by the package name, and logs a
        // "share" event.
        choose(R.id.nav_share);
        Intent share = shadowOf(search).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app().getString(R.string.play_store_base_url) + "com.aldetia.sozluk", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(events().contains("share"));

        // Feedback from the drawer also goes through a chooser, wrapping an ACTION_SENDTO intent
        // with the fixed subject.
        choose(R.id.nav_feedback);
        Intent mail = shadowOf(search).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Android Geri Bildirim", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void adsLoadAndShowBeforeScreensWhileRemoveAdsIsUnpaid() throws Exception {
        // The counts below are static fields on AdView and InterstitialAd, read after launch.
        search = launch();
        AdView banner = search.findViewById(R.id.bannerAdView);
        assertEquals(app().getString(R.string.admob_app_id), MobileAds.appId);
        // At launch one banner request and one interstitial request are made.
        assertEquals(1, banner.requests);
        assertEquals(1, InterstitialAd.requests);

        // Opening a screen from the drawer shows the loaded interstitial once, requests the next
        // one, and still starts Favorites.
        choose(R.id.nav_favorites);
        assertEquals(1, InterstitialAd.shows);
        assertEquals(2, InterstitialAd.requests);
        assertEquals(Favorites.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        // Tapping remove ads logs "remove_ads_click" and makes one purchase request, while
        // adsEnabled stays true and the banner stays visible.
        choose(R.id.remove_ads);
        assertEquals(1, f.getPurchaseRequestsForTest());
        assertTrue(events().contains("remove_ads_click"));
        assertTrue(SearchActivity.adsEnabled);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The next screen change shows an interstitial again, bringing shows to two.
        choose(R.id.nav_history);
        assertEquals(2, InterstitialAd.shows);
    }

    @Test
    public void ownedRemoveAdsStopsAdsAndUnsupportedBillingHidesTheItem() throws Exception {
        // With remove_ads already owned at launch, ads are disabled and nothing is requested or
        // shown.
        f.setOwnedForTest("remove_ads");
        search = launch();
        NavigationView navigation = search.findViewById(R.id.nvView);
        assertFalse(SearchActivity.adsEnabled);
        assertEquals(0, ((AdView) search.findViewById(R.id.bannerAdView)).requests);
        assertEquals(0, InterstitialAd.requests);
        // The remove-ads item is hidden, and history still opens for a result with request code 0,
        // without an interstitial shown first.
        assertFalse(navigation.getMenu().findItem(R.id.remove_ads).isVisible());
        choose(R.id.nav_history);
        assertEquals(0, InterstitialAd.shows);
        assertEquals(0, shadowOf(search).getNextStartedActivityForResult().requestCode);

        // A second launch, after reset(), with billing unsupported must hide the remove-ads item
        // as well.
        reset();
        f.setSupportedForTest(false);
        search = launch();
        navigation = search.findViewById(R.id.nvView);
        assertFalse(navigation.getMenu().findItem(R.id.remove_ads).isVisible());
    }
}
