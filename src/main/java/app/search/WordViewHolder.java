/*
 * Holds the child views of one list row so that binding code can reach them without searching the
 * row's view tree each time. The constructor looks up every view once by id on the row passed in.
 * Each getter then returns the same instance that was stored, for as long as the holder lives. The
 * views are looked up but never changed here. Setting text, visibility and click handling is left
 * to whoever binds the row.
 */
package app.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetia.sozluk.R;
import com.aldetia.sozluk.utils.customviews.WordTextView;

/**
 * The views of one R.layout.item_word row, for the search results and the favorites.
 */
public final class WordViewHolder extends RecyclerView.ViewHolder {

    private final WordTextView wordText;
    private final WordTextView pronunciationText;
    private final TextView descriptionText;
    private final TextView transliterationText;
    private final ImageButton speakButton;
    private final ImageButton favoriteButton;
    private final ImageButton showSentenceButton;
    private final View sentenceLayout;
    private final WordTextView sentenceText;
    private final WordTextView translationText;
    private final View synonymView;
    private final View antonymView;
    private final View relatedView;
    private final View noteView;

    /**
     * findViewById returns null when an id is missing from the inflated layout. A row layout
     * without one of these ids therefore yields a null field, and its getter returns null.
     */
    public WordViewHolder(View itemView) {
        super(itemView);
        wordText = itemView.findViewById(R.id.wordText);
        pronunciationText = itemView.findViewById(R.id.pronunciationText);
        descriptionText = itemView.findViewById(R.id.descriptionText);
        transliterationText = itemView.findViewById(R.id.transliterationText);
        speakButton = itemView.findViewById(R.id.speakButton);
        favoriteButton = itemView.findViewById(R.id.favoriteButton);
        showSentenceButton = itemView.findViewById(R.id.showSentenceButton);
        sentenceLayout = itemView.findViewById(R.id.sentenceLayout);
        sentenceText = itemView.findViewById(R.id.sentenceText);
        translationText = itemView.findViewById(R.id.translationText);
        // These four are held as plain View, even though their ids end in Text. Callers get no
        // TextView methods from them without a cast.
        synonymView = itemView.findViewById(R.id.synonymText);
        antonymView = itemView.findViewById(R.id.antonymText);
        relatedView = itemView.findViewById(R.id.relatedText);
        noteView = itemView.findViewById(R.id.noteText);
    }

    public WordTextView getWordText() {
        return wordText;
    }

    public WordTextView getPronunciationText() {
        return pronunciationText;
    }

    public TextView getDescriptionText() {
        return descriptionText;
    }

    public TextView getTransliterationText() {
        return transliterationText;
    }

    public ImageButton getSpeakButton() {
        return speakButton;
    }

    public ImageButton getFavoriteButton() {
        return favoriteButton;
    }

    public ImageButton getShowSentenceButton() {
        return showSentenceButton;
    }

    public View getSentenceLayout() {
        return sentenceLayout;
    }

    public WordTextView getSentenceText() {
        return sentenceText;
    }

    public WordTextView getTranslationText() {
        return translationText;
    }

    public View getSynonymView() {
        return synonymView;
    }

    public View getAntonymView() {
        return antonymView;
    }

    public View getRelatedView() {
        return relatedView;
    }

    public View getNoteView() {
        return noteView;
    }
}
