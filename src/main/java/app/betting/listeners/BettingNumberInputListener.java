/*
 * Bridges a number input layout to the betting root view, so that typing into the amount field
 * refreshes the pay button.
 */
package app.betting.listeners;

import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;

public final class BettingNumberInputListener implements ModelNumberInputLayout.OnNumberInputListener {
    public final ModelBettingRootView rootView;

    public BettingNumberInputListener(ModelBettingRootView modelBettingRootView) {
        this.rootView = modelBettingRootView;
    }

    @Override // com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout.OnNumberInputListener
    public final void onNumberEditComplete(String str) {
    }

    /**
     * Only in-progress edits reach the root view, and edit completion leaves it untouched.
     */
    @Override // com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout.OnNumberInputListener
    public final void onNumberEditing(String str) {
        this.rootView.updatePayButton();
    }
}
