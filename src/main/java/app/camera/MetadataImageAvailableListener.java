/*
 * Counts each image arrival on the metadata image reader, then gives the arriving reader proxy to
 * the reader's c method.
 */
package app.camera;

import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.impl.ImageReaderProxy;

public final class MetadataImageAvailableListener implements ImageReaderProxy.OnImageAvailableListener {
    public final MetadataImageReader reader;

    public MetadataImageAvailableListener(MetadataImageReader metadataImageReader) {
        this.reader = metadataImageReader;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        int i;
        MetadataImageReader metadataImageReader = this.reader;
        // Only the counter update is under lock a; c(...) is called after the lock is released.
        synchronized (metadataImageReader.a) {
            i = metadataImageReader.c + 1;
            metadataImageReader.c = i;
        }
        metadataImageReader.c(imageReaderProxy);
    }
}
