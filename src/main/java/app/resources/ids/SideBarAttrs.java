/*
 * Maps each named sidebar attribute to its slot in CT_SideBarView: every CT_SideBarView_* field
 * holds an index from 0 to 7 into that eight-entry id array, so CT_SideBarView_ct_textSize (6)
 * selects 2130969140.
 */
package app.resources.ids;

public final class SideBarAttrs {
    public static int CT_SideBarView_ct_normal_bg_color = 0;
    public static int CT_SideBarView_ct_padding = 1;
    public static int CT_SideBarView_ct_press_bg_color = 2;
    public static int CT_SideBarView_ct_selectTextColor = 3;
    public static int CT_SideBarView_ct_selectTextSize = 4;
    public static int CT_SideBarView_ct_textColor = 5;
    public static int CT_SideBarView_ct_textSize = 6;
    public static int CT_SideBarView_ct_with_favourite = 7;
    public static int[] CT_SideBarView = {2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
            2130969140, 2130969141};

    /**
     * The private constructor keeps the holder from being instantiated; only its static fields are
     * meant to be read.
     */
    private SideBarAttrs() {
    }
}
