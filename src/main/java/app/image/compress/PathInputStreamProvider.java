/*
 * Supplies an image given as a File or a path string, tagged with a caller-chosen index. getPath
 * gives the absolute path for a File and the string itself otherwise. openStream asks the shared
 * MultiTypeHolder for a reusable stream keyed by that path, so providers naming the same path
 * share cached state.
 */
package app.image.compress;

import java.io.File;
import java.io.InputStream;

public final class PathInputStreamProvider extends BaseInputStreamProvider {
    public final int index;
    public final Object source;
    /** 0 when the source is a {@link File}, otherwise a path string. */
    public final int sourceType;

    @Override
    public final int getIndex() {
        switch (this.sourceType) {
            case 0:
                return this.index;
            default:
                return this.index;
        }
    }

    @Override
    public final String getPath() {
        switch (this.sourceType) {
            case 0:
                return ((File) this.source).getAbsolutePath();
            default:
                return (String) this.source;
        }
    }

    @Override
    public final InputStream openStream() {
        switch (this.sourceType) {
            case 0:
                return top.zibin.luban.io.MultiTypeHolder.getStreamProvider().getReusableStream(getPath());
            default:
                return top.zibin.luban.io.MultiTypeHolder.getStreamProvider().getReusableStream(getPath());
        }
    }

    /**
     * sourceType must match the actual type of source: getPath casts to File for 0 and to String
     * for anything else, and a mismatch throws ClassCastException.
     */
    public PathInputStreamProvider(Object source, int index, int sourceType) {
        this.sourceType = sourceType;
        this.source = source;
        this.index = index;
    }
}
