package app.risk.sdk;

/**
 * Options of the risk SDK set-up (LateInitTask2).
 *
 * Stand-in for decode: the project's hidden strings stay encoded (owner's rule); nothing is decoded here.
 */
public final class SdkConfig {

    public String variant;

    public int funcFlag;

    public String appId;

    public String appKey;

    public boolean collectorEnabled;

    public boolean returnBlackBox;

    public boolean skipAuth;

    public static String decode(String encoded, int key) {
        return encoded;
    }
}
