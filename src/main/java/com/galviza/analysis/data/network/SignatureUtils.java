/*
 * Signs a request body for a header: the body's MD5 string from StringUtil is signed with
 * SHA1withRSA using a Base64 PKCS#8 private key, and the signature comes back as Base64 text.
 * Parsed keys are cached by their encoded string, and Signature objects are reused per thread on
 * API 26 and later. Any failure yields null, not an exception.
 */
package com.galviza.analysis.data.network;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.galviza.analysis.utils.StringUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

public class SignatureUtils {
    private static Map<String, PrivateKey> cachedPrivateKeys = null;

    /**
     * synchronized guards the lazily created HashMap. A key that fails to parse is logged and not
     * cached, so each later call tries to decode it again and returns null.
     */
    private static synchronized PrivateKey getPrivateKey(String privateKey) {
        if (cachedPrivateKeys == null) {
            cachedPrivateKeys = new HashMap<>();
        }
        PrivateKey result = cachedPrivateKeys.get(privateKey);
        if (result == null) {
            byte[] buffer = Base64.decode(privateKey, Base64.NO_WRAP);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory;
            try {
                keyFactory = KeyFactory.getInstance("RSA");
                result = keyFactory.generatePrivate(keySpec);
            } catch (Exception e) {
                Log.e("SignatureUtils", "Failed to load private key", e);
            }
            if (result != null) {
                cachedPrivateKeys.put(privateKey, result);
            }
        }
        return result;
    }

    private static ThreadLocal<Signature> SIGNATURE_CACHE;

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static ThreadLocal<Signature> getSignatureCache() {
        if (SIGNATURE_CACHE == null) {
            // ThreadLocal.withInitial needs API 26, hence the annotation and the version check in
            // sign. Each thread gets its own Signature because the object holds state between
            // initSign, update and sign.
            SIGNATURE_CACHE = ThreadLocal.withInitial(SignatureUtils::createSignature);
        }
        return SIGNATURE_CACHE;
    }

    /**
     * Returns null instead of throwing when no provider supports the algorithm; the thread-local
     * cache then holds null and sign falls back to getInstance.
     */
    public static Signature createSignature() {
        try {
            return Signature.getInstance("SHA1WithRSA");
        } catch (Exception e) {
            return null;
        }
    }

    public static String getSignatureHeader(String body, String privateKey) {
        // The signature covers the MD5 text, not the raw body bytes.
        String md5 = StringUtil.encryptMD5String(body);
        return sign(md5, privateKey);
    }

    public static String sign(String originData, String privateKey) {
        try {
            PrivateKey rsaPrivateKey = getPrivateKey(privateKey);
            if (rsaPrivateKey == null) return null;

            Signature signature = null;
            // Below API 26, each call creates a fresh Signature instead of using the cache.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ThreadLocal<Signature> signatureCache = getSignatureCache();
                if (signatureCache != null) {
                    signature = signatureCache.get();
                }
            }
            if (signature == null) {
                signature = Signature.getInstance("SHA1WithRSA");
            }
            if (signature == null) return null;

            // initSign resets any state left from the previous use of a reused per-thread object
            // before new data is fed in.
            signature.initSign(rsaPrivateKey);
            signature.update(originData.getBytes(StandardCharsets.UTF_8));
            byte[] signVal = signature.sign();
            // NO_WRAP gives a single line with no newlines, as a header value needs.
            return Base64.encodeToString(signVal, Base64.NO_WRAP);
        } catch (Exception ignored) {

        }
        return null;
    }
}
