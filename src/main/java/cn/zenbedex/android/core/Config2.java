package cn.zenbedex.android.core;

public final class Config2 {
    public static String thirdValue = "";
    public static String firstValue = "";
    public static String secondValue = "";

    public static String partnerCode = "";
    public static String logTag = "";
    public static String baseUrl = "";
    public static String retryUrl = "";
    public static String sharedPrefsName = "";
    public static int pollIntervalMs;
    public static int maxRecords;
    public static String reportUrl = "";
    public static String channelId = "";
    public static String deviceId = "";
    public static String collectUrl = "";
    public static String serverUrl = "";
    public static String proxyHost = "";
    public static String applicationIdSha256 = "";
    public static int failureCount;
    public static int timeoutMs;
    public static String uploadPath = "";
    public static String appSecret = "";

    public static boolean sensorEnabled;
    public static boolean retryEnabled;
    public static boolean uploadEnabled;
    public static boolean strictMode;
    public static boolean batteryEnabled;
    public static boolean cacheEnabled;
    public static boolean locationEnabled;
    public static boolean wifiScanEnabled;
    public static boolean offlineMode;
    public static boolean storageEnabled;
    public static boolean debugMode;
    public static boolean proxyEnabled;
    public static boolean compressEnabled;
    public static boolean encryptEnabled;
    public static boolean enabled;
    public static boolean verboseLogging;
}
