/*
 * Shows dictionary rows from a database Cursor as a RecyclerView list of word cards.
 * onCreateViewHolder inflates an item_word row, and onBindViewHolder passes it to bindWord.
 * bindWord moves the cursor to the row's position and fills in the word, the cleaned combined
 * meanings, the description and an optional transliteration. It also wires the speak button to the
 * adapter's TtsPlayer. The cursor is the adapter's only changing state: swapCursor replaces it and
 * refreshes the list, and getItemCount reports zero until a cursor is set.
 */
package app.words.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.aldetia.sozluk.R;

import app.search.WordViewHolder;
import app.settings.AppPreferences;
import app.translate.LanguageUtils;
import app.translate.NetworkUtils;
import app.translate.Transliterator;
import app.translate.TtsPlayer;
import model.DictionaryItem;

import kotlin.text.StringsKt;

public final class WordAdapter extends RecyclerView.Adapter {
    /**
     * Null means an empty list; the adapter closes each cursor that swapCursor replaces.
     */
    private Cursor cursor;

    private final Context context;

    /**
     * One player per adapter, shared by every row's speak button.
     */
    private final TtsPlayer ttsPlayer;

    private final AppPreferences settings;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates WordViewHolder instances.
        bindWord((WordViewHolder) holder, position);
    }

    public WordAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.ttsPlayer = new TtsPlayer(this.context);
        this.settings = new AppPreferences(context);
    }

    // Speaks the word in its detected language
    private static final void speakWord(WordAdapter adapter, String word, View view) {
        // Static with an explicit adapter argument; the click lambda in bindWord passes this.
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        String language = LanguageUtils.detectLanguage(word);
        Intrinsics.checkNotNullExpressionValue(language, "detectLanguage(word)");
        adapter.ttsPlayer.speak(word, language);
    }

    public void bindWord(WordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (this.cursor == null) {
            return;
        }
        // An out-of-range position also returns early, leaving the holder's previous contents
        // unchanged.
        if (!cursor.moveToPosition(position)) {
            return;
        }
        String word = cursor.getString(cursor.getColumnIndex("word"));

        holder.getWordText().setText(word);
        holder.getWordText().setFont(context);
        holder.itemView.setTag(word);
        String meaningsStrong = cursor.getString(cursor.getColumnIndex("meanings_strong"));
        String meaningsWeak = cursor.getString(cursor.getColumnIndex("meanings_weak"));
        // Strong and weak meanings are merged first, then cleaned, and shown in the pronunciation
        // view.
        String meanings = NetworkUtils.clean(DictionaryItem.combineMeanings(meaningsStrong, meaningsWeak));

        holder.getPronunciationText().setText(meanings);
        holder.getPronunciationText().setFont(context);
        TextView descriptionView = holder.getDescriptionText();
        descriptionView.setText(cursor.getString(cursor.getColumnIndex("description")));
        // Phonetic form is shown only for single words
        if (settings.isTransliterationEnabled() && word != null && !StringsKt.contains(word, " ", false)) {
            TextView phoneticView = holder.getTransliterationText();
            // The transliterated form is wrapped in slashes, so a result r is displayed as /r/.
            phoneticView.setText(String.format("/%s/", Transliterator.getInstance().transliterate(word)));
            holder.getTransliterationText().setVisibility(View.VISIBLE);
        } else {
            // Hiding explicitly matters because a reused holder may still show a previous row's
            // transliteration.
            holder.getTransliterationText().setVisibility(View.GONE);
        }
        // Set up listener for the speak button
        holder.getSpeakButton().setOnClickListener(v -> speakWord(this, word, v));

        // Hide detail views
        holder.getSentenceLayout().setVisibility(View.GONE);
        // Reset on every bind so that details shown for one row do not carry over when its holder
        // is reused.
        holder.getSynonymView().setVisibility(View.GONE);
        holder.getAntonymView().setVisibility(View.GONE);
        holder.getRelatedView().setVisibility(View.GONE);

        holder.getNoteView().setVisibility(View.GONE);
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new WordViewHolder(LayoutInflater.from(context).inflate(R.layout.item_word, parent, false));
    }

    /**
     * Closes the previous cursor first, so passing the same cursor again leaves a closed one held.
     * A null cursor refreshes the list too, which then shows no rows.
     */
    public final void swapCursor(Cursor cursor) {
        if (this.cursor != null) {
            this.cursor.close();
        }
        this.cursor = cursor;
        // Rebinds every visible row against the new cursor.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no cursor the list reports zero rows, so bindWord is not called for any position.
        return cursor != null ? cursor.getCount() : 0;
    }
}
