/*
 * Declares a message-only FileNotFoundException subtype that cannot itself be subclassed.
 */
package errors;

import java.io.FileNotFoundException;

public final class MissingFileException extends FileNotFoundException {

    public MissingFileException(String message) {
        super(message);
    }
}
