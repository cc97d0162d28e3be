/*
 * Carries the state of a suspended VideoActivity task: the last result, a step label and the
 * activity. On resume, it hands itself back to VideoActivity.resumeTask.
 */
package app.liveness.video;

import com.jalrevo.lib.liveness.video.VideoActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VideoActivityContinuation extends ContinuationImpl {
    public Object result;
    public VideoActivity activityRef;
    public int label;
    public final VideoActivity activity;

    public VideoActivityContinuation(VideoActivity activity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets bit 31 and keeps the lower bits, so label 1 becomes -2147483647 before resumeTask
        // reads this same object.
        this.label |= Integer.MIN_VALUE;
        return VideoActivity.resumeTask(activity, this);
    }
}
