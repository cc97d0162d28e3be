/*
 * Holds an array of seven int values and seven int positions, 0 through 6, that index into it, all
 * as mutable statics.
 */
package app.resources8;

public final class SideBarViewStyleable {
    /**
     * With no initializer Java sets this to 0, the first array slot.
     */
    public static int SMSideBarView_sm_normal_bg_color;
    public static int SMSideBarView_sm_padding = 1;
    public static int SMSideBarView_sm_press_bg_color = 2;
    public static int SMSideBarView_sm_selectTextColor = 3;
    public static int SMSideBarView_sm_selectTextSize = 4;
    public static int SMSideBarView_sm_textColor = 5;
    public static int SMSideBarView_sm_textSize = 6;
    public static int[] SMSideBarView = {2130970663, 2130970664, 2130970665, 2130970666, 2130970667, 2130970668, 2130970669};

    private SideBarViewStyleable() {
    }
}
