package app.translate;

import a7.Function0;
import b7.Lambda;

/**
 * Supplies the translation base URL. Through Translator's lazy field it is decoded once, on first
 * use.
 */
final class BaseUrlSupplier extends Lambda implements Function0<String> {

    public static final BaseUrlSupplier INSTANCE = new BaseUrlSupplier();

    BaseUrlSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Base64Utils.decodeBase64("aHR0cHM6Ly90cmFuc2xhdGUuZ29vZ2xlYXBpcy5jb20vdHJhbnNsYXRlX2Evc2luZ2xlP2NsaWVudD1ndHgmaGw9ZW4tVVMmZHQ9dCZkaj0xJnNvdXJjZT1idWJibGUmaWU9VVRGLTgmb2U9VVRGLTg=");
    }
}
