package favorites;

import java.util.ArrayList;
import java.util.List;

import model.DictionaryItem;

/**
 * The favorites of favorites.db in memory: filled by FavoritesDatabase.loadFavorites, kept in
 * step by the result rows' bookmark buttons.
 */
public final class FavoritesStore {

    public static final Companion Companion = new Companion();

    private static final List<DictionaryItem> items = new ArrayList<>();

    private FavoritesStore() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static List<DictionaryItem> getItems() {
            return items;
        }
    }
}
