package cn.zenbedex.android.config;

public final class Config {

    public static String logTag = decode("", 78);

    public static String sharedPrefsName = Constants.sharedPrefsName;

    public static int pollIntervalMs = 1000;

    public static String collectUrl = Constants.collectUrl;

    public static String baseUrl = Constants.baseUrl;

    public static boolean retryEnabled = true;

    public static boolean uploadEnabled = true;

    public static String serverUrl;

    public static String deviceId;

    public static boolean strictMode = false;

    public static int maxRecords = Integer.MAX_VALUE;

    public static boolean enabled;

    public static String reportUrl = Constants.reportUrl;

    public static String retryUrl = Constants.retryUrl;

    public static boolean cacheEnabled = true;

    public static boolean sensorEnabled = true;

    public static boolean locationEnabled = true;

    public static boolean wifiScanEnabled = false;

    public static boolean batteryEnabled = true;

    public static boolean storageEnabled = true;

    public static boolean debugMode = false;

    public static int timeoutMs = 15000;

    public static int failureCount = 0;

    public static String proxyHost = "";

    public static String proxyUser = "";

    public static boolean proxyEnabled = false;

    public static String uploadPath = Constants.uploadPath;

    public static String partnerId = "";

    public static String applicationIdSha256 = "";

    public static String appSecret = "";

    public static String channelId = "";

    public static boolean offlineMode = false;

    public static boolean compressEnabled = true;

    public static boolean encryptEnabled = true;

    public static boolean verboseLogging = false;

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
            byte current = (byte) (bytes[0] ^ 0x60);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ 0x6a);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
