/*
 * Shake challenge: once onResume starts collection, a shake listener is attached to the
 * accelerometer worker and that worker's threshold is set from the config. Each reported shake
 * extends a run, and a run ends when two shakes come more than 250 ms apart. When a run spans more
 * than stopTime, the screen vibrates, marks the captcha passed and submits. Touch and hover only
 * drive screen reader feedback, and the listener is detached in onDestroy.
 */
package com.drabelio.android.phone.zbehavior.fragment;

import android.view.MotionEvent;

import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.drabelio.android.phone.zbehavior.sensor.SensorCollectWorker;

import resources.ResourceLoader;

public class ZbehaviorCaptchaShakeFragment extends ZbehaviorBaseCaptchaFragment {
    public SensorCollectWorker shakeWorker;
    public SensorCollectWorker.OnShakeListener shakeListener = new SensorCollectWorker.OnShakeListener() {
        @Override
        public void onShake() {
            // Once submit has set collectionDone, later shakes are ignored.
            if (ZbehaviorCaptchaShakeFragment.this.collectionDone) {
                return;
            }
            // lastShakeTime 0 means no run is active. The first shake clears motionData, stamps
            // the start time and gives a short buzz.
            if (ZbehaviorCaptchaShakeFragment.this.lastShakeTime == 0) {
                synchronized (ZbehaviorCaptchaShakeFragment.this.sensorLock) {
                    ZbehaviorCaptchaShakeFragment.this.motionData.clear();
                }
                ZbehaviorCaptchaShakeFragment.this.shakeStartTime = System.currentTimeMillis();
                ZbehaviorCaptchaShakeFragment.this.lastShakeTime = ZbehaviorCaptchaShakeFragment.this.shakeStartTime;
                ZbehaviorCaptchaShakeFragment.this.vibrator.vibrate(10);
            } else if (System.currentTimeMillis() - ZbehaviorCaptchaShakeFragment.this.lastShakeTime > 250) {
                ZbehaviorCaptchaShakeFragment.this.lastShakeTime = 0;
            } else {
                ZbehaviorCaptchaShakeFragment.this.lastShakeTime = System.currentTimeMillis();
                ZbehaviorCaptchaShakeFragment.this.vibrator.vibrate(10);
            }
            // Passes when the run spans more than stopTime, for example a start at 0 and a shake
            // at 1050 with stopTime 1000. After a reset, lastShakeTime is 0 and the difference is
            // negative, so a reset never passes.
            if (ZbehaviorCaptchaShakeFragment.this.lastShakeTime - ZbehaviorCaptchaShakeFragment.this.shakeStartTime > ZbehaviorCaptchaShakeFragment.this.stopTime) {
                ZbehaviorCaptchaShakeFragment.this.lastShakeTime = 0;
                ZbehaviorCaptchaShakeFragment.this.onCaptchaPassed();
                ZbehaviorCaptchaShakeFragment.this.vibrator.vibrate(100);
                ZbehaviorCaptchaShakeFragment.this.submit();
            }
        }
    };
    /**
     * Replaced from the config on each resume. It falls back to 1000 when reading the config
     * throws.
     */
    public int stopTime = 1000;
    public boolean touchStarted = false;
    public long lastShakeTime = 0;
    public long shakeStartTime = 0;

    
    public final void onTouchStart(MotionEvent motionEvent) {
        this.traceView.setContentDescription(null);
        if (motionEvent.getY(0) > this.touchAreaTop) {
            this.touchStarted = true;
        }
    }

    
    public final void onTouchEnd() {
        if (this.touchStarted) {
            // Fills the tip only if it is empty, then announces whatever the tip shows.
            refreshDescription();
            this.traceView.announceForAccessibility(this.tipView.getText());
            this.touchStarted = false;
        }
    }

    @Override
    public boolean handleHoverEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case 9:
                onTouchStart(motionEvent);
                break;
            case 10:
                onTouchEnd();
                break;
        }
        return true;
    }

    @Override
    public boolean handleTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case 0:
                onTouchStart(motionEvent);
                break;
            case 1:
                onTouchEnd();
                break;
        }
        return true;
    }

    @Override
    public String getCaptchaType() {
        return "captcha";
    }

    @Override
    public void onDestroy() {
        if (this.shakeWorker != null) {
            // Detaches so the worker stops calling this listener after the screen is destroyed.
            this.shakeWorker.shakeListeners.remove(this.shakeListener);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        startCollecting();
        // Uses the accelerometer worker found by startCollecting. When there is none, no listener
        // is attached and no shakes reach this screen.
        this.shakeWorker = this.sensorWorker;
        if (this.shakeWorker != null) {
            if (this.captchaConfig != null) {
                this.shakeWorker.shakeThreshold = this.captchaConfig.getShakeThreshold();
            }
            SensorCollectWorker worker = this.shakeWorker;
            SensorCollectWorker.OnShakeListener listener = this.shakeListener;
            // The contains check keeps a single registration across repeated resumes.
            if (!worker.shakeListeners.contains(listener)) {
                worker.shakeListeners.add(listener);
            }
        }
        try {
            this.stopTime = this.captchaConfig.getStopTime();
        } catch (Throwable th) {
            this.stopTime = 1000;
            BioLog.DIAGNOSE.getClass();
        }
    }

    @Override
    public void hotReloadUI() {
        super.hotReloadUI();
        this.titleBar.setText(ResourceLoader.Texts.captchaTitle());
    }

    @Override
    public void handleFailRetry(BioUploadResult bioUploadResult) {
        super.handleFailRetry(bioUploadResult);
        // The restarted hub has new workers, so the listener is attached again to the new
        // accelerometer worker.
        startCollecting();
        this.shakeWorker = this.sensorWorker;
        if (this.shakeWorker != null) {
            SensorCollectWorker worker = this.shakeWorker;
            SensorCollectWorker.OnShakeListener listener = this.shakeListener;
            if (!worker.shakeListeners.contains(listener)) {
                worker.shakeListeners.add(listener);
            }
        }
    }
}
