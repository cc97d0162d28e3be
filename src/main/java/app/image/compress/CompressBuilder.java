/*
 * Collects compression settings and input providers. launch copies the settings into a new
 * ImageCompressor and queues one DeferredPostTask per provider on AsyncTask's serial executor, so
 * inputs are handled one after another off the calling thread. The compressor also gets a
 * main-looper Handler with itself as the callback, so messages sent through that handler are
 * handled by the compressor on the main thread.
 */
package app.image.compress;

import app.billpayment.home.DeferredPostTask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.InputStreamProvider;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

public final class CompressBuilder {
    public CompressionPredicate compressionPredicate;
    public Context context;
    public int leastCompressSize;
    public OnCompressListener compressListener;
    public OnNewCompressListener newCompressListener;
    public OnRenameListener renameListener;
    public ArrayList providers;
    public String targetDir;

    /**
     * Wraps the file with sourceType 0, the File form of PathInputStreamProvider. providers must
     * already be a list, or the add throws a NullPointerException.
     */
    public final void addFile(int index, File file) {
        this.providers.add(new PathInputStreamProvider(file, index, 0));
    }

    public final void launch() {
        ImageCompressor imageCompressor = new ImageCompressor();
        imageCompressor.targetDir = this.targetDir;
        imageCompressor.renameListener = this.renameListener;
        ArrayList arrayList = this.providers;
        OnCompressListener compressListener = this.compressListener;
        imageCompressor.compressListener = compressListener;
        OnNewCompressListener newCompressListener = this.newCompressListener;
        imageCompressor.newCompressListener = newCompressListener;
        imageCompressor.leastCompressSize = this.leastCompressSize;
        imageCompressor.compressionPredicate = this.compressionPredicate;
        imageCompressor.handler = new Handler(Looper.getMainLooper(), imageCompressor);
        if (arrayList != null && arrayList.size() != 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                InputStreamProvider provider = (InputStreamProvider) it.next();
                // Each provider is removed from the list right after it is queued, so the list
                // ends up empty and a second launch does not submit the same inputs again.
                AsyncTask.SERIAL_EXECUTOR.execute(new DeferredPostTask(imageCompressor, 11, this.context, provider));
                it.remove();
            }
        } else {
            // A null or empty list is reported, not thrown. The old listener gets index -1 and the
            // new one gets an empty path, each with a NullPointerException as the error.
            if (compressListener != null) {
                compressListener.onError(-1, new NullPointerException("image file cannot be null"));
            }
            if (newCompressListener != null) {
                newCompressListener.onError("", new NullPointerException("image file cannot be null"));
            }
        }
    }
}
