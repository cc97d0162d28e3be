/*
 * Schedules animation frames from an AnimationBackend's per-frame durations or, when built from a
 * Clock, acts as a clock whose reported time never goes back. The source field holds whichever
 * object was passed in and lastValue is shared by both roles, so the scheduling methods need the
 * backend constructor and now needs the clock one; otherwise the cast fails. In backend mode,
 * getLoopDurationMs sums the frame durations once and caches the total, and every other scheduling
 * method starts from it.
 */
package animation;

import com.facebook.common.time.Clock;
import com.facebook.common.time.MonotonicClock;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationInformation;
import com.facebook.fresco.animation.frame.FrameScheduler;

import java.util.concurrent.TimeUnit;

public final class BackendFrameScheduler implements FrameScheduler, MonotonicClock {
    // Either an AnimationBackend or a Clock, depending on the constructor used.
    public final Object source;
    // Cached loop duration for a backend, or the last reported time for a clock.
    public long lastValue = -1;

    public BackendFrameScheduler(AnimationBackend ab) {
        source = ab;
    }

    @Override
    public int getFrameNumberToRender(long elapsedTimeMs, long lastRenderTimeMs) {
        long loopDuration = getLoopDurationMs();
        int frameNumber = 0;
        long timeAccommodatedDurations = 0;
        // With a zero-length loop there is no elapsed position, so the first frame whose running
        // duration total is positive is returned, or frame 0 when no such frame exists.
        if (loopDuration == 0L) {
            int frameCount = ((AnimationBackend) source).getFrameCount();
            while (frameNumber < frameCount) {
                timeAccommodatedDurations += ((AnimationBackend) source)
                        .getFrameDurationMs(frameNumber);
                int newFrameNumber = frameNumber + 1;
                if (0L < timeAccommodatedDurations) {
                    return frameNumber;
                }
                frameNumber = newFrameNumber;
            }
            return 0;
        }
        // A finite animation ends once the completed loops reach the loop count, and -1 then means
        // nothing is left to render; with a 300 ms loop, a count of 2 and 600 ms elapsed, the loop
        // number is 2, so -1 is returned.
        if (!isInfiniteAnimation()) {
            long loopNumber = elapsedTimeMs / loopDuration;
            if (loopNumber >= ((AnimationBackend) source).getLoopCount()) {
                return -1;
            }
        }
        // With durations 100, 100, 100 and 450 ms elapsed, the position in the loop is 150; the
        // running total reaches 200 at frame 1, which is returned. The walk always ends because
        // the full total equals the loop duration, which exceeds any remainder.
        long elapsedTimeWithinLoopMs = elapsedTimeMs % loopDuration;
        while (true) {
            timeAccommodatedDurations += ((AnimationBackend) source)
                    .getFrameDurationMs(frameNumber);
            int newFrameNumber = frameNumber + 1;
            if (elapsedTimeWithinLoopMs < timeAccommodatedDurations) {
                return frameNumber;
            }
            frameNumber = newFrameNumber;
        }
    }

    @Override
    public long getLoopDurationMs() {
        // -1 marks the total as not yet computed; after the first sum, the cached total is
        // returned without asking the backend again.
        long j = lastValue;
        if (j != -1) {
            return j;
        }
        lastValue = 0;
        int frameCount = ((AnimationBackend) source).getFrameCount();
        for (int i = 0; i < frameCount; i++) {
            lastValue += ((AnimationBackend) source).getFrameDurationMs(i);
        }
        return lastValue;
    }

    @Override
    public long getTargetRenderTimeForNextFrameMs(long elapsedTimeMs) {
        long loopDuration = getLoopDurationMs();
        if (loopDuration == 0L) return -1L;
        if (!isInfiniteAnimation()) {
            long num = elapsedTimeMs / getLoopDurationMs();
            if (num >= ((AnimationBackend) source).getLoopCount()) return -1L;
        }
        long loopTimeMs = elapsedTimeMs % loopDuration;
        long nextFrameRenderTime = 0;
        int frameCount = ((AnimationBackend) source).getFrameCount();
        // Stops at the first frame boundary past the position in the loop; with 100 ms frames and
        // 450 ms elapsed, the boundary is 200, so 450 + 50 = 500 is returned.
        for (int i = 0; i < frameCount && nextFrameRenderTime <= loopTimeMs; i++) {
            nextFrameRenderTime += ((AnimationBackend) source).getFrameDurationMs(i);
        }
        return elapsedTimeMs + (nextFrameRenderTime - loopTimeMs);
    }

    @Override
    public long getTargetRenderTimeMs(int i) {
        // Sums the durations of the frames before i, measured from the loop start, so frame 0
        // gives 0.
        long totalDuration = 0;
        for (int j = 0; j < i; j++) {
            totalDuration += ((AnimationBackend) source).getFrameDurationMs(j);
        }
        return totalDuration;
    }

    @Override
    public boolean isInfiniteAnimation() {
        // A loop count of 0 means the animation repeats without end.
        return ((AnimationBackend) source).getLoopCount() == 0;
    }

    public BackendFrameScheduler(Clock clock) {
        source = clock;
        // Seeds the floor that now compares against.
        lastValue = clock.now();
    }

    @Override
    public long now() {
        // Keeping the maximum means the reported time never decreases, even if the underlying
        // clock steps back.
        lastValue = Math.max(lastValue, ((Clock)source).now());
        return lastValue;
    }

    @Override
    public long nowNanos() {
        // Converted from milliseconds, so the result has only millisecond resolution.
        return TimeUnit.MILLISECONDS.toNanos(now());
    }
}
