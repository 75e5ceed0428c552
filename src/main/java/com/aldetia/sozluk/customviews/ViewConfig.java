package com.aldetia.sozluk.customviews;

/**
 * View settings that the search screen sets at start.
 */
public final class ViewConfig {

    public static boolean animationsEnabled = true;

    private ViewConfig() {
    }
}
