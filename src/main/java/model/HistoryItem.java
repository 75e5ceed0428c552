package model;

/**
 * One saved query of the search history.
 */
public class HistoryItem {

    private final String query;

    public HistoryItem(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
