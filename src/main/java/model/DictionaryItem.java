package model;

import java.util.Locale;

/**
 * One dictionary entry: an Arabic word with its strong and weak Turkish meanings. Meanings are
 * stored as "|"-separated lists. Two items are equal when their words are, so a favorite saved by
 * word matches the entry found again by a search.
 */
public class DictionaryItem implements Comparable<DictionaryItem> {

    private int id;
    private String wordSearch;
    private String word;
    private String meaningsStrong;
    private String meaningsWeak;
    private String description;
    private String descriptionSearch;
    private int frequency;
    private String searchTerm;
    private String language;
    private boolean hasSentences;

    public DictionaryItem() {
    }

    public DictionaryItem(String word) {
        this.word = word;
    }

    /**
     * A single translated word: its meanings line and the language the word is written in.
     */
    public DictionaryItem(String word, String meanings, String language) {
        this.word = word;
        this.meaningsStrong = meanings;
        this.language = language;
    }

    /**
     * Joins strong and weak meanings into one stored list, strong first; a missing part is left
     * out.
     */
    public static String combineMeanings(String strong, String weak) {
        boolean hasStrong = strong != null && !strong.isEmpty();
        boolean hasWeak = weak != null && !weak.isEmpty();
        if (hasStrong && hasWeak) {
            return strong + "|" + weak;
        }
        return hasStrong ? strong : (hasWeak ? weak : "");
    }

    /**
     * "ar": the searchable form of the word is the query. Otherwise one of the strong meanings,
     * in Turkish lower case, is the query.
     */
    public boolean isExactMatch(String query, String lang) {
        if ("ar".equals(lang)) {
            return query.equals(wordSearch) || query.equals(word);
        }
        if (meaningsStrong == null) {
            return false;
        }
        Locale turkish = new Locale("tr");
        for (String meaning : meaningsStrong.split("\\|")) {
            if (meaning.trim().toLowerCase(turkish).equals(query.toLowerCase(turkish))) {
                return true;
            }
        }
        return false;
    }

    /**
     * More frequent words first, then by word.
     */
    @Override
    public int compareTo(DictionaryItem other) {
        if (frequency != other.frequency) {
            return other.frequency > frequency ? 1 : -1;
        }
        return String.valueOf(word).compareTo(String.valueOf(other.word));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DictionaryItem && String.valueOf(word).equals(String.valueOf(((DictionaryItem) o).word));
    }

    @Override
    public int hashCode() {
        return String.valueOf(word).hashCode();
    }

    /**
     * The meanings line a row shows, before NetworkUtils cleans it.
     */
    public String getPronunciation() {
        return combineMeanings(meaningsStrong, meaningsWeak);
    }

    public boolean getHasDescription() {
        return description != null && !description.trim().isEmpty();
    }

    /**
     * A transliteration is shown for single Arabic words.
     */
    public boolean getHasPhonetic() {
        return "ar".equals(language) && word != null && !word.trim().contains(" ");
    }

    public boolean getHasSentences() {
        return hasSentences;
    }

    public String getLanguageTts() {
        return language;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWordSearch() {
        return wordSearch;
    }

    public void setWordSearch(String wordSearch) {
        this.wordSearch = wordSearch;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaningsStrong() {
        return meaningsStrong;
    }

    public void setMeaningsStrong(String meaningsStrong) {
        this.meaningsStrong = meaningsStrong;
    }

    public String getMeaningsWeak() {
        return meaningsWeak;
    }

    public void setMeaningsWeak(String meaningsWeak) {
        this.meaningsWeak = meaningsWeak;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionSearch(String descriptionSearch) {
        this.descriptionSearch = descriptionSearch;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setHasSentences(boolean hasSentences) {
        this.hasSentences = hasSentences;
    }
}
