/*
 * Checks, with small literal inputs, the rules the search results rest on. DictionaryItem is
 * checked for equality, ordering, exact matching and joining of meanings. The rest are
 * NetworkUtils cleaning, LanguageUtils detection, normalization and processing, the Turkish and
 * Arabic transliterators, the search-field filter and DictionarySearch's empty results.
 */
package com.aldetia.sozluk;

import static com.aldetia.sozluk.AppDriver.app;
import static org.junit.Assert.*;

import android.text.SpannedString;

import app.translate.LanguageUtils;
import app.translate.NetworkUtils;
import app.translate.Transliterator;
import app.translate.TurkishTransliterator;

import com.aldetia.sozluk.util.AppUtils;

import dictionary.DictionarySearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import model.DictionaryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that the search results rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Every item gets the same strong meanings, so items built here differ only by word and
     * frequency.
     */
    private static DictionaryItem item(String word, int frequency) {
        DictionaryItem item = new DictionaryItem(word);
        item.setFrequency(frequency);
        item.setMeaningsStrong("Kitap|cilt");
        return item;
    }

    @Test
    public void itemsAreEqualByWordAndOrderedByFrequencyThenWord() {
        DictionaryItem first = item("ب", 5);
        first.setId(1);
        DictionaryItem same = item("ب", 9);
        same.setId(2);
        // Ids and frequencies differ, yet the items are equal and hash alike because both equals
        // and hashCode use only the word.
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());
        assertNotEquals(first, item("ت", 5));

        List<DictionaryItem> items = new ArrayList<>(Arrays.asList(item("ت", 5), item("ا", 1), item("ب", 5)));
        Collections.sort(items);
        // Frequency 5 sorts before 1, and the two with 5 are ordered by String.compareTo of their
        // words (U+0628 before U+062A). The expected items use frequency 0, which equals ignores.
        assertEquals(Arrays.asList(item("ب", 0), item("ت", 0), item("ا", 0)), items);
    }

    @Test
    public void exactMatchIsTheWordForArabicAndAWholeStrongMeaningForTurkish() {
        DictionaryItem book = item("كِتاب", 1);
        book.setWordSearch("كتاب");
        book.setMeaningsWeak("mektup");
        // The "ar" query matches wordSearch even though it differs from word, so a search form
        // without marks still counts as exact.
        assertTrue(book.isExactMatch("كتاب", "ar"));
        assertFalse(book.isExactMatch("كتب", "ar"));
        // "kitap" matches "Kitap" after Turkish lower-casing. "kit" fails because only whole
        // meanings count. "mektup" fails because weak meanings are never checked.
        assertTrue(book.isExactMatch("kitap", "tr"));
        assertFalse(book.isExactMatch("kit", "tr"));
        assertFalse(book.isExactMatch("mektup", "tr"));
    }

    @Test
    public void meaningsAreJoinedStrongFirstAndCleanedIntoOneLine() {
        assertEquals("a|b", DictionaryItem.combineMeanings("a", "b"));
        // A null or empty part is left out, so no stray "|" appears at either end.
        assertEquals("b", DictionaryItem.combineMeanings(null, "b"));
        assertEquals("a", DictionaryItem.combineMeanings("a", ""));
        // Expected cleaning: split on "|", trim each piece, drop empty pieces, collapse inner
        // whitespace to one space, and join with ", "; null gives "".
        assertEquals("kitap, cilt, kara kalem", NetworkUtils.clean(" kitap| cilt ||kara \t kalem"));
        assertEquals("", NetworkUtils.clean(null));
    }

    @Test
    public void languageIsDetectedAndNormalizedPerScript() {
        assertEquals("ar", LanguageUtils.detectLanguage("كتاب"));
        assertEquals("tr", LanguageUtils.detectLanguage("kitap"));
        // Text with no Arabic letters, even digits only, is expected to be detected as "tr".
        assertEquals("tr", LanguageUtils.detectLanguage("123"));
        assertTrue(LanguageUtils.isMixedScript("kitap كتاب"));
        assertFalse(LanguageUtils.isMixedScript("kitap defter"));
        // Expected Arabic normalization folds the hamza-bearing alef forms to a bare alef and the
        // final alef maqsura to ya.
        assertEquals("احمد الي", LanguageUtils.normalize("أحمد إلى", "ar"));
        assertEquals("ışık kağıt", LanguageUtils.normalize("IŞIK kâğıt", "tr"));
        assertEquals("Stemmed", LanguageUtils.processName("ar"));
        assertEquals("Deasciified", LanguageUtils.processName("tr"));
    }

    @Test
    public void processingStemsArabicAndRestoresTurkishLetters() {
        // init must run before getInstance so the instance has a context for its resources.
        LanguageUtils.init(app());
        LanguageUtils utils = LanguageUtils.getInstance();
        // Per the "Stemmed" process name, attached prefixes and suffixes are expected to be
        // stripped down to the stem.
        assertEquals("كتاب", utils.process("الكتاب", "ar"));
        assertEquals("مدرس", utils.process("والمدرسون", "ar"));
        // the letter is restored only where the pattern table says so
        TurkishTransliterator turkish = new TurkishTransliterator(app());
        assertEquals("ağaç", turkish.transliterate("agac"));
        assertEquals("çocuk", turkish.transliterate("cocuk"));
        assertEquals("güzel şeker", turkish.transliterate("guzel seker"));
        // Words the table has no pattern for are expected to come back unchanged.
        assertEquals("cam kitap", turkish.transliterate("cam kitap"));
    }

    @Test
    public void arabicIsWrittenInLatinLettersWithVowelsAndDoubling() {
        // The shadda doubles its consonant (rr) and the short-vowel signs supply the vowels.
        assertEquals("mudarris", Transliterator.getInstance().transliterate("مُدَرِّس"));
        // Characters outside the Arabic letters, here a space and a digit, are expected to pass
        // through as they are.
        assertEquals("shajara 1", Transliterator.getInstance().transliterate("شَجَرة 1"));
    }

    @Test
    public void searchFieldFilterDropsDigitsAndSigns() {
        // The 8 characters, including the vowel mark and the space, are all kept, so the filter
        // returns null and the text is accepted unchanged.
        assertNull(AppUtils.wordFilter.filter("كِتاب su", 0, 8, new SpannedString(""), 0, 0));
        assertEquals("ab c", AppUtils.wordFilter.filter("a1b c!", 0, 6, new SpannedString(""), 0, 0).toString());
    }

    @Test
    public void malformedQueryOrMissingSentencesGiveEmptyResults() {
        DictionarySearch search = new DictionarySearch(app());
        // A stray quote in the query is expected to give an empty list rather than an exception.
        assertEquals(Collections.emptyList(), search.searchByLanguage("\"كتاب", null, "ar"));
        // An entry with no sentences gives an empty list, while entry 2 is expected to have
        // exactly two.
        assertEquals(Collections.emptyList(), search.loadSentences(1));
        assertEquals(2, search.loadSentences(2).size());
    }
}
