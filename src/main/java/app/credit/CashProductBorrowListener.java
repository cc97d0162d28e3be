/*
 * Reacts to the one-touch borrow button of a multiple cash product view. It puts the button into a
 * loading state and then starts a borrow order through the shared manager instance.
 */
package app.credit;

import com.galviza.jalrevo.credit.logicmanager.OneTouchBorrowManager;

import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView;
import com.galviza.jalrevo.credit.view.CLMultipleCashProductView;

public final class CashProductBorrowListener implements OneTouchBorrowView.OneTouchBorrowListener {
    public final CLMultipleCashProductView view;

    public CashProductBorrowListener(CLMultipleCashProductView cLMultipleCashProductView) {
        this.view = cLMultipleCashProductView;
    }

    @Override // com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView.OneTouchBorrowListener
    public void clickAgreement() {
    }

    @Override // com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView.OneTouchBorrowListener
    public void clickBorrow() {
        // The view or its button may be missing; either null skips the loading state, but the
        // order is still created.
        OneTouchBorrowView oneTouchBorrowView = this.view.getOneTouchBorrowView();
        if (oneTouchBorrowView != null) {
            PpButton ppButton = oneTouchBorrowView.borrowButton;
            if (ppButton != null) {
                ppButton.setLoading(true);
            }
        }
        OneTouchBorrowManager.Companion.getInstance().createBorrowOrder();
    }
}
