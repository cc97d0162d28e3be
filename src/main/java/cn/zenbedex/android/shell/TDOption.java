package cn.zenbedex.android.shell;

/**
 * 初始化选项：接入方在初始化时传入的配置。
 */
public final class TDOption {

    private String platform;
    private String partnerCode;
    private String appName;
    private String environment;
    private int waitTime;
    private int blackBoxMaxSize;
    private String domain;
    private String country;
    private String customProcessName;
    private String enterpriseUrl;
    private String customFilePath;
    private String apkSignedSHA256;
    private String applicationIdSHA256;
    private String collectLevel;
    private int httpTimeout;
    private String tdChannel;
    private String appKey;
    private String customMessage;
    private int mask;

    public String getPlatform() {
        return platform;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getEnvironment() {
        return environment;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public int getBlackBoxMaxSize() {
        return blackBoxMaxSize;
    }

    public String getDomain() {
        return domain;
    }

    public String getCountry() {
        return country;
    }

    public String getCustomProcessName() {
        return customProcessName;
    }

    public String getEnterpriseUrl() {
        return enterpriseUrl;
    }

    public String getCustomFilePath() {
        return customFilePath;
    }

    public String getApkSignedSHA256() {
        return apkSignedSHA256;
    }

    public String getApplicationIdSHA256() {
        return applicationIdSHA256;
    }

    public String getCollectLevel() {
        return collectLevel;
    }

    public int getHttpTimeout() {
        return httpTimeout;
    }

    public String getTDChannel() {
        return tdChannel;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public int getMask() {
        return mask;
    }
}
