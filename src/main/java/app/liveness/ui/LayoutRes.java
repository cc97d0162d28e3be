/*
 * Static int constants named after the liveness layouts: dialog contents, the face and video
 * screens, step and title bar pieces, plus lib_test.
 */
package app.liveness.ui;

public final class LayoutRes {
    public static int lib_liveness_dialog_content = 2131559390;
    public static int lib_liveness_face = 2131559391;
    public static int lib_liveness_item_avatar_action = 2131559392;
    public static int lib_liveness_page = 2131559393;
    public static int lib_liveness_quit_dialog_content = 2131559394;
    public static int lib_liveness_single = 2131559395;
    public static int lib_liveness_steps = 2131559396;
    public static int lib_liveness_title_bar = 2131559397;
    public static int lib_liveness_video = 2131559398;
    public static int lib_test = 2131559401;

    /**
     * The private constructor keeps the class a holder for constants only.
     */
    private LayoutRes() {
    }
}
