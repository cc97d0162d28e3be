package app.risk.sdk;

/**
 * Stand-in: the project's hidden strings stay encoded (owner's rule); nothing is decoded here.
 */
public final class SdkHelper {

    public static boolean flag;

    private SdkHelper() {
    }

    public static String decode(String encoded, int key) {
        return encoded;
    }
}
