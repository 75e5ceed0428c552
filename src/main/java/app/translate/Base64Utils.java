/*
 * Decodes Base64 text into a string by reading the decoded bytes as UTF-8; a null argument fails
 * the Kotlin null check with an exception.
 */
package app.translate;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

public abstract class Base64Utils {

    public static final String decodeBase64(String encoded) {
        Intrinsics.checkNotNullParameter(encoded, "encoded");
        // Malformed input throws IllegalArgumentException. The bytes are read as UTF-8.
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(bytes, "decode(this, Base64.DEFAULT)");
        return new String(bytes, Charsets.UTF_8);
    }
}
