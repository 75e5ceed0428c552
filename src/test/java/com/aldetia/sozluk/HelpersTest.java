/*
 * Calls several helpers directly on the Robolectric application context. TaskRunners is checked
 * moving work from a background thread to the main looper. A RemoteStub and RemoteProxy pair is
 * checked carrying one call through Parcels and checking the interface token. PreferenceListStore
 * is checked keeping an ordered list per key without duplicates. FavoritesDatabase.clear is
 * checked emptying both its table and the shared FavoritesStore list.
 */
package com.aldetia.sozluk;

import static com.aldetia.sozluk.AppDriver.app;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import app.translate.PreferenceListStore;
import app.translate.TaskRunners;

import dictionary.FavoritesDatabase;

import favorites.FavoritesStore;

import ipc.RemoteProxy;
import ipc.RemoteStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import model.DictionaryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public helpers that nothing in the app calls yet, used as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void taskRunnersRunInTheBackgroundThenOnTheMainThread() throws Exception {
        // Entries are added from two threads, but the list is read only after the latch or after
        // the main looper has been idled, so the reads see both writes in order.
        List<String> threads = new ArrayList<>();
        CountDownLatch background = new CountDownLatch(1);
        TaskRunners.runInBackground(() -> {
            threads.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "background");
            TaskRunners.runOnMainThread(() -> {
                threads.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "background");
                return Unit.INSTANCE;
            });
            background.countDown();
            return Unit.INSTANCE;
        });
        // After the latch only the background entry exists: the main-thread block has been posted
        // but runs only when the main looper is idled two lines below.
        assertTrue(background.await(5, TimeUnit.SECONDS));
        assertEquals(1, threads.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("background", "main"), threads);
    }

    /**
     * The token the proxy sends and the stub compares; a proxy built with any other string is
     * expected to be refused.
     */
    private static final String DESCRIPTOR = "com.aldetia.Echo";

    private static final class EchoStub extends RemoteStub {
        EchoStub(String descriptor) {
            super(descriptor);
        }

        @Override
        protected boolean dispatch(int code, Parcel data, Parcel reply, int flags) {
            // Only transaction code 1 is handled; returning false reports any other code as
            // unknown.
            if (code != 1) {
                return false;
            }
            // Reply layout is the no-exception header, then the echoed text, so "kitap" comes back
            // as "echo kitap".
            reply.writeNoException();
            reply.writeString("echo " + data.readString());
            return true;
        }
    }

    private static final class EchoProxy extends RemoteProxy {
        EchoProxy(IBinder remote, String descriptor) {
            super(remote, descriptor);
        }

        String echo(String text) throws RemoteException {
            Parcel data = createRequestParcel();
            // The argument follows whatever createRequestParcel has already put in the parcel, so
            // the stub reads it after its token check.
            data.writeString(text);
            Parcel reply = transact(1, data);
            try {
                return reply.readString();
            } finally {
                // Recycling in finally returns the reply Parcel to its pool even if reading fails;
                // the string has already been read by then.
                reply.recycle();
            }
        }
    }

    @Test
    public void remoteCallCarriesTheInterfaceTokenAndTheReply() throws Exception {
        EchoStub stub = new EchoStub(DESCRIPTOR);
        // The stub is passed as the IBinder itself, so the call stays in-process, and for its own
        // descriptor queryLocalInterface hands back that same stub.
        assertEquals("echo kitap", new EchoProxy(stub, DESCRIPTOR).echo("kitap"));
        assertSame(stub, stub.queryLocalInterface(DESCRIPTOR));
        try {
            // A different descriptor means a different token in the request, which the test
            // expects to end in SecurityException rather than a reply.
            new EchoProxy(stub, "com.aldetia.Other").echo("kitap");
            fail("a wrong interface token is refused");
        } catch (SecurityException expected) {
        }
    }

    @Test
    public void preferenceListKeepsOneOfEachInOrderOfLastAddition() {
        PreferenceListStore store = new PreferenceListStore(app());
        // A key that was never written reads as an empty list, not null.
        assertEquals(Collections.emptyList(), store.getList("words"));
        for (String word : new String[]{"a", "b", "a", "c"}) {
            store.addItem("words", word);
        }
        // Trace: a gives [a], b gives [a,b], the second a moves the existing a to the end giving
        // [b,a], c gives [b,a,c].
        assertEquals(Arrays.asList("b", "a", "c"), store.getList("words"));
        store.removeItem("words", "a");
        // Removing an item that is not in the list is expected to change nothing and not throw.
        store.removeItem("words", "x");
        assertEquals(Arrays.asList("b", "c"), store.getList("words"));
        store.removeKey("words");
        assertEquals(Collections.emptyList(), store.getList("words"));
        try {
            // A null key is expected to throw NullPointerException instead of creating a list.
            store.addItem(null, "a");
            fail("a list needs a key");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void clearingFavoritesEmptiesTheTableAndTheSharedList() {
        FavoritesDatabase favorites = new FavoritesDatabase(app());
        favorites.addFavorite(new DictionaryItem("كتاب"));
        favorites.addFavorite(new DictionaryItem("ماء"));
        // The shared list is emptied before loading so the count of 2 comes only from rows read
        // back from the table, not from anything addFavorite may have put there.
        FavoritesStore.Companion.getItems().clear();
        favorites.loadFavorites();
        assertEquals(2, FavoritesStore.Companion.getItems().size());

        favorites.clear();
        assertTrue(FavoritesStore.Companion.getItems().isEmpty());
        // try-with-resources closes the cursor even when the assertion fails.
        try (android.database.Cursor cursor = favorites.queryAll()) {
            assertEquals(0, cursor.getCount());
        }
    }
}
