package app.image.compress;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.InputStreamProvider;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * One launch of a CompressBuilder: compresses each provider with Luban and reports on the main
 * thread. Message 1 is the start, 0 a compressed file (arg1 the index, "source" the path), 2 a failure.
 */
public final class ImageCompressor implements Handler.Callback {
    public String targetDir;
    public OnRenameListener renameListener;
    public OnCompressListener compressListener;
    public OnNewCompressListener newCompressListener;
    public int leastCompressSize;
    public CompressionPredicate compressionPredicate;
    public Handler handler;

    public static CompressBuilder with(Context context) {
        CompressBuilder builder = new CompressBuilder();
        builder.context = context;
        builder.providers = new ArrayList();
        return builder;
    }

    public static CompressBuilder builder(Context context) {
        return with(context);
    }

    public static CompressBuilder newBuilder(Context context) {
        return with(context);
    }

    public static CompressBuilder create(Context context) {
        return with(context);
    }

    /** The compressed file, or null when Luban gives none back. */
    public File compress(Context context, InputStreamProvider provider) throws IOException {
        List<File> files = Luban.with(context)
                .load(provider)
                .ignoreBy(leastCompressSize)
                .setTargetDir(targetDir)
                .filter(compressionPredicate)
                .setRenameListener(renameListener)
                .get();
        return files == null || files.isEmpty() ? null : files.get(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        String source = msg.getData() == null ? "" : msg.getData().getString("source", "");
        switch (msg.what) {
            case 0:
                if (compressListener != null) {
                    compressListener.onSuccess(msg.arg1, (File) msg.obj);
                }
                if (newCompressListener != null) {
                    newCompressListener.onSuccess(source, (File) msg.obj);
                }
                break;
            case 1:
                if (compressListener != null) {
                    compressListener.onStart();
                }
                if (newCompressListener != null) {
                    newCompressListener.onStart();
                }
                break;
            case 2:
                IOException error = new IOException("image compress failed: " + source);
                if (compressListener != null) {
                    compressListener.onError(msg.arg1, error);
                }
                if (newCompressListener != null) {
                    newCompressListener.onError(source, error);
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
