// Stand-in for FloatingView (com.imuxuan.floatingview): a view the user drags that snaps to the
// nearer side edge when let go.
package com.imuxuan.floatingview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * j and m are the parent's usable width (parent width minus this view's width) and height, and o
 * whether the view was last nearer the left edge; a(isLeft, isLandscape) moves it to that edge.
 */
public class FloatingMagnetView extends FrameLayout {

    /** Gap in pixels kept between the view and the edge it snaps to. */
    public static final int s = 13;

    public int j;
    public int m;
    public boolean o = true;

    private MagnetViewListener magnetViewListener;
    private final MoveAnimator moveAnimator = new MoveAnimator();
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float originX;
    private float originY;
    private boolean dragging;
    private float portraitY;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return passedSlop(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || passedSlop(event)) {
                    dragging = true;
                    setX(originX + event.getRawX() - downRawX);
                    float y = originY + event.getRawY() - downRawY;
                    setY(Math.max(0, Math.min(m - getHeight(), y)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    a(isNearestLeft(), isLandscape());
                } else if (magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    a(isNearestLeft(), isLandscape());
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void startTouch(MotionEvent event) {
        downRawX = event.getRawX();
        downRawY = event.getRawY();
        originX = getX();
        originY = getY();
        dragging = false;
        updateSize();
        moveAnimator.stop();
    }

    private boolean passedSlop(MotionEvent event) {
        return Math.abs(event.getRawX() - downRawX) > touchSlop || Math.abs(event.getRawY() - downRawY) > touchSlop;
    }

    private void updateSize() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            j = parent.getWidth() - getWidth();
            m = parent.getHeight();
        }
    }

    private boolean isNearestLeft() {
        o = getX() + getWidth() / 2f < (j + getWidth()) / 2f;
        return o;
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Moves the view to the left or right edge; in landscape it keeps the height it had in portrait. */
    public void a(boolean isLeft, boolean isLandscape) {
        float targetX = isLeft ? s : j - s;
        float y = getY();
        if (!isLandscape) {
            portraitY = y;
        } else if (portraitY != 0) {
            y = portraitY;
        }
        float targetY = Math.max(0, Math.min(m - getHeight(), y));
        moveAnimator.start(targetX, targetY);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        post(() -> {
            updateSize();
            a(o, landscape);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        moveAnimator.stop();
        super.onDetachedFromWindow();
    }

    /** Eases the view to its target over 400 ms, one step a frame. */
    private final class MoveAnimator implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private float targetX;
        private float targetY;
        private long startTime;

        void start(float x, float y) {
            targetX = x;
            targetY = y;
            startTime = System.currentTimeMillis();
            handler.removeCallbacks(this);
            handler.post(this);
        }

        void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            View root = getRootView();
            if (root == null || root.getParent() == null) {
                return;
            }
            float progress = Math.min(1f, (System.currentTimeMillis() - startTime) / 400f);
            setX(getX() + (targetX - getX()) * progress);
            setY(getY() + (targetY - getY()) * progress);
            if (progress < 1f) {
                handler.post(this);
            }
        }
    }
}
