/*
 * Runs a dictionary lookup screen where each text change that is not empty or mixed-script
 * normalizes the word into the static currentWord and restarts three jobs: a SearchTask that loads
 * main results and then chains a StemmedSearchTask to append prefix or stemmed matches, a
 * TranslateTimerTask 500 ms later, and a history save 3 s later. The search tasks compare their
 * word with currentWord so work for an older query is dropped. A custom KeyboardView can replace
 * the system keyboard, and the two are kept from showing together. The billing setup result
 * decides whether ads load, and some drawer items show a loaded interstitial first.
 */
package com.aldetia.sozluk.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.perf.metrics.AppStartTrace;

import com.aldetia.sozluk.AldetiaApplication;
import com.aldetia.sozluk.Favorites;
import com.aldetia.sozluk.R;
import com.aldetia.sozluk.Settings;
import com.aldetia.sozluk.customviews.ViewConfig;
import com.aldetia.sozluk.history.HistoryActivity;
import com.aldetia.sozluk.util.AppUtils;

import app.search.SearchResultAdapter;
import app.translate.AnalyticsLogger;
import app.translate.LanguageUtils;
import app.translate.NetworkUtils;
import app.translate.PreferenceListStore;
import app.translate.Translator;

import dictionary.DictionarySearch;
import dictionary.FavoritesDatabase;

import model.DictionaryItem;

import io.fabric.sdk.android.Fabric;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.a.a.a.ag;
import org.a.a.a.n;
import org.a.a.a.s;
import org.a.a.a.x;

public class SearchActivity extends AppCompatActivity {

    /**
     * One Timer runs every TranslateTimerTask; onDestroy cancels it, which also drops any
     * translation still waiting.
     */
    private final Timer timer = new Timer();
    /**
     * True once the current text is committed by enter, the custom keyboard's done key or a
     * downward scroll; a new search resets it, and while it is true the scroll listener neither
     * hides keyboards nor logs again.
     */
    private boolean queryCommitted = false;
    /**
     * Tracks only the custom KeyboardView; showKeyboard and hideKeyboard are its only writers.
     */
    private boolean keyboardVisible = false;

    /**
     * Static and written on the UI thread by runSearch, then read by the background tasks to spot
     * stale work and by historyRunnable when it fires.
     */
    public static String currentWord;
    /**
     * Names the stage that produced the latest results: Main, Extended, a language process name,
     * or Translate.
     */
    public static String searchSource = "";
    public static String language;
    /**
     * Cleared once the remove-ads item is found owned at setup or bought; the drawer checks it
     * before showing an interstitial.
     */
    public static boolean adsEnabled = true;

    private Context appContext;
    /**
     * Starts as an unscheduled task so the first cancel() calls have something to act on;
     * runSearch replaces it with a scheduled one.
     */
    private TranslateTimerTask translateTask = new TranslateTimerTask();
    private String removeAdsSku = "remove_ads";
    private Handler handler = new Handler();
    /**
     * Debounced by runSearch to fire 3 s after the last change; it reads currentWord when it runs,
     * so it records the word on screen then, not the one at posting time.
     */
    private Runnable historyRunnable = new Runnable() {
        public void run() {
            historyManager.addItem("search_history", currentWord);
            AnalyticsLogger.getInstance().logSearch(currentWord, "History", language, resultsAdapter.getItemCount());
        }
    };

    private DictionarySearch dictionaryDb;
    private RecyclerView recyclerView;
    private SearchResultAdapter resultsAdapter;
    private AutoCompleteTextView queryInput;
    private SearchView searchView;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private AdView bannerAd;
    private InterstitialAd interstitialAd;
    private KeyboardView keyboardView;
    private LanguageUtils queryProcessor;
    private PreferenceListStore historyManager;
    private SharedPreferences prefs;
    private ProgressBar progressBar;
    private ImageButton keyboardButton;
    private View rootView;
    private org.a.a.a.a_2 billingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marked before super.onCreate so the timestamp precedes the rest of this method's setup.
        AppStartTrace.setLauncherActivityOnCreateTime("com.aldetia.sozluk.Search");

        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics(), new Answers());

        ViewConfig.animationsEnabled = false;
        setContentView(R.layout.activity_search);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        appContext = this;

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addOnScrollListener(scrollListener);

        searchView = findViewById(R.id.sozlukSearchView);
        // Expanded and not iconified, so the text field is visible and editable without a tap on
        // the search icon.
        searchView.setIconified(false);
        searchView.onActionViewExpanded();
        searchView.setOnQueryTextListener(queryListener);

        keyboardButton = findViewById(R.id.keyboardButton);
        Keyboard keyboard = new Keyboard(this, R.xml.keyboard);
        keyboardView = findViewById(R.id.keyboardview);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setPreviewEnabled(true);
        keyboardView.setOnKeyboardActionListener(keyboardActionListener);

        rootView = findViewById(R.id.activityRoot);
        // Called on every layout pass of the tree, including the one caused by the system keyboard
        // resizing the window.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // the text field inside the search view's layout
        queryInput = (AutoCompleteTextView) ((LinearLayout) ((LinearLayout) ((LinearLayout) searchView.getChildAt(0))
                .getChildAt(2)).getChildAt(1)).getChildAt(0);
        // The view reached by the cast chain above must be an AutoCompleteTextView at that child
        // path, or startup fails before this styling runs.
        queryInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_search_bar));
        queryInput.setTypeface(ResourcesCompat.getFont(this, R.font.raleway));
        queryInput.setFilters(new InputFilter[]{AppUtils.wordFilter});

        resultsAdapter = new SearchResultAdapter(this);
        recyclerView.setAdapter(resultsAdapter);

        historyManager = new PreferenceListStore(this);
        dictionaryDb = new DictionarySearch(this);
        progressBar = findViewById(R.id.progressBar);
        // Started after dictionaryDb exists; the progress bar stays visible until the background
        // open finishes.
        new DatabaseInitTask().execute();

        // init must run before getInstance, and both before the shared-text query below, because
        // setQuery fires onQueryTextChange, which uses queryProcessor.
        LanguageUtils.init(this);
        queryProcessor = LanguageUtils.getInstance();

        // text shared from other apps
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only a plain-text ACTION_SEND is handled; other intents leave the field empty.
        if (action != null && (action.equals(Intent.ACTION_SEND) && type != null)) {
            if (type.equals("text/plain")) {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (!TextUtils.isEmpty(sharedText)) {
                    // With submit true the text goes first through onQueryTextChange, starting the
                    // search, and then through onQueryTextSubmit, which marks the query committed.
                    searchView.setQuery(sharedText, true);
                }
            }
        }

        ImageButton menuButton = findViewById(R.id.menuButton);
        menuButton.setOnClickListener(menuClickListener);

        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Both keyboards are closed: hideKeyboard handles the custom KeyboardView and
                // AppUtils.hideKeyboard the system one.
                hideKeyboard();
                AppUtils.hideKeyboard(SearchActivity.this);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        navigationView = findViewById(R.id.nvView);
        navigationView.setNavigationItemSelectedListener(navListener);

        // The helper is built on the f kept by AldetiaApplication; b() is called before the a(...)
        // query, and d() is called in onDestroy. Ads are not set up here: BillingSetupListener
        // calls initAds only when the remove-ads item is not reported.
        billingHelper = n.a(this, AldetiaApplication.getInstance().getBillingClient());
        billingHelper.b();
        billingHelper.a(x.d.b().c(), new BillingSetupListener());
    }

    /**
     * Reached only from BillingSetupListener, so bannerAd and interstitialAd stay null when the
     * remove-ads item is owned; the callers outside this path check for null.
     */
    private void initAds() {
        MobileAds.initialize(this, getString(R.string.admob_app_id));

        bannerAd = findViewById(R.id.bannerAdView);
        loadBannerAd();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_unit_id));

        loadInterstitialAd();
    }

    private void hideBannerAd() {
        // bannerAd is null when initAds did not run, as when the purchase is found at setup.
        if (bannerAd != null)
            bannerAd.setVisibility(View.GONE);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice(getString(R.string.admob_testDeviceID))
                .build();

        bannerAd.loadAd(adRequest);
    }

    /**
     * Called at setup and again after each interstitial closes, because a loaded interstitial can
     * be shown only once.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .addTestDevice(getString(R.string.admob_testDeviceID))
                .build();

        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // listen for history activity result
        if (requestCode == 0 && resultCode == RESULT_OK && data.hasExtra("query")) {
            // Request code 0 is the one the drawer uses for HistoryActivity; the chosen word is
            // placed without submit, which still runs onQueryTextChange and a new search.
            String query = data.getStringExtra("query");
            searchView.setQuery(query, false);
        }

        // Every result, including the history one, is also passed to billingHelper.a before super.
        billingHelper.a(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.aldetia.sozluk.Search");

        super.onResume();
        // Re-selects the search item when coming back from another screen and rebinds every row,
        // so data the adapter reads while binding is read again.
        navigationView.setCheckedItem(R.id.nav_search);
        resultsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.aldetia.sozluk.Search");

        super.onStart();
        // FlurryAgent.a here and FlurryAgent.b in onStop are called as a pair.
        FlurryAgent.a(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.b(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the helper, the dictionary database and the Timer; after timer.cancel() a later
        // schedule call would throw IllegalStateException.
        billingHelper.d();
        dictionaryDb.close();
        timer.cancel();

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back closes layers in order: the drawer first, then the custom keyboard, and only then
        // the activity.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (keyboardVisible) {
            hideKeyboard();
        } else {
            super.onBackPressed();
        }

    }

    public void keyboardButtonClick(View view) {
        // the system keyboard is open: close it first, then show the custom one
        if (isKeyboardOpen()) {
            // The custom keyboard waits 100 ms for the window to shrink back; shown at once, the
            // layout listener would still see the system keyboard and hide the custom one again.
            AppUtils.hideKeyboard(this);

            // show after the system keyboard has closed
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showKeyboard();
                    searchView.requestFocus();
                    AnalyticsLogger.getInstance().logKeyboard("show");

                    // Showing the keyboard reopens editing, so the next downward scroll may hide
                    // and log again.
                    queryCommitted = false;
                }
            }, 100);
        } else if (keyboardVisible) {
            // The custom keyboard is already up, so the button hides it and drops focus.
            hideKeyboard();
            AnalyticsLogger.getInstance().logKeyboard("hide");
            searchView.clearFocus();
        } else {
            showKeyboard();
            AnalyticsLogger.getInstance().logKeyboard("show");
            searchView.requestFocus();

            queryCommitted = false;
        }
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            if (isKeyboardOpen()) {
                // Keeps the keyboards exclusive: whenever the system keyboard is detected, the
                // custom one is hidden.
                hideKeyboard();
            }
        }
    };

    private final KeyboardView.OnKeyboardActionListener keyboardActionListener = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    // Deletes the one character before the cursor; at position 0 nothing changes,
                    // and the edit still reaches onQueryTextChange.
                    int selectionStart = queryInput.getSelectionStart();
                    if (selectionStart > 0)
                        queryInput.getText().delete(selectionStart - 1, selectionStart);
                    break;
                case Keyboard.KEYCODE_DONE:
                    // Done commits only a non-empty query; it hides the custom keyboard and logs
                    // with the current result count.
                    if (searchView.getQuery() == null)
                        break;

                    String query = searchView.getQuery().toString();
                    if (!query.isEmpty()) {
                        queryCommitted = true;
                        hideKeyboard();
                        AnalyticsLogger.getInstance().logSearch(query, "Enter", language, resultsAdapter.getItemCount());
                    }

                    break;
                default:
                    // Any other code is taken as a character and appended to the end of the query
                    // wherever the cursor is, e.g. query ev with code 105 becomes evi; submit
                    // false means only onQueryTextChange runs.
                    searchView.setQuery(searchView.getQuery() + String.valueOf((char) primaryCode), false);
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    private final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
            // the user pressed the enter button in soft keyboard
            if (!query.trim().isEmpty()) {
                // Commit stops the scroll listener from logging the same query a second time;
                // blank submissions are ignored.
                queryCommitted = true;
                AnalyticsLogger.getInstance().logSearch(query, "Enter", language, resultsAdapter.getItemCount());
            }

            // Returning false leaves the default submit handling to SearchView.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // prevent other queries when the search view is cleared
            if (newText.trim().isEmpty()) {
                // Also drops the pending history save and translation, so clearing the field never
                // records or shows the last word.
                handler.removeCallbacks(historyRunnable);
                translateTask.cancel();
                resultsAdapter.clearResults();
                return false;
            }

            // Language is detected before the mixed-script check, so the static language changes
            // even for input that starts no search.
            language = queryProcessor.detectLanguage(newText);

            // special input: stop pending work and return
            if (LanguageUtils.isMixedScript(newText)) {
                // Mixed-script text keeps the current results on screen but cancels history and
                // translation for the previous word.
                handler.removeCallbacks(historyRunnable);
                translateTask.cancel();
                return false;
            }

            queryCommitted = false;
            // Results start from the top for each new query.
            recyclerView.scrollToPosition(0);
            // The detected language is passed as runSearch's source argument.
            runSearch(newText, language);

            return false;
        }
    };

    private final NavigationView.OnNavigationItemSelectedListener navListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Only Settings goes through this variable; the other items start their activities
            // themselves or start nothing.
            Intent intent = null;
            switch (item.getItemId()) {
                case R.id.nav_share:
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // Shares the store base URL resource with this package name appended.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.play_store_base_url) + "com.aldetia.sozluk");
                    shareIntent.setType("text/plain");
                    startActivity(shareIntent);

                    AnalyticsLogger.getInstance().logShare();
                    break;
                case R.id.nav_settings:
                    intent = new Intent(SearchActivity.this, Settings.class);
                    break;
                case R.id.nav_feedback:
                    // Opens a chooser for a mailto intent addressed to the feedback_email
                    // resource.
                    Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO,
                            Uri.fromParts("mailto", getString(R.string.feedback_email), null));
                    feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Android Geri Bildirim");
                    startActivity(Intent.createChooser(feedbackIntent, "Geri Bildirim Gönder"));

                    break;
                case R.id.nav_history:
                    // History opens at once when ads are off, not yet initialized, or no
                    // interstitial is loaded; otherwise it opens after the ad closes. Code 0
                    // matches the check in onActivityResult.
                    if (!adsEnabled || interstitialAd == null || !interstitialAd.isLoaded()) {
                        Intent historyIntent = new Intent(SearchActivity.this, HistoryActivity.class);
                        startActivityForResult(historyIntent, 0);
                    } else {
                        // The listener is replaced on each show, so only the latest destination
                        // opens; on close the next interstitial is loaded.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(SearchActivity.this, HistoryActivity.class);
                                startActivityForResult(intent, 0);
                                loadInterstitialAd();
                            }
                        });
                        interstitialAd.show();
                    }

                    break;
                case R.id.nav_favorites:
                    // Same gating as history, but Favorites is started without expecting a result.
                    if (!adsEnabled || interstitialAd == null || !interstitialAd.isLoaded()) {
                        startActivity(new Intent(SearchActivity.this, Favorites.class));
                    } else {
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(SearchActivity.this, Favorites.class));
                                loadInterstitialAd();
                            }
                        });
                        interstitialAd.show();
                    }

                    break;
                case R.id.remove_ads:
                    AnalyticsLogger.getInstance().logRemoveAdsClick();
                    // Sends the inapp request for removeAdsSku; PurchaseCallback holds the steps
                    // to run when its a(ag) is invoked.
                    billingHelper.a("inapp", removeAdsSku, null, new PurchaseCallback());
                    break;
                default:
                    break;
            }

            if (intent != null)
                startActivity(intent);
            // Every item, including ones that start nothing, closes the drawer and reports the
            // selection handled.
            drawerLayout.closeDrawers();

            return true;
        }
    };

    private final View.OnClickListener menuClickListener = new View.OnClickListener() {
        public void onClick(View view) {
            // Only a closed drawer is opened; a tap while it is open does nothing here.
            if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.openDrawer(GravityCompat.START);
                AppUtils.hideKeyboard(SearchActivity.this);
                hideKeyboard();
                searchView.clearFocus();
            }
        }
    };

    private void hideKeyboard() {
        // 50dp -> px
        final int paddingBottom = (int) (50 * getResources().getDisplayMetrics().density + 0.5f);

        keyboardView.setVisibility(View.GONE);
        keyboardView.setEnabled(false);
        keyboardButton.setImageResource(R.drawable.ic_keyboard_black_24dp);
        recyclerView.setPadding(0, 0, 0, paddingBottom);
        keyboardVisible = false;
    }

    private void showKeyboard() {
        // 300dp -> px
        final int paddingBottom = (int) (300 * getResources().getDisplayMetrics().density + 0.5f);

        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.setEnabled(true);
        keyboardButton.setImageResource(R.drawable.ic_keyboard_hide_black_24dp);
        recyclerView.setPadding(0, 0, 0, paddingBottom);
        keyboardVisible = true;
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Only downward scrolls count, and only the first one per query: it hides both
            // keyboards, logs the word as Scrolled, and sets queryCommitted.
            if (dy > 0) {
                // scrolling down
                if (!queryCommitted) {
                    hideKeyboard();
                    AppUtils.hideKeyboard(SearchActivity.this);

                    AnalyticsLogger.getInstance().logSearch(currentWord, "Scrolled", language, resultsAdapter.getItemCount());
                    queryCommitted = true;
                }
            }
        }
    };

    private boolean isKeyboardOpen() {
        // The system keyboard counts as open when the window's root view is more than 200 dp
        // taller than the activity root; e.g. 2000 px minus 1150 px is 850 px, above the 600 px
        // that 200 dp gives at density 3.
        return rootView.getRootView().getHeight() - rootView.getHeight()
                > AppUtils.dpToPx(this, 200);
    }

    /**
     * Starts as an unexecuted task so runSearch can cancel it on the first query.
     */
    SearchTask searchTask = new SearchTask();

    private void runSearch(String word, String source) {
        // currentWord is set before any task starts, so every task and the word captured by
        // TranslateTimerTask see the normalized form.
        currentWord = LanguageUtils.normalize(word, source);

        // The previous search is cancelled with interruption allowed, so its onPostExecute is
        // skipped and results for an older word are not shown.
        searchTask.cancel(true);
        searchTask = new SearchTask();
        searchTask.execute(currentWord, source);

        // Translation is debounced: typing kit and then kita within 500 ms cancels the first task,
        // so only kita is translated.
        translateTask.cancel();
        translateTask = new TranslateTimerTask();
        timer.schedule(translateTask, 500);

        // History likewise waits until 3 s pass without a change.
        handler.removeCallbacks(historyRunnable);
        handler.postDelayed(historyRunnable, 3000);
    }

    @SuppressLint("StaticFieldLeak")
    private class SearchTask extends AsyncTask<String, Void, List<DictionaryItem>> {

        private String query;
        private String pendingLanguage;
        /**
         * Shadows the activity's static language, so this task keeps the value it was started
         * with.
         */
        private String language;

        @Override
        protected List<DictionaryItem> doInBackground(String... params) {
            return loadMainResults(params);
        }

        @Override
        protected void onPostExecute(List<DictionaryItem> results) {
            showMainResults(results);
        }

        /**
         * params are the normalized word and language; a cancelled or outdated task returns null
         * without querying.
         */
        protected List<DictionaryItem> loadMainResults(String... params) {
            this.query = params[0];
            this.language = params[1];

            if (isCancelled() || !query.equals(currentWord))
                return null;

            searchSource = "Main";
            List<DictionaryItem> results = dictionaryDb.searchByLanguage(query, null, language);
            return results;
        }

        protected void showMainResults(List<DictionaryItem> results) {
            // Main results replace the adapter's list; the chained stemmed search only adds to it.
            resultsAdapter.setResults(results, query);

            // execute stemmed query
            if (!isCancelled() && query.equals(currentWord))
                new StemmedSearchTask().execute(query, pendingLanguage, language);
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class StemmedSearchTask extends AsyncTask<String, Void, List<DictionaryItem>> {

        private String query;
        private String sourceLanguage;
        /**
         * Like SearchTask, keeps its own copy of the language it was started with.
         */
        private String language;

        @Override
        protected List<DictionaryItem> doInBackground(String... params) {
            return searchInBackground(params);
        }

        @Override
        protected void onPostExecute(List<DictionaryItem> results) {
            showResults(results);
        }

        /**
         * params come from SearchTask as query, its second value, then language; an outdated query
         * returns null.
         */
        protected List<DictionaryItem> searchInBackground(String... params) {
            this.query = params[0];
            this.sourceLanguage = params[1];
            this.language = params[2];

            if (!query.equals(currentWord))
                return null;

            // search extended dictionary
            List<DictionaryItem> results = dictionaryDb.searchPrefix(query, language);
            // Any prefix hit ends the search and is marked Extended.
            if (!results.isEmpty()) {
                searchSource = "Extended";
                return results;
            }

            // The stemming preference is read on each search, falling back to the bool resource
            // when unset.
            boolean stemmingEnabled = prefs.getBoolean(getString(R.string.pref_stemming_key), getResources().getBoolean(R.bool.pref_stemming_default));

            // search normalized query
            if (stemmingEnabled && !resultsAdapter.isSearchMatched()) {
                // Runs only when stemming is on and the adapter reports no match for the main
                // search; if process returns the query unchanged, the empty prefix list is
                // returned below.
                String normalizedQuery = queryProcessor.process(query, language);
                if (!normalizedQuery.equals(query)) {
                    searchSource = LanguageUtils.processName(language);
                    return dictionaryDb.searchByLanguage(normalizedQuery, null, language);
                }
            }

            // Reached only with the empty prefix list, so nothing is appended.
            return results;
        }

        protected void showResults(List<DictionaryItem> results) {
            // Appended after the main results rather than replacing them.
            resultsAdapter.appendResults(results, query);
        }
    }

    private class TranslateTimerTask extends TimerTask {

        /**
         * The query when the task was made; the adapter drops its translation once the query
         * changed.
         */
        final String word = currentWord;

        /**
         * Stays empty unless a translation is fetched, so the UI step below shows nothing when
         * offline or when results exist.
         */
        String translation = "";

        @Override
        public void run() {
            // Runs on the Timer thread and requests a translation only when the list is empty and
            // the device is online; language is the static field read now, which may have changed
            // since the word was captured.
            if (resultsAdapter.getItemCount() == 0 && NetworkUtils.isOnline(SearchActivity.this)) {
                translation = Translator.INSTANCE.translate(language, word);
            }

            runOnUiThread(new Runnable() {
                public void run() {
                    // The count is checked again on the UI thread because search results may have
                    // arrived during the network call.
                    if (resultsAdapter.getItemCount() == 0 && !TextUtils.isEmpty(translation)) {
                        resultsAdapter.showSingleResult(word, translation, language);
                        searchSource = "Translate";
                    }
                }
            });
        }
    }

    @SuppressLint("StaticFieldLeak")
    private class DatabaseInitTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Shown on the UI thread before the background open starts.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            return initDatabase(params);
        }

        @Override
        protected void onPostExecute(Void result) {
            onInitFinished(result);
        }

        protected Void initDatabase(final Void... params) {
            // open the database if it is not open yet
            if (!dictionaryDb.getReadableDatabase().isOpen()) {
                dictionaryDb.getReadableDatabase().getVersion();
            }

            // Favorites are loaded through appContext, and that database is closed again in the
            // same step.
            FavoritesDatabase favoritesDatabase = new FavoritesDatabase(appContext);
            favoritesDatabase.loadFavorites();
            favoritesDatabase.close();

            return null;
        }

        protected void onInitFinished(Void result) {
            // Hidden once both database steps are done.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Passed with the remove-ads request; its a(ag) applies the same steps as an owned item found
     * at setup, plus a thank-you toast.
     */
    private class PurchaseCallback extends s<ag> {
        @Override
        public void a(ag purchase) {
            adsEnabled = false;
            hideBannerAd();
            navigationView.getMenu().findItem(R.id.remove_ads).setVisible(false);

            Toast.makeText(SearchActivity.this, getString(R.string.thank_you), Toast.LENGTH_SHORT).show();
        }
    }

    private class BillingSetupListener implements x.a_2 {
        @Override
        public void a(x.c queryResult) {
            // The inapp entry of the result drives every step below.
            x.b inAppResult = queryResult.a("inapp");

            // When its flag b is false the problem is logged and the remove-ads item hidden, yet
            // the ownership check below still runs.
            if (!inAppResult.b) {
                Crashlytics.a("Problem setting up In-app Billing");
                navigationView.getMenu().findItem(R.id.remove_ads).setVisible(false);
            }

            // If removeAdsSku is reported, ads stay off and the menu item is hidden; otherwise ads
            // are set up for the first time.
            if (inAppResult.a(removeAdsSku)) {
                adsEnabled = false;
                hideBannerAd();
                navigationView.getMenu().findItem(R.id.remove_ads).setVisible(false);
            } else {
                initAds();
            }
        }
    }
}
