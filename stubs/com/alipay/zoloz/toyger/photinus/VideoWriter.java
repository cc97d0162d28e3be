// Stand-in for the capture video writer of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It encodes the NV21 frames it is given into an H.264 MP4 file with the platform's MediaCodec and MediaMuxer, on
// its own thread; when the file is closed it reads the bytes back and tells its listener. When no encoder can be
// set up it is not running and says why through onLogMessage.
package com.alipay.zoloz.toyger.photinus;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class VideoWriter {

    public interface OnVideoListener {
        void onLogMessage(String message);

        void onWriteComplete(VideoWriter writer);
    }

    private static final String MIME = "video/avc";
    private static final int FRAME_RATE = 15;
    private static final long TIMEOUT_US = 10000L;

    private final OnVideoListener listener;
    private final boolean useHardwareEncoder;
    private HandlerThread thread;
    private Handler handler;
    private MediaCodec codec;
    private MediaMuxer muxer;
    private int track = -1;
    private boolean muxerStarted;
    private long frameCount;
    private File file;
    private int width;
    private int height;
    private volatile boolean running;
    private volatile byte[] fileBytes;

    public VideoWriter(OnVideoListener listener, boolean useHardwareEncoder) {
        this.listener = listener;
        this.useHardwareEncoder = useHardwareEncoder;
    }

    public boolean isRunning() {
        return running;
    }

    public byte[] getFileBytes() {
        return fileBytes;
    }

    public synchronized void openNewFile(Uri uri, int width, int height) {
        if (running) {
            return;
        }
        this.file = new File(uri.getPath());
        this.width = width;
        this.height = height;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            format.setInteger(MediaFormat.KEY_BIT_RATE, Math.max(1, width * height * 3));
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(file.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            thread = new HandlerThread("photinus-video");
            thread.start();
            handler = new Handler(thread.getLooper());
            frameCount = 0;
            running = true;
            listener.onLogMessage("encoder started " + width + "x" + height
                    + (useHardwareEncoder ? " (hardware)" : ""));
        } catch (Exception e) {
            release();
            listener.onLogMessage("no encoder: " + e);
        }
    }

    public void addFrame(final Frame frame) {
        final Handler h = handler;
        if (!running || h == null || frame == null || frame.data == null) {
            return;
        }
        h.post(new Runnable() {
            @Override
            public void run() {
                encode(frame.data);
            }
        });
    }

    public void closeFile() {
        final Handler h = handler;
        if (!running || h == null) {
            return;
        }
        running = false;
        h.post(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    private void encode(byte[] nv21) {
        try {
            int in = codec.dequeueInputBuffer(TIMEOUT_US);
            if (in >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(in);
                byte[] nv12 = toNv12(nv21, width, height);
                buffer.clear();
                int size = Math.min(buffer.remaining(), nv12.length);
                buffer.put(nv12, 0, size);
                codec.queueInputBuffer(in, 0, size, frameCount * 1000000L / FRAME_RATE, 0);
                frameCount++;
            }
            drain(false);
        } catch (Exception e) {
            listener.onLogMessage("encode failed: " + e);
        }
    }

    private void finish() {
        try {
            int in = codec.dequeueInputBuffer(TIMEOUT_US * 10);
            if (in >= 0) {
                codec.queueInputBuffer(in, 0, 0, frameCount * 1000000L / FRAME_RATE, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
            drain(true);
        } catch (Exception e) {
            listener.onLogMessage("finish failed: " + e);
        }
        release();
        fileBytes = readFile(file);
        listener.onWriteComplete(this);
    }

    private void drain(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int idle = 0;
        while (true) {
            int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (out == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream || ++idle > 100) {
                    return;
                }
            } else if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                track = muxer.addTrack(codec.getOutputFormat());
                muxer.start();
                muxerStarted = true;
            } else if (out >= 0) {
                ByteBuffer data = codec.getOutputBuffer(out);
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (data != null && info.size > 0 && muxerStarted && !config) {
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(track, data, info);
                }
                codec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void release() {
        running = false;
        try {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
        } catch (Exception e) {
            listener.onLogMessage("codec release failed: " + e);
        }
        try {
            if (muxer != null) {
                if (muxerStarted) {
                    muxer.stop();
                }
                muxer.release();
            }
        } catch (Exception e) {
            listener.onLogMessage("muxer release failed: " + e);
        }
        codec = null;
        muxer = null;
        muxerStarted = false;
        if (thread != null) {
            thread.quitSafely();
            thread = null;
        }
        handler = null;
    }

    private static byte[] toNv12(byte[] nv21, int width, int height) {
        byte[] out = nv21.clone();
        int start = width * height;
        for (int i = start; i + 1 < out.length; i += 2) {
            out[i] = nv21[i + 1];
            out[i + 1] = nv21[i];
        }
        return out;
    }

    private static byte[] readFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            return null;
        }
    }
}
