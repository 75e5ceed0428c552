package app.translate;

import android.util.Base64;

import b7.Intrinsics;

import i7.Charsets;

public abstract class Base64Utils {

    public static final String decodeBase64(String $this$decodeBase64) {
        Intrinsics.e($this$decodeBase64, "<this>");
        // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException. The bytes are
        // read as UTF-8.
        byte[] bytes = Base64.decode($this$decodeBase64, 0);
        Intrinsics.d(bytes, "decode(this, Base64.DEFAULT)");
        return new String(bytes, Charsets.UTF_8);
    }
}
