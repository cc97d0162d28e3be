/*
 * Holds an immutable int status code; toString renders 42 as Status: 42.
 */
package status;

public final class Status {

    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final String toString() {
        return String.format("Status: %d", statusCode);
    }
}
