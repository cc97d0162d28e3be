package logging;

/**
 * Whether the MTN SDK logs its requests and responses (MTN.init turns it off for the production
 * environment).
 */
public final class LogConfig {
    public static volatile boolean logEnabled;
}
