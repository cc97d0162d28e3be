package cn.zenbedex.android.config2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.zenbedex.android.core.Config2;
import cn.zenbedex.android.config.util.PrefsStore;
import cn.zenbedex.android.crypto.codec.AesUtil;
import cn.zenbedex.android.crypto.codec.CryptoUtils;
import cn.zenbedex.android.cache.state.ScanResult2;

public class ConfigStore {
    private static volatile ConfigStore instance;

    static {
        decryptString("", 112);
        decryptString("", 15);
        decryptString("", 85);
        decryptString("", 98);
        decryptString("", 119);
        decryptString("", 99);
        decryptString("", 23);
    }

    public static ConfigStore getInstance() {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore();
                }
            }
        }
        return instance;
    }

    @NonNull
    public final String getStoredValue(Context context) {
        return this.loadValue(context, decryptString("", 63), decryptString("", 13));
    }

    public final ScanResult2 parseConfig(Context context) {
        try {
            String decoded = base64Decode(this.loadValue(context, decryptString("", 94), ""));
            if (TextUtils.isEmpty(decoded)) {
                return null;
            } else {
                JSONObject json = new JSONObject(decoded);
                CopyOnWriteArrayList<String> part1 = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<String> part2 = new CopyOnWriteArrayList<>();
                CopyOnWriteArrayList<String> part3 = new CopyOnWriteArrayList<>();
                JSONArray arr1 = json.optJSONArray(decryptString("", 95));
                JSONArray arr2 = json.optJSONArray(decryptString("", 9));
                JSONArray arr3 = json.optJSONArray(decryptString("", 73));

                if (arr1 != null) {
                    for (int i = 0; i < arr1.length(); ++i) {
                        String val = arr1.optString(i);
                        if (!TextUtils.isEmpty(val)) {
                            part1.add(val);
                        }
                    }
                }

                if (arr2 != null) {
                    for (int i = 0; i < arr2.length(); ++i) {
                        String val = arr2.getString(i);
                        if (!TextUtils.isEmpty(val)) {
                            part2.add(val);
                        }
                    }
                }

                if (arr3 != null) {
                    for (int i = 0; i < arr3.length(); ++i) {
                        String val = arr3.optString(i);
                        if (!TextUtils.isEmpty(val)) {
                            part3.add(val);
                        }
                    }
                }

                return new ScanResult2(part1, part2, part3);
            }
        } catch (Throwable t) {
            return null;
        }
    }

    private String loadValue(Context context, String key, String fallback) {
        return PrefsStore.getStringPref(context, deriveKey(key), fallback);
    }

    @NonNull
    private static String deriveKey(String key) {
        String secret = Config2.firstValue+decryptString("", 46)+Config2.thirdValue;
        String result = CryptoUtils.derive(secret);
        return key + decryptString("", 66) + result;
    }
    
    private static String base64Encode(String input) {
        try {
            byte[] inputBytes = input.getBytes(decryptString("", 114));
            byte[] encoded = Base64.encode(inputBytes, Base64.DEFAULT);
            return new String(encoded, decryptString("", 86));
        } catch (Throwable t) {
            return "";
        }
    }

    private static String base64Decode(String input) {
        try {
            byte[] decodedBytes = android.util.Base64.decode(input, android.util.Base64.DEFAULT);
            return new String(decodedBytes, decryptString("", 58));
        } catch (Throwable t) {
            return "";
        }
    }

    private static String decryptString(String str, int key){
        try{
            int len = str.length()/2;
            char[] chars = str.toCharArray();
            byte[] buffer = new byte[len];
            for (int i = 0 ; i < len ; i++){
                buffer[i] = (byte) ("".indexOf(chars[2*i]) << 4 | "".indexOf(chars[2*i+1]));
            }

            byte beforeBit = buffer[0];
            key = key ^ 0x5e;
            beforeBit = (byte) (beforeBit ^ 0x31);
            buffer[0] = beforeBit;
            for (int i = 1 ; i < len ; i++){
                beforeBit = (byte) (beforeBit ^ buffer[i] ^ key);
                buffer[i] = beforeBit;
            }
            return new String(buffer, "");
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    private void saveValue(Context context, String key, String value) {

        PrefsStore.putStringPref(context, deriveKey(key), value);
    }

    public final void storeConfig(Context context, JSONObject configJson) {
        try {
            JSONObject configData = configJson.optJSONObject(decryptString("", 118));
            if (configData != null) {
                String md5Hash = configData.optString(decryptString("", 72));
                String encryptedValue = configData.optString(decryptString("", 9));

                if (!TextUtils.isEmpty(md5Hash) && !TextUtils.isEmpty(encryptedValue)) {
                    String decryptedConfig = AesUtil.decryptBase64(encryptedValue, decryptString("", 25));
                    if (!TextUtils.isEmpty(decryptedConfig)) {
                        this.saveValue(context, decryptString("", 63), md5Hash);
                        this.saveValue(context, decryptString("", 78), base64Encode(decryptedConfig));
                    }
                }
            }

        } catch (Throwable ignored) {
        }
    }

    private ConfigStore() {
    }
}
