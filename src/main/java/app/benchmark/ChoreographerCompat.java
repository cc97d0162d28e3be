/*
 * Schedules a Runnable for the next Choreographer frame, wrapped in a FrameCallbackTask; the
 * calling thread needs a Looper.
 */
package app.benchmark;

import android.view.Choreographer;

import androidx.annotation.DoNotInline;

import app.frame.FrameCallbackTask;

public abstract class ChoreographerCompat {

    @DoNotInline
    public static void postFrame(Runnable frame) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackTask(frame, 1));
    }
}
