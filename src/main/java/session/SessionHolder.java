package session;

/**
 * The app's one session state; logout returns it to not started, with zero start time and zero retries.
 */
public final class SessionHolder {
    public static final SessionState state = new SessionState();

    private SessionHolder() {
    }
}
