/*
 * Click handler shared by two buttons of the betting root view, chosen by the type passed in: type
 * 0 handles the contacts click, and any other value triggers payment on the root view.
 */
package app.betting.listeners;

import app.betting.callbacks.BettingRootListener;

import android.view.View;

import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView;

public final class BettingRootClickListener implements View.OnClickListener {
    public final int type;
    public final ModelBettingRootView rootView;

    public BettingRootClickListener(ModelBettingRootView modelBettingRootView, int i) {
        this.type = i;
        this.rootView = modelBettingRootView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ModelBettingRootView modelBettingRootView;
        // Only 0 is matched explicitly, so 1 or any other int, including negatives, falls to the
        // pay branch.
        switch (this.type) {
            case 0:
                modelBettingRootView = this.rootView;
                ModelBettingRootView.Callback rootCallback = modelBettingRootView.callback;
                // A callback with the root events handles the contacts click; otherwise the root view
                // opens the contacts itself.
                if (rootCallback instanceof ModelBettingRootView.BettingRootCallback) {
                    ((ModelBettingRootView.BettingRootCallback) rootCallback).onContactsClick();
                    return;
                }
                modelBettingRootView.onContactClick();
                return;
            default:
                modelBettingRootView = this.rootView;
                int i = ModelBettingRootView.DEFAULT_STATE;
                // Payment always goes straight to the root view, with no callback check like the
                // one in the contacts branch.
                modelBettingRootView.onPayClick();
                return;
        }
    }
}
