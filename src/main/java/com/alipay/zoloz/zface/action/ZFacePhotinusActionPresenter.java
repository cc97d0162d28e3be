/*
 * Drives the flash-color phase of face capture by reacting to numeric events from a parent
 * presenter. A start event (-15) logs the color, asks the parent to initialize the emulator,
 * queues the color and tints the page. processImage forwards every third camera frame to common
 * processing and, while a color is queued, copies the frame's color bytes into a Frame for the
 * parent's emulator. An end event (-11) logs the frame count and resets, while a no-face event
 * (-16) discards the video.
 */
package com.alipay.zoloz.zface.action;

import android.text.TextUtils;

import com.alipay.zoloz.hardware.camera.CameraData;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.toyger.photinus.Frame;
import com.alipay.zoloz.zface.group.ZFaceActionPresenter;
import com.alipay.zoloz.zface.group.ZGroupPresenterDelegate;
import com.alipay.zoloz.zface.presenter.ZFaceCallback;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class ZFacePhotinusActionPresenter implements ZFaceActionPresenter {
    private static final String TAG = "ZFaceGroupPresenter";
    private ZFaceCallback mView;
    /**
     * A non-empty queue means a color is being shown and the next camera frame should be captured;
     * each captured frame removes one entry.
     */
    private LinkedBlockingQueue<String> mColorQueue = new LinkedBlockingQueue<String>();
    public Frame mCurrentFrame;
    public long mPhotinusTickCount = 0L;
    public int mPhotinusAddCount = 0;
    private ZGroupPresenterDelegate mParentPresenter;

    public ZFacePhotinusActionPresenter(ZFaceCallback view, ZGroupPresenterDelegate parentPresenter) {
        mView = view;
        mParentPresenter = parentPresenter;
    }

    @Override
    public void handleEvent(int event, Map<String, Object> params) {
        switch (event) {
            case -16: {
                onNoFaceDetected(event, params);
            }
            break;
            case -15: {
                onPhotinusStart(event, params);
            }
            break;
            case -11: {
                onActionEnd(event, params);
            }
            break;
        }
    }

    public void onActionEnd(int event, Map<String, Object> params) {
        try {
            HashMap<String, String> upParams = new HashMap<String, String>();
            upParams.put("frames", String.valueOf(mPhotinusAddCount));
            mParentPresenter.record("photinusDetectEnd", upParams);
        } catch (Throwable e) {
            // do nothing
        }

        mPhotinusAddCount = 0;
        mPhotinusTickCount = 0;
        mColorQueue.clear();
        mView.changePageColor(null);

    }

    public void onNoFaceDetected(int event, Map<String, Object> params) {
        mParentPresenter.discardVideo();
        mPhotinusAddCount = 0;
        mPhotinusTickCount = 0;
        mColorQueue.clear();
    }

    /**
     * A null or empty color is still logged, but nothing is queued or shown. The emulator is
     * initialized before the color is queued, so processImage finds it ready.
     */
    public void onPhotinusStart(int event, Map<String, Object> params) {
        String color = (String) params.get("result");

        try {
            HashMap<String, String> upParams = new HashMap<String, String>();
            upParams.put("photinusColor", color);
            mParentPresenter.record("photinusDetectStart", upParams);
        } catch (Throwable e) {
            // do nothing
        }

        if (TextUtils.isEmpty(color)) {
            return;
        }
        mParentPresenter.initEmulator(false);
        mColorQueue.offer(color);
        mView.changePageColor(color);

    }

    @Override
    public void processImage(CameraData data, TGFrame frame) {
        // Ticks 0, 3, 6 and so on reach common processing; the counter advances whether or not a
        // color is queued.
        if (mPhotinusTickCount % 3 == 0) {
            mParentPresenter.commonProcessImage(data, frame);
        }
        mPhotinusTickCount++;
        if (mColorQueue.isEmpty()) {
            return;
        }

        byte[] srcbytes = null;
        ByteBuffer colorBuffer = data.getColorData();

        // array() throws for direct or read-only buffers. The copy takes the whole backing array
        // regardless of position and limit, while the fallback reads only the remaining bytes and
        // advances the buffer's position.
        try {
            byte[] backingBytes = colorBuffer.array();
            srcbytes = new byte[backingBytes.length];
            System.arraycopy(backingBytes, 0, srcbytes, 0, backingBytes.length);
        } catch (Throwable e) {
            // no accessible backing array; read the remaining bytes below
        } finally {
            if (srcbytes == null) {
                srcbytes = new byte[colorBuffer.remaining()];
                colorBuffer.get(srcbytes);
            }
        }

        mCurrentFrame = new Frame(srcbytes);
        if (mParentPresenter.getPhotinusEmulator() != null) {
            // Subtypes run "photinus_0", "photinus_1" and so on, and appear in the emulator's
            // "sequence" metadata.
            mCurrentFrame.subType = "photinus_" + mPhotinusAddCount;
            mParentPresenter.getPhotinusEmulator().addFrame(mCurrentFrame);
            mPhotinusAddCount++;
        }

        try {
            // The queue was non-empty at the check, so this normally removes one color at once; it
            // blocks up to one second only if another thread cleared the queue in between.
            mColorQueue.poll(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // ignored
        }

    }

}
