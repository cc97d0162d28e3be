package com.jalrevo.lib.obtero.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import com.jalrevo.lib.obtero.bean.BoxHornType;
import com.jalrevo.lib.obtero.bean.CameraDataBean;
import com.jalrevo.lib.obtero.bean.CodeBean;
import com.jalrevo.lib.obtero.bean.ScanType;
import com.jalrevo.lib.obtero.callback.OnScanListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import kotlin.Unit;

/**
 * Code scanner: camera preview, a scan box with a moving line, and the decoded codes marked where
 * they were found. Full-screen mode decodes the whole frame; box mode only the box. Each result
 * goes to the OnScanListener; when the listener takes it, scanning stops (the view's lifecycle
 * drops to CREATED, which also closes a CameraX camera) until setPaused(false).
 */
public class ScanView extends FrameLayout implements LifecycleOwner {

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private final MultiFormatReader reader = new MultiFormatReader();

    public final BoxView boxView;

    public final ScanLineView scanLineView;

    public CodePointView codePointView;

    public final SoundState soundState = new SoundState();

    public OnScanListener onScanListener;

    public volatile boolean scanFinished;

    private final TextView cancelView;

    private View cameraView;

    private ScanType scanType = ScanType.SCAN_FULL_SCREEN;

    private volatile boolean paused;

    private boolean released;

    private int successColor = Color.parseColor("#FF00B876");

    public ScanView(Context context) {
        this(context, null);
    }

    public ScanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        ArrayList<BarcodeFormat> formats = new ArrayList<>();
        formats.add(BarcodeFormat.QR_CODE);
        formats.add(BarcodeFormat.CODE_128);
        formats.add(BarcodeFormat.EAN_13);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);

        boxView = new BoxView(context);
        addView(boxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scanLineView = new ScanLineView(context);
        addView(scanLineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        codePointView = new CodePointView(context);
        codePointView.setOnCodeClick(code -> {
            if (onScanListener != null) {
                onScanListener.onPointClick(code);
            }
            return Unit.INSTANCE;
        });
        addView(codePointView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        cancelView = new TextView(context);
        cancelView.setTextColor(Color.WHITE);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        int padding = dp(16);
        cancelView.setPadding(padding, padding, padding, padding);
        cancelView.setVisibility(GONE);
        cancelView.setOnClickListener(v -> {
            if (onScanListener != null) {
                onScanListener.onCancel();
            }
        });
        addView(cancelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));

        ViewTreeLifecycleOwner.set(this, this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public OnScanListener getScanListener() {
        return onScanListener;
    }

    public void setOnScanListener(OnScanListener listener) {
        this.onScanListener = listener;
    }

    public ScanType getScanType() {
        return scanType;
    }

    public void setScanType(ScanType scanType) {
        this.scanType = scanType == null ? ScanType.SCAN_FULL_SCREEN : scanType;
        boxView.invalidate();
        if (cameraView instanceof CameraView) {
            ((CameraView) cameraView).setScanType(this.scanType);
        }
    }

    /**
     * Puts the preview in: CameraX when useCameraX, else the camera1 preview. Scanning starts
     * with setPaused(false).
     */
    @SuppressWarnings("unchecked")
    public void setCamera(boolean useCameraX) {
        if (cameraView != null) {
            releaseCamera();
            removeView(cameraView);
        }
        if (useCameraX && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CameraXView view = new CameraXView(getContext());
            view.setOnAnalyzerListener((proxy, bytes, width, height) -> {
                onCameraXFrame(proxy, bytes, width, height);
                return Unit.INSTANCE;
            });
            cameraView = view;
        } else {
            CameraView view = new CameraView(getContext());
            view.setScanType(scanType);
            view.setOnAnalyzerListener(bean -> {
                pushCameraData(bean);
                return Unit.INSTANCE;
            });
            cameraView = view;
        }
        released = false;
        addView(cameraView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Paused: no frame is decoded and the line stops. Resumed: a finished scan starts over.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        if (released) {
            return;
        }
        if (paused) {
            scanLineView.stop();
            if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
            }
        } else {
            synchronized (this) {
                scanFinished = false;
            }
            codePointView.clear();
            lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
            post(this::startLine);
        }
    }

    public void toggleTorch() {
        if (cameraView instanceof CameraXView) {
            ((CameraXView) cameraView).toggleTorch();
        } else if (cameraView instanceof CameraView) {
            ((CameraView) cameraView).toggleTorch();
        }
    }

    public void setFlashlightState(boolean on) {
        if (cameraView instanceof CameraXView) {
            ((CameraXView) cameraView).setTorch(on);
        } else if (cameraView instanceof CameraView) {
            ((CameraView) cameraView).setTorch(on);
        }
    }

    /**
     * Closes the camera and stops for good.
     */
    public void release() {
        released = true;
        scanLineView.stop();
        releaseCamera();
        soundState.release();
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    private void releaseCamera() {
        if (cameraView instanceof CameraView) {
            ((CameraView) cameraView).releaseCamera();
        }
    }

    /**
     * One camera1 frame: decoded unless paused, finished or released.
     */
    public void pushCameraData(CameraDataBean bean) {
        if (bean == null) {
            return;
        }
        handleFrame(bean.getData(), bean.getWidth(), bean.getHeight());
    }

    private void onCameraXFrame(ImageProxy proxy, byte[] bytes, int width, int height) {
        try {
            handleFrame(bytes, width, height);
        } finally {
            proxy.close();
        }
    }

    private void handleFrame(byte[] data, int width, int height) {
        if (paused || released) {
            return;
        }
        synchronized (this) {
            if (scanFinished) {
                return;
            }
            Rect box = null;
            if (scanType == ScanType.SCAN_BOX) {
                RectF r = boxView.getBoxRect();
                box = new Rect((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
            }
            ArrayList<CodeBean> result = decodeBarcodes(data, width, height, box);
            if (result.isEmpty()) {
                return;
            }
            soundState.playBeep();
            OnScanListener listener = onScanListener;
            if (listener != null && listener.onResult(result)) {
                scanFinished = true;
                post(() -> showCodes(result));
            }
        }
    }

    private void showCodes(ArrayList<CodeBean> codes) {
        scanLineView.stop();
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
        codePointView.setPointColor(successColor);
        codePointView.clear();
        codePointView.setQrCodes(codes);
    }

    /**
     * Codes found in an NV21 frame (only inside rect, in view pixels, when given), with their
     * centres mapped to view pixels. Empty when none is found.
     */
    public ArrayList<CodeBean> decodeBarcodes(byte[] data, int width, int height, Rect rect) {
        ArrayList<CodeBean> codes = new ArrayList<>();
        if (data == null || width <= 0 || height <= 0 || data.length < width * height) {
            return codes;
        }
        float scaleX = getWidth() > 0 ? (float) width / getWidth() : 1f;
        float scaleY = getHeight() > 0 ? (float) height / getHeight() : 1f;
        int left = 0;
        int top = 0;
        int cropWidth = width;
        int cropHeight = height;
        if (rect != null && !rect.isEmpty()) {
            left = Math.max(0, (int) (rect.left * scaleX));
            top = Math.max(0, (int) (rect.top * scaleY));
            cropWidth = Math.min(width - left, (int) (rect.width() * scaleX));
            cropHeight = Math.min(height - top, (int) (rect.height() * scaleY));
            if (cropWidth <= 0 || cropHeight <= 0) {
                return codes;
            }
        }
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    data, width, height, left, top, cropWidth, cropHeight, false);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result[] results = new GenericMultipleBarcodeReader(reader).decodeMultiple(bitmap);
            for (Result result : results) {
                float cx = 0f;
                float cy = 0f;
                ResultPoint[] points = result.getResultPoints();
                if (points != null && points.length > 0) {
                    for (ResultPoint point : points) {
                        cx += point.getX();
                        cy += point.getY();
                    }
                    cx /= points.length;
                    cy /= points.length;
                }
                codes.add(new CodeBean(result.getText(), result.getBarcodeFormat().name(),
                        (cx + left) / scaleX, (cy + top) / scaleY));
            }
        } catch (NotFoundException ignored) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        return codes;
    }

    private void startLine() {
        if (paused || released || scanFinished) {
            return;
        }
        RectF box = boxView.getBoxRect();
        if (scanType == ScanType.SCAN_BOX && scanLineView.getLineWidth() <= 0) {
            scanLineView.setLineWidth(box.width());
        }
        if (scanLineView.getLineTop() <= 0) {
            scanLineView.setLineTop(scanType == ScanType.SCAN_BOX ? box.top : 0f);
        }
        if (scanLineView.getAnimatorDistance() <= 0 && scanType == ScanType.SCAN_BOX) {
            scanLineView.setAnimatorDistance(box.height() - scanLineView.getLineHeight());
        }
        scanLineView.start();
    }

    // ----- look -----

    public void setAnimatorDistance(float distance) {
        scanLineView.setAnimatorDistance(distance);
    }

    public void setAnimatorTime(long time) {
        scanLineView.setAnimatorTime(time > 0 ? time : 2000L);
    }

    public void setAnimatorWidth(float width) {
        scanLineView.setLineWidth(width);
    }

    public void setLineWidth(float width) {
        scanLineView.setLineWidth(width);
    }

    public void setLineHeight(float height) {
        scanLineView.setLineHeight(height);
    }

    public void setLineTop(float top) {
        scanLineView.setLineTop(top);
    }

    public void setLineColor(int[] colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        scanLineView.setLineColors(colors.length == 1 ? new int[]{colors[0], colors[0]} : colors);
    }

    public void setLineBitmap(Bitmap bitmap) {
        scanLineView.setLineBitmap(bitmap);
    }

    public void setTrailingBitmap(Bitmap bitmap) {
        scanLineView.setTrailingBitmap(bitmap);
    }

    public void setBoxRound(float round) {
        boxView.round = round;
        boxView.invalidate();
    }

    /**
     * Side of the square scan box in pixels.
     */
    public void setBoxSize(float size) {
        boxView.size = size;
        boxView.invalidate();
    }

    public void setBoxStrokeColor(int color) {
        boxView.strokeColor = color;
        boxView.invalidate();
    }

    public void setBoxStrokeWidth(float width) {
        boxView.strokeWidth = width;
        boxView.invalidate();
    }

    public void setBoxType(BoxHornType type) {
        boxView.hornType = type == null ? BoxHornType.ROUND : type;
        boxView.invalidate();
    }

    public void setHornColor(int color) {
        boxView.hornColor = color;
        boxView.invalidate();
    }

    public void setHornLength(float length) {
        boxView.hornLength = length;
        boxView.invalidate();
    }

    public void setHornWidth(float width) {
        boxView.hornWidth = width;
        boxView.invalidate();
    }

    public void setMantleColor(int color) {
        boxView.mantleColor = color;
        boxView.invalidate();
    }

    public void setPointViewColor(int color) {
        codePointView.setPointColor(color);
    }

    /**
     * Colour of the marks once a result is taken.
     */
    public void setSuccessColorRes(int color) {
        successColor = color;
    }

    /**
     * Text of the cancel button at the top left; empty hides it.
     */
    public void setCancelText(String text) {
        cancelView.setText(text);
        cancelView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!released && lifecycleRegistry.getCurrentState() == Lifecycle.State.CREATED && !scanFinished) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!released && lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The dimmed mantle around the scan box (box mode), the box outline and its corners.
     */
    public final class BoxView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF boxRect = new RectF();
        private final Path path = new Path();
        float size;
        float round;
        float strokeWidth;
        int strokeColor = Color.WHITE;
        BoxHornType hornType = BoxHornType.ROUND;
        int hornColor = Color.parseColor("#FF00B876");
        float hornLength;
        float hornWidth;
        int mantleColor = 0x99000000;

        BoxView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            strokeWidth = density;
            hornLength = 20 * density;
            hornWidth = 4 * density;
            round = 8 * density;
        }

        /**
         * The scan box in this view's pixels: centred, size x size (70 % of the narrower side when
         * no size is set).
         */
        public RectF getBoxRect() {
            float side = size > 0 ? size : Math.min(getWidth(), getHeight()) * 0.7f;
            float left = (getWidth() - side) / 2f;
            float top = (getHeight() - side) / 2f;
            boxRect.set(left, top, left + side, top + side);
            return boxRect;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (scanType != ScanType.SCAN_BOX) {
                return;
            }
            RectF box = getBoxRect();
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(box, round, round, Path.Direction.CW);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mantleColor);
            canvas.drawPath(path, paint);

            if (strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawRoundRect(box, round, round, paint);
            }

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(hornWidth);
            paint.setColor(hornColor);
            paint.setStrokeCap(hornType == BoxHornType.ROUND ? Paint.Cap.ROUND : Paint.Cap.SQUARE);
            float half = hornWidth / 2f;
            float l = box.left + half;
            float t = box.top + half;
            float r = box.right - half;
            float b = box.bottom - half;
            canvas.drawLine(l, t, l + hornLength, t, paint);
            canvas.drawLine(l, t, l, t + hornLength, paint);
            canvas.drawLine(r, t, r - hornLength, t, paint);
            canvas.drawLine(r, t, r, t + hornLength, paint);
            canvas.drawLine(l, b, l + hornLength, b, paint);
            canvas.drawLine(l, b, l, b - hornLength, paint);
            canvas.drawLine(r, b, r - hornLength, b, paint);
            canvas.drawLine(r, b, r, b - hornLength, paint);
        }
    }

    /**
     * The beep played when a code is read.
     */
    public static final class SoundState {
        private ToneGenerator toneGenerator;

        public synchronized void playBeep() {
            try {
                if (toneGenerator == null) {
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
                }
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException e) {
                // no audio output available
                toneGenerator = null;
            }
        }

        synchronized void release() {
            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }
        }
    }
}
