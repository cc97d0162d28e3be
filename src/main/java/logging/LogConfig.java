package logging;

/**
 * Where and whether {@link Logger2} stores its lines in a file, and the uploader that sends the
 * stored files.
 */
public final class LogConfig {

    /** File name prefix of the stored logs. */
    public volatile String logName = "util";

    /** Folder of the stored logs, ending in {@link Logger2#pathSeparator}; null for the default. */
    public volatile String path;

    public volatile LogUploader uploader;

    /** When true every logged line is also appended to the current log file. */
    public volatile boolean isStoreLogFile;

    /** The folder the log files go to: path, or a "log" folder in the process's temp dir. */
    public String logDirectory() {
        String dir = path;
        if (dir == null || dir.isEmpty()) {
            dir = System.getProperty("java.io.tmpdir", ".") + Logger2.pathSeparator + "log" + Logger2.pathSeparator;
        }
        return dir;
    }
}
