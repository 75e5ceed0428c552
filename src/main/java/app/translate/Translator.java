/*
 * Translates text between Turkish and Arabic over HTTP and returns the translated string or null.
 * translate builds a query URL from a base that is resolved lazily, and fetchResponse sends that
 * URL with fixed headers and returns the body. The "sentences" array in the JSON reply is joined
 * and checked before it is returned. Network errors, non-success codes, bad JSON and rejected
 * results all come back as null, so null is the one failure value callers see.
 */
package app.translate;

import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.text.Bidi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.io.CloseableKt;

public final class Translator {

    public static final Translator INSTANCE = new Translator();

    /**
     * Resolved on first use from BaseUrlSupplier, which lets a system property override the
     * built-in address.
     */
    private static final Lazy baseUrl = LazyKt.lazy(BaseUrlSupplier.INSTANCE);

    /**
     * One client is shared by all requests, so its connections can be reused.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();

    private Translator() {
    }

    private final String isValidTranslation(String source, String translation) {
        // Rejects output that mixes left-to-right and right-to-left text, and output equal to the
        // input; for example, a Turkish word sent back unchanged returns null.
        if (!new Bidi(translation, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).isMixed() && !Intrinsics.areEqual(translation, source)) {
            return translation;
        }
        return null;
    }

    private final String getBaseUrl() {
        return (String)baseUrl.getValue();
    }

    private final String oppositeLanguage(String language) {
        // Any code other than "ar", including an unknown one, gets Arabic as its target.
        if (Intrinsics.areEqual(language, "ar")) {
            return "tr";
        }
        return "ar";
    }

    /**
     * The header values are decoded from Base64 on every call.
     */
    private final String fetchResponse(String urlString) {
        Request request = new Request.Builder().url(urlString).addHeader("User-Agent",
                Base64Utils.decodeBase64("TW96aWxsYS81LjAgKFgxMTsgTGludXggeDg2XzY0KSBBcHBsZVdlYktpdC81MzcuMzYgKEtIVE1MLCBsaWtlIEdlY2tvKSBDaHJvbWUvNTQuMC4yODQwLjEwMCBTYWZhcmkvNTM3LjM2")).addHeader("Referer", Base64Utils.decodeBase64("aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlLmNvbQ==")).build();

        try {
            // Runs synchronously, so it blocks the calling thread until the reply arrives; Android
            // rejects this network call on the main thread.
            Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
            String result;
            try {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    result = (body != null) ? body.string() : null;
                } else {
                    Unit unit = Unit.INSTANCE;
                    result = null;
                }
            } catch (Throwable error) {
                // Close the response while keeping the original error, then rethrow it.
                CloseableKt.closeFinally(response, error);
                throw error;
            }
            // The body has already been read into a string at this point, so closing the response
            // does not lose the result.
            CloseableKt.closeFinally(response, null);
            return result;
        } catch (IOException e) {
            return null;
        }
    }

    public final String translate(String sourceLanguage, String sourceString) {
        Intrinsics.checkNotNullParameter(sourceLanguage, "sourceLanguage");
        Intrinsics.checkNotNullParameter(sourceString, "sourceString");

        String fetchedString;
        String targetLanguage = oppositeLanguage(sourceLanguage);
        // appendQueryParameter percent-encodes the values, so spaces and Arabic letters survive in
        // the query.
        Uri builtUri = Uri.parse(getBaseUrl()).buildUpon()
                .appendQueryParameter("sl", sourceLanguage)
                .appendQueryParameter("tl", targetLanguage)
                .appendQueryParameter("q", sourceString).build();
        String urlString = builtUri.toString();
        Intrinsics.checkNotNullExpressionValue(urlString, "builtUri.toString()");
        String result = fetchResponse(urlString);

        if (result != null) {
            try {
                // The "trans" of every entry of "sentences" is joined, one entry a sentence. A
                // missing first key or an empty array throws JSONException and yields null.
                JSONArray sentences = new JSONObject(result).getJSONArray("sentences");
                // The first sentence is read with getString, so it must contain "trans"; later
                // entries use optString and add an empty string when the key is missing.
                StringBuilder joined = new StringBuilder(sentences.getJSONObject(0).getString("trans"));
                for (int i = 1; i < sentences.length(); i++) {
                    joined.append(sentences.getJSONObject(i).optString("trans"));
                }
                final String translatedString = joined.toString();
                Intrinsics.checkNotNullExpressionValue(translatedString, "translatedString");
                return isValidTranslation(sourceString, translatedString);
            } catch (JSONException e) {
                Log.e("Translator", "JSON parsing error", e);
                fetchedString = null;
            }
        } else {
            Log.e("Translator", "Couldn't get JSON from server.");
            fetchedString = null;
        }
        return fetchedString;
    }
}
