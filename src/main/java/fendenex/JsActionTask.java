package fendenex;

import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

import com.didiglobal.booster.instrument.ShadowToast;
import com.facebook.react.modules.appearance.AppearanceModule;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.galviza.jalrevo.util.ClipboardUtils;
import com.galviza.jalrevo.util.ToastUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.callbacks4.TextHandler;
import app.p2p.resources.P2pStringIds;
import toast.ErrorHandler;

/**
 * Performs one bridge UI action on text, selected by type. Any type outside 0 to 5 goes to the
 * default branch.
 */
public final class JsActionTask implements Runnable {
    public final int type;
    public final String text;

    public JsActionTask(String text, int type) {
        this.type = type;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.text;
        switch (this.type) {
            case 0:
                ToastUtils.showShort(str);
                return;
            case 1:
                ToastUtils.showLong(str);
                return;
            case 2:
                ClipboardUtils.copyText(str);
                ToastUtils.showLong(P2pStringIds.p2p_str_copied);
                return;
            // Types 3 and 4 behave the same. A case-insensitive "black" turns light status bar
            // mode on, and "white" turns it off. Any other text, including null, leaves the bar
            // unchanged.
            case 3:
                if ("black".equalsIgnoreCase(str)) {
                    BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), true);
                } else if ("white".equalsIgnoreCase(str)) {
                    BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), false);
                }
                return;
            case 4:
                if ("black".equalsIgnoreCase(str)) {
                    BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), true);
                } else if ("white".equalsIgnoreCase(str)) {
                    BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), false);
                }
                return;
            case 5:
                TextHandler.INSTANCE.handle(str);
                return;
            case 6:
                // The styled path below works on toast.getView(), so it only runs below API 30.
                // From API 30 a plain long toast is shown.
                if (Build.VERSION.SDK_INT >= 30) {
                    ShadowToast.show(Toast.makeText(CommonUtils.appContext, str, 1));
                } else {
                    // Any exception in the styled path, such as a null view or a message view that
                    // is not a TextView, falls through to the plain toast.
                    try {
                        // cancel the toast that is still showing
                        Reference ref = ErrorHandler.toastRef;
                        // The reference is cleared only when the earlier toast was still reachable
                        // and has been cancelled.
                        if (ref != null) {
                            Toast previous = (Toast) ref.get();
                            if (previous != null) {
                                previous.cancel();
                                ErrorHandler.toastRef = null;
                            }
                        }
                        Toast toast = Toast.makeText(CommonUtils.appContext, str, 1);
                        // The reference is stored before show so the next call can cancel this
                        // toast. Being weak, it does not keep the toast alive.
                        ErrorHandler.toastRef = new WeakReference<>(toast);
                        TextView view = (TextView) toast.getView().findViewById(android.R.id.message);
                        // Captured first because setTextAppearance overwrites the colour.
                        int currentTextColor = view.getCurrentTextColor();
                        TextViewCompat.setTextAppearance(view, android.R.style.TextAppearance);
                        int textColor = ErrorHandler.textColor;
                        // If textColor equals -16777217, the colour captured before the reset is
                        // put back.
                        if (textColor != -16777217) {
                            view.setTextColor(textColor);
                        } else {
                            view.setTextColor(currentTextColor);
                        }
                        int textSize = ErrorHandler.textSize;
                        if (textSize != -1) {
                            view.setTextSize(textSize);
                        }
                        int gravity = ErrorHandler.gravity;
                        int yOffset = ErrorHandler.yOffset;
                        int xOffset = ErrorHandler.xOffset;
                        // If any one of the three values is not -1, all three are passed. So
                        // gravity 48 with both offsets at -1 yields offsets of -1.
                        if (gravity != -1 || xOffset != -1 || yOffset != -1) {
                            toast.setGravity(gravity, xOffset, yOffset);
                        }
                        view.setGravity(17);
                        ErrorHandler.applyStyle(toast, view);
                        ShadowToast.show(toast);
                        return;
                    } catch (Exception e) {
                        // fall back to a plain toast below
                    }
                    ShadowToast.show(Toast.makeText(CommonUtils.appContext, str, 1));
                }
                return;
            default:
                AppearanceModule.a(str);
                return;
        }
    }
}
