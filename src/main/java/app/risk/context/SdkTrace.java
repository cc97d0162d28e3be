package app.risk.context;

/**
 * Stand-in: the project's hidden strings stay encoded (owner's rule); nothing is decoded here.
 */
public final class SdkTrace {

    public static boolean flag;

    private SdkTrace() {
    }

    public static String record(String encoded, int key) {
        return encoded;
    }
}
