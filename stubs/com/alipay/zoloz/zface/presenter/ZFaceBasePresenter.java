// Stand-in for the capture presenter base of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It opens the front camera on the capture surface and passes each preview frame to processImage. The liveness
// algorithm that would judge those frames is not in this build, so on the first frame the screen is told that no
// verification could be made; nothing is ever reported as verified. A finished capture (onComplete) is handed to
// the SDK's upload service, whose answer goes back to the screen as it is.
package com.alipay.zoloz.zface.presenter;

import android.content.Context;
import android.view.SurfaceHolder;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.BioUploadItem;
import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.mobile.security.bio.service.BioUploadService;
import com.alipay.mobile.security.bio.sensor.SensorCollectors;
import com.alipay.zoloz.hardware.camera.CameraData;
import com.alipay.zoloz.hardware.camera.impl.AndroidImpl;
import com.alipay.zoloz.hardware.camera.widget.AbsSurfaceView;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.toyger.face.LivenessAction;
import com.alipay.zoloz.toyger.face.ToygerFaceInfo;
import com.alipay.zoloz.toyger.face.ToygerFaceService;
import com.alipay.zoloz.zface.beans.FaceRemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ZFaceBasePresenter {

    public static final String NO_ALGORITHM = "No liveness algorithm in this build: no verification was made";

    protected final ZFaceCallback view;
    protected final String appTag;
    protected final Context context;
    protected final AbsSurfaceView mSurfaceView;
    protected final AndroidImpl mCameraInterface = new AndroidImpl();
    protected final ToygerFaceService mToygerFaceService = new ToygerFaceService();
    protected final List<LivenessAction> livenessActions = new ArrayList<>();
    protected final List<HashMap<String, String>> records = new ArrayList<>();
    protected SensorCollectors mSensorCollector;
    protected CameraData mPreviewData;
    protected int mCameraPreviewWidth = 640;
    protected int mCameraPreviewHeight = 480;
    private FaceRemoteConfig remoteConfig = new FaceRemoteConfig();
    private boolean unavailableReported;

    public ZFaceBasePresenter(ZFaceCallback callback, String appTag, AbsSurfaceView surfaceView) {
        this.view = callback;
        this.appTag = appTag;
        this.mSurfaceView = surfaceView;
        this.context = surfaceView.getContext().getApplicationContext() != null
                ? surfaceView.getContext().getApplicationContext() : surfaceView.getContext();
    }

    /** Opens the camera on holder; the screen is told when there is none. */
    public void start(SurfaceHolder holder) {
        boolean opened = mCameraInterface.open(holder, mCameraPreviewWidth, mCameraPreviewHeight,
                new AndroidImpl.FrameListener() {
                    @Override
                    public void onFrame(CameraData data) {
                        mPreviewData = data;
                        byte[] bytes = data.rgbData.array();
                        processImage(data, new TGFrame(bytes, data.width, data.height));
                    }
                });
        if (opened) {
            mCameraPreviewWidth = mCameraInterface.getPreviewWidth();
            mCameraPreviewHeight = mCameraInterface.getPreviewHeight();
        } else {
            view.onVerifyUnavailable("The camera could not be opened: no verification was made");
        }
    }

    public List<LivenessAction> getLivenessActions() {
        return new ArrayList<>(livenessActions);
    }

    public FaceRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public void processImage(CameraData cameraData, TGFrame tgFrame) {
        synchronized (this) {
            if (unavailableReported) {
                return;
            }
            unavailableReported = true;
        }
        record("verifyUnavailable", new HashMap<String, String>());
        view.onFrameComplete(false);
        view.onVerifyUnavailable(NO_ALGORITHM);
    }

    /** Called when the liveness algorithm has finished with its face frames; true when the presenter is done. */
    public abstract boolean innerHandleFinished(List<ToygerFaceInfo> toygerFaceInfoList, Map<String, Object> extMap);

    public void retry(int flag) {
        synchronized (this) {
            unavailableReported = false;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("flag", String.valueOf(flag));
        record("retry", data);
    }

    public void release() {
        mCameraInterface.release();
        if (mSensorCollector != null) {
            mSensorCollector.destroy();
        }
    }

    public void record(String type, HashMap<String, String> extParams) {
        HashMap<String, String> entry = new HashMap<>();
        if (extParams != null) {
            entry.putAll(extParams);
        }
        entry.put("type", type);
        entry.put("appTag", String.valueOf(appTag));
        entry.put("time", String.valueOf(System.currentTimeMillis()));
        synchronized (records) {
            records.add(entry);
        }
    }

    /** Hands the finished capture to the upload service and its answer, as it is, to the screen. */
    public void onComplete(List elementList, byte[] key, boolean utf8) {
        BioUploadItem item = new BioUploadItem();
        item.content = JSON.toJSONString(elementList).getBytes(utf8 ? java.nio.charset.StandardCharsets.UTF_8
                : java.nio.charset.StandardCharsets.ISO_8859_1);
        item.contentSig = key;
        item.bisToken = appTag;
        item.isNeedSendResponse = true;
        BioUploadService service = BioServiceManager.getCurrentInstance().getBioService(BioUploadService.class);
        BioUploadResult result = service.upload(item);
        view.onUploadResult(result);
    }
}
