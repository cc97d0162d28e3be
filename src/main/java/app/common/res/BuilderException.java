package app.common.res;

public class BuilderException extends RuntimeException {

    /**
     * Callers pass only the reason; the fixed prefix is added here.
     */
    public BuilderException(String message) {
        super("Invalid request builder: ".concat(message));
    }

    /**
     * size must not be null, because toString() is called on it.
     */
    public BuilderException(Integer size) {
        super("Invalid size: " + size.toString());
    }

    // The int argument only selects this overload; the message is used as is.
    public BuilderException(String message, int code) {
        super(message);
    }

    public BuilderException(String message, Throwable cause) {
        super(message, cause);
    }

    public BuilderException(Throwable cause) {
        super(cause);
    }

}
