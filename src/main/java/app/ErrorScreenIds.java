/*
 * Holds one static int id in a class that cannot be instantiated.
 */
package app;

public final class ErrorScreenIds {

    private ErrorScreenIds() {
    }

    public static int default_error_screen = 2131559331;

}
