/*
 * Drives a fling one frame at a time: each run asks an OverScroller for its current position,
 * translates the target's matrix by the distance moved since the last frame, and reposts itself
 * for the next animation frame until the scroll ends. The constructor used fixes mode, which
 * decides both the target type and how the scroller is reached: a CropView target reaches it
 * through a HandlerWrapper's scroller field, the other target holds the OverScroller directly.
 */
package app.photograph.gesture;

import app.util.HandlerWrapper;

import android.content.Context;
import android.widget.OverScroller;

import com.galviza.jalrevo.photograph.crop.CropView;

public final class FlingRunnable implements Runnable {
    public final int mode;
    public final Object view;
    public final Object scroller;

    /**
     * Previous scroller position; the first frame moves the matrix by lastX - newX, so these
     * should equal the fling's start position before run first executes.
     */
    public int lastX;
    public int lastY;

    public FlingRunnable(CropView view, Context context) {
        mode = 0;
        this.view = view;
        scroller = new HandlerWrapper(context, 8);
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                HandlerWrapper wrapper = (HandlerWrapper) scroller;
                if (((OverScroller) wrapper.scroller).isFinished()) {
                    return;
                }

                if (((OverScroller) wrapper.scroller).computeScrollOffset()) {
                    int newX = ((OverScroller) wrapper.scroller).getCurrX();
                    int newY = ((OverScroller) wrapper.scroller).getCurrY();

                    CropView cropView = (CropView) this.view;
                    // Example: lastX 100 and currX 70 give a horizontal translate of 30, the
                    // distance scrolled in this frame.
                    cropView.supportMatrix.postTranslate(
                            lastX - newX,
                            lastY - newY);
                    cropView.setImageMatrix(CropView.getDrawMatrix(cropView));

                    lastX = newX;
                    lastY = newY;

                    // Reposting only when computeScrollOffset returns true ends the loop once the
                    // scroll is done.
                    cropView.postOnAnimation(this);
                }
                break;
            default:
                OverScroller scroller = (OverScroller) this.scroller;
                if (scroller.isFinished()) {
                    return;
                }

                if (scroller.computeScrollOffset()) {
                    int newX = scroller.getCurrX();
                    int newY = scroller.getCurrY();

                    com.github.chrisbanes.photoview.f_2 f_2 = (com.github.chrisbanes.photoview.f_2) this.view;
                    f_2.s.postTranslate(lastX - newX, lastY - newY);
                    f_2.a();

                    lastX = newX;
                    lastY = newY;

                    // Post On animation
                    f_2.j.postOnAnimation(this);
                }
                break;
        }
    }

    public FlingRunnable(com.github.chrisbanes.photoview.f_2 view, Context context) {
        mode = 1;
        this.view = view;
        scroller = new OverScroller(context);
    }
}
