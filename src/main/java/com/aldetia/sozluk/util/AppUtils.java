/*
 * Supplies the search screen with three independent helpers that share no state. The first is an
 * input filter that keeps only letters, spaces and non-spacing marks. The second hides the soft
 * keyboard. The third converts dp to pixels.
 */
package com.aldetia.sozluk.util;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Helpers of the search screen.
 */
public final class AppUtils {

    /**
     * Lets letters, marks and spaces into the search field and drops everything else.
     */
    public static final InputFilter wordFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            // Non-spacing marks, such as Arabic vowel signs, are not letters, so without this type
            // check vowelled words would lose their marks.
            if (Character.isLetter(c) || Character.isSpaceChar(c) || type == Character.NON_SPACING_MARK) {
                kept.append(c);
            }
        }
        // Returning null tells Android to accept the source unchanged; only when something was
        // dropped is the shortened text returned, e.g. "a1b c!" gives "ab c".
        return kept.length() == end - start ? null : kept.toString();
    };

    private AppUtils() {
    }

    /**
     * Hides the system keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a new unattached View is used so the call below still has a
            // view to ask for a window token.
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int dpToPx(Context context, int dp) {
        // Example: 8 dp at density 2.75 is 22 px, and Math.round turns a fractional result such as
        // 20.5 into 21.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
