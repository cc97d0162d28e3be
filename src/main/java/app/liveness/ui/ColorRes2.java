/*
 * Static int constants named after face and liveness color resources, grouped in a class that
 * cannot be instantiated.
 */
package app.liveness.ui;

public final class ColorRes2 {
    /**
     * The fields are not final, so readers see whatever value was last assigned to them.
     */
    public static int face_liveness_tip_color = 2131100012;
    public static int face_liveness_tips_red = 2131100013;
    public static int face_primary_color = 2131100014;
    public static int face_progress_bg_color = 2131100015;
    public static int face_progress_end_color = 2131100016;
    public static int face_progress_start_color = 2131100017;
    public static int face_step_bg_color = 2131100018;
    public static int face_step_line_checked_color = 2131100019;
    public static int face_step_line_unchecked_color = 2131100020;
    public static int face_step_secondary_color = 2131100021;

    private ColorRes2() {
    }
}
