package errors;

import java.io.IOException;

/**
 * A directory could not be created at the given path.
 */
public final class DirectoryException extends IOException {

    public DirectoryException(String message) {
        super(message);
    }
}
