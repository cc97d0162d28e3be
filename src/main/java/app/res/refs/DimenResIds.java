/*
 * Holds a single dimension resource id in a reassignable static field.
 */
package app.res.refs;

public final class DimenResIds {
    public static int dp64 = 2131165489;

    private DimenResIds() {
    }
}
