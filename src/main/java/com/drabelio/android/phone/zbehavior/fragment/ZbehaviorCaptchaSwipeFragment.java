/*
 * Collects one swipe trace and the device sensor readings for a captcha check, then uploads them.
 * startCollection clears the previous trace, creates a SensorHub and a CaptchaSwipeTimer, empties
 * sensorData and starts both. checkAndUpload drops traces with too few points as noise. Otherwise
 * it appends the points to motionPoints and serializes a one-element list of {collectMotionData,
 * collectSensorData}. It then builds the payload and starts the upload. handleFailRetry and
 * onDestroy undo this state.
 */
package com.drabelio.android.phone.zbehavior.fragment;

import android.os.CountDownTimer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.zoloz.toyger.blob.model.Meta;
import com.drabelio.android.phone.zbehavior.sensor.SensorHub;

import model.MotionRecord;
import resources.ResourceLoader;
import timers.CaptchaSwipeTimer;
import upload.DataUploader;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ZbehaviorCaptchaSwipeFragment extends ZbehaviorBaseCaptchaFragment {

    public SensorHub sensorManager;
    public CountDownTimer timer;
    public final List<MotionRecord> motionPoints = new ArrayList<>();
    public final List<JSONArray> sensorData = new ArrayList<>();
    /**
     * Monitor held while startCollection clears sensorData.
     */
    public final Object lock = new Object();

    @Override
    public void checkAndUpload() {
        // Fewer points than config.getNoiseData() counts as noise: with a threshold of 5, a
        // 3-point trace refreshes and announces the tip, resets, and uploads nothing.
        if (pointList.size() < config.getNoiseData()) {
            refreshDescription();
            traceView.announceForAccessibility(tipView.getText());
            resetCollection2();
            return;
        }
        onCollectFinished();
        // Points are appended, not replaced, and motionPoints is emptied only in handleFailRetry.
        motionPoints.addAll(pointList);
        collectionDone = true;
        updateStatus(1);
        DataUploader uploader = dataUploader;
        List<Map<String, Object>> collectData = new ArrayList<>();
        Map<String, Object> collectMetaData = new HashMap<>();
        prepareMotionData(motionPoints);
        collectMetaData.put("collectMotionData", motionPoints);
        collectMetaData.put("collectSensorData", sensorData);
        collectData.add(collectMetaData);
        String collectDataStr = JSON.toJSONString(collectData);
        byte[] collectDataBytes = null;
        try {
            collectDataBytes = collectDataStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // the payload stays null
        }
        Meta meta = new Meta();
        meta.invtpType = "normal";
        meta.bisToken = bisToken;
        meta.extInfo = new HashMap<>();
        // The retry count goes to the server as a string in extInfo under "retry".
        String v = String.valueOf(retryCount);
        meta.extInfo.put("retry", v);
        uploadToken = uploader.buildPayload(collectDataBytes, meta, "captcha");
        uploadKey = dataUploader.getKey();
        Objects.requireNonNull(dataUploader);
        uploading = true;
        upLoadImage();
    }

    @Override
    public void handleFailRetry(BioUploadResult result) {
        super.handleFailRetry(result);
        // Both accumulated lists are emptied so the next attempt starts from no data.
        motionPoints.clear();
        sensorData.clear();
        resetCollection2();
    }

    @Override
    public void hotReloadUI() {
        super.hotReloadUI();
        titleBar.setText(ResourceLoader.Texts.captchaTitle());
    }

    @Override
    public void startCollection() {
        super.startCollection();
        resetCollection2();
        sensorManager = new SensorHub(getActivity().getApplicationContext());
        // A CountDownTimer with these arguments ticks every 20 ms for up to 1200000 ms, which is
        // 20 minutes.
        timer = new CaptchaSwipeTimer(this, 1200000L, 20L);
        synchronized (lock) {
            sensorData.clear();
        }
        if (sensorManager != null) {
            sensorManager.start();
        }
        if (timer != null) {
            timer.start();
        }
        // Clears the accessibility description left over from the previous tip.
        traceView.setContentDescription(null);
    }

    @Override
    public String getCaptchaType() {
        return "captcha";
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.stop();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Resets only the live trace, the trace view, the sensors and the timer. motionPoints and
     * sensorData are kept, and startCollection builds a new hub and timer.
     */
    private void resetCollection2() {
        pointList.clear();
        traceView.reset();
        if (sensorManager != null) {
            sensorManager.stop();
        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
