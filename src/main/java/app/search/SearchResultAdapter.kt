/*
 * Shows dictionary search results in a RecyclerView, each row with word, pronunciation, optional
 * description and transliteration, a speak button, a bookmark toggle and an example sentence
 * loaded on request. Result lists arrive through setResults, appendResults or showSingleResult,
 * and each is dropped unless its query still equals SearchActivity.currentWord, so answers to an
 * older query do not overwrite the list. searchMatched records whether setResults delivered a
 * non-empty list, which decides whether appendResults merges into or replaces the current items.
 * Bookmark state is kept in the shared companion favorites list and the word database together,
 * and fetched sentences are cached by item id so rebinding keeps them open.
 */
package app.search

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import model.DictionaryItem
import model.ExampleSentence

import app.settings.AppPreferences

import app.translate.AnalyticsLogger
import app.translate.NetworkUtils
import app.translate.Transliterator
import app.translate.TtsPlayer

import com.aldetia.sozluk.R
import com.aldetia.sozluk.search.SearchActivity

import dictionary.DictionarySearch
import dictionary.FavoritesDatabase
import favorites.FavoritesStore

import java.util.Collections
import java.util.regex.Pattern

import android.transition.TransitionManager

class SearchResultAdapter(
    private val context: Context
) : RecyclerView.Adapter<WordViewHolder>() {

    /**
     * Replaced as a whole rather than mutated; getItemCount and bindItem both read it.
     */
    private var items: List<DictionaryItem> = ArrayList()
    /**
     * Holds the first example sentence fetched for each item id; entries are never removed, even
     * by clearResults, so a row whose sentence was opened is rebound already expanded.
     */
    private val sentenceById = HashMap<Int, ExampleSentence>()

    private val wordStore = FavoritesDatabase(context)
    private val sentenceStore = DictionarySearch(context)
    private val ttsPlayer = TtsPlayer(context)
    private val bookmarkFilled: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_bookmark_black_24dp)
    private val bookmarkBorder: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_bookmark_border_black_24dp)
    private val settings = AppPreferences(context)

    /**
     * True only after setResults received a non-empty list for the current word; an empty list
     * from setResults sets it back to false.
     */
    private var searchMatched = false

    /**
     * A null list or a stale query leaves everything unchanged, searchMatched included, while an
     * empty list clears searchMatched but keeps the rows already shown.
     */
    fun setResults(results: List<DictionaryItem>?, searchedWord: String) {
        if (results == null || searchedWord != SearchActivity.currentWord) {
            return
        }
        if (results.isEmpty()) {
            searchMatched = false
            return
        }
        if (searchedWord == SearchActivity.currentWord) {
            searchMatched = true
            items = results
            notifyDataSetChanged()
        }
    }

    /**
     * Without a prior match the results replace the list outright, even when empty; otherwise new
     * items go after the existing ones and duplicates by equals are skipped, so existing [a, b]
     * plus results [b, c] gives [a, b, c].
     */
    fun appendResults(results: List<DictionaryItem>?, query: String) {
        if (results == null || query != SearchActivity.currentWord) {
            return
        }
        if (!searchMatched) {
            items = results
            notifyDataSetChanged()
            return
        }
        if (results.isEmpty()) {
            return
        }
        // Appending goes to a copy, so a read-only list or the caller's own list is never changed.
        val existing: MutableList<DictionaryItem> = ArrayList(items)
        for (item in results) {
            if (!existing.contains(item)) {
                existing.add(item)
            }
        }
        if (query == SearchActivity.currentWord) {
            items = existing
            notifyDataSetChanged()
        }
    }

    fun isSearchMatched(): Boolean = searchMatched

    /**
     * Changing currentWord makes later deliveries for the previous non-empty query fail their
     * check and be dropped; searchMatched is left as it was.
     */
    fun clearResults() {
        SearchActivity.currentWord = ""
        items = ArrayList()
        notifyDataSetChanged()
    }

    /**
     * Shows one row built from the query, meanings and language, only while the query is current,
     * and leaves searchMatched untouched.
     */
    fun showSingleResult(query: String, meanings: String, lang: String) {
        if (query != SearchActivity.currentWord) return
        val single = DictionaryItem(query, meanings, lang)
        items = Collections.singletonList(single)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_word, parent, false)
        return WordViewHolder(view)
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Visibility is set in every branch because holders are recycled and would otherwise keep the
     * previous row's state.
     */
    private fun bindItem(viewHolder: WordViewHolder, position: Int) {
        val item = items[position]
        val itemId = item.id

        viewHolder.wordText.text = item.word
        viewHolder.wordText.setFont(context)

        viewHolder.sentenceLayout.visibility = View.GONE

        viewHolder.pronunciationText.text = NetworkUtils.normalize(item.pronunciation)
        viewHolder.pronunciationText.setFont(context)

        if (item.hasDescription) {
            viewHolder.descriptionText.text = item.description
            viewHolder.descriptionText.visibility = View.VISIBLE
        } else {
            viewHolder.descriptionText.visibility = View.GONE
        }

        // Transliteration appears only when the setting is on and the item has a phonetic form,
        // wrapped in slashes, so a result "kitab" shows "/kitab/".
        if ("artr" == "ostr" || !settings.isTransliterationEnabled || !item.hasPhonetic) {
            viewHolder.transliterationText.visibility = View.GONE
        } else {
            viewHolder.transliterationText.text = String.format(
                "/%s/",
                Transliterator.getInstance().transliterate(item.word)
            )
            viewHolder.transliterationText.visibility = View.VISIBLE
        }

        // Listeners are reattached on each bind so they capture this row's item rather than the
        // one the holder showed before.
        viewHolder.speakButton.setOnClickListener { view -> speakWord(item, view) }

        if (favorites.contains(item)) {
            viewHolder.favoriteButton.setImageDrawable(bookmarkFilled)
        } else {
            viewHolder.favoriteButton.setImageDrawable(bookmarkBorder)
        }

        viewHolder.favoriteButton.setOnClickListener { view -> toggleFavorite(item, position, view) }

        // A cached sentence takes precedence over the show button, so an opened sentence stays
        // open after scrolling.
        if (sentenceById.containsKey(itemId)) {
            val sentence = sentenceById[itemId]
            viewHolder.sentenceText.text = sentence?.text
            viewHolder.sentenceText.setFont(context)
            viewHolder.translationText.text = sentence?.translation
            viewHolder.translationText.setFont(context)
            viewHolder.sentenceLayout.visibility = View.VISIBLE
            viewHolder.showSentenceButton.visibility = View.GONE
        } else if (item.hasSentences) {
            viewHolder.showSentenceButton.visibility = View.VISIBLE
            viewHolder.sentenceText.visibility = View.GONE
            viewHolder.translationText.visibility = View.GONE
            viewHolder.showSentenceButton.setOnClickListener { view -> showSentence(itemId, viewHolder, view) }
        } else {
            viewHolder.showSentenceButton.visibility = View.GONE
            viewHolder.sentenceText.visibility = View.GONE
            viewHolder.translationText.visibility = View.GONE
        }
    }

    /**
     * Speaks the word in the item's TTS language, then logs a "Voice" event with the current word,
     * language and total row count.
     */
    private fun speakWord(dictionaryItem: DictionaryItem, view: View) {
        ttsPlayer.speak(dictionaryItem.word, dictionaryItem.languageTts)
        AnalyticsLogger.getInstance().logSearch(
            SearchActivity.currentWord,
            "Voice",
            SearchActivity.language,
            itemCount
        )
    }

    /**
     * Membership in favorites decides the direction, and the database, the in-memory list and the
     * icon are changed in the same branch so the icon matches membership; a "Favorite" search
     * event follows either way.
     */
    private fun toggleFavorite(dictionaryItem: DictionaryItem, position: Int, view: View) {
        val favoriteButton = view as ImageButton
        if (favorites.contains(dictionaryItem)) {
            wordStore.removeWord(dictionaryItem.word)
            favorites.remove(dictionaryItem)
            AnalyticsLogger.getInstance().logFavorite(dictionaryItem.word, position, "remove")
            favoriteButton.setImageDrawable(bookmarkBorder)
        } else {
            wordStore.addFavorite(dictionaryItem)
            favorites.add(dictionaryItem)
            AnalyticsLogger.getInstance().logFavorite(dictionaryItem.word, position, "add")
            favoriteButton.setImageDrawable(bookmarkFilled)
        }
        AnalyticsLogger.getInstance().logSearch(
            SearchActivity.currentWord,
            "Favorite",
            SearchActivity.language,
            itemCount
        )
    }

    /**
     * Caches the first loaded sentence before revealing it, so later binds take the cached branch;
     * starting the delayed transition before the visibility changes animates the row expanding.
     */
    private fun showSentence(itemId: Int, viewHolder: WordViewHolder, view: View) {
        val sentence = sentenceStore.loadSentences(itemId)[0]
        sentenceById[itemId] = sentence

        TransitionManager.beginDelayedTransition(viewHolder.itemView as ViewGroup)
        viewHolder.sentenceText.text = sentence.text
        viewHolder.sentenceText.setFont(context)
        viewHolder.translationText.text = sentence.translation
        viewHolder.translationText.setFont(context)
        viewHolder.sentenceLayout.visibility = View.VISIBLE
        viewHolder.showSentenceButton.visibility = View.GONE
    }

    companion object {
        // Common Arabic prepositions, each followed by a space
        val prepositionPattern: Pattern = Pattern.compile("ب |من |الي |عن |على |ل |في ")
        /**
         * Lives in the companion, so every adapter instance reads and mutates the same list in
         * bindItem and toggleFavorite.
         */
        val favorites: MutableList<DictionaryItem> = FavoritesStore.Companion.getItems()
    }
}
