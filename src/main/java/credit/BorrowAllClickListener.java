/*
 * Handles clicks for a OneTouchBorrowView2 by forwarding to the view's listener, picking the
 * borrow or agreement action from the code given at construction.
 */
package credit;

import app.util.StatisticsUtil;

import android.view.View;

import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView2;

public final class BorrowAllClickListener implements View.OnClickListener {
    // 0 handles the borrow button, anything else the agreement link
    public final int which;
    public final OneTouchBorrowView2 view;

    public BorrowAllClickListener(OneTouchBorrowView2 oneTouchBorrowView2, int which) {
        this.which = which;
        this.view = oneTouchBorrowView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                // The click is tracked before the listener check, so it is recorded even when no
                // listener is set.
                StatisticsUtil.getInstance().trackClick("JalrevoVelleLixHomeElementClick_BorrowAll");
                // The listener is read from the view on each click, so one assigned after this
                // object is created is still used; with none set the click does nothing further.
                OneTouchBorrowView2.OneTouchBorrowListener2 oneTouchBorrowListener2 = this.view.oneTouchBorrowListener;
                if (oneTouchBorrowListener2 != null) {
                    oneTouchBorrowListener2.clickBorrow();
                    return;
                }
                return;
            default:
                OneTouchBorrowView2.OneTouchBorrowListener2 oneTouchBorrowListener22 = this.view.oneTouchBorrowListener;
                if (oneTouchBorrowListener22 != null) {
                    oneTouchBorrowListener22.clickAgreement();
                    return;
                }
                return;
        }
    }
}
