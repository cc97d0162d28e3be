/*
 * Holds a single static int constant named after a dimension resource.
 */
package app.liveness.ui;

public final class DimenRes {
    public static int face_lottie_size = 2131165529;

    private DimenRes() {
    }
}
