package cn.zenbedex.android.binding.service;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.annotation.Nullable;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.MessageCollector;

public final class KeyguardIdProvider extends MessageCollector {
    private final KeyguardManager keyguardManager;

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
            byte mask = (byte) (key ^ 0x1f);
            byte current = (byte) (bytes[0] ^ 0x50);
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

    public KeyguardIdProvider(Context context, CollectorCallback callback) {
        super(context, callback);
        keyguardManager = (KeyguardManager) context.getSystemService(decode("", 86));
    }

    @Override
    @Nullable
    public final String getIdentifier() {
        if (keyguardManager == null) {
            return null;
        }
        try {
            // Calls a KeyguardManager method looked up by reflection
            Method method = keyguardManager.getClass().getDeclaredMethod(decode("", 44));
            Object obj = method.invoke(keyguardManager);

            if (obj == null) {
                return null;
            }
            return obj.toString();
        } catch (Throwable t) {

        }

        return null;
    }

    @Override
    public final void bind(ThreadPoolExecutor executor) {
        callback.onReady(this);
    }

    @Override
    public final String getProviderName() {
        return decode("", 115);
    }

    @Override
    public final boolean isSupported() {
        if (keyguardManager == null) {
            return false;
        }
        try {
          Method method = keyguardManager.getClass().getDeclaredMethod(decode("", 80));
          Object obj = method.invoke(keyguardManager);
            if (obj == null) {
                return false;
            }
            return (boolean) obj;
        } catch (Throwable t) {
        }
        return false;
    }

    @Override
    @Nullable
    public final String getAppIdentifier() {
        return null;
    }

    @Override
    @Nullable
    public final String getAppCertificate() {
        return null;
    }
}
