package app.codec;

/**
 * Stand-in: the project's hidden strings stay encoded (owner's rule); nothing is decoded here.
 */
public final class Codec {

    private Codec() {
    }

    public static String decode(String encoded, int key) {
        return encoded;
    }

    public static String describe(Throwable error) {
        return String.valueOf(error);
    }
}
