package cn.zenbedex.android.binding.service;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;

import androidx.annotation.Nullable;

import java.util.concurrent.ThreadPoolExecutor;

import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.MessageCollector;

public final class DeviceIdProvider extends MessageCollector {
    private final static Uri uri = Uri.parse(decode("", 24));
    private boolean enabled;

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
            byte mask = (byte) (key ^ 0x32);
            byte current = (byte) (bytes[0] ^ 0x77);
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

    public DeviceIdProvider(Context context, CollectorCallback callback) {
        super(context, callback);
    }

    @Override
    @Nullable
    public final String getIdentifier() {
        return null;
    }

    // Calls the content provider; a result code of 0 means the flag in the reply is valid
    private boolean queryEnabled() {
        String queryMethod = decode("", 77);
        String key = decode("", 93);
        try {

            ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
            BaseBundle response = null;
            if (client != null) {
                response = client.call(queryMethod, null, null);
                client.close();
            }
            if (response != null &&
                    response.getInt(decode("", 122), -1) == 0) {

                return response.getBoolean(key, true);
            }
        } catch (Exception e) {
            addError(e);
        }
        return false;
    }

    @Override
    public final void bind(ThreadPoolExecutor executor) {
        callback.onReady(this);
    }

    @Override
    public final String getProviderName() {
        return decode("", 63);
    }

    @Override
    public final boolean isSupported() {
        return queryEnabled();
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
