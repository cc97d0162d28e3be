/*
 * Forwards clicks on a OneTouchBorrowView to that view's listener, without the click tracking that
 * the borrow-all listener adds.
 */
package credit;

import android.view.View;

import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView;

public final class BorrowClickListener implements View.OnClickListener {
    // 0 handles the borrow button, anything else the agreement link
    public final int which;
    public final OneTouchBorrowView view;

    /**
     * which is fixed for the object's life, so one instance serves one action; a borrow button and
     * an agreement link each need their own instance.
     */
    public BorrowClickListener(OneTouchBorrowView oneTouchBorrowView, int which) {
        this.which = which;
        this.view = oneTouchBorrowView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                // Read at click time; a null listener makes the click a no-op rather than an
                // error.
                OneTouchBorrowView.OneTouchBorrowListener oneTouchBorrowListener = this.view.oneTouchBorrowListener;
                if (oneTouchBorrowListener != null) {
                    oneTouchBorrowListener.clickBorrow();
                    return;
                }
                return;
            default:
                OneTouchBorrowView.OneTouchBorrowListener oneTouchBorrowListener2 = this.view.oneTouchBorrowListener;
                if (oneTouchBorrowListener2 != null) {
                    oneTouchBorrowListener2.clickAgreement();
                    return;
                }
                return;
        }
    }
}
