/*
 * Supplies the speech URL template, read from a system property when that property is set and
 * otherwise decoded from a built-in Base64 value; TtsPlayer wraps it in a lazy value, so it runs
 * once.
 */
package app.translate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TtsUrlSupplier extends Lambda<String> implements Function0<String> {
    public static final TtsUrlSupplier INSTANCE = new TtsUrlSupplier();

    TtsUrlSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        // the setting aldetia.tts.url points it elsewhere, e.g. at this machine
        return System.getProperty("aldetia.tts.url", Base64Utils.decodeBase64("aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlLmNvbS90cmFuc2xhdGVfdHRzP2llPVVURi04JnE9JXMmdGw9JXMmY2xpZW50PXR3LW9i"));
    }
}
