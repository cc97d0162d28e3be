/*
 * Sets the visibility of a bottom holder's banner ad view when run, so the change can be posted
 * and made later. The view is looked up at run time, so a holder whose banner is null at that
 * moment is left unchanged.
 */
package app.valrebex.ui;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.adapter.NewUserFixedProductListAdapter;

public final class VisibilityRunnable implements Runnable {
    // 0 hides the banner ad view, any other value shows it
    public final int mode;
    public final NewUserFixedProductListAdapter.BottomViewHolder holder;

    public VisibilityRunnable(NewUserFixedProductListAdapter.BottomViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                View view = holder.getBannerAdView();
                if (view != null) {
                    // The banner also frees its layout space.
                    view.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                View view = holder.getBannerAdView();
                if (view != null) {
                    // VISIBLE makes the banner take up layout space again.
                    view.setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }
}
