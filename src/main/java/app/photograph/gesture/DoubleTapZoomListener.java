/*
 * Cycles a CropView through three zoom levels on each double tap, always zooming about the tap
 * point.
 */
package app.photograph.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.galviza.jalrevo.photograph.crop.CropView;

public final class DoubleTapZoomListener implements GestureDetector.OnDoubleTapListener {
    public final CropView cropView;

    public DoubleTapZoomListener(CropView cropView) {
        this.cropView = cropView;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        final CropView cropView = this.cropView;
        try {
            float scale = CropView.getScale(cropView);
            float x = e.getX();
            float y = e.getY();

            // Example with min 1, mid 2, max 3: scale 1.5 zooms to 2, scale 2 or 2.5 zooms to 3,
            // and scale 3 or above returns to 1.
            if (scale < cropView.midScale) {
                CropView.zoomTo(cropView, cropView.midScale, x, y);
            } else if (scale >= cropView.midScale && scale < cropView.maxScale) {
                CropView.zoomTo(cropView, cropView.maxScale, x, y);
            } else {
                CropView.zoomTo(cropView, cropView.minScale, x, y);
            }
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(final MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(final MotionEvent e) {
        return false;
    }
}
