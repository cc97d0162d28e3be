package timers;

import android.os.CountDownTimer;

import com.drabelio.android.phone.zbehavior.fragment.ZbehaviorScreenFragment;

/**
 * Samples the screen-swipe fragment's sensors on every tick into the current step's sensor list
 * (second list in phase 2). When the time runs out the trace is dropped.
 */
public class ScreenSwipeTimer extends CountDownTimer {
    private final ZbehaviorScreenFragment fragment;

    public ScreenSwipeTimer(ZbehaviorScreenFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.sensorHub == null) {
            return;
        }
        synchronized (fragment.lock) {
            if (fragment.phase == 2) {
                fragment.secondSensorData.add(fragment.sensorHub.snapshot());
            } else {
                fragment.firstSensorData.add(fragment.sensorHub.snapshot());
            }
        }
    }

    @Override
    public void onFinish() {
        fragment.resetCollection();
    }
}
