package com.drabelio.android.phone.zbehavior.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.BioUploadItem;
import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.mobile.security.bio.service.BioUploadService;
import com.ap.drabelio.hot.reload.ViewLoadService;
import com.drabelio.android.phone.zbehavior.view.TraceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources7.LayoutIds;
import drabelio.ap.com.toolkit.ui.TitleBar;
import model.BehaviorConfig;
import model.CaptchaConfig;
import model.MotionRecord;
import model.UploadConfig;
import resources.DefaultColors;
import resources.ResourceLoader;

/**
 * Shared flow of the behaviour screens: reads the configs from the arguments, records the touch
 * (or, under touch exploration, hover) trace below touchAreaTop, hands a finished trace to
 * checkAndUpload, sends the packed upload to the bio upload service and either returns its
 * answer to the host activity or starts a retry.
 */
public abstract class BaseBehaviorFragment extends BaseFragment {
    public static final String KEY_BIS_TOKEN = "bisToken";
    public static final String KEY_ACTION_TYPE = "actionType";
    public static final String KEY_BEHAVIOR_CONFIG = "behaviorConfig";
    public static final String KEY_CAPTCHA_CONFIG = "captchaConfig";
    public static final String KEY_UPLOAD_CONFIG = "uploadConfig";
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_MESSAGE = "message";
    public static final int STATUS_COLLECTING = 0;
    public static final int STATUS_UPLOADING = 1;
    public static final int UPLOAD_CODE_OK = 0;
    public static final int DISPLAY_POINTS = 100;

    public TraceView traceView;
    public TextView tipView;
    public TitleBar titleBar;
    public ImageView captchaImageView;
    public final List<MotionRecord> pointList = new ArrayList<>();
    public BehaviorConfig config = new BehaviorConfig();
    public CaptchaConfig captchaConfig = new CaptchaConfig();
    public UploadConfig uploadConfig = new UploadConfig();
    public String actionType;
    public String bisToken;
    public int stepCount = 1;
    public int round;
    public int phase = 1;
    public int retryCount;
    public int status = STATUS_COLLECTING;
    public boolean collectionDone;
    public boolean uploading;
    public BioUploadItem uploadToken;
    public byte[] uploadKey;
    public float touchAreaTop;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean hoverTracing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatConfigs();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener((v, event) -> status == STATUS_COLLECTING && handleTouchEvent(event));
        view.setOnHoverListener((v, event) -> status == STATUS_COLLECTING && isTouchExploring()
                && handleHoverEvent(event));
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (traceView != null) {
                touchAreaTop = traceView.getTop();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        if (traceView != null && traceView.displayNum == 0) {
            traceView.setDisplayNum(DISPLAY_POINTS);
        }
        hotReloadUI();
    }

    /** The behaviour screens share the captcha layout. */
    @Override
    public int getLayoutId() {
        return LayoutIds.captchaFragment;
    }

    /**
     * Reads bisToken, actionType and the three configs (JSON) from the arguments; the step of a
     * multi-step trace is round + 1, at most stepCount.
     */
    public void formatConfigs() {
        Bundle args = getArguments();
        if (args != null) {
            bisToken = args.getString(KEY_BIS_TOKEN, bisToken);
            actionType = args.getString(KEY_ACTION_TYPE, actionType);
            config = parse(args.getString(KEY_BEHAVIOR_CONFIG), BehaviorConfig.class, config);
            captchaConfig = parse(args.getString(KEY_CAPTCHA_CONFIG), CaptchaConfig.class, captchaConfig);
            uploadConfig = parse(args.getString(KEY_UPLOAD_CONFIG), UploadConfig.class, uploadConfig);
        }
        stepCount = Math.max(1, config.getStepCount());
        phase = Math.min(round, stepCount - 1) + 1;
    }

    private static <T> T parse(String json, Class<T> type, T fallback) {
        if (TextUtils.isEmpty(json)) {
            return fallback;
        }
        T value = JSON.parseObject(json, type);
        return value == null ? fallback : value;
    }

    public boolean isTouchExploring() {
        Context context = getContext();
        AccessibilityManager manager = context == null ? null
                : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled() && manager.isTouchExplorationEnabled();
    }

    /** Records a swipe trace: a down below touchAreaTop starts it, the lift ends it. */
    public boolean handleTouchEvent(MotionEvent event) {
        return onTraceEvent(event, event.getActionMasked());
    }

    /** Under touch exploration hover enter / move / exit stand for down / move / up. */
    public boolean handleHoverEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_HOVER_ENTER:
                hoverTracing = onTraceEvent(event, MotionEvent.ACTION_DOWN);
                return hoverTracing;
            case MotionEvent.ACTION_HOVER_MOVE:
                return hoverTracing && onTraceEvent(event, MotionEvent.ACTION_MOVE);
            case MotionEvent.ACTION_HOVER_EXIT:
                if (!hoverTracing) {
                    return false;
                }
                hoverTracing = false;
                return onTraceEvent(event, MotionEvent.ACTION_UP);
            default:
                return false;
        }
    }

    private boolean onTraceEvent(MotionEvent event, int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (event.getY(0) <= touchAreaTop) {
                    return false;
                }
                startCollection();
                if (traceView != null) {
                    traceView.ori_x = (int) (event.getX(0) - traceView.getLeft());
                    traceView.ori_y = (int) (event.getY(0) - traceView.getTop());
                }
                recordPoint(event, action);
                return true;
            case MotionEvent.ACTION_MOVE:
                recordPoint(event, action);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recordPoint(event, action);
                checkAndUpload();
                return true;
            default:
                return false;
        }
    }

    private void recordPoint(MotionEvent event, int action) {
        MotionRecord record = new MotionRecord();
        record.setEventTime(event.getEventTime());
        record.setAction(action);
        for (int i = 0; i < event.getPointerCount(); i++) {
            List<Float> coordinate = new ArrayList<>();
            coordinate.add(event.getX(i));
            coordinate.add(event.getY(i));
            record.getCoordinate().add(coordinate);
            record.getSize().add(event.getSize(i));
            record.getPressure().add(event.getPressure(i));
        }
        pointList.add(record);
        if (traceView != null) {
            traceView.add((int) (event.getX(0) - traceView.getLeft()), (int) (event.getY(0) - traceView.getTop()));
            traceView.invalidate();
        }
    }

    public void startCollection() {
        startCollecting();
    }

    public void startCollecting() {
        pointList.clear();
        if (traceView != null) {
            traceView.reset();
        }
    }

    /** A trace has ended: by default it is sent as packed. */
    public void checkAndUpload() {
        submit();
    }

    /** Sends what has been packed into uploadToken. */
    public void submit() {
        onCollectFinished();
        uploading = true;
        upLoadImage();
    }

    /** Orders the records by their event time before they are packed. */
    public void prepareMotionData(List<MotionRecord> records) {
        Collections.sort(records, (a, b) -> Long.compare(a.getEventTime(), b.getEventTime()));
    }

    /** Collection is over: the screen takes no more input until a retry. */
    public void onCollectFinished() {
        collectionDone = true;
        updateStatus(STATUS_UPLOADING);
    }

    public void onCaptchaPassed() {
        onCollectFinished();
    }

    public void updateStatus(int status) {
        this.status = status;
        if (traceView != null) {
            traceView.setEnabled(status == STATUS_COLLECTING);
        }
    }

    /** Sends uploadToken to the bio upload service off the main thread; the answer comes back on it. */
    public void upLoadImage() {
        final BioUploadItem item = uploadToken;
        if (item == null) {
            onUploadResult(new BioUploadResult(BioUploadResult.CODE_SERVICE_UNAVAILABLE,
                    "The collection could not be packed for upload"));
            return;
        }
        new Thread(() -> {
            BioUploadService service = BioServiceManager.getCurrentInstance().getBioService(BioUploadService.class);
            BioUploadResult result = service == null
                    ? new BioUploadResult(BioUploadResult.CODE_SERVICE_UNAVAILABLE, "No upload service")
                    : service.upload(item);
            mainHandler.post(() -> onUploadResult(result));
        }).start();
    }

    public void onUploadResult(BioUploadResult result) {
        uploading = false;
        if (!isAdded()) {
            return;
        }
        if (result != null && result.code == UPLOAD_CODE_OK) {
            Activity activity = getActivity();
            if (activity != null) {
                Intent data = new Intent();
                data.putExtra(EXTRA_CODE, result.code);
                data.putExtra(EXTRA_MESSAGE, result.message);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
            return;
        }
        handleFailRetry(result);
    }

    public abstract String getRetryText();

    /** Starts the attempt over from the first step and tells the user why. */
    public void handleFailRetry(BioUploadResult result) {
        retryCount++;
        round = 0;
        formatConfigs();
        collectionDone = false;
        uploading = false;
        uploadToken = null;
        updateStatus(STATUS_COLLECTING);
        String text = getRetryText();
        if (tipView != null) {
            tipView.setText(text);
        }
        if (traceView != null) {
            traceView.setContentDescription(text);
            traceView.announceForAccessibility(text);
        }
    }

    /** Applies the tip colour the view load service gives. */
    public void hotReloadUI() {
        ViewLoadService service = ResourceLoader.getService();
        if (service != null && tipView != null) {
            tipView.setTextColor(service.getColor("zbehavior_tip", DefaultColors.tip));
        }
    }
}
