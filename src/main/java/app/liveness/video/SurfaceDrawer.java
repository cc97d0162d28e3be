/*
 * Holds the state of a video recording as public fields, such as encoder, input surface, muxer,
 * output file and counters. It also supplies fresh output paths under the app cache directory.
 * createOutputFile wipes the liveness_video folder before recreating it, so each call deletes
 * every earlier recording there.
 */
package app.liveness.video;

import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.os.Handler;
import android.view.Surface;

import java.io.File;

import app.liveness.ui.LivenessLauncher;
import kotlin.io.FilesKt;

public final class SurfaceDrawer {
    public MediaCodec encoder;
    public Surface inputSurface;
    public MediaMuxer muxer;
    public File outputFile;
    public boolean recording;
    public int frameCount;
    public int trackIndex;
    public boolean muxerStarted;
    public Handler handler;
    public VideoErrorHandler session;

    static {
        new UtilityHolder();
    }

    public static File createOutputFile() {
        LivenessLauncher launcher = LivenessLauncher.INSTANCE;
        File cacheDir = LivenessLauncher.INSTANCE.getAppContext().getCacheDir();
        File file = new File(cacheDir, "liveness_video");
        if (file.exists()) {
            FilesKt.deleteRecursively(file);
        }
        if (!file.exists()) {
            file.mkdir();
        }
        // Named from the current time in milliseconds plus .mp4; only the path is returned, and
        // the file itself is not created here.
        String fileName = System.currentTimeMillis() + ".mp4";
        return new File(file, fileName);
    }
}
