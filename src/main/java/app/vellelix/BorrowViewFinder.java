/*
 * Supplies one of two values of the borrow activity, read lazily on each invoke. Index 0 looks up
 * the title bar, and any other index reads the cl_loan_product string extra from the intent that
 * started the activity.
 */
package app.vellelix;

import android.content.Intent;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowActivity;

import kotlin.jvm.functions.Function0;

/** Supplies the title bar or the loan product extra of {@link CLBorrowActivity}, selected by {@code index}. */
public final class BorrowViewFinder implements Function0 {
  public final int index;
  public final CLBorrowActivity activity;

  public BorrowViewFinder(CLBorrowActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    CLBorrowActivity activity = this.activity;
    switch (index) {
            case 0:
                    return (PpTitleBar) activity.findViewById(app.resources7.ViewIds.cl_borrow_mtb);
            default:
                    // A null intent gives null, and getStringExtra also returns null when the
                    // extra is absent, so callers see null in both cases.
                    Intent intent = activity.getIntent();
                    if (intent != null) {
                        return intent.getStringExtra("cl_loan_product");
                    }
                    return null;
        }
  }
}
