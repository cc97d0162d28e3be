package app.file;

import java.io.IOException;

/**
 * A file could not be copied or moved because something stands in the way at the given path.
 */
public final class FileCopyException extends IOException {

    public FileCopyException(String message) {
        super(message);
    }

    public FileCopyException(Throwable cause) {
        super(cause);
    }
}
