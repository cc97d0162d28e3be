/*
 * Forwards pinch gestures from a ScaleGestureDetector to the OnGestureListener held by its owner,
 * passing the scale factor and focus point.
 */
package app.photograph.gesture;

import android.view.ScaleGestureDetector;

import com.galviza.jalrevo.photograph.crop.OnGestureListener;

/**
 * @see ContextMenuHandler
 */
public final class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ContextMenuHandler owner;

    public ScaleGestureListener(ContextMenuHandler owner) {
        this.owner = owner;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        // A NaN or infinite factor is rejected with false, so it never reaches the gesture
        // listener.
        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
            return false;
        }

        OnGestureListener onGestureListener = (OnGestureListener) owner.gestureListener;
        onGestureListener.onScale(
                scaleFactor,
                detector.getFocusX(),
                detector.getFocusY());
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector continue the gesture so that onScale is called.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
