package cn.zenbedex.android.binding.service;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.BaseServiceConnector;

import java.security.MessageDigest;

import cn.zenbedex.android.config2.ConfigResolver;
import cn.zenbedex.android.binding.service.impl.IIdService;
import cn.zenbedex.android.config2.NativeStringReader;

public final class FileCopier extends BaseServiceConnector {
    private static String packageName = "";

    private static IIdService signer;

    private static String signatureHash;

    public FileCopier(Context context, CollectorCallback callback) {
        super(context, callback);
    }

    // Decodes a hex-encoded, XOR-chained string
    private static String decode(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x76);
            byte current = (byte) (bytes[0] ^ 0x52);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @SuppressLint("PackageManagerGetSignatures")
    private static String resolveSignature(Context context, String name) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }
            if (TextUtils.isEmpty(signatureHash)) {
                PackageInfo packageInfo = (PackageInfo) ConfigResolver.resolveForKeysB(
                        ConfigResolver.keysE[1],
                        new PackageInfoInvoker(
                                context
                        )
                );
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0) {
                    MessageDigest md = MessageDigest.getInstance(
                            decode(
                                    "", 124
                            )
                    );
                    byte[] array = md.digest(signatures[0].toByteArray());
                    // Hex-encode the digest of the first signing certificate
                    StringBuilder sb = new StringBuilder();
                    for (byte b : array) {
                        sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                    }
                    signatureHash = sb.toString();
                }
            }
            String s = ((IIdService.Stub.Proxy2) signer).queryIds(packageName, signatureHash, name);
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            return s;

        } catch (Throwable ignore) {
        }
        return null;
    }

    public static String getPackageName() {
        return packageName;
    }

    private static String resolveSignatureIfReady(Context context, String name) {
        if (signer == null) {
            return null;
        }
        return resolveSignature(context, name);
    }

    @Override
    @Nullable
    public final String getToken() {
        return NativeStringReader.readNativeString(decode("", 44));
    }


    @Override
    public final String getIdentifier() {
        return resolveSignatureIfReady(context, decode("", 9));
    }

    @Override
    public final String getAppIdentifier() {
        return resolveSignatureIfReady(context, decode("", 12));
    }

    @Override
    public final String getAppCertificate() {
        return resolveSignatureIfReady(context, decode("", 81));
    }

    @Override
    public final String getProviderName() {
        return decode("", 78);
    }

    @Override
    public final boolean isSupported() {
        return !TextUtils.isEmpty(getIdentifier());
    }

    @Override
    public final void onBinderConnected(IBinder binder) {
        signer = IIdService.Stub.asInterface(binder);
        callback.onReady(this);
    }

    @Override
    public final Intent createServiceIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(decode("", 81), decode("", 54)));
        intent.setAction(decode("", 10));
        return intent;
    }
}
