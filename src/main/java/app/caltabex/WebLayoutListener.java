package app.caltabex;

import android.view.View;
import android.view.ViewTreeObserver;

import app.view.ViewExtensionsKt;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.web.PWebActivity;

/**
 * Runs on each layout pass until the web view is visible with a nonzero width and height. It then
 * hides the loading dialog and, when the title bar is meant to be hidden, hides the title bar and
 * status bar view.
 */
public final class WebLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PWebActivity activity;

    public WebLayoutListener(PWebActivity pWebActivity) {
        this.activity = pWebActivity;
    }

    @Override
    public final void onGlobalLayout() {
        PWebActivity activity = this.activity;
        View view = activity.getWebView();
        // Passes with the view invisible or still zero-sized return early and leave the listener
        // registered for the next pass.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            View view2 = activity.getWebView();
            if ((view2 != null ? view2.getWidth() : 0) > 0) {
                View view3 = activity.getWebView();
                if ((view3 != null ? view3.getHeight() : 0) > 0) {
                    activity.showLoadingDialog(false);
                    if (activity.isHideTitleBar()) {
                        PpTitleBar mTitleBar = activity.getTitleBar();
                        if (mTitleBar != null) {
                            ViewExtensionsKt.setVisibleOrGone(mTitleBar, false);
                        }
                        View view4 = activity.getStatusBarView();
                        if (view4 != null) {
                            ViewExtensionsKt.setVisibleOrGone(view4, false);
                        }
                    }
                    View view5 = activity.getWebView();
                    if (view5 != null) {
                        ViewTreeObserver viewTreeObserver = view5.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // Unregisters from the web view's observer, so the work runs at most
                            // once. This only takes effect if the listener was added to that same
                            // view.
                            viewTreeObserver.removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            }
        }
    }
}
