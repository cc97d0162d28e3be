/*
 * Fixed view id literals for the scan, permission-dialog and title views, held as non-instantiable
 * static ints. They must match the ids in the built resource table, or view lookups return the
 * wrong view or null.
 */
package app.resource.ids;

public final class ViewRes {
    public static int btn_cancel = 2131362508;

    public static int btn_go_settings = 2131362517;

    public static int horn = 2131364206;

    public static int round = 2131366940;

    public static int scan_box = 2131367109;

    public static int scan_full_screen = 2131367110;

    public static int scan_view = 2131367112;

    public static int status_bar_view = 2131367345;

    public static int titleBar = 2131367542;

    public static int tv_message = 2131368706;

    public static int tv_title = 2131368850;

    private ViewRes() {
    }
}
