package app.liveness.ui;

/**
 * Drawable resource IDs. The values run consecutively in name order, so adding or renaming a
 * drawable shifts every later ID. Regenerate the whole table rather than editing single entries.
 */
public final class DrawableRes2 {
    public static int lib_liveness_avatar_eyes_close = 2131232823;
    public static int lib_liveness_avatar_head_down = 2131232824;
    public static int lib_liveness_avatar_head_left = 2131232825;
    public static int lib_liveness_avatar_head_right = 2131232826;
    public static int lib_liveness_avatar_head_up = 2131232827;
    public static int lib_liveness_avatar_mouth_open = 2131232828;
    public static int lib_liveness_avatar_original = 2131232829;
    public static int lib_liveness_bg_circle = 2131232830;
    public static int lib_liveness_bg_green_tip = 2131232831;
    public static int lib_liveness_camera = 2131232832;
    public static int lib_liveness_checked = 2131232833;
    public static int lib_liveness_face_error = 2131232834;
    public static int lib_liveness_face_loading = 2131232835;
    public static int lib_liveness_face_logo = 2131232836;
    public static int lib_liveness_face_stroke = 2131232837;
    public static int lib_liveness_ic_back = 2131232838;
    public static int lib_liveness_pp_license = 2131232839;
    public static int lib_liveness_security_logo = 2131232840;
    public static int lib_liveness_step_shape = 2131232841;
    public static int lib_liveness_time_bg_shape = 2131232842;
    public static int lib_liveness_voice = 2131232843;
    public static int lib_liveness_voice_nor = 2131232844;
    public static int lib_liveness_voice_outline = 2131232845;

    private DrawableRes2() {
    }
}
