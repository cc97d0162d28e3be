/*
 * Records a short sequence of camera frames into an MP4 through a VideoWriter and collects
 * per-frame metadata, which is serialized to JSON once the encoder reports that the file is
 * written. A state machine guarded by STATE_LOCK_TOKEN fixes the call order: initialize moves a
 * terminal state to READY, begin moves READY to AWAITING_FRAMES, and addFrame only accepts frames
 * in that state. complete only closes the file from AWAITING_COMPLETION, which in the shown code
 * is reached only through setCurrentState. The writer's onWriteComplete callback, or a 3-second
 * timeout on the main looper, then ends the run and notifies every registered
 * PhotinusCallbackListener.
 */
package com.alipay.zoloz.video;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.drabelio.config.util.FileUtil;
import com.alipay.zoloz.toyger.photinus.Frame;
import com.alipay.zoloz.toyger.photinus.FrameMetadata;
import com.alipay.zoloz.toyger.photinus.LightSensorListener;
import com.alipay.zoloz.toyger.photinus.PhotinusCallbackListener;
import com.alipay.zoloz.toyger.photinus.VideoWriter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class PhotinusEmulator implements VideoWriter.OnVideoListener {

    private static final String TAG = "DRABELIO";
    /**
     * Bound to the main looper, so the encoding timeout always runs on the main thread.
     */
    private final Handler _mainHandler;
    /**
     * Fires if the encoder has not finished within 3 s of closeFile; the COMPLETED check under the
     * lock stops a late timeout from reporting failure after onWriteComplete has already
     * succeeded.
     */
    private final Runnable _videoEncodingTimeoutBlock;
    private ArrayList<FrameMetadata> _metadata;
    private State _currentState;
    private List<PhotinusCallbackListener> _listeners;
    private int _videoHeight;
    private Context mContext;
    private LightSensorListener _lightSensorListener;
    private Uri _videoFileUri;
    private VideoWriter _videoWriter;
    private ArrayList<String> subTypeList;
    private FrameMetadata _referenceMetadata;
    private HashMap<String, String> _extraExifData;
    private int _frameIndex;
    private int _videoWidth;
    private String mSourceFrameFilePath;
    private String mFileName;
    private byte[] videoBytes;
    private byte[] metaBytes;
    public HashMap<String, Object> videoExfMap;
    /**
     * Guards _currentState together with the writer and the metadata lists, so frame appends
     * cannot interleave with state changes.
     */
    private final Object STATE_LOCK_TOKEN;
    public PhotinusEmulator() {
        STATE_LOCK_TOKEN = new Object();
        _currentState = State.INVALID;
        videoExfMap = new HashMap<String, Object>();
        _listeners = null;
        _metadata = new ArrayList<FrameMetadata>();
        _referenceMetadata = new FrameMetadata();
        _extraExifData = new HashMap<String, String>();
        subTypeList = new ArrayList<String>();
        _mainHandler = new Handler(Looper.getMainLooper());
        _videoEncodingTimeoutBlock = new Runnable() {
            @Override
            public void run() {
                synchronized (STATE_LOCK_TOKEN) {
                    if (_currentState == State.COMPLETED) {
                        return;
                    }
                    _currentState = State.AT_FAULT;
                }
                if (_listeners != null) {
                    for (PhotinusCallbackListener listener : _listeners) {
                        listener.onEncoderMsgReport("Timeout");
                        listener.onFilesReady(null);
                    }
                }
            }
        };

    }

    /**
     * Only "lux" comes from the individual frame; every optics and EXIF value is copied from the
     * shared reference, so all frame nodes repeat the same camera values.
     */
    private static HashMap<String, Object> mendFrameMetadata(
            final FrameMetadata subject, final FrameMetadata referenceMetadata) {

        final HashMap<String, Object> frameNode = new HashMap<String, Object>();
        frameNode.put("lux", subject.lightSensorValue);

        frameNode.put("horizontal-view-angle", referenceMetadata.cameraHorizontalViewAngle);
        frameNode.put("vertical-view-angle", referenceMetadata.cameraVerticalViewAngle);
        frameNode.put("focal-length", referenceMetadata.exifFocalLength);
        frameNode.put("f-number", referenceMetadata.exifFNumber);
        frameNode.put("iso-speed", referenceMetadata.exifISOSpeed);
        frameNode.put("exposure-time", referenceMetadata.exifExposureTime);
        return frameNode;
    }

    /**
     * Returns 0 for null, for unparseable strings and for any type other than Double or String.
     * For example, "0.01" gives 0.01 and "abc" gives 0.
     */
    private double parseObjectToDouble(Object object) {
        double value = 0D;
        try {
            if (object == null) {
                value = 0D;
            } else if (object instanceof Double) {
                value = (Double) object;
            } else if (object instanceof String) {
                value = Double.parseDouble((String) object);
            }

        } catch (Throwable ex) {
            value = 0D;
        }

        return value;
    }

    /**
     * Builds the JSON metadata blob from the device model, the video size, the per-frame nodes,
     * the extra EXIF map and the subtype sequence; the EXIF fallbacks below overwrite fields of
     * _referenceMetadata in place.
     */
    private byte[] writeFrameMetadataToFile() {
        videoExfMap.put("device-name", Build.MODEL);
        videoExfMap.put("video-width", _videoWidth);
        videoExfMap.put("video-height", _videoHeight);

        // Fall back to the extra EXIF data where the reference metadata lacks a value.
        if (_referenceMetadata.exifExposureTime == null || Double.isNaN(_referenceMetadata.exifExposureTime)) {
            if (_extraExifData.containsKey("ExposureTime")) {
                _referenceMetadata.exifExposureTime = parseObjectToDouble(_extraExifData.get("ExposureTime"));
            }
        }

        if (_referenceMetadata.exifFNumber == null || Double.isNaN(_referenceMetadata.exifFNumber)) {
            if (_extraExifData.containsKey("FNumber")) {
                _referenceMetadata.exifFNumber = parseObjectToDouble(_extraExifData.get("FNumber"));
            }
        }

        if (_referenceMetadata.exifISOSpeed == null || Double.isNaN(_referenceMetadata.exifISOSpeed)) {
            if (_extraExifData.containsKey("ISOSpeedRatings")) {
                _referenceMetadata.exifISOSpeed = parseObjectToDouble(_extraExifData.get("ISOSpeedRatings"));
            }
        }

        final ArrayList<HashMap<String, Object>> metadataArray = new ArrayList<HashMap<String, Object>>();
        for (FrameMetadata item : _metadata) {
            final HashMap<String, Object> frameNode = mendFrameMetadata(item, _referenceMetadata);
            metadataArray.add(frameNode);
        }


        videoExfMap.put("frame-metadata", metadataArray);
        videoExfMap.put("extra-exif", _extraExifData);

        if (subTypeList.size() >= 1) {
            Arrays.toString(subTypeList.toArray());
            // The "sequence" key is only present when at least one frame was added; it holds the
            // subtypes in frame order, parallel to "frame-metadata".
            videoExfMap.put("sequence", subTypeList.toArray());
        }

        // String.getBytes() uses the platform default charset.
        return JSON.toJSONString(videoExfMap).getBytes();
    }

    /**
     * The list is created lazily and is not synchronized; adding the same listener twice makes it
     * receive every callback twice.
     */
    public void addCallbackListener(final PhotinusCallbackListener listener) {
        if (_listeners == null) {
            _listeners = new ArrayList<PhotinusCallbackListener>();
        }

        _listeners.add(listener);
    }

    /**
     * _frameIndex is incremented before the state check, so getFrameNums also counts frames
     * rejected outside AWAITING_FRAMES. Each accepted frame is stamped with the current
     * light-sensor reading and appends one entry to both _metadata and subTypeList, keeping them
     * index-aligned.
     */
    public void addFrame(Frame frame) {
        ++_frameIndex;
        synchronized (STATE_LOCK_TOKEN) {
            if (_currentState != State.AWAITING_FRAMES) {
                return;
            }

            frame.metadata.lightSensorValue = _lightSensorListener.getReading();
            _videoWriter.addFrame(frame);
            _metadata.add(frame.metadata);
            subTypeList.add(frame.subType);
        }
    }

    /**
     * Only acts from READY; it clears the previous run's metadata and then, outside the lock, asks
     * listeners to lock camera parameters.
     */
    public void begin() {
        synchronized (STATE_LOCK_TOKEN) {
            if (_currentState != State.READY) {
                return;
            }

            _metadata.clear();
            subTypeList.clear();
            _currentState = State.AWAITING_FRAMES;
        }

        if (_listeners != null) {
            for (PhotinusCallbackListener listener : _listeners) {
                listener.onLockCameraParameterRequest();
            }
        }
    }

    /**
     * isRunning is sampled before taking the lock. If the writer is not running, the state becomes
     * AT_FAULT whatever it was, and listeners get "AtFault" and a null Uri. If the writer is
     * running but the state is not AWAITING_COMPLETION, nothing happens.
     */
    public void complete() {
        final boolean isWriterRunning = _videoWriter.isRunning();
        synchronized (STATE_LOCK_TOKEN) {
            if (_currentState == State.AWAITING_COMPLETION) {
                _currentState = State.IN_COMPLETION;
                if (isWriterRunning) {
                    _videoWriter.closeFile();
                    // The timeout is cancelled in onWriteComplete; if the encoder takes longer
                    // than 3000 ms, the run ends as AT_FAULT.
                    _mainHandler.postDelayed(_videoEncodingTimeoutBlock, 3000L);
                }
            }
            if (!isWriterRunning) {
                _currentState = State.AT_FAULT;
            }
        }

        if (!isWriterRunning && _listeners != null) {
            for (PhotinusCallbackListener listener : _listeners) {
                listener.onEncoderMsgReport("AtFault");

                listener.onFilesReady(null);
            }
        }
    }

    /**
     * Dropping the writer reference makes any later onWriteComplete from it fail the identity
     * check there. INVALID is terminal, so initialize may run again afterwards.
     */
    public void discard() {
        _frameIndex = 0;

        synchronized (STATE_LOCK_TOKEN) {
            if (_lightSensorListener != null) {
                _lightSensorListener.discard();
            }

            if (_videoWriter != null) {
                _videoWriter.closeFile();
                _videoWriter = null;
            }
            _currentState = State.INVALID;
        }
    }

    public State getCurrentState() {
        synchronized (STATE_LOCK_TOKEN) {
            return _currentState;
        }
    }

    /**
     * Counts addFrame calls since the last initialize or discard, including calls that did not
     * record a frame.
     */
    public int getFrameNums() {
        return _frameIndex;
    }

    public byte[] getMetaBytes() {
        return metaBytes;
    }

    public byte[] getVideoBytes() {
        return videoBytes;
    }

    /**
     * Returns false unless the current state is terminal (INVALID, AT_FAULT or COMPLETED), so it
     * cannot restart a run in progress. The working directory is deleted and recreated. If it
     * exists but cannot be deleted, as File.delete fails on a non-empty directory, it is reused
     * and the file is still opened; only a failed mkdir skips openNewFile.
     */
    public boolean initialize(Context context, int videoWidth, int videoHeight, boolean isUseHardwareEncoder) {
        _frameIndex = 0;

        synchronized (STATE_LOCK_TOKEN) {
            if (!_currentState.isTerminalState) {
                return false;
            }

            this.mContext = context;
            final Uri workingDirectory = FileUtil.getWorkingDirectory(context);

            // Recreate the working directory; the video file is only opened if that did not fail.
            boolean isDirectoryFailed = false;
            {
                final File workingDir = new File(workingDirectory.getPath());
                if (!workingDir.exists() || workingDir.delete()) {
                    isDirectoryFailed = !workingDir.mkdir();
                }
            }

            _videoWidth = videoWidth;
            _videoHeight = videoHeight;

            // Without a name set through setFileName, the output file is "photinus.mp4".
            if (TextUtils.isEmpty(mFileName)) {
                mFileName = "photinus";
            }

            _videoFileUri = Uri.withAppendedPath(workingDirectory, mFileName + ".mp4");
            _videoWriter = new VideoWriter(this, isUseHardwareEncoder);
            if (!isDirectoryFailed) {
                _videoWriter.openNewFile(_videoFileUri, _videoWidth, _videoHeight);
            }

            // The reference metadata and extra EXIF data are reset here, so values passed to
            // setReferenceMetadata or setExtraExifData before initialize are lost; call those
            // setters afterwards.
            _lightSensorListener = new LightSensorListener(context);
            _referenceMetadata = new FrameMetadata();
            _extraExifData = new HashMap<String, String>();

            _currentState = State.READY;
            return true;
        }
    }

    /**
     * Forwards encoder log messages unchanged to every listener.
     */
    @Override
    public void onLogMessage(final String msg) {

        if (_listeners != null) {
            for (PhotinusCallbackListener listener : _listeners) {
                listener.onEncoderMsgReport(msg);
            }
        }
    }

    /**
     * Ignores callbacks from a writer other than the current one, or when the state is no longer
     * IN_COMPLETION (for example after the timeout set AT_FAULT). Otherwise it cancels the
     * timeout, captures the video bytes and the JSON metadata, marks COMPLETED, and notifies
     * listeners outside the lock.
     */
    @Override
    public void onWriteComplete(VideoWriter videoWriter) {
        synchronized (STATE_LOCK_TOKEN) {
            if (videoWriter != _videoWriter || _currentState != State.IN_COMPLETION) {
                return;
            }

            _mainHandler.removeCallbacks(_videoEncodingTimeoutBlock);
            videoBytes = _videoWriter.getFileBytes();
            metaBytes = writeFrameMetadataToFile();
            _currentState = State.COMPLETED;
        }

        if (_listeners != null) {
            for (PhotinusCallbackListener listener : _listeners) {
                listener.onFilesReady(_videoFileUri);
            }
        }
    }

    public void removeCallbackListeners() {

        if (_listeners != null) {
            _listeners.clear();
            _listeners = null;
        }
    }

    /**
     * The only shown way to reach AWAITING_COMPLETION, which complete requires before it will
     * close the file.
     */
    public void setCurrentState(final State currentState) {
        synchronized (STATE_LOCK_TOKEN) {
            _currentState = currentState;
        }
    }

    /**
     * Stores the caller's map by reference; initialize replaces it with a new empty map.
     */
    public void setExtraExifData(final HashMap<String, String> value) {
        _extraExifData = value;
    }

    public void setFileName(String filename) {
        this.mFileName = filename;
    }

    public void setReferenceMetadata(final FrameMetadata value) {
        _referenceMetadata = value;
    }

    /**
     * isTerminalState marks the states from which initialize may start a new run; isComplete is
     * true for IN_COMPLETION and COMPLETED.
     */
    public enum State {
        INVALID(false, true),
        READY(false, false),
        AWAITING_FRAMES(false, false),
        AWAITING_COMPLETION(false, false),
        IN_COMPLETION(true, false),
        AT_FAULT(false, true),
        COMPLETED(true, true);

        public final boolean isComplete;
        public final boolean isTerminalState;

        State(final boolean isComplete, final boolean isTerminalState) {
            this.isComplete = isComplete;
            this.isTerminalState = isTerminalState;
        }
    }
}
