package com.jalrevo.lib.ui.picker.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalrevo.lib.ui.picker.picker.interfac.IPickerItem;
import com.jalrevo.lib.ui.picker.wheel.adapter.WheelAdapter;
import com.jalrevo.lib.ui.picker.wheel.listener.OnItemSelectedListener;

import java.util.Timer;
import java.util.TimerTask;

import app.credit.MultiTargetHandler;
import app.picker.wheel.WheelInertiaTask;
import app.picker.wheel.WheelStepScrollTask;

/**
 * 滚轮选择器：绘制适配器的条目，拖动、惯性滚动并对齐到中间一项
 */
public class WheelView extends View {
    /**
     * smoothScroll after a fling ended.
     */
    public static final int ACTION_FLING = 2;
    /**
     * smoothScroll after the finger was lifted without a fling.
     */
    public static final int ACTION_DRAG = 3;

    public boolean loopEnabled = true;

    private final Handler handler;
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();

    @Nullable
    private WheelAdapter adapter;
    @Nullable
    private OnItemSelectedListener onItemSelectedListener;

    private Timer timer;
    @Nullable
    private TimerTask scrollTask;

    private float totalScrollY;
    private int initPosition;
    private int itemsVisibleCount = 5;
    private float lineSpacingMultiplier = 2.0f;
    private boolean alphaGradient;
    private float itemHeight;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        handler = new MultiTargetHandler(this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(@Nullable MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
        paintOuterText.setColor(0xFFA8A8A8);
        paintCenterText.setColor(0xFF2A2A2A);
        paintDivider.setColor(0xFFD5D5D5);
        paintDivider.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f,
                getResources().getDisplayMetrics()));
        setTextSize(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18f,
                getResources().getDisplayMetrics())));
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public void setAdapter(@Nullable WheelAdapter adapter) {
        this.adapter = adapter;
        stopScroll();
        int count = getItemsCount();
        if (initPosition >= count) {
            initPosition = Math.max(0, count - 1);
        }
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    @Nullable
    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.loopEnabled = cyclic;
        invalidate();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /**
     * An even count gets one more item so one item stays in the middle.
     */
    public void setItemsVisibleCount(int count) {
        this.itemsVisibleCount = count % 2 == 0 ? count + 1 : Math.max(count, 1);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        this.lineSpacingMultiplier = Math.max(multiplier, 1f);
        updateItemHeight();
    }

    public void setTextColorCenter(int color) {
        paintCenterText.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuterText.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    /**
     * Size in pixels.
     */
    public void setTextSize(int sizePx) {
        paintOuterText.setTextSize(sizePx);
        paintCenterText.setTextSize(sizePx);
        updateItemHeight();
    }

    private void updateItemHeight() {
        // A row is the text size times the line spacing, e.g. 18sp text at 2.0 gives 36sp rows.
        itemHeight = paintCenterText.getTextSize() * lineSpacingMultiplier;
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public void setCurrentItem(int index) {
        stopScroll();
        int count = getItemsCount();
        initPosition = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The index of the item in the middle: the start position moved by the scrolled rows,
     * wrapped when the wheel loops and kept within the items when it doesn't.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (loopEnabled) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    public void onItemSelected() {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    /**
     * Called on the wheel's handler once a scroll has settled on an item.
     */
    public void notifyItemSelected() {
        onItemSelected();
    }

    /**
     * Moves the wheel to the nearest item so it stops in the middle.
     */
    public void smoothScroll(int action) {
        stopScroll();
        if (itemHeight <= 0) {
            return;
        }
        float remainder = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        int offset = (int) (remainder > itemHeight / 2f ? itemHeight - remainder : -remainder);
        if (action == ACTION_FLING && offset == 0) {
            notifyItemSelected();
            return;
        }
        schedule(new WheelStepScrollTask(this, offset), 10);
    }

    /**
     * Flings the wheel with the given speed; it slows down, then aligns on an item.
     */
    public void scrollBy(float velocityY) {
        stopScroll();
        schedule(new WheelInertiaTask(this, velocityY), 5);
    }

    public void stopScroll() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
    }

    private void schedule(TimerTask task, long periodMs) {
        if (timer == null) {
            timer = new Timer("WheelView", true);
        }
        scrollTask = task;
        timer.schedule(task, 0, periodMs);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopScroll();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight * itemsVisibleCount);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                lastY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!loopEnabled) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top - itemHeight * 0.25f, Math.min(totalScrollY, bottom + itemHeight * 0.25f));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!fling) {
                    smoothScroll(ACTION_DRAG);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);

        int rowsScrolled = (int) Math.floor(totalScrollY / itemHeight);
        float partial = totalScrollY - rowsScrolled * itemHeight;
        int half = itemsVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + rowsScrolled + i;
            if (loopEnabled) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = itemText(adapter.getItem(index));
            float rowCenter = centerY + i * itemHeight - partial;
            float distance = Math.abs(rowCenter - centerY);
            Paint paint = distance < itemHeight / 2f ? paintCenterText : paintOuterText;
            int alpha = 255;
            if (alphaGradient) {
                float fade = Math.min(distance / (itemHeight * half), 1f);
                alpha = (int) (255 * (1f - fade * 0.8f));
            }
            int color = paint.getColor();
            paint.setAlpha(alpha);
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float x = (getWidth() - paint.measureText(text)) / 2f;
            float y = rowCenter + textBounds.height() / 2f;
            canvas.drawText(text, x, y, paint);
            paint.setColor(color);
        }
    }

    private static String itemText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerItem) {
            return ((IPickerItem) item).getItemName();
        }
        return item.toString();
    }
}
