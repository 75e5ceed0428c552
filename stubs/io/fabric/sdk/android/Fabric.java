// Stand-in for Fabric, which is not served here: it keeps the kits it was started with.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class Fabric {

    public static List<Object> kits = Arrays.asList();

    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
        Fabric.kits = Arrays.asList(kits);
    }
}
