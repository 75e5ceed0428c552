package app.translate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connection state, and the clean-up that turns stored text into the line a row shows.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * "kitap| cilt ||defter" becomes "kitap, cilt, defter": the "|"-separated parts, trimmed,
     * empty ones dropped, runs of white space folded.
     */
    public static String clean(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder line = new StringBuilder();
        for (String part : text.split("\\|")) {
            String trimmed = part.trim().replaceAll("\\s+", " ");
            if (!trimmed.isEmpty()) {
                if (line.length() > 0) {
                    line.append(", ");
                }
                line.append(trimmed);
            }
        }
        return line.toString();
    }

    public static String normalize(String text) {
        return clean(text);
    }
}
