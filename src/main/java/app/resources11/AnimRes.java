/*
 * Holds three mutable int fields in a holder class that cannot be instantiated.
 */
package app.resources11;

public final class AnimRes {
    private AnimRes() { }
    public static int jp_anim_scale = 2130772055;
    public static int slide_in_bottom = 2130772130;
    public static int slide_out_top = 2130772131;
}
