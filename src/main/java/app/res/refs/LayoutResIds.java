/*
 * Holds a single layout resource id in a reassignable static field.
 */
package app.res.refs;

public final class LayoutResIds {
    public static int cv_en_floating_view = 2131559250;

    private LayoutResIds() {
    }
}
