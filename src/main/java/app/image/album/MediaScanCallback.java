package app.image.album;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.jalrevo.lib.bridgewrapper.util.ImageUtil;

/**
 * Implementation of a media scan callback that provides a mechanism to perform operations
 * upon completion of a media scan.
 */
public final class MediaScanCallback implements MediaScannerConnection.OnScanCompletedListener {

    // The listener to be notified when the media scan is completed.
    public final ImageUtil.AlbumListener listener;

    /**
     * Constructor to initialize the MediaScanCallback with an optional listener.
     *
     * @param listener The listener to be notified upon completion of the media scan.
     */
    public MediaScanCallback(ImageUtil.AlbumListener listener) {
        // May be null; onScanCompleted checks before calling it, so passing null simply ignores
        // scan completion.
        this.listener = listener;
    }

    /**
     * Callback method called when the media scan is completed.
     * 
     * @param path The file path of the scanned media.
     * @param uri The URI of the scanned media.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // Notifying the listener if available
        if (listener != null) {
            // Path and uri are passed through as received from the scanner.
            listener.onCompleted(path, uri);
        }
    }
}
