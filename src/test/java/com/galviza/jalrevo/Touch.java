package com.galviza.jalrevo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.shadows.ShadowLooper;

/** A member's finger on the app's views, for the job tests. */
public final class Touch {

    private Touch() {
    }

    /**
     * A finger on the view, down and lifted: the app's buttons act on the finger lifting, as on the device, not on
     * performClick. The main looper is left alone.
     */
    public static void tap(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** {@link #tap}, then the main looper runs what the tap started. */
    public static void tapAndIdle(View button) {
        tap(button);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view past the app's tap guard. The app ignores a tap within half a second of the last tap it saw,
     * which it remembers across tests while the clock starts again for each: the member taps a second after that one.
     */
    public static void clickPastTapGuard(View view) throws Exception {
        Field last = CommonUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (SystemClock.elapsedRealtime() < last.getLong(null) + 1000) {
            looper.idleFor(Duration.ofSeconds(1));
        }
        view.performClick();
    }

    /** Where the view lies in its window. */
    public static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * A finger down and lifted at the view's centre on the screen, given to the window as the device gives it: a view
     * with no size, or under another, is not hit. The main looper then runs what the tap started.
     */
    public static void tapAtCentre(Activity page, View view) {
        Rect at = onScreen(view);
        float x = at.exactCenterX();
        float y = at.exactCenterY();
        View window = page.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view in the tree that shows the text, or null. */
    public static View showing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = showing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** How many views of the type the tree holds: one input is drawn once. */
    public static int count(View view, Class<? extends View> type) {
        int found = type.isInstance(view) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found += count(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    /** The list row (a child of a RecyclerView) under the view that shows the text, or null: what the member taps. */
    public static View rowShowing(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowShowing(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
