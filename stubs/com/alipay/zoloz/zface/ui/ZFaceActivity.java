// Stand-in for the capture screen base of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It shows the front camera's preview (under the SDK layout when there is one), makes the presenter, and ends with
// RESULT_CANCELED and the reason ("zface_reason") when no verification could be made, or hands on the upload
// answer's code and message ("zface_upload_code", "zface_upload_message") as they came (RESULT_CANCELED when the
// upload service was unavailable); it never makes up a verdict.
package com.alipay.zoloz.zface.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.zoloz.hardware.camera.widget.AbsSurfaceView;
import com.alipay.zoloz.hardware.camera.widget.CameraSurfaceView;
import com.alipay.zoloz.zface.beans.FrameStateData;
import com.alipay.zoloz.zface.presenter.ZFaceBasePresenter;
import com.alipay.zoloz.zface.presenter.ZFaceCallback;

import java.util.Map;

public abstract class ZFaceActivity extends Activity implements ZFaceCallback {

    protected ZFaceBasePresenter mZFacePresenter;
    protected String mAppTag;
    protected FrameLayout mRootView;
    protected FrameStateData mLastFrameState;
    private volatile boolean frameComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = new FrameLayout(this);
        final CameraSurfaceView surfaceView = new CameraSurfaceView(this);
        mRootView.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int layout = getLayoutResId();
        if (layout != 0) {
            LayoutInflater.from(this).inflate(layout, mRootView, true);
        }
        setContentView(mRootView);
        mZFacePresenter = createPresenter(this, surfaceView);
        onInitView();
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mZFacePresenter.start(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // The preview keeps the size the camera chose.
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mZFacePresenter.release();
            }
        });
    }

    public void onInitView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public abstract int getLayoutResId();

    public abstract ZFaceBasePresenter createPresenter(ZFaceCallback callback, AbsSurfaceView surfaceView);

    @Override
    public void onFrameStateUpdate(FrameStateData frameStateData) {
        mLastFrameState = frameStateData;
    }

    @Override
    public void onEvent(int topic, Map<String, Object> result) {
        // Events only concern the step views of subclasses.
    }

    @Override
    public void changePageColor(final String color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int parsed = Color.TRANSPARENT;
                if (color != null && !color.isEmpty()) {
                    try {
                        parsed = Color.parseColor(color.startsWith("#") ? color : "#" + color);
                    } catch (IllegalArgumentException e) {
                        parsed = Color.TRANSPARENT;
                    }
                }
                mRootView.setBackgroundColor(parsed);
            }
        });
    }

    @Override
    public void onFrameComplete(boolean moreFrames) {
        frameComplete = !moreFrames;
    }

    @Override
    public void onUploadResult(final BioUploadResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("zface_upload_code", result.code);
                data.putExtra("zface_upload_message", result.message);
                setResult(result.code == BioUploadResult.CODE_SERVICE_UNAVAILABLE ? RESULT_CANCELED : RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void onVerifyUnavailable(final String reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent data = new Intent();
                data.putExtra("zface_reason", reason);
                setResult(RESULT_CANCELED, data);
                finish();
            }
        });
    }

    @Override
    public String getCurrentActionName() {
        return "";
    }
}
