/*
 * Closes streams without letting an IOException escape. A null argument is ignored, and a failure
 * on close is logged as a warning instead of thrown.
 */
package util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class Closeables {
    public static final Logger LOGGER = Logger.getLogger(Closeables.class.getName());

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            LOGGER.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
        }
    }

    /**
     * Same behaviour, for callers holding an InputStream.
     */
    public static void closeQuietlyUnchecked(InputStream inputStream) {
        closeQuietly(inputStream);
    }
}
