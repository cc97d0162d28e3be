package metadata;

/**
 * The metadata block of a file is missing or malformed.
 */
public final class MetadataReadException extends Exception {

    public MetadataReadException(String message) {
        super(message);
    }
}
