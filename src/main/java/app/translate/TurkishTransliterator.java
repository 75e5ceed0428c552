/*
 * Restores Turkish letters in text typed with plain ASCII, and can also turn them back into ASCII.
 * For each character, the letter is reduced to its ASCII base and a window of up to 21 characters
 * around it is built. Every substring of that window that spans the centre is looked up in a
 * per-letter pattern table loaded from a raw resource. The sign of the matching score with the
 * smallest absolute value decides whether the character switches form, and reverseMap supplies the
 * new form. The tables are static and shared, while input and output belong to the instance, so
 * one instance works on one text at a time.
 */
package app.translate;

import android.content.Context;

import com.aldetia.sozluk.R;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Locale;

public class TurkishTransliterator {

    /**
     * Loaded once per process by the first constructor; it maps a lowercase ASCII letter to a
     * table from context strings to signed Integer scores. If loading fails, it stays an empty map
     * and no patterns are found.
     */
    private static HashMap patternTable;

    /**
     * Maps Turkish letters to their ASCII bases, keeping case; used to choose which pattern table
     * applies.
     */
    private final static HashMap asciiMap = new HashMap();

    private final static String[] alphabet = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Folds the characters after the centre: Latin and Turkish letters become lowercase ASCII, and
     * any other character, such as a space or a digit, has no entry.
     */
    private final static HashMap lowerMap = new HashMap();

    /**
     * Folds ASCII letters to lowercase but most Turkish letters to uppercase ASCII, so the left
     * side of the window shows which earlier letters are already Turkish.
     */
    private final static HashMap upperMap = new HashMap();

    /**
     * Holds both directions in one map, ASCII to Turkish and Turkish back to ASCII, each keeping
     * case.
     */
    private final static HashMap reverseMap = new HashMap();

    /**
     * The text given to the current transliterate call; only its length is read, as a loop bound.
     */
    private String input;

    /**
     * The text being rewritten one character per step; buildContext reads from it, so the
     * characters left of the current position are already converted.
     */
    private String output;

    static {
        asciiMap.put("\u00e7", "c");
        asciiMap.put("\u00c7", "C");
        asciiMap.put("\u011f", "g");
        asciiMap.put("\u011e", "G");
        asciiMap.put("\u00f6", "o");
        asciiMap.put("\u00d6", "O");
        asciiMap.put("\u0131", "i");
        asciiMap.put("\u0130", "I");
        asciiMap.put("\u015f", "s");
        asciiMap.put("\u015e", "S");
    }

    static {
        for (String letter : alphabet) {
            lowerMap.put(letter, letter.toLowerCase(Locale.US));
            lowerMap.put(letter.toLowerCase(Locale.US), letter.toLowerCase(Locale.US));
        }
        lowerMap.put("\u00e7", "c");
        lowerMap.put("\u00c7", "c");
        lowerMap.put("\u011f", "g");
        lowerMap.put("\u011e", "g");
        lowerMap.put("\u00f6", "o");
        lowerMap.put("\u00d6", "o");
        lowerMap.put("\u0131", "i");
        lowerMap.put("\u0130", "i");
        lowerMap.put("\u015f", "s");
        lowerMap.put("\u015e", "s");
        lowerMap.put("\u00fc", "u");
        lowerMap.put("\u00dc", "u");
    }

    static {
        for (String letter : alphabet) {
            upperMap.put(letter, letter.toLowerCase(Locale.US));
            upperMap.put(letter.toLowerCase(Locale.US), letter.toLowerCase(Locale.US));
        }
        upperMap.put("\u00e7", "C");
        upperMap.put("\u00c7", "C");
        upperMap.put("\u011f", "G");
        upperMap.put("\u011e", "G");
        upperMap.put("\u00f6", "O");
        upperMap.put("\u00d6", "O");
        upperMap.put("\u0131", "I");
        upperMap.put("\u0130", "i");
        upperMap.put("\u015f", "S");
        upperMap.put("\u015e", "S");
        upperMap.put("\u00fc", "U");
        upperMap.put("\u00dc", "U");
    }

    static {
        reverseMap.put("c", "\u00e7");
        reverseMap.put("C", "\u00c7");
        reverseMap.put("g", "\u011f");
        reverseMap.put("G", "\u011e");
        reverseMap.put("o", "\u00f6");
        reverseMap.put("O", "\u00d6");
        reverseMap.put("u", "\u00fc");
        reverseMap.put("U", "\u00dc");
        reverseMap.put("i", "\u0131");
        reverseMap.put("I", "\u0130");
        reverseMap.put("s", "\u015f");
        reverseMap.put("S", "\u015e");

        reverseMap.put("\u00e7", "c");
        reverseMap.put("\u00c7", "C");
        reverseMap.put("\u011f", "g");
        reverseMap.put("\u011e", "G");
        reverseMap.put("\u00f6", "o");
        reverseMap.put("\u00d6", "O");
        reverseMap.put("\u00fc", "u");
        reverseMap.put("\u00dc", "U");
        reverseMap.put("\u0131", "i");
        reverseMap.put("\u0130", "I");
        reverseMap.put("\u015f", "s");
        reverseMap.put("\u015e", "S");
    }

    private static String charAtAsString(String str, int position) {
        return Character.valueOf(str.charAt(position)).toString();
    }

    public TurkishTransliterator(Context context) {
        loadPatterns(context);
    }

    private void loadPatterns(Context context) {
        // The table is static, so later instances skip reading the resource.
        if (TurkishTransliterator.patternTable != null) {
            return;
        }
        TurkishTransliterator.patternTable = new HashMap();
        // The resource must hold a Java-serialized HashMap; a failure to read or cast it is
        // printed and leaves the empty table in place.
        InputStream in = context.getResources().openRawResource(R.raw.turkishpatterntable);
        try {
            ObjectInputStream objects = new ObjectInputStream(in);
            TurkishTransliterator.patternTable = (HashMap) objects.readObject();
            objects.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static String spaces(int number) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < number; i++) {
            buf.append(" ");
        }
        return buf.toString();
    }

    private static String replaceChar(String str, int index, String replace) {
        // Replaces exactly one character with a string of any length; for example, ("abc", 1, "X")
        // gives "aXc". The index must lie inside the string.
        return str.substring(0, index) + replace + str.substring(index + 1, str.length());
    }

    // Builds a 21-char window: preceding chars before index 10, "X" at 10, following chars from 11.
    private String buildContext(int position) {
        String lower;

        String str;
        // Starts as 21 spaces with "X" at slot 10 marking the character being decided.
        String context = replaceChar(TurkishTransliterator.spaces(21), 10, "X");
        String upper = "";
        boolean repeat = false;
        int startIndex = 11;
        int endIndex = 0;
        int p = position + 1;
        // Fills up to 10 following characters, lowercased through lowerMap; the first character
        // with no mapping stops the scan and leaves a space in its slot.
        while (startIndex < context.length() && !repeat && p < this.input.length()) {
            String ch = TurkishTransliterator.charAtAsString(this.output, p);
            lower = (String) TurkishTransliterator.lowerMap.get(ch);
            if (lower == null) {
                repeat = true;
            } else {
                repeat = false;
                context = replaceChar(context, startIndex, lower);
                p++;
            }
            startIndex++;
        }
        // Cut just after the last filled slot, so the window is 11 to 21 characters long; for
        // example, "ab" at position 0 gives ten spaces, "X" and "b".
        str = context.substring(0, startIndex);
        startIndex = 9;
        repeat = false;
        p = position - 1;
        // Fills slots 9 down to 0 going backward and, unlike the right side, keeps going past
        // non-letters; a run of unmapped characters, such as several spaces, takes up a single
        // space slot.
        while (startIndex >= endIndex && p >= 0) {
            String ch = TurkishTransliterator.charAtAsString(this.output, p);
            upper = (String) TurkishTransliterator.upperMap.get(ch);
            if (upper == null) {
                if (!repeat) {
                    repeat = true;
                    startIndex--;
                }
            } else {
                repeat = false;
                str = replaceChar(str, startIndex, upper);
                startIndex--;
            }
            p--;
        }
        return str;
    }

    private boolean checkPattern(HashMap patterns, int position) {
        // If no substring matches, this starting value is kept, and for a non-empty table it
        // counts as positive.
        int bestMatch = patterns.size() * 2;
        String context = this.buildContext(position);
        int contextLength = context.length();
        // Tries every substring that contains the centre "X", from start slots 0 to 10 and end
        // slots 11 to the window length; a full 21-character window needs 11 × 11 = 121 lookups.
        for (int startIndex = 0; startIndex <= 10; startIndex++) {
            for (int endIndex = 11; endIndex <= contextLength; endIndex++) {
                Integer match = (Integer) patterns.get(context.substring(startIndex, endIndex));
                // The smallest absolute score wins, and on a tie the first one found is kept.
                if (match != null && Math.abs(match) < Math.abs(bestMatch)) {
                    bestMatch = match;
                }
            }
        }
        return bestMatch > 0;
    }

    private boolean needsAlternate(String ch, int position) {
        boolean match;
        String lowerchar;
        // Turkish letters are reduced to their ASCII base, so one pattern table serves both forms
        // of a letter; any other character stands for itself.
        String mappedchar = (String) TurkishTransliterator.asciiMap.get(ch);
        if (mappedchar == null) {
            mappedchar = ch;
        }
        lowerchar = mappedchar.toLowerCase(Locale.US);

        HashMap patterns = (HashMap) TurkishTransliterator.patternTable.get(lowerchar);
        if (patterns != null) {
            match = this.checkPattern(patterns, position);
        } else {
            match = false;
        }

        if (mappedchar.equals("I")) {
            return ch.equals(mappedchar) ? !match : match;
        } else {
            // A plain letter switches when the score is positive, and an already-Turkish letter
            // switches back when it is not; for example, "c" with a positive score becomes "ç",
            // and "ç" with a negative score becomes "c".
            return !ch.equals(mappedchar) ? !match : match;
        }
    }

    private String toTurkishChar(String ch) {
        // A character with no mapping, such as a digit, comes back unchanged.
        String mapped = (String) TurkishTransliterator.reverseMap.get(ch);
        if (mapped == null) {
            return ch;
        } else {
            return mapped;
        }
    }

    public String transliterate(String text) {
        // Both start as the given text; output changes as the loop moves on, and each later window
        // reads those changes.
        this.input = text;
        this.output = text;

        // A null text throws at this first length call.
        for (int i = 0; i < this.output.length(); i++) {
            String ch = TurkishTransliterator.charAtAsString(this.output, i);
            if (this.needsAlternate(ch, i)) {
                // replace ch at i with the replacement character
                this.output = replaceChar(this.output, i, this.toTurkishChar(ch));
            } else {
                this.output = TurkishTransliterator.replaceChar(this.output, i, ch);
            }
        }

        return this.output;
    }
}
