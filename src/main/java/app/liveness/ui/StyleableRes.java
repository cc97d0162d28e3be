/*
 * Pairs int arrays of attribute identifiers with index constants for three custom views, in the
 * shape that Android's obtainStyledAttributes and TypedArray use, where each index names a
 * position in its view's array.
 */
package app.liveness.ui;

public final class StyleableRes {
    /**
     * CustomButton holds one attribute, so its only index is 0.
     */
    public static int CustomButton_button_font = 0;
    public static int[] CustomButton = {2130968818};
    /**
     * Seven attributes, and the indices below run 0 to 6 in the same order, so reordering the
     * array means renumbering them.
     */
    public static int[] LivenessCountdownProgressView = {2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118};
    public static int LivenessCountdownProgressView_cpv_backgroundArcColor = 0;
    public static int LivenessCountdownProgressView_cpv_circleBackgroundColor = 1;
    public static int LivenessCountdownProgressView_cpv_durationSeconds = 2;
    public static int LivenessCountdownProgressView_cpv_progressColor = 3;
    public static int LivenessCountdownProgressView_cpv_strokeWidth = 4;
    public static int LivenessCountdownProgressView_cpv_textColor = 5;
    public static int LivenessCountdownProgressView_cpv_textSize = 6;
    /**
     * Indices 0 to 14 point into the fifteen-entry face_round_progressBar array declared after
     * them and must stay aligned with its order.
     */
    public static int face_round_progressBar_face_background_color = 0;
    public static int face_round_progressBar_face_color_bg_width = 1;
    public static int face_round_progressBar_face_end_angle = 2;
    public static int face_round_progressBar_face_max = 3;
    public static int face_round_progressBar_face_progress_shader = 4;
    public static int face_round_progressBar_face_round_color = 5;
    public static int face_round_progressBar_face_round_progress_color = 6;
    public static int face_round_progressBar_face_round_progress_end_color = 7;
    public static int face_round_progressBar_face_round_progress_start_color = 8;
    public static int face_round_progressBar_face_round_width = 9;
    public static int face_round_progressBar_face_start_angle = 10;
    public static int face_round_progressBar_face_style = 11;
    public static int face_round_progressBar_face_text_color = 12;
    public static int face_round_progressBar_face_text_is_displayable = 13;
    public static int face_round_progressBar_face_text_size = 14;
    /**
     * The arrays are not final, so code indexing into them sees any element that was changed
     * elsewhere.
     */
    public static int[] face_round_progressBar = {2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469};

    private StyleableRes() {
    }
}
