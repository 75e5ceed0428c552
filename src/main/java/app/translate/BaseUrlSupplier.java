package app.translate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the translation base URL. Through Translator's lazy field it is decoded once, on first
 * use.
 */
final class BaseUrlSupplier extends Lambda<String> implements Function0<String> {

    public static final BaseUrlSupplier INSTANCE = new BaseUrlSupplier();

    BaseUrlSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        // the setting aldetia.translate.url points it elsewhere, e.g. at the stand-in on this machine
        return System.getProperty("aldetia.translate.url", Base64Utils.decodeBase64("aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlYXBpcy5jb20vdHJhbnNsYXRlX2Evc2luZ2xlP2NsaWVudD1ndHgmaGw9ZW4tVVMmZHQ9dCZkaj0xJnNvdXJjZT1idWJibGUmaWU9VVRGLTgmb2U9VVRGLTg="));
    }
}
