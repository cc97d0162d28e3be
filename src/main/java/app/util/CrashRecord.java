/*
 * Immutable pair of exception class name and crash time in epoch milliseconds, used by
 * CrashHandler's hourly repeat check.
 */
package app.util;

public final class CrashRecord {
    public final String exceptionName;
    public final long timestamp;

    public CrashRecord(String exceptionName, long timestamp) {
        this.exceptionName = exceptionName;
        this.timestamp = timestamp;
    }
}
