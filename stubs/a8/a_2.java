// Stand-in for the logging library that the Translator's two error logs call under this shrunk
// name; no package is served under it. The messages go to Android's log.
package a8;

import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    public static void b(String message) {
        Log.e("Translator", message);
    }

    public static void c(Throwable error, String message) {
        Log.e("Translator", message, error);
    }
}
