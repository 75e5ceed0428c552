/*
 * Shows the saved search queries in a RecyclerView and lets the user either pick one or delete
 * one. Each HistoryViewHolder reads its HistoryItem from the adapter's shared list in bind, so
 * bind must run before a click can read the query. Picking a row returns its query to the calling
 * activity as a result and finishes it. Deleting a row passes its text to the preference store,
 * removes it from the list and tells the RecyclerView that the row was removed.
 */
package app.history;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetia.sozluk.R;
import com.aldetia.sozluk.utils.customviews.WordTextView;

import base.BaseActivity;

import model.HistoryItem;

import java.util.ArrayList;

import app.translate.PreferenceListStore;

/**
 * An adapter class for showing the list of recent searches.
 */

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

    private final BaseActivity activity;
    /**
     * Built on the application context, so the store does not hold on to the activity.
     */
    private final PreferenceListStore historyStore;
    /**
     * The caller's list is kept as is and is not copied, so deletions change the caller's list
     * too.
     */
    private final ArrayList<HistoryItem> historyItemList;

    public HistoryAdapter(BaseActivity activity, ArrayList<HistoryItem> historyItemList) {
        this.activity = activity;
        this.historyItemList = historyItemList;
        this.historyStore = new PreferenceListStore(activity.getApplicationContext());
    }

    public ArrayList<HistoryItem> getHistoryItemList() {
        return this.historyItemList;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_history, viewGroup,false);
        return new HistoryViewHolder(view);
    }

    /**
     * The holder does the binding itself, so it can reach the adapter's list and activity as an
     * inner class.
     */
    public void onBindViewHolder(HistoryViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        return historyItemList.size();
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private HistoryItem historyItem;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        private static void deleteItem(HistoryViewHolder viewHolder, HistoryAdapter adapter, View removeButton)
        {
            // The row and its remove button stop taking clicks first, so a second tap cannot
            // delete or pick a row that is already being removed.
            removeButton.setClickable(false);
            viewHolder.itemView.setClickable(false);
            // The store is keyed by the text shown in the row, not by the bound HistoryItem.
            String query = ((WordTextView) viewHolder.itemView.findViewById(R.id.historyQueryText))
                .getText().toString();
            adapter.historyStore.removeItem("search_history", query);
            adapter.getHistoryItemList().remove(viewHolder.getAdapterPosition());
            adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
        }

        /**
         * The item is looked up by the index passed to onBindViewHolder. The row takes clicks
         * again, as a recycled holder may come from a deleted row.
         */
        public void bind(int position) {
            this.historyItem = HistoryAdapter.this.getHistoryItemList()
                .get(position);
            this.itemView.setClickable(true);
            ((WordTextView) this.itemView.findViewById(R.id.historyQueryText))
                .setText(this.historyItem.getQuery());
            ((WordTextView) this.itemView.findViewById(R.id.historyQueryText))
                .setFont(HistoryAdapter.this.activity.getApplicationContext());

            this.itemView.findViewById(R.id.removeButton)
                .setOnClickListener((View view) ->
                    deleteItem(HistoryViewHolder.this, HistoryAdapter.this, view));
        }

        public void onClick(View view) {
            // Blocks repeated taps from setting the result again before the activity closes.
            if(view != null) view.setClickable(false);

            Activity activity = HistoryAdapter.this.activity;
            Intent data = new Intent();
            data.putExtra("query", this.historyItem.getQuery());

            // The caller gets the chosen query under the "query" extra.
            activity.setResult(Activity.RESULT_OK, data);
            HistoryAdapter.this.activity.finish();
        }
    }

}
