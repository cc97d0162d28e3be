// Stand-in for Toaster (com.hjq.toast): a toast drawn in a window of its own, under the package its
// caller imports.
package toastkit;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

/**
 * Given an activity, the view goes into that activity's window; given the application, into an
 * overlay window (the caller checks the overlay permission). It is removed after the duration.
 */
public class WindowToast implements IToast {

    private static final long SHORT_MS = 2000L;
    private static final long LONG_MS = 3500L;

    private final WindowManager windowManager;
    private final Context context;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = this::cancel;
    private View view;
    private CharSequence text;
    private int duration = Toast.LENGTH_SHORT;
    private boolean showing;

    public WindowToast(Activity activity) {
        this(activity, activity.getWindowManager(), WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    public WindowToast(android.app.Application application) {
        this(application, (WindowManager) application.getSystemService(Context.WINDOW_SERVICE),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : legacyOverlayType());
    }

    protected WindowToast(Context context, WindowManager windowManager, int windowType) {
        this.context = context;
        this.windowManager = windowManager;
        params.type = windowType;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
    }

    @SuppressWarnings("deprecation")
    private static int legacyOverlayType() {
        return WindowManager.LayoutParams.TYPE_PHONE;
    }

    @Override
    public void show() {
        if (view == null) {
            TextView textView = new TextView(context);
            textView.setText(text);
            view = textView;
        }
        handler.removeCallbacks(hideTask);
        try {
            if (showing) {
                windowManager.updateViewLayout(view, params);
            } else {
                windowManager.addView(view, params);
                showing = true;
            }
            handler.postDelayed(hideTask, duration == Toast.LENGTH_LONG ? LONG_MS : SHORT_MS);
        } catch (RuntimeException e) {
            showing = false;
        }
    }

    @Override
    public void cancel() {
        handler.removeCallbacks(hideTask);
        if (showing && view != null) {
            showing = false;
            try {
                windowManager.removeViewImmediate(view);
            } catch (RuntimeException ignored) {
                // The window went away with its activity.
            }
        }
    }

    @Override
    public void setText(CharSequence text) {
        this.text = text;
        TextView textView = DefaultToast.findTextView(view);
        if (textView != null) {
            textView.setText(text);
        }
    }

    @Override
    public void setView(View view) {
        cancel();
        this.view = view;
        if (text != null) {
            setText(text);
        }
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setGravity(int gravity, int xOffset, int yOffset) {
        params.gravity = gravity;
        params.x = xOffset;
        params.y = yOffset;
    }

    @Override
    public void setMargin(float horizontalMargin, float verticalMargin) {
        params.horizontalMargin = horizontalMargin;
        params.verticalMargin = verticalMargin;
    }
}
