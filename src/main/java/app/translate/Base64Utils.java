package app.translate;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

public abstract class Base64Utils {

    public static final String decodeBase64(String $this$decodeBase64) {
        Intrinsics.checkNotNullParameter($this$decodeBase64, "<this>");
        // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException. The bytes are
        // read as UTF-8.
        byte[] bytes = Base64.decode($this$decodeBase64, 0);
        Intrinsics.checkNotNullExpressionValue(bytes, "decode(this, Base64.DEFAULT)");
        return new String(bytes, Charsets.UTF_8);
    }
}
