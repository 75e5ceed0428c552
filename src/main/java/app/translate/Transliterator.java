package app.translate;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes Arabic script in Latin letters, letter by letter; the vowel marks give their vowels and
 * a shadda doubles the consonant before it. Other characters are kept.
 */
public final class Transliterator {

    private static final Transliterator INSTANCE = new Transliterator();

    private final Map<Character, String> letters = new HashMap<>();

    private Transliterator() {
        String[] pairs = {
                "\u0627a", "\u0623a", "\u0625i", "\u0622a", "\u0671a", "\u0628b", "\u062At", "\u062Bth",
                "\u062Cj", "\u062Dh", "\u062Ekh", "\u062Fd", "\u0630dh", "\u0631r", "\u0632z", "\u0633s",
                "\u0634sh", "\u0635s", "\u0636d", "\u0637t", "\u0638z", "\u0639'", "\u063Agh", "\u0641f",
                "\u0642q", "\u0643k", "\u0644l", "\u0645m", "\u0646n", "\u0647h", "\u0648w", "\u064Ay",
                "\u0649a", "\u0629a", "\u0621'", "\u0624'", "\u0626'", "\u064Ea", "\u064Fu", "\u0650i",
                "\u064Ban", "\u064Cun", "\u064Din", "\u0652", "\u0640"
        };
        for (String pair : pairs) {
            letters.put(pair.charAt(0), pair.substring(1));
        }
    }

    public static Transliterator getInstance() {
        return INSTANCE;
    }

    private String mapped(char c) {
        String mapped = letters.get(c);
        return mapped == null ? String.valueOf(c) : mapped;
    }

    public String transliterate(String word) {
        StringBuilder latin = new StringBuilder();
        String last = "";
        int lastEnd = 0;
        for (char c : word.toCharArray()) {
            if (c == '\u0651') {
                // the doubled consonant goes before a vowel mark written ahead of the shadda
                latin.insert(lastEnd, last);
                lastEnd += last.length();
                continue;
            }
            String mapped = mapped(c);
            latin.append(mapped);
            if (Character.getType(c) != Character.NON_SPACING_MARK) {
                last = mapped;
                lastEnd = latin.length();
            }
        }
        return latin.toString();
    }
}
