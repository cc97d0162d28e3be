/*
 * Press-and-hold challenge: the user must keep a finger, or a hover under touch exploration, in
 * the touch area for stopTime milliseconds. A press start resets the tick count, records the start
 * time, starts collection and begins a 125 ms tick loop on tickHandler. While the press lasts,
 * every touch or hover event becomes a MotionRecord in pointList. The press ends on lift, cancel,
 * hover exit, or when the tick loop sees the hold time reached. onPressEnd measures the duration
 * and calls submit, which uploads only holds of at least stopTime and closes the record list with
 * a lift record. Shorter holds only re-announce the prompt.
 */
package com.drabelio.android.phone.zbehavior.fragment;

import android.os.Message;
import android.view.MotionEvent;

import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.mobile.security.bio.utils.BioLog;

import java.util.ArrayList;

import model.MotionRecord;

import resources.ResourceLoader;

import v4.NumberUtils;

public class ZbehaviorCaptchaPressFragment extends ZbehaviorBaseCaptchaFragment {
    /**
     * Created in onStart. onPressStart sends to it, so presses rely on onStart having run.
     */
    public BaseFragment.FragmentHandler tickHandler;
    /**
     * The last event recorded during the press. submit builds the closing record from it.
     */
    public MotionEvent motionEvent;
    public int tickCount;
    /**
     * The required hold in milliseconds. It is 1000 by default, and also when reading the config
     * throws.
     */
    public int stopTime;
    /**
     * Set by the tick loop once the hold is reached. It stops the loop from scheduling another
     * tick.
     */
    public boolean pressCompleted;
    public long pressStartTime;
    public long pressDuration;
    public boolean pressing;

    /**
     * Copies the event time and masked action into the record. For each pointer it also adds an
     * x/y pair, a rounded size and a rounded pressure to parallel lists, so index i in each list
     * refers to the same pointer. For example, a two-finger event gives the coordinate list
     * [[x0,y0],[x1,y1]].
     */
    public final MotionRecord toMotionRecord(MotionEvent motionEvent0) {
        int actionMasked = motionEvent0.getActionMasked();
        int pointerCount = motionEvent0.getPointerCount();
        MotionRecord motionRecord = new MotionRecord();
        motionRecord.setEventTime(motionEvent0.getEventTime());
        motionRecord.setAction(actionMasked);
        for (int i = 0; i < pointerCount; i++) {
            ArrayList coordinate = new ArrayList();
            coordinate.add(Float.valueOf(motionEvent0.getX(i)));
            coordinate.add(Float.valueOf(motionEvent0.getY(i)));
            motionRecord.getCoordinate().add(coordinate);
            motionRecord.getSize().add(Float.valueOf(NumberUtils.round(motionEvent0.getSize(i))));
            motionRecord.getPressure().add(Float.valueOf(NumberUtils.round(motionEvent0.getPressure(i))));
            int historySize = motionEvent0.getHistorySize();
            ArrayList suitArr1 = new ArrayList();
            ArrayList cp = new ArrayList();
            ArrayList ms = new ArrayList();
            ArrayList tm = new ArrayList();
            for (int j = 0; j < historySize; j++) {
                ArrayList tmpCoordinate = new ArrayList();
                tmpCoordinate.add(Float.valueOf(motionEvent0.getHistoricalX(i, j)));
                tmpCoordinate.add(Float.valueOf(motionEvent0.getHistoricalY(i, j)));
                suitArr1.add(tmpCoordinate);
                cp.add(Float.valueOf(motionEvent0.getHistoricalPressure(i, j)));
                ms.add(Float.valueOf(motionEvent0.getHistoricalSize(i, j)));
                tm.add(Long.valueOf(motionEvent0.getHistoricalEventTime(j)));
            }
        }
        return motionRecord;
    }

    public final void onPressStart(MotionEvent motionEvent) {
        this.traceView.setContentDescription(null);
        // A press counts only when its first pointer lies below touchAreaTop (greater y).
        // Otherwise the description is simply cleared.
        if (motionEvent.getY(0) > this.touchAreaTop) {
            this.tickCount = 0;
            this.pressStartTime = System.currentTimeMillis();
            this.pressCompleted = false;
            // The first tick is sent at once. startCollecting then clears pointList, so the
            // records of this attempt begin with the starting event.
            this.tickHandler.sendEmptyMessage(1);
            this.pressing = true;
            startCollecting();
        }
    }

    public final void onPressEnd() {
        if (this.pressing) {
            // Pending ticks are removed before submitting, so no further vibration or tick-driven
            // end can fire for this press.
            this.tickHandler.removeCallbacksAndMessages(null);
            // For example, a press held from 10000 to 11300 gives 1300, which meets a stopTime of
            // 1000.
            this.pressDuration = System.currentTimeMillis() - this.pressStartTime;
            submit();
            // Because pressing is cleared, a real lift that comes after the tick loop has already
            // ended the press does nothing.
            this.pressing = false;
            this.pressCompleted = false;
        }
    }

    @Override
    public boolean handleHoverEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        // Hover enter/exit stand in for down/up under touch exploration. The starting event is
        // itself recorded once pressing is set.
        if (actionMasked == MotionEvent.ACTION_HOVER_ENTER) {
            onPressStart(motionEvent);
        }
        if (actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
            if (this.pressing) {
                this.motionEvent = motionEvent;
                MotionRecord record = toMotionRecord(motionEvent);
                this.pointList.add(record);
            }
        } else {
            onPressEnd();
        }
        return true;
    }

    @Override
    public boolean handleTouchEvent(MotionEvent motionEvent) {
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            onPressStart(motionEvent);
        }
        if (actionMasked != MotionEvent.ACTION_UP) {
            // A cancel is handled like a lift.
            if (actionMasked != MotionEvent.ACTION_CANCEL) {
                if (this.pressing) {
                    this.motionEvent = motionEvent;
                    MotionRecord record = toMotionRecord(motionEvent);
                    this.pointList.add(record);
                }
            } else {
                onPressEnd();
            }
        } else {
            onPressEnd();
        }
        return true;
    }

    @Override
    public String getCaptchaType() {
        return "captcha";
    }

    @Override
    public void startCollecting() {
        super.startCollecting();
        // The description is cleared again after the base reset, so nothing is read aloud during
        // the hold.
        this.traceView.setContentDescription(null);
    }

    @Override
    public void submit() {
        // Holds shorter than stopTime upload nothing. The prompt is shown and announced instead.
        if (this.pressDuration >= this.stopTime) {
            // The records are appended. handleFailRetry clears motionData so that a retry does not
            // resend the earlier attempt.
            this.motionData.addAll(this.pointList);
            try {
                if (this.motionData.size() > 0) {
                    MotionRecord motionRecord = this.motionData.get(this.motionData.size() - 1);
                    if (motionRecord != null) {
                        // a closing hover-exit or touch-up record is added when the press did not end with one
                        if (isTouchExploring()) {
                            if (motionRecord.getAction() != MotionEvent.ACTION_HOVER_EXIT && this.motionEvent != null) {
                                MotionRecord record = toMotionRecord(this.motionEvent);
                                record.setAction(MotionEvent.ACTION_HOVER_EXIT);
                                // The closing time is the first record's time plus stopTime plus
                                // 125, one tick past the hold, raised to the last record's time if
                                // it would come earlier. For example, first record 5000, stopTime
                                // 1000 and last record 6300 give 6125, which is raised to 6300.
                                record.setEventTime(this.motionData.get(0).getEventTime() + this.stopTime + 125L);
                                if (record.getEventTime() < motionRecord.getEventTime()) {
                                    record.setEventTime(motionRecord.getEventTime());
                                }
                                this.motionData.add(record);
                            }
                        } else if (motionRecord.getAction() != MotionEvent.ACTION_UP && this.motionEvent != null) {
                            // The same closing rule applies, with a touch-up action instead of
                            // hover exit.
                            MotionRecord record = toMotionRecord(this.motionEvent);
                            record.setAction(MotionEvent.ACTION_UP);
                            record.setEventTime(this.motionData.get(0).getEventTime() + this.stopTime + 125L);
                            if (record.getEventTime() < motionRecord.getEventTime()) {
                                record.setEventTime(motionRecord.getEventTime());
                            }
                            this.motionData.add(record);
                        }
                    }
                }
            } catch (Throwable th) {
                BioLog.DIAGNOSE.getClass();
            }
            // The base submit then serialises motionData together with the sensor batches.
            super.submit();
            return;
        }
        String text = getCaptchaText();
        this.traceView.setContentDescription(text);
        this.traceView.announceForAccessibility(text);
    }

    @Override
    public void onDestroy() {
        try {
            if (this.traceView != null) {
                this.traceView.setContentDescription(null);
                // 65536 is AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED, sent once the
                // description has been removed.
                this.traceView.sendAccessibilityEvent(65536);
            }
        } catch (Throwable th) {
            BioLog.DIAGNOSE.getClass();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            this.stopTime = this.captchaConfig.getStopTime();
        } catch (Throwable th) {
            this.stopTime = 1000;
            BioLog.DIAGNOSE.getClass();
        }
        // The number of whole ticks in the hold: 1000/125 = 8. Integer division drops the
        // remainder, so 1100 also gives 8.
        int ticks = this.stopTime / 125;
        this.tickHandler = new BaseFragment.FragmentHandler(this) {
            @Override
            public void dispatchMessage(Message message) {
                super.dispatchMessage(message);
                // Ticks 0 to ticks−1 vibrate, and tick number ticks is silent, leaving a gap. Each
                // later tick vibrates and checks the wall clock. With stopTime 1000, tick 8 at
                // about 1000 ms is silent, and tick 9 at about 1125 ms finds 1000 ms elapsed and
                // ends the press.
                if (ZbehaviorCaptchaPressFragment.this.tickCount < ticks) {
                    ZbehaviorCaptchaPressFragment.this.vibrator.vibrate(125);
                } else if (ZbehaviorCaptchaPressFragment.this.tickCount > ticks) {
                    ZbehaviorCaptchaPressFragment.this.vibrator.vibrate(125);
                    if (System.currentTimeMillis() - ZbehaviorCaptchaPressFragment.this.pressStartTime >= ZbehaviorCaptchaPressFragment.this.stopTime) {
                        ZbehaviorCaptchaPressFragment.this.onCaptchaPassed();
                        ZbehaviorCaptchaPressFragment.this.onPressEnd();
                        ZbehaviorCaptchaPressFragment.this.pressCompleted = true;
                    }
                }
                if (!ZbehaviorCaptchaPressFragment.this.pressCompleted) {
                    // Removing first leaves exactly one pending tick queued.
                    ZbehaviorCaptchaPressFragment.this.tickHandler.removeMessages(1);
                    ZbehaviorCaptchaPressFragment.this.tickHandler.sendEmptyMessageDelayed(1, 125);
                    ZbehaviorCaptchaPressFragment.this.tickCount++;
                }
            }
        };
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the tick loop so it cannot vibrate after the screen stops.
        if (this.tickHandler != null) {
            this.tickHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void handleFailRetry(BioUploadResult bioUploadResult) {
        super.handleFailRetry(bioUploadResult);
        // Clears the accumulated records after the base retry reset.
        this.motionData.clear();
    }

    @Override
    public void hotReloadUI() {
        super.hotReloadUI();
        this.titleBar.setText(ResourceLoader.Texts.captchaTitle());
    }

    
    public ZbehaviorCaptchaPressFragment() {
        this.tickCount = 0;
        this.stopTime = 1000;
        this.pressCompleted = false;
        this.pressStartTime = 0;
        this.pressDuration = 0;
        this.pressing = false;
    }
}
