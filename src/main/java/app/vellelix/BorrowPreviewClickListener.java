/*
 * Handles the two buttons of the quota balance error dialog on the borrow preview screen, with the
 * index given at construction choosing the branch. Both branches log a click event and then close
 * the activity. Index 0 only cancels, while any other index also jumps to the account level path
 * before finishing.
 */
package app.vellelix;

import android.view.View;

import app.drawee.AppUtils2;
import app.util.StatisticsUtil;

import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowPreviewActivity;

/** Click handlers of the quota balance error dialog in {@link CLBorrowPreviewActivity}, selected by {@code index}. */
public final class BorrowPreviewClickListener implements View.OnClickListener {
  /**
   * 0 means cancel; every other value, not only 1, takes the upgrade branch.
   */
  public final int index;
  public final CLBorrowPreviewActivity activity;

  public BorrowPreviewClickListener(CLBorrowPreviewActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
            case 0:
                    CLBorrowPreviewActivity activity = this.activity;
                    StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("QuotaBalanceErrorDialogCancel_Click"));
                    activity.finish();
                    return;
            default:
                    CLBorrowPreviewActivity activity2 = this.activity;
                    StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("QuotaBalanceErrorDialogUpgrade_Click"));
                    // The jump is requested before finish, so the preview screen closes after the
                    // level page has been asked for.
                    AppUtils2.jumpToPath("/account/jalrevoLevel");
                    activity2.finish();
                    return;
        }
  }
}
