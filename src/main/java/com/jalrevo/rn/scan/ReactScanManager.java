/*
 * A React Native view manager that exposes a ScanView as a native component and maps each JS prop
 * to a ScanView setter, turning color strings into ints with Color.parseColor and small integer
 * codes into enums. The two image props each start a thread that runs a ScanMapTask built from
 * this manager, the prop map and the view. fetchLineBitmap and fetchTrailingBitmap download a
 * bitmap and post a ScanBitmapTask to the UI thread through the current Activity. They are reached
 * from outside through the static loadLineBitmap and loadTrailingBitmap wrappers. Each created
 * view gets a CallbackDispatcher as its scan listener, and the exported scanResult event reaches
 * JS as onChange.
 */
package com.jalrevo.rn.scan;

import app.misarex.ScanBitmapTask;
import app.misarex.ScanMapTask;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowThread;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.jalrevo.lib.obtero.bean.BoxHornType;
import com.jalrevo.lib.obtero.bean.ScanType;
import com.jalrevo.lib.obtero.view.ScanView;

import app.dispatch2.CallbackDispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Objects;

public class ReactScanManager extends SimpleViewManager<ScanView> {

    /**
     * Key in the bubbling-event constants; the same name must be used when dispatching scan events
     * so that they reach the JS onChange handler.
     */
    private static final String REACT_SCAN_RESULT = "scanResult";

    /**
     * Used to find the Activity whose UI thread receives downloaded bitmaps.
     */
    private ReactApplicationContext mCallerContext;
    /**
     * Stored on the manager rather than on a view, so it is shared by every view this manager
     * creates. It stays true until JS sets the prop.
     */
    private boolean isContinuous = true;

    /**
     * Also used as the log tag for download failures.
     */
    public static final String REACT_CLASS = "PPRNScanner";

    public ReactScanManager(ReactApplicationContext reactContext) {
        mCallerContext = reactContext;
    }

    /**
     * These static wrappers give callers outside the class access to private members; they add no
     * behavior of their own.
     */
    public static void applyTrailingBitmap(ScanView scanView, Bitmap bitmap) {
        setTrailingBitmapOn(scanView, bitmap);
    }

    public static void loadLineBitmap(ReactScanManager reactScanManager, ReadableMap readableMap, ScanView scanView) {
        reactScanManager.fetchLineBitmap(readableMap, scanView);
    }

    public static void applyLineBitmap(ScanView scanView, Bitmap bitmap) {
        setLineBitmapOn(scanView, bitmap);
    }

    public static void loadTrailingBitmap(ReactScanManager reactScanManager, ReadableMap readableMap, ScanView scanView) {
        reactScanManager.fetchTrailingBitmap(readableMap, scanView);
    }

    public static boolean getContinuous(ReactScanManager reactScanManager) {
        return reactScanManager.isContinuous;
    }

    public static ReactApplicationContext getCallerContext(ReactScanManager reactScanManager) {
        return reactScanManager.mCallerContext;
    }

    private static void setLineBitmapOn(ScanView scanView, Bitmap bitmap) {
        scanView.setLineBitmap(bitmap);
    }

    /**
     * Performs blocking network I/O, so it must run off the main thread. The bitmap is then posted
     * to the UI thread, where views may be touched. A missing or bad uri, an I/O error or no
     * current activity is logged and the update is dropped. An undecodable response is passed on
     * as a null bitmap.
     */
    private void fetchLineBitmap(final ReadableMap readableMap, final ScanView scanView) {
        try {
            final Bitmap bitmap = tryLoadIcon(readableMap.getString("uri"));
            Activity currentActivity = mCallerContext.getCurrentActivity();
            Objects.requireNonNull(currentActivity);
            // The trailing 0 is the only difference from the task posted by fetchTrailingBitmap,
            // which passes 1.
            currentActivity.runOnUiThread(new ScanBitmapTask(scanView, bitmap, 0));

        } catch (Exception e) {
            Log.w(REACT_CLASS, e);
        }
    }

    private static void setTrailingBitmapOn(ScanView scanView, Bitmap bitmap) {
        scanView.setTrailingBitmap(bitmap);
    }

    /**
     * Same blocking download and error handling as fetchLineBitmap, but the posted task is built
     * with 1 instead of 0.
     */
    private void fetchTrailingBitmap(ReadableMap readableMap, ScanView scanView) {
        try {
            final Bitmap bitmap = tryLoadIcon(readableMap.getString("uri"));
            Activity currentActivity = mCallerContext.getCurrentActivity();
            Objects.requireNonNull(currentActivity);
            currentActivity.runOnUiThread(new ScanBitmapTask(scanView, bitmap, 1));

        } catch (Exception e) {
            Log.w(REACT_CLASS, e);
        }
    }

    private Bitmap tryLoadIcon(String url) throws IOException {
        // Try-with-resources closes the stream on every path, including when decoding fails or
        // throws.
        try (InputStream in = FirebasePerfUrlConnection.openStream(new URL(url))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Nullable
    @Override
    public Map getExportedCustomBubblingEventTypeConstants() {
        // Declares scanResult as a bubbling event whose JS handler prop is onChange.
        return MapBuilder
                .builder()
                .put(
                        REACT_SCAN_RESULT,
                        MapBuilder.of(
                                "phasedRegistrationNames",
                                MapBuilder.of("bubbled", "onChange")
                        )
                )
                .build();
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = "isContinuous")
    public void isContinuous(ScanView scanView, boolean flag) {
        // Changes the manager-wide flag, not the given view.
        isContinuous = flag;
    }

    @ReactProp(name = "pause")
    public void pause(ScanView scanView, boolean flag) {
        scanView.setPaused(flag);
    }

    @ReactProp(name = "release")
    public void release(ScanView scanView, boolean isRelease) {
        // Only true triggers release; setting the prop back to false does not undo it.
        if (isRelease) {
            scanView.release();
        }
    }

    @ReactProp(name = "scanType")
    public void scanType(ScanView scanView, int type) {
        // Only 2 selects box mode. 1 and any unknown code, e.g. 5, give full screen.
        if (type == 1) {
            scanView.setScanType(ScanType.SCAN_FULL_SCREEN);
        } else if (type == 2) {
            scanView.setScanType(ScanType.SCAN_BOX);
        } else {
            scanView.setScanType(ScanType.SCAN_FULL_SCREEN);
        }
    }

    @ReactProp(name = "animatorDistance")
    public void setAnimatorDistance(ScanView scanView, float distance) {
        scanView.setAnimatorDistance(distance);
    }

    @ReactProp(name = "animatorTime")
    public void setAnimatorTime(ScanView scanView, double time) {
        // JS numbers arrive as doubles, and the cast truncates toward zero, so 1500.9 becomes
        // 1500.
        scanView.setAnimatorTime((long) time);
    }

    @ReactProp(name = "animatorWidth")
    public void setAnimatorWidth(ScanView scanView, float width) {
        scanView.setAnimatorWidth(width);
    }

    @ReactProp(name = "round")
    public void setBoxRound(ScanView scanView, float round) {
        scanView.setBoxRound(round);
    }

    @ReactProp(name = "boxSize")
    public void setBoxSize(ScanView scanView, float size) {
        scanView.setBoxSize(size);
    }

    @ReactProp(name = "boxStrokeColor")
    public void setBoxStrokeColor(ScanView scanView, String color) {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a color name, and throws
        // IllegalArgumentException for anything else; the same holds for every color prop here.
        scanView.setBoxStrokeColor(Color.parseColor(color));
    }

    @ReactProp(name = "boxStrokeWidth")
    public void setBoxStrokeWidth(ScanView scanView, float width) {
        scanView.setBoxStrokeWidth(width);
    }

    @ReactProp(name = "boxType")
    public void setBoxType(ScanView scanView, int type) {
        // Only 2 selects HORN. 1 and any other code fall back to ROUND.
        if (type == 1) {
            scanView.setBoxType(BoxHornType.ROUND);
        } else if (type == 2) {
            scanView.setBoxType(BoxHornType.HORN);
        } else {
            scanView.setBoxType(BoxHornType.ROUND);
        }
    }

    @ReactProp(name = "cancelText")
    public void setCancelText(ScanView scanView, String text) {
        scanView.setCancelText(text);
    }

    @ReactProp(name = "hornColor")
    public void setHornColor(ScanView scanView, String color) {
        scanView.setHornColor(Color.parseColor(color));
    }

    @ReactProp(name = "hornLength")
    public void setHornLength(ScanView scanView, float length) {
        scanView.setHornLength(length);
    }

    @ReactProp(name = "hornWidth")
    public void setHornWidth(ScanView scanView, float width) {
        scanView.setHornWidth(width);
    }

    @ReactProp(name = "lineImg")
    public void setLineBitmap(ScanView scanView, ReadableMap readableMap) {
        // A null map returns early, so the view keeps whatever line image it already has.
        if (readableMap == null) {
            return;
        }
        // A separate thread is needed because the download does blocking network I/O, which must
        // stay off the main thread. The task gets flag 1 here and 0 in setTrailingBitmap.
        ShadowThread.setThreadName(
                new ShadowThread(
                        new ScanMapTask(this, readableMap, scanView, 1),
                        "\u200bcom.jalrevo.rn.scan.ReactScanManager"
                ),
                "\u200bcom.jalrevo.rn.scan.ReactScanManager"
        ).start();
    }

    @ReactProp(name = "lineColor")
    public void setLineColor(ScanView scanView, ReadableArray readableArray) {
        // Exactly three colors are always passed. Missing entries stay 0 (transparent), and
        // entries past the third are ignored. For example, ["#FF0000", "#00FF00"] gives {red,
        // green, 0}.
        int[] intArray = new int[3];
        for (int i = 0; i < readableArray.size() && i <= 2; i++) {
            intArray[i] = Color.parseColor(readableArray.getString(i));
        }
        scanView.setLineColor(intArray);
    }

    @ReactProp(name = "lineHeight")
    public void setLineHeight(ScanView scanView, float height) {
        scanView.setLineHeight(height);
    }

    @ReactProp(name = "lineTop")
    public void setLineTop(ScanView scanView, float top) {
        scanView.setLineTop(top);
    }

    @ReactProp(name = "lineWidth")
    public void setLineWidth(ScanView scanView, float width) {
        scanView.setLineWidth(width);
    }

    @ReactProp(name = "mantleColor")
    public void setMantleColor(ScanView scanView, String coloStr) {
        scanView.setMantleColor(Color.parseColor(coloStr));
    }

    @ReactProp(name = "pointViewColor")
    public void setPointViewColor(ScanView scanView, String coloStr) {
        scanView.setPointViewColor(Color.parseColor(coloStr));
    }

    @ReactProp(name = "successColor")
    public void setSuccessColorRes(ScanView scanView, String coloStr) {
        scanView.setSuccessColorRes(Color.parseColor(coloStr));
    }

    @ReactProp(name = "trailingBitmap")
    public void setTrailingBitmap(ScanView scanView, ReadableMap readableMap) {
        // Same as setLineBitmap: a null map leaves the current image, and otherwise a background
        // thread is started, here with task flag 0.
        if (readableMap == null) {
            return;
        }
        ShadowThread.setThreadName(
                new ShadowThread(
                        new ScanMapTask(this, readableMap, scanView, 0),
                        "\u200bcom.jalrevo.rn.scan.ReactScanManager"
                ),
                "\u200bcom.jalrevo.rn.scan.ReactScanManager"
        ).start();
    }

    @NonNull
    @Override
    public ScanView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // The view is constructed from the context's current Activity rather than from the themed
        // context itself.
        ScanView scanView = new ScanView(reactContext.getCurrentActivity());
        scanView.setCamera(false);
        // Each view gets its own dispatcher, built with this manager and that view.
        scanView.setOnScanListener(new CallbackDispatcher(1, this, scanView));
        return scanView;
    }
}
