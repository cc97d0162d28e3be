/*
 * Encrypts JSON request bodies sent to the E2EE host and decrypts the matching responses, sending
 * plain requests otherwise. Each eligible body is sealed with a fresh 256-bit AES-GCM key, and
 * that key is wrapped with the RSA-OAEP public key. The response's encryptedData field is then
 * opened with the same key, so each key serves one call only. All state is static and shared by
 * every instance: the cached E2EE host, the parsed public key, the error counter and the
 * encryptionEnabled switch, which recordEncryptError and
 * BaseUrlFallbackInterceptor.handleFailureFallback can turn off.
 */
package app.network;

import logging.Logger2;
import app.remoteconfig.SettingsStore;

import app.util.StatisticsUtil;
import app.util.HandlerWrapper;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.camera.core.impl.StringHelpers;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.security.utils.SecurityUtils;
import com.galviza.jalrevo.util.RegexUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

public final class EncryptionInterceptor implements Interceptor {

    private static final String TAG = "EncryptionInterceptor";

    public static final MediaType JSON_MEDIA_TYPE =
            MediaType.parse("application/json; charset=utf-8");

    /**
     * recordEncryptError turns encryption off once the running count is above this, which is the
     * eleventh net error.
     */
    private static final int ERROR_COUNT_THRESHOLD = 10;

    /**
     * Each get() result is cast to the type its user needs: an RSA Cipher, an AES-GCM Cipher and a
     * SecureRandom, in that order. Both ciphers are initialised again on every use, so no key or
     * IV carries over between calls.
     */
    public static final CryptoThreadLocal rsaCipher = new CryptoThreadLocal(0);
    public static final CryptoThreadLocal aesCipher = new CryptoThreadLocal(1);
    public static final CryptoThreadLocal secureRandom = new CryptoThreadLocal(2);

    /**
     * RSA-OAEP with SHA-256 for both the digest and MGF1, and the default empty label; the server
     * must unwrap with the same parameters.
     */
    public static final OAEPParameterSpec OAEP_SPEC = new OAEPParameterSpec(
            "SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT
    );

    /**
     * Net count of encryption errors: recordEncryptError adds one, and each decrypted response
     * takes one away, but never below zero.
     */
    public static final AtomicInteger errorCount = new AtomicInteger(0);
    /**
     * Parsed lazily by rsaEncryptKey and reused afterwards; volatile so other threads see the
     * parsed key, though two threads may each parse it the first time.
     */
    public static volatile PublicKey rsaPublicKey = null;
    /**
     * null means not read yet; after getE2eeBaseHost has run it holds a URL or an empty string and
     * is not read again.
     */
    public static String baseHost = null;

    /**
     * null until the first intercept, which sets it from whether an E2EE host is configured; after
     * that the error and fallback paths only ever set it to false.
     */
    public static Boolean encryptionEnabled = null;

    /**
     * Marks the request as unencrypted in both directions. When body text is given and the request
     * had a body, the body is rebuilt from that text with the original content type, or JSON if it
     * had none. With null or empty text the body is left unchanged.
     */
    public static Request buildPlainRequest(Request originalRequest, String body) {
        Request.Builder builder = originalRequest.newBuilder()
                .header("X-Response-Encryption-Required", "false")
                .header("X-Body-Encrypted", "false");
        RequestBody originalBody = originalRequest.body();
        if (originalBody != null && !TextUtils.isEmpty(body)) {
            MediaType mediaType = originalBody.contentType();
            if (mediaType == null) mediaType = JSON_MEDIA_TYPE;
            RequestBody plainBody = RequestBody.create(mediaType, body);
            builder.method(originalRequest.method(), plainBody);
        }
        return builder.build();
    }

    /**
     * Used after a body has been read with string(), which consumes it, so the caller gets a
     * readable body again.
     */
    public static Response withBody(Response response, MediaType mediaType, String body) {
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, body))
                .build();
    }

    /**
     * Expects the IV in base64, a dot, then the ciphertext with its GCM tag in base64, as
     * aesGcmEncrypt produces. The dot must be neither first nor last: a.b has index 1 and is
     * accepted, while .b and a. are rejected, and so is null, whose index stays -1.
     */
    public static String aesGcmDecrypt(String encryptedData, byte[] keyBytes) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        int dotIndex = -1;
        if (encryptedData != null) {
            dotIndex = encryptedData.indexOf('.');
        }
        if (dotIndex <= 0 || dotIndex >= encryptedData.length() - 1) {
            throw new IllegalArgumentException("Invalid encrypted data format");
        }
        byte[] iv = Base64.decode(encryptedData.substring(0, dotIndex), Base64.NO_WRAP);
        byte[] cipherText = Base64.decode(encryptedData.substring(dotIndex + 1), Base64.NO_WRAP);

        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);

        Cipher cipher = (Cipher) aesCipher.get();
        if (cipher == null) {
            throw new IllegalStateException("AES_GCM_CIPHER is null");
        }
        // A wrong key or altered data fails the 128-bit tag check in doFinal, which then throws
        // instead of returning output.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
        byte[] plainText = cipher.doFinal(cipherText);
        return new String(plainText, StandardCharsets.UTF_8);
    }

    public static String aesGcmEncrypt(String plainText, byte[] keyBytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // A fresh random 12-byte IV for each call, since GCM must not reuse an IV with the same
        // key.
        byte[] iv = new byte[12];
        SecureRandom random = (SecureRandom) secureRandom.get();
        random.nextBytes(iv);

        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "AES");
        GCMParameterSpec spec = new GCMParameterSpec(128, iv);

        Cipher cipher = (Cipher) aesCipher.get();
        if (cipher == null) {
            throw new IllegalStateException("AES_GCM_CIPHER is null");
        }
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec);
        byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));

        // The ciphertext from doFinal already ends with the 16-byte tag. The result is the IV and
        // the ciphertext in base64 joined by a dot, the format aesGcmDecrypt splits.
        String ivBase64 = Base64.encodeToString(iv, Base64.NO_WRAP).trim();
        String cipherBase64 = Base64.encodeToString(cipherText, Base64.NO_WRAP).trim();
        return StringHelpers.concat(ivBase64, ".", cipherBase64);
    }

    /**
     * Wraps the AES key with the RSA public key and returns it in base64. The public key is parsed
     * once from the base64 X.509 text from SecurityUtils.getRsaPublicKey; if that fails, the error
     * is logged and IllegalStateException is thrown. Any failure while encrypting, including a
     * missing cipher, comes out as IllegalArgumentException with the cause attached.
     */
    public static String rsaEncryptKey(byte[] aesKey) {
        PublicKey publicKey;
        Exception ex;
        if (aesKey.length == 0) {
            throw new IllegalArgumentException("AES key is empty");
        }
        try {
            if (rsaPublicKey == null) {
                String saved = SecurityUtils.getRsaPublicKey();
                byte[] publicKeyBytes = Base64.decode(saved, Base64.DEFAULT);
                X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
                KeyFactory factory = KeyFactory.getInstance("RSA");
                rsaPublicKey = factory.generatePublic(publicKeySpec);
            }
            publicKey = rsaPublicKey;
        } catch (Exception e) {
            ex = e;
            publicKey = null;
            Log.e(TAG, "getOrCreateRsaPublicKey: ", ex);
        }
        if (publicKey == null) {
            throw new IllegalStateException("Create Rsp Public Key fail");
        }
        try {
            Cipher cipher = (Cipher) rsaCipher.get();
            if (cipher == null) {
                throw new IllegalStateException("RSA_OAEP_CIPHER is null");
            }
            cipher.init(
                    Cipher.ENCRYPT_MODE,
                    publicKey,
                    OAEP_SPEC,
                    (SecureRandom) secureRandom.get()
            );
            byte[] encrypted = cipher.doFinal(aesKey);
            return Base64.encodeToString(encrypted, Base64.NO_WRAP).trim();
        } catch (Exception ex2) {
            throw new IllegalArgumentException(
                    "Unsupported RSA-OAEP configuration: RSA/ECB/OAEPPadding (OAEP SHA-256, MGF1 SHA-256). " +
                            "Please ensure the device JCA provider supports OAEPParameterSpec.",
                    ex2
            );
        }
    }

    /**
     * Reads the E2EE_base_host setting once and caches it. A value that RegexUtils.isURL rejects,
     * or any failure reading the settings, is cached as an empty string. That makes intercept
     * decide against encryption and makes BaseUrlFallbackInterceptor use its stored base URL.
     */
    public static String getE2eeBaseHost() {
        if (baseHost != null) {
            TextUtils.isEmpty(baseHost);
            return baseHost;
        }
        try {
            String raw = SettingsStore.Companion.instance().getString("E2EE_base_host", "");
            boolean isUrl = RegexUtils.isURL(raw);
            if (isUrl) {
            } else {
                raw = "";
            }
            baseHost = raw;
            TextUtils.isEmpty(baseHost);
        } catch (Throwable t) {
            Log.e(TAG, "RemoteConfig not ready, fallback disabled. err=" + t.getClass().getSimpleName());
            baseHost = "";
        }
        return baseHost;
    }

    /**
     * Counts, logs and reports one error as an E2EE_ERROR event. With no successes in between, the
     * eleventh error takes the count to 11, which is above the threshold of 10, and encryption is
     * switched off if it was on.
     */
    public static void recordEncryptError(String msg) {
        int count = errorCount.incrementAndGet();
        String format = StringHelpers.joinAroundNumber(count, "encrypt error count=", ", reason=", msg);
        Logger2.e(TAG, format);
        HashMap<String, String> properties = new HashMap<>();
        properties.put("msg", msg);
        StatisticsUtil.getInstance().sendEvent("E2EE_ERROR", properties);
        // too many failures switch encryption off
        if (count > ERROR_COUNT_THRESHOLD) {
            Boolean enabled = encryptionEnabled;
            if (enabled != null && enabled) {
                encryptionEnabled = Boolean.FALSE;
                Logger2.e(TAG, "encrypt error count exceeded threshold, force disable encryption");
            }
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String str;
        String effectiveE2EEHost;
        String bodyStr;
        Response response;
        Request originalRequest = chain.request();
        // Decided once, on the first request seen by any instance: encryption is on exactly when
        // an E2EE host is configured.
        if (encryptionEnabled == null) {
            encryptionEnabled = Boolean.valueOf(!TextUtils.isEmpty(getE2eeBaseHost()));
        }
        if (encryptionEnabled) {
            // Derives the host to match by the same rule as
            // BaseUrlFallbackInterceptor.computeEffectiveHost: an ng- host is kept, and any other
            // host gets the lower-cased country prefix. A value that cannot be parsed gives an
            // empty host, which matches no request.
            String e2eeBaseHost = getE2eeBaseHost();
            if (TextUtils.isEmpty(e2eeBaseHost)) {
                str = "";
            } else {
                str = e2eeBaseHost;
                try {
                    HttpUrl parse = HttpUrl.parse(str);
                    if (parse != null) {
                        String host = parse.host();
                        str = host;
                        if (!str.startsWith("ng-")) {
                            str = BaseApplication.getCountryLocale().toLowerCase() + "-" + host;
                        }
                    } else {
                        str = "";
                    }
                } catch (Throwable tr) {
                    Logger2.e(TAG, "getEffectiveE2EEHost failed", tr);
                    str = "";
                }
            }
            effectiveE2EEHost = str;
            // Only requests to that host, compared without regard to case, can be encrypted; all
            // other requests go out as plain requests at the end.
            if (!TextUtils.isEmpty(effectiveE2EEHost) && effectiveE2EEHost.equalsIgnoreCase(originalRequest.url().host())) {
                boolean hasBody;
                try {
                    // contentLength is -1 when the length is unknown, and that counts as having a
                    // body. Only a known zero length, a missing body or a failure to get the
                    // length skips encryption.
                    hasBody = originalRequest.body() != null && originalRequest.body().contentLength() != 0;
                } catch (IOException e2) {
                    hasBody = false;
                }
                if (hasBody) {
                    MediaType mediaType2 = originalRequest.body().contentType();
                    // Only JSON content types such as application/json are encrypted; other bodies
                    // go to the plain path at the end.
                    if (mediaType2 != null && mediaType2.subtype().contains("json")) {
                        originalRequest.method();
                        Objects.toString(originalRequest.url());
                        SystemClock.elapsedRealtime();
                        SystemClock.currentThreadTimeMillis();
                        RequestBody requestBody = originalRequest.body();
                        try {
                            // Reads the whole body as UTF-8; a read failure is treated as an empty
                            // body.
                            Buffer buffer2 = new Buffer();
                            if (requestBody != null) {
                                requestBody.writeTo(buffer2);
                                bodyStr = buffer2.readUtf8();
                            } else {
                                bodyStr = "";
                            }
                        } catch (IOException e) {
                            bodyStr = "";
                        }
                        // Empty bodies and {} are sent plain. Anything else gets a fresh 32-byte
                        // key, that is AES-256, which is used for this call only.
                        if (!TextUtils.isEmpty(bodyStr) && !bodyStr.equals("{}")) {
                            byte[] aesKey = new byte[32];
                            SecureRandom random = (SecureRandom) secureRandom.get();
                            random.nextBytes(aesKey);
                            String finalJson;
                            try {
                                // If encrypting, wrapping the key or building the JSON fails, the
                                // error is counted and the original text is sent plain instead of
                                // failing the call.
                                String encryptedBody = aesGcmEncrypt(bodyStr, aesKey);
                                String encryptedKey = rsaEncryptKey(aesKey);
                                finalJson = new JSONObject()
                                        .put("encryptedBody", encryptedBody)
                                        .put("encryptedKey", encryptedKey)
                                        .toString();
                            } catch (Exception ex) {
                                Logger2.e(TAG, "RSA Encryption error", ex);
                                recordEncryptError("encrypt request failed");
                                return chain.proceed(buildPlainRequest(originalRequest, bodyStr));
                            }
                            // The encrypted body is sent as JSON. The headers tell the server that
                            // the body is encrypted with key version v1 and that an encrypted
                            // response is expected.
                            RequestBody newRequestBody = RequestBody.create(JSON_MEDIA_TYPE, finalJson);
                            Request.Builder builder = originalRequest.newBuilder()
                                    .header("X-Body-Encrypted", "true")
                                    .header("X-Encryption-Key-Version", "v1")
                                    .method(originalRequest.method(), newRequestBody);
                            builder.header("X-Response-Encryption-Required", "true");
                            Response response2 = chain.proceed(builder.build());
                            // For a 2xx response the body is read and, if it is a JSON object with
                            // encryptedData, decrypted with this call's key. A JSON object without
                            // that field is passed on as it was read. A body that is not JSON, or
                            // that fails to decrypt, counts an error and becomes an IOException
                            // starting with E2EE_D_1.
                            if (response2.isSuccessful()) {
                                ResponseBody body = response2.body();
                                if (body != null) {
                                    String newJsonStr = body.string();
                                    if (TextUtils.isEmpty(newJsonStr)) {
                                        Logger2.e(TAG, "decryptResponse: empty response body");
                                        response = withBody(response2, body.contentType(), "");
                                    } else {
                                        try {
                                            JSONObject responseJson = new JSONObject(newJsonStr);
                                            if (responseJson.has("encryptedData")) {
                                                String encryptedData = responseJson.getString("encryptedData");
                                                String decryptedBody = aesGcmDecrypt(encryptedData, aesKey);
                                                // a successful round trip lowers the error count, not below zero
                                                AtomicInteger atomicInteger = errorCount;
                                                int cur;
                                                // A compare-and-set loop that lowers the count by
                                                // one unless it is already zero, retrying if another
                                                // thread changed it in between; for example 3
                                                // becomes 2, while 0 stays 0.
                                                do {
                                                    cur = atomicInteger.get();
                                                } while (cur > 0 && !atomicInteger.compareAndSet(cur, cur - 1));
                                                return withBody(response2, JSON_MEDIA_TYPE, decryptedBody);
                                            }
                                        } catch (Exception ex) {
                                            Logger2.e(TAG, "decryptResponse failed. path=" + (response2.request() != null ? response2.request().url().encodedPath() : "null") + ", httpCode=" + response2.code(), ex);
                                            recordEncryptError("decrypt response failed");
                                            throw new IOException("E2EE_D_1:", ex);
                                        }
                                        response = withBody(response2, body.contentType(), newJsonStr);
                                    }
                                } else {
                                    response = response2;
                                }
                                return response;
                            }
                            // A 400 whose body mentions E2EE is treated as an encryption failure:
                            // it is counted and thrown as an IOException prefixed E2EE:, with text
                            // taken from the body by HandlerWrapper.getJsonString under the key
                            // message. Other 400 bodies are rebuilt because they were read, and
                            // any other status is returned as received.
                            if (response2.code() == 400) {
                                ResponseBody body2 = response2.body();
                                if (body2 != null) {
                                    String jsonStr = body2.string();
                                    if (!TextUtils.isEmpty(jsonStr) && jsonStr.contains("E2EE")) {
                                        Logger2.e(TAG, "Bad Request: " + jsonStr);
                                        recordEncryptError("response 400 contains E2EE");
                                        throw new IOException("E2EE:" + HandlerWrapper.getJsonString(jsonStr, "message"));
                                    }
                                    response2 = withBody(response2, body2.contentType(), jsonStr);
                                }
                            }
                            return response2;
                        }
                        // Reached for empty or {} JSON bodies: an empty text keeps the original
                        // body, while {} is resent as that text.
                        Logger2.e(TAG, "Request body is empty, no need to encrypt");
                        return chain.proceed(buildPlainRequest(originalRequest, bodyStr));
                    }
                }
            }
        }

        // The plain path for every request not handled above; it sets the headers and leaves the
        // body unchanged.
        Request plainRequest = buildPlainRequest(originalRequest, null);
        return chain.proceed(plainRequest);
    }
}
