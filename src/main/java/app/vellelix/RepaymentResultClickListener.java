/*
 * Handles the buttons of the extension repayment result screen, picked by the index set at
 * construction. Indexes 0 and 1 both open the home route on its finance tab. Any other index opens
 * the LoanOverview page with the activity's extraInfo as the loan number. Every branch finishes
 * the activity after navigating, so the result screen does not stay open.
 */
package app.vellelix;

import android.os.Bundle;
import android.view.View;

import app.drawee.AppUtils2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendResultActivity;

/** Click handlers of {@link CLRepaymentExtendResultActivity}, selected by {@code index}. */
public final class RepaymentResultClickListener implements View.OnClickListener {
  /**
   * 0 and 1 run identical code; values other than these two open the loan overview.
   */
  public final int index;
  public final CLRepaymentExtendResultActivity activity;

  public RepaymentResultClickListener(CLRepaymentExtendResultActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
            case 0:
                    CLRepaymentExtendResultActivity activity = this.activity;
                    int i = CLRepaymentExtendResultActivity.DEFAULT_CODE;
                    activity.getClass();
                    // ARouter builds the route, adds tab=finance as a string extra and navigates,
                    // all in one chained call.
                    ARouter.getInstance().build("/main/home").withString("tab", "finance").navigation();
                    this.activity.finish();
                    return;
            case 1:
                    CLRepaymentExtendResultActivity activity2 = this.activity;
                    int i2 = CLRepaymentExtendResultActivity.DEFAULT_CODE;
                    activity2.getClass();
                    ARouter.getInstance().build("/main/home").withString("tab", "finance").navigation();
                    this.activity.finish();
                    return;
            default:
                    CLRepaymentExtendResultActivity activity3 = this.activity;
                    int i3 = CLRepaymentExtendResultActivity.DEFAULT_CODE;
                    activity3.getClass();
                    Bundle bundle = new Bundle();
                    // extraInfo is read from the activity at click time and sent as loanNo; when
                    // it is null, the bundle carries a null string.
                    bundle.putString("loanNo", activity3.extraInfo);
                    AppUtils2.goToRnPage(bundle, "LoanOverview");
                    this.activity.finish();
                    return;
        }
  }
}
