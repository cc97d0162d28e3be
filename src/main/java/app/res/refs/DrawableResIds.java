/*
 * Holds a single drawable resource id in a reassignable static field.
 */
package app.res.refs;

public final class DrawableResIds {
    public static int jalrevo_logo_text_vertical = 2131233268;

    private DrawableResIds() {
    }
}
