/*
 * Animates a zoom from startScale to endScale around a fixed focus point, one frame per run. Each
 * run turns elapsed time since construction into progress, passes it through the target's
 * interpolator and applies the interpolated scale, reposting itself until the interpolation
 * reaches 1. Mode, set by the constructor used, selects whether the target is a CropView or the
 * other target type.
 */
package app.photograph.gesture;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.photograph.crop.CropView;

public final class ScaleAnimator implements Runnable {
    public final float endScale;
    public final float focusX;
    public final float focusY;
    public final int mode;
    public final float startScale;
    /**
     * Captured at construction, so the animation clock starts when the object is created, not when
     * it is first posted.
     */
    public final long startTime;
    public final Object target;

    public ScaleAnimator(CropView target, float startScale, float endScale, float x, float y) {
        this.mode = 0;
        this.target = target;
        this.startScale = startScale;
        this.endScale = endScale;
        this.focusX = x;
        this.focusY = y;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                CropView cropView = (CropView) this.target;
                // Progress is elapsed time over zoomDuration, clamped to 1: with a 200 ms
                // duration, 100 ms gives 0.5 and 300 ms gives 1.
                float t = Math.min(1.0f, (System.currentTimeMillis() - this.startTime) * 1.0f / cropView.zoomDuration);
                float interpolation = cropView.interpolator.getInterpolation(t);
                // The lerp result is divided by the current scale, so onScale receives a ratio
                // against the present scale rather than an absolute value.
                cropView.onScale(ScreenHelpers.lerp(this.endScale, this.startScale, interpolation, this.startScale) / CropView.getScale(cropView), this.focusX, this.focusY);
                if (interpolation < 1.0f) {
                    cropView.postOnAnimation(this);
                    return;
                }
                return;
            default:
                com.github.chrisbanes.photoview.f_2 attacher = (com.github.chrisbanes.photoview.f_2) this.target;
                float t2 = Math.min(1.0f, (System.currentTimeMillis() - this.startTime) * 1.0f / attacher.c);
                float interpolation2 = attacher.b.getInterpolation(t2);
                attacher.J.onScale(ScreenHelpers.lerp(this.endScale, this.startScale, interpolation2, this.startScale) / attacher.e(), this.focusX, this.focusY);
                if (interpolation2 < 1.0f) {
                    attacher.j.postOnAnimation(this);
                    return;
                }
                return;
        }
    }

    public ScaleAnimator(com.github.chrisbanes.photoview.f_2 target, float startScale, float endScale, float x, float y) {
        this.mode = 1;
        this.target = target;
        this.focusX = x;
        this.focusY = y;
        this.startTime = System.currentTimeMillis();
        this.startScale = startScale;
        this.endScale = endScale;
    }
}
