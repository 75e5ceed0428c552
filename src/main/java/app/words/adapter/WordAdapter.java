package app.words.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.aldetia.sozluk.R;

import app.search.WordViewHolder;
import app.settings.AppPreferences;
import app.translate.LanguageUtils;
import app.translate.NetworkUtils;
import app.translate.Transliterator;
import app.translate.TtsPlayer;
import model.DictionaryItem;

import java.util.Arrays;

import kotlin.text.StringsKt;

/**
 * Shows one dictionary row per cursor position and owns the cursor, closing it when swapped.
 */
public final class WordAdapter extends RecyclerView.Adapter {
    private Cursor cursor;

    private final Context context;

    private final TtsPlayer translator;

    private final AppPreferences settings;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWord((WordViewHolder) holder, position);
    }

    public WordAdapter(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.translator = new TtsPlayer(this.context);
        this.settings = new AppPreferences(context);
    }

    // Speaks the word in its detected language
    private static final void speakWord(WordAdapter this$0, String string, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String string2 = string;
        TtsPlayer e = this$0.translator;
        String s = LanguageUtils.detectLanguage(string2);
        Intrinsics.checkNotNullExpressionValue(s, "detectLanguage(word)");
        e.speak(string2, s);
    }

    /**
     * Returns early with no cursor or an unreachable position, leaving the holder's earlier
     * content. Conditional views are reset on each bind because holders are recycled across rows.
     */
    public void bindWord(WordViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "wh");
        if (this.cursor == null) {
            return;
        }
        Cursor cursor = this.cursor;
        Boolean bl = cursor != null ? cursor.moveToPosition(position) : null;
        Intrinsics.checkNotNull(bl);
        if (!bl) {
            return;
        }
        Cursor cursor2 = this.cursor;
        String word = cursor2 != null ? cursor2.getString(cursor2.getColumnIndex("word")) : null;

        holder.getWordText().setText(word);
        holder.getWordText().setFont(context);
        holder.itemView.setTag(word);
        Cursor cursor3 = this.cursor;
        String string = cursor3 != null ? cursor3.getString(cursor3.getColumnIndex("meanings_strong")) : null;

        Cursor cursor4 = this.cursor;
        String string2 = cursor4 != null ? cursor4.getString(cursor4.getColumnIndex("meanings_weak")) : null;
        // Strong and weak meanings are merged into one string before cleaning.
        String s = DictionaryItem.combineMeanings(string, string2);
        String r = NetworkUtils.clean(s);

        holder.getPronunciationText().setText(r);
        holder.getPronunciationText().setFont(context);
        TextView descriptionView = holder.getDescriptionText();
        Cursor cursor5 = this.cursor;
        String s1 = cursor5 != null ? cursor5.getString(cursor5.getColumnIndex("description")) : null;

        descriptionView.setText(s1);
        // Phonetic form is shown only for single words
        if (settings.isTransliterationEnabled() && word != null && !StringsKt.contains(word, " ", false)) {
            TextView phoneticView = holder.getTransliterationText();
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // The transliteration is wrapped in slashes, so a result x shows as "/x/".
            String s2 = String.format("/%s/", Arrays.copyOf((Object[]) new Object[]{Transliterator.getInstance().transliterate(word)}, 1));
            Intrinsics.checkNotNullExpressionValue(s2, "format(format, *args)");
            phoneticView.setText(s2);
            holder.getTransliterationText().setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly so a recycled holder does not keep another word's phonetic text.
            holder.getTransliterationText().setVisibility(View.GONE);
        }
        // Set up listener for the speak button
        holder.getSpeakButton().setOnClickListener(v -> speakWord(this, word, v));

        // Hide detail views
        holder.getSentenceLayout().setVisibility(View.GONE);
        holder.getSynonymView().setVisibility(View.GONE);
        holder.getAntonymView().setVisibility(View.GONE);
        holder.getRelatedView().setVisibility(View.GONE);

        holder.getNoteView().setVisibility(View.GONE);
    }

    @Override
    public WordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_word, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context).inflate(R.\u2026item_word, parent, false)");
        return new WordViewHolder(inflate);
    }

    /**
     * Closes the previous cursor first, so passing the same cursor again leaves a closed one held.
     * A null cursor refreshes the list too, which then shows no rows.
     */
    public final void swapCursor(Cursor cursor) {
        Cursor cursor2 = this.cursor;
        if (cursor2 != null) {
            cursor2.close();
        }
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Without a cursor the list is empty.
        Cursor cursor = this.cursor;
        return cursor != null ? cursor.getCount() : 0;
    }
}
