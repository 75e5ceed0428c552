/*
 * Shows the saved search history as a scrolling list and lets the user wipe it. onCreate reads the
 * string list stored under SEARCH_HISTORY, reverses it into HistoryItem objects through
 * HistoryItemMapper, and hands that list to a HistoryAdapter on a vertical RecyclerView with a
 * custom divider. The store and the adapter are kept in fields because the clear action, reached
 * from the options menu and a confirmation dialog, has to empty both of them. clearSearchHistory
 * therefore relies on onCreate having run first.
 */
package com.aldetia.sozluk.history;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryAdapter;
import base.BaseActivity;
import model.HistoryItem;
import app.translate.PreferenceListStore;

import com.aldetia.sozluk.R;

import java.util.ArrayList;
import java.util.Objects;

public final class HistoryActivity extends BaseActivity {

    private static final String SEARCH_HISTORY = "search_history";

    // Store backed by SharedPreferences that holds the search history
    private PreferenceListStore historyStore;
    private HistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        Toolbar toolbar = findViewById(R.id.toolbar_history);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Instantiate the store instance
        historyStore = new PreferenceListStore(getApplicationContext());
        // The mapper reverses the stored order, so a stored list ["a", "b", "c"] is displayed as
        // c, b, a.
        ArrayList<HistoryItem> historyItemList = HistoryActivity.HistoryItemMapper.toHistoryItems(historyStore.getList(SEARCH_HISTORY));

        RecyclerView recyclerView = findViewById(R.id.historyListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        DividerItemDecoration itemDecorator = new DividerItemDecoration(findViewById(R.id.historyListView).getContext(),
                DividerItemDecoration.VERTICAL);
        // requireNonNull makes onCreate fail right away if the divider drawable cannot be
        // resolved, rather than passing null to the decoration.
        itemDecorator.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this,
                R.drawable.divider)));

        recyclerView.addItemDecoration(itemDecorator);

        historyAdapter = new HistoryAdapter(this, historyItemList);
        recyclerView.setAdapter(historyAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    /**
     * Handles the actions should be taken accordingly when user selects menu options.
     * @param item menu options
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The toolbar's up arrow behaves exactly like the system back action.
                onBackPressed();
                break;
            case R.id.clear_history:
                // History is cleared only when the user taps Yes. Tapping No, or dismissing the
                // dialog, leaves the store and the list untouched.
                new AlertDialog.Builder(this)
                        .setMessage(R.string.alert_dialog_message)
                        .setNegativeButton(R.string.alert_dialog_no, (dialog, which) -> doNothing())
                        .setPositiveButton(R.string.alert_dialog_yes, (dialog, which) -> clearSearchHistory())
                        .show();
                break;
        }
        // Every id, including the ones handled above, still goes on to the superclass, and its
        // return value is what the menu system receives.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Companion class for mapping an ArrayList of String objects onto a new ArrayList of
     * HistoryItem objects.
     */
    public static final class HistoryItemMapper {
        public static ArrayList<HistoryItem> toHistoryItems(@NonNull ArrayList<String> historyItemList) {
            return HistoryItemMapper.buildHistoryItems(historyItemList);
        }

        private static ArrayList<HistoryItem> buildHistoryItems(@NonNull ArrayList<String> titleList) {
            ArrayList<HistoryItem> historyItemArrayList = new ArrayList<>();

            for (String title : titleList) {
                // Each title is inserted at index 0, which reverses the input. For ["x", "y"], the
                // list is [x] after the first pass and [y, x] after the second. An empty input
                // gives an empty list.
                historyItemArrayList.add(0, new HistoryItem(title));
            }
            return historyItemArrayList;
        }
    }

    /**
     * Used with AlertDialog to remove Search History.
     */
    private void clearSearchHistory() {
        // The persisted key and the list the adapter shows are cleared separately. Without
        // notifyDataSetChanged, the RecyclerView would keep drawing the old rows until it is
        // rebuilt.
        historyStore.removeKey(SEARCH_HISTORY);
        historyAdapter.getHistoryItemList().clear();
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Used with AlertDialog to do nothing.
     */
    private void doNothing() {}
}
