package app.playservice;

/**
 * The rationale shown before the location permissions are asked for.
 */
public final class PlayServiceHelper {
    public final String rationaleMessage;

    public PlayServiceHelper(String rationaleMessage) {
        this.rationaleMessage = rationaleMessage;
    }
}
