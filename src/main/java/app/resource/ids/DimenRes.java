/*
 * Holds one dimension resource id as a fixed literal; the private constructor blocks instances.
 */
package app.resource.ids;

public final class DimenRes {
    public static int bottom_sheet_corner_radius = 2131165286;

    private DimenRes() {
    }
}
