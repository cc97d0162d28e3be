/*
 * Drawable resource ids for the photo picker screens, assigned fixed values at class load. The
 * private constructor blocks instances, and the fields are static but not final.
 */
package ui.photo.picker;

public final class DrawableResIds {
    public static int dash_line;
    public static int photo_folder_divider;
    public static int photograph_check_box_selected;
    public static int photograph_ic_back;
    public static int photograph_select_album;

    private DrawableResIds() {
    }

    static {
        dash_line = 2131232717;
        photo_folder_divider = 2131233276;
        photograph_check_box_selected = 2131233277;
        photograph_ic_back = 2131233278;
        photograph_select_album = 2131233279;
    }
}
