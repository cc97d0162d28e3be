/*
 * Gets identifiers by loading a class named by a decoded string and calling methods on an instance
 * created through its no-argument constructor. The constructor does the loading once and keeps the
 * class and instance. Each identifier getter then looks up a declared method that takes a Context
 * and invokes it with the inherited `context`. `getToken` instead joins several values read
 * through `NativeStringReader`. Reflective failures are swallowed and show up as null results.
 */
package cn.zenbedex.android.binding.service.impl;

import app.text.UtilHelpers;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.StringHelpers;

import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.MessageCollector;
import cn.zenbedex.android.config2.NativeStringReader;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ReflectIdProvider extends MessageCollector {

    // Decodes an obfuscated string constant
    private static String decodeString(String in, int key) {
        try {

            char[] chars = in.toCharArray();
            int length = chars.length / 2;
            byte[] d = new byte[length];
            int i = 0;
            while (i < d.length) {
                d[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                i++;
            }

            byte[] e = new byte[d.length];
            e[0] = (byte) (d[0] ^ 68);
            for (int i2 = 1; i2 < e.length; i2++) {
                // Each step mixes in `78 ^ key` together with the previous output byte, and the
                // first byte is seeded with 68.
                e[i2] = (byte) ((byte) (e[i2 - 1] ^ d[i2]) ^ (byte) (78 ^ key));
            }
            return new String(e, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }


    private Class providerClass;

    private Object providerInstance;

    public ReflectIdProvider(Context context, CollectorCallback iBinderCallback) {
        super(context, iBinderCallback);
        try {
            // If loading fails, both fields stay null; if loading works but instantiation fails,
            // only `providerInstance` stays null.
            providerClass = Class.forName(decodeString("", 19));

            providerInstance = providerClass.newInstance();
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final String getProviderName() {
        return decodeString("", 55);
    }

    @Override
    public final void bind(ThreadPoolExecutor threadPoolExecutor) {
        callback.onReady(this);
    }

    @Override
    public final String getIdentifier() {
        // Without an instance, no reflective call is tried, even when the class itself loaded.
        if (providerInstance == null) {
            return null;
        }

        try {
            // The method is looked up again on every call, and any lookup, access or invocation
            // error, or a non-String result, gives null.
            Method method = providerClass.getDeclaredMethod(decodeString("", 27), Context.class);
            return (String) method.invoke(providerInstance, context);
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Override
    public final String getAppIdentifier() {
        if (providerInstance == null) {
            return null;
        }

        try {
            Method method = providerClass.getDeclaredMethod(decodeString("", 123), Context.class);
            return (String) method.invoke(providerInstance, context);
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Override
    public final String getAppCertificate() {
        if (providerInstance == null) {
            return null;
        }

        try {
            Method method = providerClass.getDeclaredMethod(decodeString("", 48), Context.class);
            return (String) method.invoke(providerInstance, context);
        } catch (Throwable ignore) {
        }

        return null;
    }

    @Nullable
    @Override
    public final String getToken() {
        // Up to four values are read; the fourth is read only when at least one of the first three
        // is non-empty.
        String p1 = NativeStringReader.readNativeString(decodeString("", 87));
        String p2 = NativeStringReader.readNativeString(decodeString("", 93));
        String p3 = NativeStringReader.readNativeString(decodeString("", 92));
        // Null comes back only when all three values are empty; if any one is present, a token is
        // built even though the others may be empty.
        if (TextUtils.isEmpty(p3) && TextUtils.isEmpty(p2) && TextUtils.isEmpty(p1)) {
            return null;
        }
        String p4 = NativeStringReader.readNativeString(decodeString("", 39));

        // Order in the token is p3, separator, p4, separator, p1; that builder, another separator
        // and p2 are then handed to `UtilHelpers.appendTwoStrings`.
        return UtilHelpers.appendTwoStrings(StringHelpers.builderOf(p3).append(decodeString("", 69)).append(p4).append(decodeString("", 79)).append(p1), decodeString("", 16), p2);
    }

    @Override
    public final boolean isSupported() {
        // Reports true once the class has loaded, even when no instance could be made, in which
        // case the identifier getters still return null.
        return providerClass != null || providerInstance != null;
    }
}
