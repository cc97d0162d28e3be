/*
 * Shared base for the behaviour captcha screens. It binds the views, shows the challenge image and
 * prompt, runs a sensor hub and countdown while collecting, and packs the collected motion and
 * sensor samples into one JSON upload. The fragment lifecycle runs onViewCreated before onStart,
 * and onStart depends on that because it reads the tip and trace views bound there. Subclasses
 * decide when to call startCollecting and submit, and they supply getCaptchaType to tag the
 * upload. motionData and sensorData are the shared buffers that submit serialises, and sensorLock
 * guards clearing them.
 */
package com.drabelio.android.phone.zbehavior.fragment;

import countdown.CaptchaCountdown;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.workspace.Env;
import com.alipay.zoloz.toyger.blob.model.Meta;
import com.ap.drabelio.hot.reload.ViewLoadService;
import com.drabelio.android.phone.zbehavior.sensor.SensorCollectWorker;
import com.drabelio.android.phone.zbehavior.sensor.SensorHub;
import com.drabelio.android.phone.zbehavior.view.TraceView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Queue;

import model.MotionRecord;

import app.resources7.ColorIds;
import app.resources7.LayoutIds;
import app.account.res.StringIds;
import app.resources7.ViewIds;
import resources.ResourceLoader;

import upload.DataUploader;

import drabelio.ap.com.toolkit.ui.TitleBar;

public abstract class ZbehaviorBaseCaptchaFragment extends BaseBehaviorFragment {
    
    /**
     * Created in onViewCreated from the protocol format and the upload public key. submit uses it
     * to build the upload token and to read the key.
     */
    public DataUploader dataUploader;
    public SensorHub sensorHub;
    public CountDownTimer countDownTimer;
    /**
     * Holds the first type-1 worker found in startCollecting, or null when the hub has none.
     * Subclasses read it right after calling startCollecting.
     */
    public SensorCollectWorker sensorWorker;
    /**
     * Sent as collectMotionData. Subclasses fill it before submit. Nothing in this class clears
     * it, so it keeps its records across retries unless a subclass clears them.
     */
    public final List<MotionRecord> motionData = new ArrayList();
    /**
     * Sent as collectSensorData. It is cleared on every startCollecting and on every retry.
     */
    public final Queue<com.alibaba.fastjson.JSONArray> sensorData = new LinkedList();
    public final Object sensorLock = new Object();
    /**
     * These arrays are sized for three-axis readings, a 3x3 rotation matrix and three orientation
     * angles.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] magneticValues = new float[3];
    public final float[] rotationMatrix = new float[9];
    public final float[] orientationValues = new float[3];
    public float lastAzimuth = 0.0f;
    public float lastPitch = 0.0f;
    public float lastRoll = 0.0f;

    
    /**
     * Clears the recorded points and the drawn trace, then stops the hub and the timer. It leaves
     * motionData and sensorData alone, so callers clear those themselves.
     */
    public final void resetCollection() {
        this.pointList.clear();
        this.traceView.reset();
        stopCollecting();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Configs are formatted first, then any earlier trace is cleared, then the prompt is set.
        // A screen coming back to the foreground therefore starts empty.
        formatConfigs();
        resetCollection();
        refreshDescription();
        if (!TextUtils.isEmpty(this.captchaConfig.getCaptchaImage())) {
            ImageView imageView = this.captchaImageView;
            String captchaImage = this.captchaConfig.getCaptchaImage();
            Bitmap bitmap = null;
            try {
                // Flag 2 is Base64.NO_WRAP. On a decode error bitmap stays null, and
                // setImageBitmap(null) then clears the image view instead of keeping an older
                // image.
                byte[] decode = Base64.decode(captchaImage, 2);
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            } catch (Exception e) {
                BioLog.DIAGNOSE.getClass();
            }
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The stop is wrapped so that a sensor or timer failure cannot skip super.onDestroy.
            stopCollecting();
        } catch (Throwable th) {
            BioLog.DIAGNOSE.getClass();
        }
        super.onDestroy();
    }

    @Override
    public void submit() {
        // collectionDone is set first, and the shake listener checks it to ignore shakes that
        // arrive after this point.
        this.collectionDone = true;
        updateStatus(1);
        DataUploader dataUploader = this.dataUploader;
        List<Object> payload = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        prepareMotionData(this.motionData);
        map.put("collectMotionData", this.motionData);
        // The queue is copied into a plain list, so the upload holds a snapshot of the sensor
        // batches taken at this moment.
        List<com.alibaba.fastjson.JSONArray> sensorList = new ArrayList<>();
        sensorList.addAll(this.sensorData);
        map.put("collectSensorData", sensorList);
        payload.add(map);
        // The result is a one-element array such as
        // [{"collectMotionData":[...],"collectSensorData":[...]}]. Key order follows the HashMap
        // and is not fixed.
        String json = JSON.toJSONString(payload);
        byte[] bArr = null;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch branch is not
            // expected to run.
            bArr = json.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            BioLog.DIAGNOSE.getClass();
        }
        Meta meta = new Meta();
        meta.invtpType = "normal";
        meta.bisToken = this.bisToken;
        meta.extInfo = new HashMap();
        // The retry count goes in as a string. For example, retryCount 2 gives extInfo
        // {"retry":"2"}.
        meta.extInfo.put("retry", String.valueOf(this.retryCount));
        // The token and key are stored on the fragment before upLoadImage is called.
        this.uploadToken = dataUploader.buildPayload(bArr, meta, getCaptchaType());
        this.uploadKey = this.dataUploader.getKey();
        Objects.requireNonNull(this.dataUploader);
        this.uploading = true;
        upLoadImage();
        formatConfigs();
    }

    @Override
    public String getRetryText() {
        StringBuilder builder = new StringBuilder();
        ViewLoadService service = ResourceLoader.getService();
        // Uses a fixed placeholder when no resource service is loaded. The decoded challenge text
        // is appended in both cases.
        return builder.append(service == null ? "?????\\n" : service.getString("zbehavior_captcha_fail_retry", StringIds.failRetry))
                .append(getCaptchaText()).toString();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.captchaFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.traceView = (TraceView) findViewById(ViewIds.traceView);
        this.tipView = (TextView) findViewById(ViewIds.tipText);
        this.captchaImageView = (ImageView) findViewById(ViewIds.captchaImage);
        this.titleBar = (TitleBar) findViewById(ViewIds.titleBar);
        try {
            TraceView traceView = this.traceView;
            // Puts the trace view before the title bar in screen reader order. It is wrapped so
            // that a failure here cannot stop the uploader and tip colour setup below.
            traceView.setAccessibilityTraversalBefore(ViewIds.titleBar);
        } catch (Throwable th) {
            BioLog.DIAGNOSE.getClass();
        }
        // uploadConfig must already be set when the view is created.
        this.dataUploader = new DataUploader(Env.getProtocolFormat(getActivity()), this.uploadConfig.publicKey);
        ViewLoadService service = ResourceLoader.getService();
        // Falls back to a built-in ARGB colour when no resource service is loaded.
        this.tipView.setTextColor(service == null ? -15304705 : service.getColor("zbehavior_tip", ColorIds.tip));
    }

    
    /**
     * Does nothing here. The flip screen overrides it and reads yaw, pitch and roll in radians.
     */
    public void onOrientationChanged(float yaw, float pitch, float roll) {
    }

    @Override
    public void startCollecting() {
        // Every call starts from a stopped, empty state. resetCollection halts any running hub and
        // timer, and then a new hub and countdown are created.
        resetCollection();
        this.sensorHub = new SensorHub(getActivity().getApplicationContext());
        this.countDownTimer = new CaptchaCountdown(this, 1200000L, 20L);
        synchronized (this.sensorLock) {
            this.sensorData.clear();
        }
        // Takes the first non-null worker whose type is 1. If none matches, sensorWorker becomes
        // null, and the shake screen then attaches no listener.
        Iterator<SensorCollectWorker> it = this.sensorHub.workers.iterator();
        SensorCollectWorker sensorCollectWorker = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            SensorCollectWorker next = it.next();
            // sensor type 1 is the accelerometer
            if (next != null && next.sensorType == 1) {
                sensorCollectWorker = next;
                break;
            }
        }
        this.sensorWorker = sensorCollectWorker;
        if (this.sensorHub != null) {
            this.sensorHub.start();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.start();
        }
    }

    public String getCaptchaText() {
        try {
            // Flag 10 is URL_SAFE | NO_WRAP. The bytes become a String in the platform default
            // charset, and any thrown failure returns an empty string.
            byte[] decode = Base64.decode(this.captchaConfig.getCaptchaContent(), 10);
            return new String(decode);
        } catch (Throwable th) {
            BioLog.DIAGNOSE.getClass();
            return "";
        }
    }

    public void refreshDescription() {
        // Fills the tip only when it is empty, so text set elsewhere is kept. The trace view then
        // mirrors the tip for screen readers.
        if (TextUtils.isEmpty(this.tipView.getText())) {
            String text = getCaptchaText();
            this.tipView.setText(text);
        }
        this.traceView.setContentDescription(this.tipView.getText());
    }

    /**
     * The null checks let this run before startCollecting has ever created the hub or the timer.
     */
    public final void stopCollecting() {
        if (this.sensorHub != null) {
            this.sensorHub.stop();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            TextUtils.isEmpty(Build.MODEL);
        } catch (Throwable th) {
            BioLog.DIAGNOSE.getClass();
        }
    }

    @Override
    public void onPause() {
        try {
            // Stopping here keeps sensors and the timer from running while the screen is paused.
            // The flip and shake screens restart collection in onResume.
            stopCollecting();
        } catch (Throwable th) {
            BioLog.DIAGNOSE.getClass();
        }
        super.onPause();
    }

    @Override
    public void hotReloadUI() {
        super.hotReloadUI();
        this.titleBar.setText(ResourceLoader.Texts.captchaTitle());
    }

    /**
     * This value is passed to buildPayload. The flip screen returns "flip", and the press and
     * shake screens both return "captcha".
     */
    public abstract String getCaptchaType();

    @Override
    public void handleFailRetry(BioUploadResult bioUploadResult) {
        super.handleFailRetry(bioUploadResult);
        // A retry drops the sensor batches and the trace. Clearing motionData is left to the
        // subclasses.
        this.sensorData.clear();
        resetCollection();
    }
}
