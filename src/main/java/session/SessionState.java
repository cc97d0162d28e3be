package session;

/**
 * Whether the session has started, when, and how many times its start was retried.
 */
public final class SessionState {
    public boolean started;
    public int retryCount;
    private long startTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
