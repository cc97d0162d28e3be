package cn.zenbedex.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.zenbedex.android.config.util.PrefsStore;
import cn.zenbedex.android.config2.CacheFileSync;
import cn.zenbedex.android.config2.ProcFileUtils;

public final class DeviceIdManager2 {
    private static final DeviceIdManager2 instance;
    private String deviceId = null;

    static {
        decode("", 30);
        decode("", 83);
        decode("", 41);
        instance = new DeviceIdManager2();
    }

    public static DeviceIdManager2 getInstance() {
        return instance;
    }

    private DeviceIdManager2() {
    }

    public final void startLoad(Context context) {
        if (!TextUtils.isEmpty(this.deviceId)) {
            Thread thread = new Thread(new DeviceIdLoader(this, context));
            thread.setName(decode("", 90));
            thread.start();
        }
    }

    public static String readDeviceId(DeviceIdManager2 deviceIdManager2) {
        return deviceIdManager2.deviceId;
    }

    public static void writeToFile(Context context, String str) {
        ProcFileUtils.writeTextFile(new File(context.getFilesDir().getAbsolutePath(), CacheFileSync.appendUidSuffix(decode("", 117))), str);
    }

    // Hex-decodes the input and reverses its chained XOR.
    private static String decode(String str, int i) {
        int i2;
        try {
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (i2 = 0; i2 < length; i2++) {
                int i3 = i2 * 2;
                bArr[i2] = (byte) (("".indexOf(toCharArray[i3]) << 4) | "".indexOf(toCharArray[i3 + 1]));
            }
            byte b = (byte) (i ^ 54);
            byte b2 = (byte) (bArr[0] ^ 91);
            bArr[0] = b2;
            for (i2 = 1; i2 < length; i2++) {
                b2 = (byte) ((bArr[i2] ^ b2) ^ b);
                bArr[i2] = b2;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public final void setDeviceId(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.deviceId = str;
        }
    }

    public final String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        String str = "";
        CacheFileSync.processPreference(context, decode("", 122));
        if (TextUtils.isEmpty(this.deviceId)) {
            String stringPref = PrefsStore.getStringPref(context, decode("", 103), str);
            if (!TextUtils.isEmpty(stringPref)) {
                setDeviceId(stringPref);
                startLoad(context);
                PrefsStore.removePref(context, decode("", 78));
            }
            stringPref = PrefsStore.getStringPref(context, CacheFileSync.appendUidSuffix(decode("", 6)), str);
            if (TextUtils.isEmpty(stringPref)) {
                stringPref = null;
            }
            setDeviceId(stringPref);
        }
        CacheFileSync.moveAppUid(context, new File(context.getFilesDir().getAbsolutePath(), decode("", 85)).getAbsolutePath(), decode("", 89));
        if (TextUtils.isEmpty(this.deviceId)) {
            this.deviceId = ProcFileUtils.readFileHead(new File(context.getFilesDir().getAbsolutePath(), CacheFileSync.appendUidSuffix(decode("", 47))));
        }
        return this.deviceId;
    }

    public static void saveToPrefs(Context context, String str) {
        PrefsStore.putStringPref(context, CacheFileSync.appendUidSuffix(decode("", 28)), str);
    }
}
