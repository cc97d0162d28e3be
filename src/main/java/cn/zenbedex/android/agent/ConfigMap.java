package cn.zenbedex.android.agent;

import java.util.HashMap;

/**
 * 预设键值表
 */
final class ConfigMap extends HashMap {
    private DeviceCollector session;

    public ConfigMap(DeviceCollector session) {

        super();

        this.session = session;

        put(decode("", 103), decode("", 93));
        put(decode("", 69), decode("", 114));
        put(decode("", 6), decode("", 23));
        put(decode("", 12), decode("", 36));
        put(decode("", 114), decode("", 76));
        put(decode("", 27), decode("", 33));
        put(decode("", 74), decode("", 14));
        put(decode("", 74), decode("", 49));
        put(decode("", 16), decode("", 110));
        put(decode("", 115), decode("", 9));

    }

    // 十六进制解码后逐字节异或还原字符串
    private static String decode(String encrypted, int key) {
        try {
            byte[] decoded = new byte[encrypted.length() / 2];
            char[] hexChars = encrypted.toCharArray();
            for (int i = 0; i < decoded.length; i++) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                int low = "".indexOf(hexChars[i * 2 + 1]);
                decoded[i] = (byte) (high | low);
            }
            decoded[0] = (byte) (decoded[0] ^ 3);
            for (int j = 1; j < decoded.length; j++) {
                decoded[j] = (byte) (decoded[j] ^ decoded[j - 1] ^ (key ^ 74));
            }
            return new String(decoded, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
