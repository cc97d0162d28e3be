/*
 * Fixed layout resource ids as literals; they must match the built resource table.
 */
package app.resource.ids;

public final class LayoutRes {
    public static int dialog_permission_denied = 2131559348;

    public static int lib_obtero_scan_full_activity = 2131559399;

    public static int lib_scanpuls_scan_activity = 2131559400;

    private LayoutRes() {
    }
}
