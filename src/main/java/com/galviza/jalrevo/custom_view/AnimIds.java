/*
 * Gathers animation resource ids as static int fields that callers read by name, with no behavior
 * of its own and no way to create an instance. The fields are not final, so javac does not inline
 * them into callers: every read fetches the field's current value, and any code in the program may
 * reassign one.
 */
package com.galviza.jalrevo.custom_view;

import com.galviza.jalrevo.R;

/** Animation resource ids. */
public final class AnimIds {
    public static int cv_anim_bottom_in = 2130772023;
    public static int cv_anim_bottom_out = 2130772024;
    public static int cv_anim_keep_activity = 2130772025;
    public static int cv_anim_keep_activity_2s = 2130772026;
    public static int cv_anim_slide_alpha_in_left = 2130772027;
    public static int cv_anim_slide_alpha_in_right = 2130772028;
    public static int cv_anim_slide_alpha_out_left = 2130772029;
    public static int cv_anim_slide_alpha_out_right = 2130772030;
    public static int cv_anim_top_in = 2130772031;
    public static int cv_dialog_common_enter = 2130772032;
    public static int cv_dialog_common_exit = 2130772033;
    public static int cv_dialog_overshoot_interpolator = 2130772034;
    public static int cv_dialog_right_top_enter = 2130772035;
    public static int cv_dialog_right_top_exit = 2130772036;
    public static int cv_marquee_anim_bottom_in = 2130772037;
    public static int cv_marquee_anim_bottom_out = 2130772038;
    public static int cv_marquee_anim_left_in = 2130772039;
    public static int cv_marquee_anim_left_out = 2130772040;
    public static int cv_marquee_anim_right_in = 2130772041;
    public static int cv_marquee_anim_right_out = 2130772042;
    public static int cv_marquee_anim_top_in = 2130772043;
    public static int cv_marquee_anim_top_out = 2130772044;
    public static int cv_pop_enter_anim = 2130772045;
    public static int cv_pop_exit_anim = 2130772046;
    public static int cv_slide_in_bottom = 2130772047;
    public static int cv_slide_out_top = 2130772048;

    /**
     * Private and empty, so no instance can exist and the fields are reached only statically.
     */
    private AnimIds() {
    }
    /**
     * Declared after the constructor, but still set with the other static fields, in textual
     * order, when the class is first initialized.
     */
    public static int dialog_bottom_in_out = 2132084198;
}
