/*
 * Runnable that hands a bitmap to a ScanView through a static ReactScanManager method picked by
 * mode.
 */
package app.misarex;

import android.graphics.Bitmap;

import com.jalrevo.lib.obtero.view.ScanView;
import com.jalrevo.rn.scan.ReactScanManager;

public final class ScanBitmapTask implements Runnable {
    public final int mode;
    public final ScanView scanView;
    public final Bitmap bitmap;

    public ScanBitmapTask(ScanView scanView, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.scanView = scanView;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Mode 0 applies it as the line bitmap; any other value, such as 1, applies it as the
        // trailing bitmap.
        if (mode == 0) {
            ReactScanManager.applyLineBitmap(scanView, bitmap);
        } else {
            ReactScanManager.applyTrailingBitmap(scanView, bitmap);
        }
    }
}
