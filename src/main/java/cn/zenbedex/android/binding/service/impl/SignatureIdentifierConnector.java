/*
 * Queries a remote identifier service with this app's package name, a hex digest of its first
 * signing certificate and a field key. Each of the device identifier, the app identifier and the
 * certificate uses its own key. onBinderConnected stores the service interface in a static field
 * and notifies the callback; until then those three getters return null. Package name, digest and
 * service are static, so every instance shares them, and the first two are cached once computed.
 * getToken reads a native string and does not depend on binding.
 */
package cn.zenbedex.android.binding.service.impl;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.security.MessageDigest;

import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.BaseServiceConnector;
import cn.zenbedex.android.config2.ConfigResolver;
import cn.zenbedex.android.config2.NativeStringReader;

/**
 * 通过绑定远程服务，以包名、签名摘要和字段名读取标识的提供者。
 */
public final class SignatureIdentifierConnector extends BaseServiceConnector {

    /**
     * Filled by the first query; getCachedPackageName returns it and sees it empty until a query
     * has run.
     */
    private static String packageName = "";

    /**
     * Set by onBinderConnected on any instance, so the latest connection replaces the one that
     * every instance queries.
     */
    private static IIdService signer;

    /**
     * Stays null when the package has no signatures, in which case the query is sent with a null
     * digest and the computation is retried on the next call.
     */
    private static String signatureHash;

    /**
     * 计算当前应用签名证书的摘要，并以包名、摘要和字段名向远程服务查询。
     */
    @SuppressLint("PackageManagerGetSignatures")
    private static String resolveSignature(Context context, String key) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            if (TextUtils.isEmpty(signatureHash)) {
                // The cast assumes a PackageInfo comes back; a null or another type throws, and
                // the catch below turns that into a null result.
                PackageInfo info = (PackageInfo) ConfigResolver.resolveForKeysB(ConfigResolver.keysE[1], new PackageInfoHandler(context));
                Signature[] signs = info.signatures;
                if (signs != null && signs.length > 0) {
                    String signatureAlgorithm = decodeString("", 126);
                    byte[] cert = signs[0].toByteArray();
                    MessageDigest algorithm = MessageDigest.getInstance(signatureAlgorithm);
                    byte[] digest = algorithm.digest(cert);
                    StringBuilder hexString = new StringBuilder();
                    for (byte aByte : digest) {
                        // OR-ing 0x100 forces three hex digits, so substring(1, 3) keeps a
                        // zero-padded pair: byte 0x0A gives "10a", then "0a"; byte -1 gives "1ff",
                        // then "ff".
                        String tmp = Integer.toHexString(0xFF & aByte | 0x100);
                        hexString.append(tmp.substring(1, 3));
                    }
                    signatureHash = hexString.toString();
                }
            }
            // The cast fails for any other IIdService implementation, which the catch turns into
            // null; an empty answer is also mapped to null, so callers see one value for no
            // result.
            String result = ((IIdService.Stub.Proxy2) signer).queryIds(packageName, signatureHash, key);
            return TextUtils.isEmpty(result) ? null : result;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static String getCachedPackageName() {
        return packageName;
    }

    private static String resolveSignatureIfReady(Context context, String key) {
        // Before any connection there is no service to ask, so no package lookup or digest work is
        // done.
        if (signer == null) {
            return null;
        }
        return resolveSignature(context, key);
    }

    /**
     * Same chaining scheme as the other decoders here: the first byte is xored with a fixed
     * constant, and each later byte with the previous decoded byte and a key derived from xorKey;
     * failures print and return an empty string.
     */
    private static String decodeString(String encoded, int xorKey) {
        char key = (char) (49 ^ xorKey);
        try {
            int fmt = encoded.length() / 2;
            char[] hexChars = encoded.toCharArray();
            byte[] result = new byte[fmt];
            for (int i = 0; i < fmt; i++) {
                result[i] = (byte) ("".indexOf(hexChars[i * 2]) << 4 | ("".indexOf(hexChars[i * 2 + 1])));
            }
            byte prev = (byte) (result[0] ^ '\u004b');
            result[0] = prev;
            byte keyByte = (byte) key;
            for (int i = 1; i < fmt; i++) {
                prev = (byte) (result[i] ^ prev ^ keyByte);
                result[i] = prev;
            }
            return new String(result, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    public final String getProviderName() {
        return decodeString("", 86);
    }

    @Nullable
    @Override
    public final String getIdentifier() {
        return resolveSignatureIfReady(context, decodeString("", 58));
    }

    @Override
    public final boolean isSupported() {
        // Performs a full remote query each time, and reports false both before binding and when
        // the service answers with nothing.
        String identifier = getIdentifier();
        return !TextUtils.isEmpty(identifier);
    }

    @Nullable
    @Override
    public final String getAppIdentifier() {
        return resolveSignatureIfReady(context, decodeString("", 42));
    }

    @Nullable
    @Override
    public final String getAppCertificate() {
        return resolveSignatureIfReady(context, decodeString("", 63));
    }

    @Nullable
    @Override
    public final String getToken() {
        return NativeStringReader.readNativeString(decodeString("", 105));
    }

    @Override
    public final Intent createServiceIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
                decodeString("", 104),
                decodeString("", 44)
        ));
        intent.setAction(decodeString("", 40));

        return intent;
    }

    @Override
    public final void onBinderConnected(IBinder binder) {
        // Replaces the shared static service for all instances before the callback runs, so
        // getters called from onReady already see it.
        signer = IIdService.Stub.asInterface(binder);
        callback.onReady(this);
    }

    public SignatureIdentifierConnector(Context context, CollectorCallback callback) {
        super(context, callback);
    }
}
