/*
 * Runs one search end to end and leaves its result to look at: starts TranslationServer, launches
 * through AppDriver, types the -Dword value or "كتاب" when it is empty, waits for translation,
 * then saves the drawn window and prints the query, the stage and one line per row.
 */
package com.aldetia.sozluk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.aldetia.sozluk.search.SearchActivity;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import translate.TranslationServer;

/**
 * The start (README): opens the app through its launcher intent, types the word given as
 * -Dword=..., lets the search stages run, prints what the screen shows and writes
 * target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TranslationServer.start();
        SearchActivity activity = AppDriver.launch();
        String word = System.getProperty("word", "");
        AppDriver.type(activity, word.isEmpty() ? "كتاب" : word);
        AppDriver.waitForTranslation();

        View root = activity.getWindow().getDecorView();
        // Native graphics mode draws real pixels; the configured screen of 400 by 720 dp at xhdpi,
        // twice mdpi, gives an 800 by 1440 px image.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Query:  " + AppDriver.field(activity).getText());
        System.out.println("Source: " + SearchActivity.searchSource);
        List<String> words = AppDriver.words(activity);
        List<String> meanings = AppDriver.column(activity, R.id.recycler_view, R.id.pronunciationText);
        List<String> latin = AppDriver.column(activity, R.id.recycler_view, R.id.transliterationText);
        for (int i = 0; i < words.size(); i++) {
            // A row whose transliteration is null is printed without it.
            System.out.println("  " + words.get(i) + (latin.get(i) == null ? "" : "  " + latin.get(i)) + "  —  " + meanings.get(i));
        }

        System.out.println("Screen: target/screen.png");
    }
}
