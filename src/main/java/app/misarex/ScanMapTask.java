/*
 * Runnable that passes a ReadableMap and a ScanView to a static ReactScanManager load method, with
 * the manager as first argument, picked by mode.
 */
package app.misarex;

import com.facebook.react.bridge.ReadableMap;
import com.jalrevo.lib.obtero.view.ScanView;
import com.jalrevo.rn.scan.ReactScanManager;

public final class ScanMapTask implements Runnable {
    public final ReadableMap map;
    public final ReactScanManager manager;
    public final ScanView scanView;
    public final int mode;

    public ScanMapTask(ReactScanManager manager, ReadableMap map, ScanView scanView, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.map = map;
        this.scanView = scanView;
    }

    @Override
    public final void run() {
        // Mode 0 loads the trailing bitmap; any other value, such as 1, loads the line bitmap.
        if (mode == 0) {
            ReactScanManager.loadTrailingBitmap(manager, map, scanView);
        } else {
            ReactScanManager.loadLineBitmap(manager, map, scanView);
        }
    }
}
