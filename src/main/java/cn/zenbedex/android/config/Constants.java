package cn.zenbedex.android.config;

public final class Constants {

    public static final String baseUrl;

    public static final String collectUrl;

    public static final String userAgent;

    public static final String reportUrl;

    public static final String sharedPrefsName;

    public static final String retryUrl;

    public static final String uploadPath;

    static {
        decode("", 8);
        decode("", 49);
        decode("", 87);
        decode("", 78);
        decode("", 26);
        decode("", 114);
        decode("", 124);
        decode("", 117);
        decode("", 83);
        decode("", 121);
        decode("", 50);
        decode("", 66);
        decode("", 59);
        decode("", 45);
        decode("", 63);
        decode("", 26);
        decode("", 34);
        decode("", 38);
        decode("", 106);
        decode("", 73);
        decode("", 40);
        decode("", 63);
        decode("", 28);
        decode("", 29);
        decode("", 87);
        decode("", 125);
        decode("", 87);
        decode("", 69);
        decode("", 25);
        decode("", 23);
        decode("", 69);
        decode("", 72);
        decode("", 124);
        decode("", 79);
        decode("", 100);
        decode("", 73);
        decode("", 24);
        decode("", 112);
        decode("", 74);
        decode("", 47);
        decode("", 71);
        decode("", 70);
        decode("", 48);
        decode("", 37);
        decode("", 13);
        baseUrl = null;
        collectUrl = null;
        userAgent = null;
        reportUrl = null;
        sharedPrefsName = null;
        retryUrl = null;
        uploadPath = null;
    }

    // Decodes character pairs into bytes, then undoes a chained XOR.
    private static String decode(String encoded, int seed) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (seed ^ 0x18);
            byte current = (byte) (bytes[0] ^ 0x39);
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
}
