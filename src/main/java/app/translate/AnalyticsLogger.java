/*
 * Sends app events to Firebase Analytics through one shared instance. The static init must run
 * before any log method, because every log method calls logEvent on the static client, and that
 * client is null until init sets it. Each log method fills a Bundle with the event's values and
 * sends one event. logSearch is the only method that keeps state between calls: it skips a term
 * that is empty or equal to the last term it sent.
 */
package app.translate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.aldetia.sozluk.search.SearchActivity;

import java.util.HashMap;
import java.util.Map;

public final class AnalyticsLogger {

    private static final AnalyticsLogger INSTANCE = new AnalyticsLogger();
    /**
     * Static, so the client set by init is shared by the single instance for the whole process.
     */
    private static FirebaseAnalytics firebaseAnalytics;
    /**
     * Holds the last term that logSearch sent, so an immediate repeat of that term can be dropped.
     */
    private String lastSearchTerm;
    private AnalyticsLogger() {
    }

    public static AnalyticsLogger getInstance() {
        return INSTANCE;
    }

    /**
     * Enables collection on every call; a second call replaces the client with the one for the new
     * context.
     */
    public static void init(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public void logFavorite(String text, int position, String action) {
        Bundle params = new Bundle();
        params.putString("text", text);
        // The action is compared directly, so a null action throws here before anything is logged.
        // Position is sent only for "add"; for example, "remove" at position 3 logs only the text
        // and the action.
        if (action.equals("add")) {
            params.putInt("position", position);
        }
        params.putString("action", action);

        firebaseAnalytics.logEvent("favorite", params);

        Map<String, String> params2 = new HashMap<>();
        params2.put("Text", text);
        params2.put("Action", action);
        if (action.equals("add")) {
            params2.put("Position", String.valueOf(position));
        }

    }

    public void logKeyboard(String action) {
        Bundle params = new Bundle();
        params.putString("action", action);

        firebaseAnalytics.logEvent("keyboard_custom", params);

    }

    public void logSearch(String searchTerm, String type, String lang, int resultCount) {
        // The same term searched twice in a row is logged once; a different term in between makes
        // the first term loggable again.
        if (TextUtils.isEmpty(searchTerm) || searchTerm.equals(lastSearchTerm)) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm);
        params.putString("language", lang);
        params.putInt("result_count", resultCount);
        params.putString("type", type);
        // The method value is read from a static field of the search screen when the event is
        // sent.
        params.putString(FirebaseAnalytics.Param.METHOD, SearchActivity.searchSource);

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, params);

        Map<String, String> params2 = new HashMap<>();
        params2.put("Term", searchTerm);
        params2.put("Language", lang);
        params2.put("Result Count", String.valueOf(resultCount));
        params2.put("Type", type);
        params2.put("Method", SearchActivity.searchSource);

        // Set only after the event is sent, so a skipped call keeps the previous term.
        lastSearchTerm = searchTerm;
    }

    public void logShare() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "app");

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params);

        Map<String, String> params2 = new HashMap<>();
        params2.put("Type", "app");

    }

    public void logRemoveAdsClick() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "remove_ads");

        firebaseAnalytics.logEvent("remove_ads_click", params);

        Map<String, String> params2 = new HashMap<>();
        params2.put("Type", "remove_ads");

    }

    public void logTts(String text) {
        Bundle params = new Bundle();
        params.putString("text", text);

        firebaseAnalytics.logEvent("tts", params);

        Map<String, String> params2 = new HashMap<>();
        params2.put("Text", text);

    }
}
