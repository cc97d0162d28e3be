/*
 * Click handler that opens the page named "LoanRepayMix" through AppUtils2.goToRnPage with a null
 * bundle; the single INSTANCE can be shared by any view.
 */
package app.vellelix;

import android.view.View;

import app.drawee.AppUtils2;

public final class LoanRepayClickListener implements View.OnClickListener {
    public static final LoanRepayClickListener INSTANCE = new LoanRepayClickListener();

    public LoanRepayClickListener() {
    }

    @Override
    public final void onClick(View view) {
        AppUtils2.goToRnPage(null, "LoanRepayMix");
    }
}
