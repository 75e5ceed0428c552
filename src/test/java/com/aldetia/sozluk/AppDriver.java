package com.aldetia.sozluk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.translate.AnalyticsLogger;

import com.aldetia.sozluk.search.SearchActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import favorites.FavoritesStore;

import java.lang.reflect.Field;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.a.a.a.f;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import translate.TranslationServer;

/**
 * Drives the app as a user would: starts it through its launcher intent, types into the search
 * field, lets the search stages run, and reads the rows on the screen.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Clears what the process keeps between screens, as a new process would start. */
    public static void reset() throws Exception {
        FirebaseAnalytics.events.clear();
        FavoritesStore.Companion.getItems().clear();
        f.resetForTest();
        InterstitialAd.requests = 0;
        InterstitialAd.shows = 0;
        SearchActivity.adsEnabled = true;
        SearchActivity.searchSource = "";
        Field last = AnalyticsLogger.class.getDeclaredField("lastSearchTerm");
        last.setAccessible(true);
        last.set(AnalyticsLogger.getInstance(), null);
        TranslationServer.start();
    }

    /** The names of the analytics events logged so far, in order. */
    public static List<String> events() {
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.events) {
            names.add(event.name);
        }
        return names;
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity, with extras of the given intent when there is one. */
    public static ActivityController<SearchActivity> launch(Intent extra) throws Exception {
        Intent intent = extra != null ? extra
                : app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent.getComponent() == null) {
            intent.setClassName(app(), SearchActivity.class.getName());
        }
        @SuppressWarnings("unchecked")
        Class<SearchActivity> launcher = (Class<SearchActivity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(launcher, intent).setup();
        settle(0);
        return controller;
    }

    public static SearchActivity launch() throws Exception {
        return launch(null).get();
    }

    public static AutoCompleteTextView field(Activity activity) {
        return activity.findViewById(androidx.appcompat.R.id.search_src_text);
    }

    public static void type(Activity activity, String text) throws InterruptedException {
        ((SearchView) activity.findViewById(R.id.sozlukSearchView)).setQuery(text, false);
        settle(0);
    }

    /**
     * Lets the background tasks finish and the main looper run what they posted, then moves the
     * clock on by extraMillis (3000 reaches the history save).
     */
    public static void settle(long extraMillis) throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int quiet = 0, i = 0; quiet < 5 && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(extraMillis));
    }

    /** Waits past the 500 ms of the online translation. */
    public static void waitForTranslation() throws InterruptedException {
        Thread.sleep(900);
        settle(0);
    }

    public static RecyclerView list(Activity activity, int id) {
        // laid out at the screen's width and tall enough to hold every row
        RecyclerView list = activity.findViewById(id);
        int width = activity.getWindow().getDecorView().getWidth();
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, 20000);
        return list;
    }

    /** The rows of a list as shown: the text of the given view of each row. */
    public static List<String> column(Activity activity, int listId, int viewId) {
        RecyclerView list = list(activity, listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(viewId);
            texts.add(view.getVisibility() == View.VISIBLE ? view.getText().toString() : null);
        }
        return texts;
    }

    public static List<String> words(Activity activity) {
        return column(activity, R.id.recycler_view, R.id.wordText);
    }

    public static View row(Activity activity, int position) {
        return list(activity, R.id.recycler_view).getChildAt(position);
    }
}
