package app.network;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;

/**
 * One crypto object per thread for EncryptionInterceptor: kind 0 the RSA-OAEP cipher, 1 the AES-GCM
 * cipher, any other kind a SecureRandom. A cipher the platform cannot provide reads null, which the
 * interceptor reports as an error.
 */
public final class CryptoThreadLocal extends ThreadLocal<Object> {
    private static final String TAG = "EncryptionInterceptor";

    public final int kind;

    public CryptoThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        switch (kind) {
            case 0:
                return cipher("RSA/ECB/OAEPPadding");
            case 1:
                return cipher("AES/GCM/NoPadding");
            default:
                return new SecureRandom();
        }
    }

    private static Cipher cipher(String transformation) {
        try {
            return Cipher.getInstance(transformation);
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "Cipher " + transformation + " unavailable", e);
            return null;
        }
    }
}
