/*
 * Reports whether a content-provider-based identifier source is usable, and never returns an
 * identifier itself. `isSupported` gets a Context by reflectively calling a static no-argument
 * method, then `readProviderValue` queries a content URI and compares one column of the first row
 * with a fixed decoded value. `bind` completes at once, and the three identifier getters always
 * return null. String constants come from `decodeString`, which reads hex pairs and then runs a
 * chained XOR seeded with 29 and mixed with `87 ^ key`.
 */
package cn.zenbedex.android.binding.service.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.MessageCollector;

import java.lang.reflect.Method;
import java.util.concurrent.ThreadPoolExecutor;

public final class ContentIdProvider extends MessageCollector {

    private boolean checked;

    // Decoded eagerly; the results are not kept
    static {
        // Each call computes a string and drops the return value, so the only effects are the
        // decoding work and any stack trace printed from its catch block.
        decodeString("", 119);
        decodeString("", 111);
        decodeString("", 9);
        decodeString("", 16);
        decodeString("", 90);
        decodeString("", 29);
        decodeString("", 8);
        decodeString("", 27);
    }

    // Decodes an obfuscated string constant
    private static String decodeString(String in, int key) {
        try {

            char[] chars = in.toCharArray();
            // Two characters form one byte, so an odd trailing character is ignored by the integer
            // division.
            int length = chars.length / 2;
            byte[] d = new byte[length];
            int i = 0;
            while (i < d.length) {
                // Each character's index in the lookup string is one nibble: the first of the pair
                // is shifted into the high four bits and the second fills the low four.
                d[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                i++;
            }

            byte[] e = new byte[d.length];
            e[0] = (byte) (d[0] ^ 29);
            for (int i2 = 1; i2 < e.length; i2++) {
                // Each output byte depends on the previous output byte, so one wrong input byte
                // corrupts every byte after it; for example key 119 gives a per-step mask of 87 ^
                // 119 = 32.
                e[i2] = (byte) ((byte) (e[i2 - 1] ^ d[i2]) ^ (byte) (87 ^ key));
            }
            return new String(e, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }


    public ContentIdProvider(Context context, CollectorCallback iBinderCallback) {
        super(context, iBinderCallback);
    }

    @Override
    public final String getProviderName() {
        return decodeString("", 39);
    }

    @Override
    public final void bind(ThreadPoolExecutor threadPoolExecutor) {
        // Nothing needs connecting, so readiness is reported synchronously on the calling thread
        // and the executor is not used.
        callback.onReady(this);
    }

    @Override
    @Nullable
    public final String getIdentifier() {
        return null;
    }

    @Override
    public final boolean isSupported() {
        // The Context is fetched reflectively instead of being taken from the instance, and any
        // reflective failure leaves it null, which reports the source as unsupported.
        Context context = null;
        try {
            Class<?> clazz = Class.forName(decodeString("", 17));
            Method method = clazz.getMethod(decodeString("", 88), (Class<?>[]) null);
            method.setAccessible(true);
            context = (Context) method.invoke(null, (Object[]) null);
        } catch (Throwable ignore) {
        }

        if (context == null) {
            return false;
        }

        return readProviderValue(context);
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

    private static boolean readProviderValue(Context context) {
        Uri uri;
        uri = Uri.parse(decodeString("", 74));
        // The query passes a single selection argument with no selection, projection or sort
        // order.
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{decodeString("", 72)}, null);

        if (cursor == null) {
            return false;
        }

        if (cursor.moveToFirst()) {
            String result;
            try {
                // A missing column makes `getColumnIndex` return -1, so `getString` throws and the
                // method reports false; the finally block closes the cursor on both outcomes.
                result = cursor.getString(cursor.getColumnIndex(decodeString("", 63)));
            } catch (Throwable e) {
                return false;
            } finally {
                cursor.close();
            }

            return decodeString("", 49).equals(result);
        }

        // This close covers the empty-cursor case, which skips the try/finally above.
        cursor.close();
        return false;
    }
}
