package timers;

import android.os.CountDownTimer;

import com.drabelio.android.phone.zbehavior.fragment.ZbehaviorCaptchaSwipeFragment;

/**
 * Samples the swipe captcha's sensors on every tick into its sensor list; when the time runs out
 * the sensors stop.
 */
public class CaptchaSwipeTimer extends CountDownTimer {
    private final ZbehaviorCaptchaSwipeFragment fragment;

    public CaptchaSwipeTimer(ZbehaviorCaptchaSwipeFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.sensorManager == null) {
            return;
        }
        synchronized (fragment.lock) {
            fragment.sensorData.add(fragment.sensorManager.snapshot());
        }
    }

    @Override
    public void onFinish() {
        if (fragment.sensorManager != null) {
            fragment.sensorManager.stop();
        }
    }
}
