/*
 * Runs the group face capture and, once detection finishes, builds a video and metadata blob
 * through a PhotinusEmulator. Camera frames in processImage go to the action presenter set by the
 * activity, or to base processing when none is set. innerHandleFinished starts the emulator,
 * randomises the camera parameters, and copies the extra map into the emulator's exif map. It
 * feeds the collected face frames, keeping the "Pano" one aside, then gathers one screen frame and
 * one camera frame, each counting down a shared two-count latch. toCompleteVideo waits on that
 * latch off the calling thread. When the emulator reports its files, or is already completed,
 * handleVideoReady packs the video, metadata and Pano face into a blob, completes with the blob
 * key, and restores the camera parameters.
 */
package com.alipay.zoloz.zface.group;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.view.PixelCopy;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.security.bio.common.statistics.RecordParams;
import com.alipay.mobile.security.bio.sensor.SensorCollectors;
import com.alipay.zoloz.hardware.camera.CameraData;
import com.alipay.zoloz.hardware.camera.impl.AndroidImpl;
import com.alipay.zoloz.hardware.camera.utils.ImageUtils;
import com.alipay.zoloz.hardware.camera.widget.AbsSurfaceView;
import com.alipay.zoloz.hardware.camera.widget.CameraSurfaceView;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.toyger.blob.model.BlobElem;
import com.alipay.zoloz.toyger.blob.model.FaceBlobElement;
import com.alipay.zoloz.toyger.face.ToygerFaceAttr;
import com.alipay.zoloz.toyger.face.ToygerFaceInfo;
import com.alipay.zoloz.toyger.photinus.Frame;
import com.alipay.zoloz.toyger.photinus.PhotinusCallbackListener;
import com.alipay.zoloz.video.PhotinusEmulator;
import com.alipay.zoloz.zface.beans.FaceRemoteConfig;
import com.alipay.zoloz.zface.presenter.ZFaceBaseVideoPresenter;
import com.alipay.zoloz.zface.presenter.ZFaceCallback;
import com.alipay.zoloz.zface.util.FalconUtil;
import com.alipay.zoloz.zface.utils.Tools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ZFaceGroupPresenter extends ZFaceBaseVideoPresenter implements ZGroupPresenterDelegate {
    private static final String TAG = ZFaceGroupPresenter.class.getSimpleName();

    private ZFaceActionPresenter mCurrentPresenter;
    private ToygerFaceInfo mPannoFaceInfo;
    /**
     * Only GenerateFalconVideoAndExifBlob takes this lock; the other emulator calls in this class
     * run without it.
     */
    private Object PHOTINUS_EMULATOR_LOCK = new Object();

    /**
     * collectScreenFrame and collectCameraFrame each count this down once on every path.
     * toCompleteVideo waits on it for at most 2 seconds. It is created anew on every
     * innerHandleFinished call.
     */
    private CountDownLatch countDownLatch = new CountDownLatch(2);

    /**
     * The sensor collector starts listening as soon as the presenter is built.
     */
    public ZFaceGroupPresenter(ZFaceCallback callback, String appTag, AbsSurfaceView surfaceView) {
        super(callback, appTag, surfaceView);
        initSensorCollector();
    }

    /**
     * Destroying the previous collector first means a retry does not leave an earlier one still
     * listening.
     */
    private void initSensorCollector() {
        if (mSensorCollector != null) {
            mSensorCollector.destroy();
        }
        mSensorCollector = new SensorCollectors(context);
        mSensorCollector.startListening();
    }

    public void setCurrentActionPresenter(ZFaceActionPresenter presenter) {
        mCurrentPresenter = presenter;
    }

    public void handleEvent(int topic, Map<String, Object> result) {
        if (mCurrentPresenter != null) {
            mCurrentPresenter.handleEvent(topic, result);
        }
    }

    /**
     * invoke reads the emulator's video bytes and meta bytes under the lock and returns them in a
     * fixed order: the mp4 video at index 0 and the extInfo element at index 1, which
     * handleVideoReady relies on.
     */
    public class GenerateFalconVideoAndExifBlob {
        private GenerateFalconVideoAndExifBlob() {
        }

        public FaceBlobElement[] invoke() {
            FaceBlobElement videoBlobElem;
            FaceBlobElement exfBlobElem;
            synchronized (PHOTINUS_EMULATOR_LOCK) {
                videoBlobElem = new FaceBlobElement();
                videoBlobElem.type = "face";
                videoBlobElem.content = mPhotinusEmulator.getVideoBytes();
                videoBlobElem.subType = "mp4Video";
                exfBlobElem = new FaceBlobElement();
                exfBlobElem.type = "face";
                exfBlobElem.content = mPhotinusEmulator.getMetaBytes();
                exfBlobElem.subType = "extInfo";
            }
            return new FaceBlobElement[]{videoBlobElem, exfBlobElem};
        }
    }

    @Override
    public void commonProcessImage(CameraData cameraData, TGFrame tgFrame) {
        // Calls super.processImage directly, skipping the routing override below, so a delegate
        // can reach base processing without being routed back to mCurrentPresenter.
        super.processImage(cameraData, tgFrame);
    }

    @Override
    public void retry(int flag) {
        if (mPhotinusEmulator != null) {
            // reinit is true when the video is missing or shorter than 1000 bytes; for example,
            // 800 bytes gives reinit true, a VideoError record with "videoBytesLength:800", and a
            // new emulator built in video-only mode.
            boolean reinit = null == mPhotinusEmulator.getVideoBytes() || mPhotinusEmulator.getVideoBytes().length < 1000;

            if (reinit) {
                HashMap<String, String> data = new HashMap<String, String>();
                int byteLength = mPhotinusEmulator.getVideoBytes() != null ? mPhotinusEmulator.getVideoBytes().length : 0;
                data.put("message", "videoBytesLength:" + byteLength);
                record("VideoError", data);
            }
            // Clearing the field makes initEmulator build a fresh emulator instead of reusing the
            // old one.
            mPhotinusEmulator = null;
            initEmulator(reinit);
        }
        // Needed because collectExtInfoData destroyed the collector at the end of the previous
        // attempt.
        initSensorCollector();
        super.retry(flag);
    }

    @Override
    public void release() {
        super.release();
        if (mPhotinusEmulator != null) {
            mPhotinusEmulator.removeCallbackListeners();
            mPhotinusEmulator = null;
        }
    }

    @Override
    public boolean innerHandleFinished(List<ToygerFaceInfo> toygerFaceInfoList, Map<String, Object> extMap) {
        view.onFrameComplete(false);
        // Creates the emulator only if none exists; begin is called on every pass. The collect
        // steps below assume it is non-null.
        initEmulator(false);
        setRandomCameraParams();
        collectExtInfoData(extMap);
        collectToygerFaceInfos(toygerFaceInfoList);
        // A fresh latch is made before the two collectors start, since both count it down
        // asynchronously and a latch left at zero by an earlier run would let toCompleteVideo
        // proceed at once.
        countDownLatch = new CountDownLatch(2);
        collectScreenFrame(extMap);
        collectCameraFrame(extMap);
        toCompleteVideo();

        return false;
    }

    private void setRandomCameraParams() {
        Camera camera = mCameraInterface.getCamera();
        if (null != camera) {
            Camera.Parameters parameters = camera.getParameters();
            parameters = FalconUtil.setRandomCameraParams(parameters);
            camera.setParameters(parameters);
        }
    }

    @SuppressLint("NewApi")
    private void collectScreenFrame(Map<String, Object> extMap) {
        final boolean collectScreen = FalconUtil.needCollectScreen(extMap);
        if (collectScreen) {
            if (mSurfaceView instanceof CameraSurfaceView) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    final CameraSurfaceView cameraSurfaceView = ((CameraSurfaceView) mSurfaceView);
                    final Bitmap bitmap = Bitmap.createBitmap(mCameraPreviewHeight, mCameraPreviewWidth, Bitmap.Config.RGB_565);
                    try {
                        PixelCopy.request(cameraSurfaceView, bitmap, new PixelCopy.OnPixelCopyFinishedListener() {
                            @Override
                            public void onPixelCopyFinished(int i) {
                                if (i == PixelCopy.SUCCESS) {
                                    // The copied bitmap is converted to NV21 bytes and added to
                                    // the video as a frame tagged "screen", only when the copy
                                    // succeeded; the latch is counted down either way.
                                    byte[] rgbData = ImageUtils.getNV21(bitmap.getWidth(), bitmap.getHeight(), bitmap);
                                    mPhotinusEmulator.addFrame(new Frame(rgbData, "screen", false));
                                }
                                countDownLatch.countDown();
                            }
                        }, ((CameraSurfaceView) mSurfaceView).getHandler());
                        // Returning here keeps the fall-through countDown at the end from running
                        // a second time for the same request.
                        return;
                    } catch (Exception e) {
                        countDownLatch.countDown();
                        return;
                    }
                }
            }
        }
        countDownLatch.countDown();
    }

    private void collectCameraFrame(Map<String, Object> extMap) {
        // The delay is 500 ms by default, and remote config can raise it but not lower it: 300
        // gives 500, and 1200 gives 1200.
        int time = 500;
        FaceRemoteConfig remoteConfig = getRemoteConfig();
        if (remoteConfig != null && getRemoteConfig().getColl() != null) {
            time = Math.max(getRemoteConfig().getColl().getFalconCollectTime(), 500);
        }

        boolean collectCameraFrame = FalconUtil.needCollectCameraFrame(extMap);
        if (collectCameraFrame) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The preview buffer is read when the runnable fires, so the frame is taken
                    // after the delay, under the camera parameters set by setRandomCameraParams,
                    // and tagged with FalconUtil.getCurrentCameraParam().
                    mPhotinusEmulator.addFrame(new Frame(mPreviewData.rgbData.array(), FalconUtil.getCurrentCameraParam()));
                    countDownLatch.countDown();
                }
            }, time);
        } else {
            countDownLatch.countDown();
        }
    }

    private void toCompleteVideo() {
        // If the emulator has already completed, the blob is built at once. Otherwise an IO-thread
        // task waits up to 2 seconds for both frames and continues even on timeout, since the
        // await result is ignored.
        if (mPhotinusEmulator.getCurrentState() == PhotinusEmulator.State.COMPLETED) {
            handleVideoReady();
        } else {
            Tools.runOnIOThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        countDownLatch.await(2, TimeUnit.SECONDS);
                    } catch (InterruptedException e) {
                        // continue with whatever frames were collected
                    }
                    takePictureTogetExfAndtoCompleteVideo();
                }
            });
        }
    }

    /**
     * Entries with no attr are skipped. A "Pano" entry is kept for the blob instead of being added
     * to the video, and the last one seen wins. Other entries with frame data become video frames
     * tagged with their attr type.
     */
    private void collectToygerFaceInfos(List<ToygerFaceInfo> toygerFaceInfos) {
        for (ToygerFaceInfo toygerFaceInfo : toygerFaceInfos) {
            if (toygerFaceInfo == null || toygerFaceInfo.attr == null) {
                continue;
            }

            if ("Pano".equals(((ToygerFaceAttr) toygerFaceInfo.attr).type)) {
                mPannoFaceInfo = toygerFaceInfo;
                continue;
            }

            if (toygerFaceInfo.frame.data != null) {
                mPhotinusEmulator.addFrame(new Frame(toygerFaceInfo.frame.data, ((ToygerFaceAttr) toygerFaceInfo.attr).type));
            }
        }
    }

    private void resetCameraParams() {
        Camera camera = mCameraInterface.getCamera();
        if (null != camera) {
            Camera.Parameters parameters = camera.getParameters();
            parameters = FalconUtil.resetOriginCameraParams(parameters);
            camera.setParameters(parameters);
        }
    }

    /**
     * Reached either from toCompleteVideo or from the emulator's onFilesReady callback. It returns
     * without completing when the face service has no ext info.
     */
    private void handleVideoReady() {
        Map<String, Object> extInfo = mToygerFaceService.getExtInfo();
        if (extInfo == null) {
            return;
        }

        recordMotionEnd();

        FaceBlobElement[] faceBlobElements = new GenerateFalconVideoAndExifBlob().invoke();
        // Only the first two slots are filled from the emulator blob; the third stays null.
        BlobElem[] blobElems = new BlobElem[3];
        blobElems[0] = faceBlobElements[0];
        blobElems[1] = faceBlobElements[1];

        List elementList = new ArrayList();
        extInfo.put("invtp_type", "normal");
        elementList.add(mToygerFaceService.getBlobManager().generateBlob(Arrays.<ToygerFaceInfo>asList(mPannoFaceInfo), extInfo, blobElems));

        byte[] key = mToygerFaceService.getBlobManager().getKey();
        // The key and the UTF-8 flag come from the same blob manager that built the blob, so they
        // match it.
        super.onComplete(elementList, key, mToygerFaceService.getBlobManager().isUTF8());

        // Reverses setRandomCameraParams once the result has been handed on.
        resetCameraParams();
    }

    @Override
    public void processImage(CameraData cameraData, TGFrame tgFrame) {
        // The action presenter, when set, receives every frame in place of base processing.
        if (mCurrentPresenter != null) {
            mCurrentPresenter.processImage(cameraData, tgFrame);
        } else {
            super.processImage(cameraData, tgFrame);
        }
    }

    @Override
    public PhotinusEmulator getPhotinusEmulator() {
        return mPhotinusEmulator;
    }

    @Override
    public void initEmulator(boolean videoOnly) {
        // The emulator and its listener are created only when the field is null, so videoOnly
        // takes effect only on creation; begin runs on every call.
        if (mPhotinusEmulator == null) {
            mPhotinusEmulator = new PhotinusEmulator();
            mPhotinusEmulator.initialize(context, mCameraPreviewWidth, mCameraPreviewHeight, videoOnly);
            mPhotinusEmulator.addCallbackListener(new PhotinusCallbackListener() {
                @Override
                public void onLockCameraParameterRequest() {

                }

                @Override
                public void onEncoderMsgReport(String s) {
                    HashMap<String, String> data = RecordParams.of("message", s);
                    record("VideoInfo", data);
                }

                @Override
                public void onFilesReady(Uri uri) {
                    handleVideoReady();
                }
            });
        }

        mPhotinusEmulator.begin();
    }

    @Override
    public void discardVideo() {
        if (mPhotinusEmulator != null) {
            // The field is cleared only if discard succeeds; any Throwable is swallowed and the
            // emulator is kept.
            try {
                mPhotinusEmulator.discard();
                mPhotinusEmulator = null;
            } catch (Throwable e) {
                // keep the emulator if discarding fails
            }
        }
    }

    @Override
    public void record(String type, HashMap<String, String> extParams) {
        super.record(type, extParams);
    }

    private void recordMotionEnd() {
        HashMap<String, String> data = RecordParams.of("videoStatus", "ready");
        // videoSize is the integer number of kilobytes, for example 250000 bytes gives 244.
        data.put("videoFrame", String.valueOf(mPhotinusEmulator.getFrameNums()));
        if (mPhotinusEmulator.videoExfMap != null) {
            HashMap<String, Object> tmp = mPhotinusEmulator.videoExfMap;
            if (tmp.get("extra-exif") != null) {
                data.put("extra-exif", JSON.toJSONString(mPhotinusEmulator.videoExfMap.get("extra-exif")));
            }
            if (tmp.get("sequence") != null) {
                data.put("sequence", JSON.toJSONString(mPhotinusEmulator.videoExfMap.get("sequence")));
            }
        }

        if (mPhotinusEmulator.getVideoBytes() != null) {
            data.put("videoSize", String.valueOf(mPhotinusEmulator.getVideoBytes().length / 1024));
        }
        record("motionEnd", data);
    }

    private void collectExtInfoData(Map<String, Object> extMap) {
        // The collector stops here; retry builds a new one. Every entry of extMap is copied into
        // the emulator's exif map, and keys already present are overwritten.
        mSensorCollector.destroy();

        for (Map.Entry<String, Object> entry : extMap.entrySet()) {
            mPhotinusEmulator.videoExfMap.put(entry.getKey(), entry.getValue());
        }
    }
}
