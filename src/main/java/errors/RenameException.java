package errors;

import java.io.IOException;

/**
 * A file could not be renamed; the cause, when known, says why.
 */
public final class RenameException extends IOException {

    public RenameException(String message) {
        super(message);
    }
}
