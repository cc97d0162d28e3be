/*
 * Static int constants named after view ids used by the liveness screens, such as the camera
 * preview, capture button, step indicators, title bar and tip texts; the private constructor keeps
 * the class from being instantiated.
 */
package app.liveness.ui;

public final class IdRes {
    /**
     * Entries appear in ASCII name order, with upper case first, and their values rise in the same
     * order.
     */
    public static int ZFACE_FILL = 2131361836;
    public static int ZFACE_STROKE = 2131361837;
    public static int camera_preview = 2131362567;
    public static int capture_btn = 2131362575;
    public static int centerFrameView = 2131362702;
    public static int face_algorithm_schedule_progressbar = 2131363849;
    public static int face_bottom_tips_tv = 2131363850;
    public static int face_circle_framelayout = 2131363851;
    public static int face_path = 2131363852;
    public static int face_pp_license = 2131363853;
    public static int face_step = 2131363854;
    public static int face_titlebar = 2131363855;
    public static int itemLeft = 2131364464;
    public static int itemRight = 2131364486;
    public static int iv_back = 2131364850;
    public static int iv_icon = 2131364911;
    public static int iv_img = 2131364912;
    public static int iv_right_1 = 2131364966;
    public static int liveness_view_flipper = 2131365347;
    public static int tipsContainer = 2131367535;
    public static int tv = 2131367642;
    public static int tvContent = 2131367825;
    public static int tvMsg = 2131368123;
    public static int tv_directive = 2131368604;
    public static int tv_right = 2131368791;
    /**
     * Steps 1 to 3 each have a text entry and a matching _line entry, while step 4 has only its
     * text entry.
     */
    public static int tv_step_1 = 2131368826;
    public static int tv_step_1_line = 2131368827;
    public static int tv_step_2 = 2131368829;
    public static int tv_step_2_line = 2131368830;
    public static int tv_step_3 = 2131368832;
    public static int tv_step_3_line = 2131368833;
    public static int tv_step_4 = 2131368835;
    public static int tv_tips = 2131368848;
    public static int tv_title = 2131368850;

    private IdRes() {
    }
}
