/*
 * Detects the soft keyboard from changes in window height on each global layout pass and toggles a
 * digit keyboard view to match. The first nonzero height measured becomes a baseline. After that,
 * a different height hides the digit keyboard once, and a return to the baseline shows it again.
 * Mode 0 keeps this state in a WithdrawV2Fragment (originalHeight, softInputShown), any other mode
 * in a TransferToBaseActivity (pendingCount, flagReady).
 */
package withdraw;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment;
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;
import com.galviza.jalrevo.send_money.ui.activity.TransferToBaseActivity;

import kotlin.Lazy;
import app.view.ViewExtensionsKt;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Object target;
    public final int mode;

    /**
     * target must be a WithdrawV2Fragment for mode 0 and a TransferToBaseActivity otherwise, or
     * the cast in onGlobalLayout throws ClassCastException.
     */
    public KeyboardLayoutListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0: {
                Rect visibleFrame = new Rect();
                WithdrawV2Fragment withdrawFragment = (WithdrawV2Fragment) target;
                Activity activity = withdrawFragment.getActivity();
                Window window;
                // Without an activity, window or decor view the frame stays empty and its height
                // reads 0.
                if (activity != null && (window = activity.getWindow()) != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        decorView.getWindowVisibleDisplayFrame(visibleFrame);
                    }
                }

                int height = visibleFrame.height();
                // A height of 0 stored here leaves the baseline unset, so the next pass tries
                // again.
                if (withdrawFragment.originalHeight == 0) {
                    withdrawFragment.originalHeight = height;
                } else {
                    Lazy keyboardViewLazy = withdrawFragment.getKeyboardView();
                    // A height that differs from the baseline hides the digit keyboard once per
                    // opening, guarded by softInputShown. Back at the baseline it is shown again
                    // and the guard is cleared.
                    if (withdrawFragment.originalHeight != height) {
                        if (!withdrawFragment.softInputShown) {
                            withdrawFragment.softInputShown = true;
                            DigitalKeyboardView keyboardView;
                            if ((keyboardView = (DigitalKeyboardView) keyboardViewLazy.getValue()) != null) {
                                ViewExtensionsKt.setVisibleOrGone(keyboardView, false);
                            }
                        }
                    } else if (withdrawFragment.softInputShown) {
                        withdrawFragment.softInputShown = false;
                        DigitalKeyboardView keyboardView;
                        if ((keyboardView = (DigitalKeyboardView) keyboardViewLazy.getValue()) != null) {
                            ViewExtensionsKt.setVisibleOrGone(keyboardView, true);
                        }
                    }
                }

                return;
            }

            default: {
                Rect visibleFrame = new Rect();
                TransferToBaseActivity activity = (TransferToBaseActivity) target;
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                int height = visibleFrame.height();
                if (activity.pendingCount == 0) {
                    activity.pendingCount = height;
                } else if (!activity.isFinishing()) {
                    // Example: a baseline of 2000 and a pass measuring 1200 hide the keyboard and
                    // set flagReady; further 1200 passes do nothing until 2000 returns, which
                    // shows it and clears the flag.
                    if (activity.pendingCount != height) {
                        // If getKeyboard returns null, flagReady stays unchanged, so the hide is
                        // tried again on the next differing pass.
                        if (!activity.flagReady && activity.getKeyboard() != null) {
                            activity.flagReady = true;
                            ViewExtensionsKt.setVisibleOrGone(activity.getKeyboard(), false);
                        }
                    } else if (activity.flagReady && activity.getKeyboard() != null) {
                        activity.flagReady = false;
                        ViewExtensionsKt.setVisibleOrGone(activity.getKeyboard(), true);
                    }
                }
                return;
            }
        }
    }
}
