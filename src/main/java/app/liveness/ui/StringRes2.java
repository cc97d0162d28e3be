/*
 * Static int constants named after liveness action strings: lib_liveness_action_ forms for blink,
 * nod, shake, mouth open and hold on, plus short forms and a move-in prompt.
 */
package app.liveness.ui;

public final class StringRes2 {
    public static int lib_liveness_action_blink = 2131951634;
    public static int lib_liveness_action_head_nod = 2131951635;
    public static int lib_liveness_action_head_shake = 2131951636;
    public static int lib_liveness_action_hold_on = 2131951637;
    public static int lib_liveness_action_mouth_open = 2131951638;
    public static int lib_liveness_blink = 2131951639;
    public static int lib_liveness_head_nod = 2131951640;
    public static int lib_liveness_head_shake = 2131951641;
    public static int lib_liveness_mouth_open = 2131951642;
    public static int lib_liveness_move_in = 2131951643;

    private StringRes2() {
    }
}
