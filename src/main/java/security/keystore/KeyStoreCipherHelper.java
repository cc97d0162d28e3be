/*
 * Manages an AES key in the Android Keystore under an alias kept in private SharedPreferences, and
 * builds ciphers from that key. The constructor reuses the stored alias or generates and saves a
 * new one. createEncryptCipher and createDecryptCipher both get their key from
 * getOrCreateSecretKey, which generates the key on first use. The key uses AES/CBC/PKCS7 and
 * requires user authentication. deleteKey and deleteKeyByAlias remove only the keystore entry,
 * never the saved alias.
 */
package security.keystore;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class KeyStoreCipherHelper {
    /**
     * Must match the block mode and padding given to KeyGenParameterSpec below, or the key rejects
     * the cipher at init.
     */
    private static final String TRANSFORM = KeyProperties.KEY_ALGORITHM_AES + "/" +
            KeyProperties.BLOCK_MODE_CBC + "/" +
            KeyProperties.ENCRYPTION_PADDING_PKCS7;
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    public String keyAlias = null;
    private static final String sp = "KeyGenTool";

    public KeyStoreCipherHelper(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sp, Context.MODE_PRIVATE);
        String t =  sharedPreferences.getString("key_alias", null);
        // A missing alias and an empty stored alias both lead to a fresh alias being generated and
        // saved.
        if (TextUtils.isEmpty(t)) {
            this.saveNewKeyAlias(context);
        }else {
            keyAlias = t;
        }
    }


    public final void saveNewKeyAlias(Context context){
        if (context == null) return;
        // Package name, then fingerprint, then the current time in milliseconds, so each call
        // yields a different alias that replaces the stored one.
        keyAlias = context.getPackageName()+"fingerprint"+System.currentTimeMillis();
        SharedPreferences mSharedPreferences = context.getSharedPreferences(sp, Context.MODE_PRIVATE);
        mSharedPreferences.edit().putString("key_alias",keyAlias).apply();
    }

    public static void deleteKey(Context context)  {
        try{
            SharedPreferences mSharedPreferences;
            mSharedPreferences = context.getSharedPreferences(sp, Context.MODE_PRIVATE);
            String keyAlias = mSharedPreferences.getString("key_alias", null);
            // Nothing is deleted when no alias is stored. The preference is left as is, so a later
            // constructor reuses the alias and getOrCreateSecretKey creates a new key under it.
            if(!TextUtils.isEmpty(keyAlias)) {
                KeyStore mKeyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
                mKeyStore.load(null);
                mKeyStore.deleteEntry(keyAlias);
            }
        }catch (Exception e){
            e.toString();
        }
    }

    public static void deleteKeyByAlias(String keyAlias){
        try{
            if(!TextUtils.isEmpty(keyAlias)){
                KeyStore mKeyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
                mKeyStore.load(null);
                mKeyStore.deleteEntry(keyAlias);
            }
        }catch (Exception e){
            e.toString();
        }
    }

    public static Cipher createEncryptCipher(String keyAlias, boolean invalidatedByBiometricEnrollment)
            throws NoSuchPaddingException,
                    NoSuchAlgorithmException,
                    InvalidKeyException,
                    IOException,
                    KeyStoreException,
                    UnrecoverableEntryException,
                    InvalidAlgorithmParameterException, CertificateException, NoSuchProviderException {
        Cipher cipher = Cipher.getInstance(TRANSFORM);
        SecretKey key = getOrCreateSecretKey(keyAlias, invalidatedByBiometricEnrollment);
        // Encrypt mode with no IV lets the provider pick a random one, which the caller reads from
        // the cipher and later passes to createDecryptCipher.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher;
    }

    /**
     * Returns a decrypt cipher for the key, or null on failure; an {@link InvalidKeyException} is rethrown.
     */
    public static Cipher createDecryptCipher(String keyAlias, byte[] iv) {
        try{
            Cipher cipher = Cipher.getInstance(TRANSFORM);
            IvParameterSpec ivParameterSpec =new IvParameterSpec(iv);
            // Passes true, so a decrypt call on a missing alias generates a fresh key with
            // invalidation on.
            SecretKey key = getOrCreateSecretKey(keyAlias, true);
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            return cipher;
        }catch (Exception e){
            // Covers subclasses such as a key invalidated by a new biometric enrollment or a user
            // not yet authenticated. Every other failure, a null iv included, ends in a null
            // return.
            if (e instanceof InvalidKeyException){
                throw sneakyThrow(e);
            }
        }
        return null;
    }

    public static SecretKey getOrCreateSecretKey(String keyAlias, boolean invalidatedByBiometricEnrollment)
            throws IOException,
            KeyStoreException,
            NoSuchAlgorithmException,
            UnrecoverableEntryException,
            InvalidAlgorithmParameterException, CertificateException, NoSuchProviderException {
        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        if (keyStore != null) {
            keyStore.load(null);
            if (keyStore.isKeyEntry(keyAlias)) {
                // An existing entry is reused as is, so invalidatedByBiometricEnrollment only
                // takes effect when the key is first created.
                return ((KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null)).getSecretKey();
            } else {
                final KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES,
                        ANDROID_KEY_STORE);
                KeyGenParameterSpec.Builder builder =
                        new KeyGenParameterSpec.Builder(
                                keyAlias,
                                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
                // With no validity duration set, each cipher operation needs its own user
                // authentication, such as a biometric prompt bound to that cipher.
                builder.setUserAuthenticationRequired(true);
                builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
                keyGenerator.init(builder.build());
                return keyGenerator.generateKey();
            }
        }
        return null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
