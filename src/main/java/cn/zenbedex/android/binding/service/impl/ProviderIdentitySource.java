package cn.zenbedex.android.binding.service.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.concurrent.ThreadPoolExecutor;

import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.MessageCollector;
import cn.zenbedex.android.config2.NativeStringReader;

/**
 * 使用 contentprovider 获取设备信息
 */
public final class ProviderIdentitySource extends MessageCollector {

    private static String decode(String str, int i) {
        try {
            String chars = "";
            int length = str.length() / 2;
            char[] array = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bytes[i2] = (byte) (chars.indexOf(array[i2 * 2]) << 4 | chars.indexOf(array[(i2 * 2) + 1]));
            }
            byte b = (byte) (i ^ 51);
            byte c = (byte) (49 ^ bytes[0]);
            bytes[0] = c;
            for (int i3 = 1; i3 < length; i3++) {
                c = (byte) (c ^ bytes[i3] ^ b);
                bytes[i3] = c;
            }
            return new String(bytes, chars);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    static {
        decode("", 86);
        decode("", 48);
        decode("", 14);
        decode("", 96);
        decode("", 9);
        decode("", 53);
        decode("", 16);
        decode("", 6);
    }

    @Override
    public boolean isSupported() {
        try {
            return decode("", 25).equals(NativeStringReader.readNativeString(decode("", 32)));
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String getIdentifier() {
        return queryValue(decode("", 112), "");
    }

    @Override
    public String getProviderName() {
        return decode("", 54);
    }

    @Override
    public String getAppIdentifier() {
        return queryValue(decode("", 100), decode("", 114));
    }

    @Override
    @Nullable
    public String getToken() {
        return NativeStringReader.readNativeString(decode("", 99));
    }

    @Override
    public String getAppCertificate() {
        return queryValue(decode("", 115), decode("", 114));
    }

    private String queryValue(String field, String param) {
        String authority;
        char c = 65535;
        int hashCode = field.hashCode();
        if (hashCode != 2986299) {
            if (hashCode != 3403373) {
                if (hashCode == 3611910 && field.equals(decode("", 111))) {
                    c = 2;
                }
            } else if (field.equals(decode("", 70))) {
                c = 0;
            }
        } else if (field.equals(decode("", 45))) {
            c = 1;
        }
        switch (c) {
            case 0:
                authority = decode("", 71);
                break;
            case 1:
                authority = decode("", 9) + param;
                break;
            case 2:
                authority = decode("", 90) + param;
                break;
            default:
                addMessage(decode("", 61));
                return null;
        }
        Uri parse = Uri.parse(authority);
        Cursor cursor = null;
        try {
            cursor = this.context.getContentResolver().query(parse, null, null, null, null);
        } catch (Throwable ignored) {

        }
        if (cursor != null && cursor.moveToNext()) {
            try {
                return cursor.getString(cursor.getColumnIndex(decode("", 23)));
            } catch (Throwable error) {
                addMessage(decode("", 81) + "" + decode("", 50) + error);
                Log.e(decode("", 94), decode("", 107), error);
                return null;
            } finally {
                cursor.close();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    public ProviderIdentitySource(Context context, CollectorCallback callback) {
        super(context, callback);
    }

    @Override
    public void bind(ThreadPoolExecutor executor) {
        this.callback.onReady(this);
    }
}
