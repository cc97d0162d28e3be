/*
 * Fixed resource ids for the picker's pop enter and exit animations, set once at class load.
 */
package ui.photo.picker;

public final class AnimResIds {
    public static int pop_enter_anim;
    public static int pop_exit_anim;

    private AnimResIds() {
    }

    static {
        pop_enter_anim = 2130772082;
        pop_exit_anim = 2130772083;
    }
}
