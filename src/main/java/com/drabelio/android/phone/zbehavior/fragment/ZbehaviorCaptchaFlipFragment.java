/*
 * Flip challenge: it passes when the device holds an orientation inside configured yaw, pitch and
 * roll bands for a required number of consecutive updates. onResume starts collection and reads
 * that count. onOrientationChanged counts in-band updates and resets the count on any out-of-band
 * one. When the count is reached, it vibrates and submits once, and passed blocks further submits
 * until a failed upload resets it. Touch and hover only drive screen reader feedback: a start in
 * the touch area clears the description, and lifting restores and announces the challenge text.
 */
package com.drabelio.android.phone.zbehavior.fragment;

import android.view.MotionEvent;

import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.mobile.security.bio.utils.BioLog;

import resources.ResourceLoader;

public class ZbehaviorCaptchaFlipFragment extends ZbehaviorBaseCaptchaFragment {
    /**
     * The number of consecutive in-band updates needed to pass. It is 2 by default, and also when
     * reading the config throws.
     */
    public int requiredStableCount;
    public int stableCount;
    public boolean passed;
    public boolean touchStarted;

    
    public final void onTouchStart(MotionEvent motionEvent) {
        this.traceView.setContentDescription(null);
        // Only starts whose first pointer lies below touchAreaTop (greater y) count.
        if (motionEvent.getY(0) > this.touchAreaTop) {
            this.touchStarted = true;
        }
    }

    
    public final void onTouchEnd() {
        if (this.touchStarted) {
            String text = getCaptchaText();
            this.traceView.setContentDescription(text);
            this.traceView.announceForAccessibility(text);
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
    public void onOrientationChanged(float yaw, float pitch, float roll) {
        if (this.captchaConfig == null) {
            return;
        }
        // Config bounds are in degrees and are converted to radians. For example, yawLow 30 gives
        // 30·π/180 ≈ 0.524. Because absolute values are compared, a 30 to 60 band accepts yaw
        // between −60° and −30° as well as between 30° and 60°.
        if (Math.abs(yaw) >= (this.captchaConfig.getYawLow() * 3.141592653589793d) / 180.0d && Math.abs(yaw) <= (this.captchaConfig.getYawHigh() * 3.141592653589793d) / 180.0d && Math.abs(pitch) >= (this.captchaConfig.getPitchLow() * 3.141592653589793d) / 180.0d && Math.abs(pitch) <= (this.captchaConfig.getPitchHigh() * 3.141592653589793d) / 180.0d && Math.abs(roll) >= (this.captchaConfig.getRollLow() * 3.141592653589793d) / 180.0d && Math.abs(roll) <= (this.captchaConfig.getRollHigh() * 3.141592653589793d) / 180.0d) {
            // With requiredStableCount 2, the first in-band update makes the count 1 and the
            // second makes it 2, which submits. The count keeps rising after that, and passed
            // stops a second submit.
            if (++this.stableCount >= this.requiredStableCount && !this.passed) {
                onCaptchaPassed();
                this.vibrator.vibrate(100);
                submit();
                this.passed = true;
            }
        } else {
            // A single out-of-band reading restarts the run from zero.
            this.stableCount = 0;
        }
    }

    @Override
    public String getCaptchaType() {
        return "flip";
    }

    @Override
    public void onResume() {
        super.onResume();
        startCollecting();
        try {
            // The count is read on every resume, after startCollecting.
            this.requiredStableCount = this.captchaConfig.getStackTimes();
        } catch (Throwable th) {
            this.requiredStableCount = 2;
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
        // Clears the run and the passed flag so the next stable hold can submit again, then
        // restarts the sensors.
        this.stableCount = 0;
        this.passed = false;
        startCollecting();
    }

    
    public ZbehaviorCaptchaFlipFragment() {
        this.requiredStableCount = 2;
        this.passed = false;
        this.touchStarted = false;
    }
}
