/*
 * Immutable record of one log line, holding a level name, the message text and a timestamp, in the
 * form that LogUploader serializes.
 */
package logging;

public final class LogEntry {
    public final String message;
    public final String type;

    public final long time;

    public LogEntry(String type, String message, long time) {
        this.type = type;
        this.message = message;
        this.time = time;
    }
}
