/*
 * Resolves one view of the borrow result activity per call, with the index fixed at construction
 * selecting the id. The lookup runs on every invoke and is not cached, so the activity's layout
 * must already be set. Results come back as Object. The cast in each case shows the expected type:
 * constraint layout Groups for 1 and 9, an ad view for 4, an image for 7 and a button for 8.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowResultActivity;

import kotlin.jvm.functions.Function0;

/** Looks up the view of {@link CLBorrowResultActivity} selected by {@code index}. */
public final class BorrowResultViewFinder implements Function0 {
  /**
   * 0 to 11 select specific views; any other index returns the receive account text view.
   */
  public final int index;
  public final CLBorrowResultActivity activity;

  public BorrowResultViewFinder(CLBorrowResultActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    CLBorrowResultActivity activity = this.activity;
    switch (index) {
            // findViewById returns null when the id is absent, and casting null succeeds, so
            // callers must handle a null result.
            case 0: return (TextView) activity.findViewById(app.resources7.ViewIds.receive_amount_tv);
            // The Group cast succeeds only when the id names a constraint Group; otherwise
            // ClassCastException is thrown here rather than at the caller.
            case 1: return (Group) activity.findViewById(app.resources7.ViewIds.plan_detail_group);
            case 2: return (RecyclerView) activity.findViewById(app.resources7.ViewIds.repayment_plan_rv);
            case 3: return (TextView) activity.findViewById(app.resources7.ViewIds.bw_amount_tv);
            case 4: return (SingleAdView) activity.findViewById(app.resources7.ViewIds.cl_borrow_result_bottom_sav);
            case 5: return (TextView) activity.findViewById(app.resources7.ViewIds.status_content_tv);
            case 6: return (TextView) activity.findViewById(app.resources7.ViewIds.status_title_tv);
            case 7: return (ImageView) activity.findViewById(app.resources7.ViewIds.bw_status_img);
            case 8: return (Button) activity.findViewById(app.resources7.ViewIds.view_fund_bt);
            case 9: return (Group) activity.findViewById(app.resources7.ViewIds.borrow_detail_gp);
            case 10: return (TextView) activity.findViewById(app.resources7.ViewIds.repayment_detail_tv);
            case 11: return (TextView) activity.findViewById(app.resources7.ViewIds.bw_date_tv);
            default: return (TextView) activity.findViewById(app.resources7.ViewIds.receive_account_tv);
        }
  }
}
