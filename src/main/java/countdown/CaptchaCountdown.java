package countdown;

import android.hardware.SensorManager;
import android.os.CountDownTimer;

import com.drabelio.android.phone.zbehavior.fragment.ZbehaviorBaseCaptchaFragment;
import com.drabelio.android.phone.zbehavior.sensor.SensorCollectWorker;

import sensordata.SensorData;

/**
 * Drives a captcha's sensor collection: on every tick it queues a snapshot of the sensors and,
 * from the accelerometer and magnetic readings, passes the device orientation (azimuth, pitch,
 * roll in radians) to the fragment. When the time runs out collection stops.
 */
public class CaptchaCountdown extends CountDownTimer {
    private final ZbehaviorBaseCaptchaFragment fragment;

    public CaptchaCountdown(ZbehaviorBaseCaptchaFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (fragment.sensorHub == null) {
            return;
        }
        synchronized (fragment.sensorLock) {
            fragment.sensorData.add(fragment.sensorHub.snapshot());
        }
        SensorCollectWorker accelerometer = fragment.sensorHub.getWorker(1);
        SensorCollectWorker magnetic = fragment.sensorHub.getWorker(2);
        if (!copy(accelerometer, fragment.accelerometerValues) || !copy(magnetic, fragment.magneticValues)) {
            return;
        }
        if (SensorManager.getRotationMatrix(fragment.rotationMatrix, null, fragment.accelerometerValues,
                fragment.magneticValues)) {
            SensorManager.getOrientation(fragment.rotationMatrix, fragment.orientationValues);
            fragment.lastAzimuth = fragment.orientationValues[0];
            fragment.lastPitch = fragment.orientationValues[1];
            fragment.lastRoll = fragment.orientationValues[2];
            fragment.onOrientationChanged(fragment.lastAzimuth, fragment.lastPitch, fragment.lastRoll);
        }
    }

    @Override
    public void onFinish() {
        fragment.stopCollecting();
    }

    /** Copies the worker's latest x, y, z into target; false when it has not reported yet. */
    private static boolean copy(SensorCollectWorker worker, float[] target) {
        if (worker == null) {
            return false;
        }
        synchronized (worker.lock) {
            SensorData data = worker.sensorData;
            if (data == null || data.getTimestamp() == 0) {
                return false;
            }
            target[0] = data.getX();
            target[1] = data.getY();
            target[2] = data.getZ();
        }
        return true;
    }
}
