/*
 * Resolves one view of the bill detail activity per invoke, with the index given at construction
 * choosing the id to look up in the activity's current layout. The result is returned as Object
 * from an untyped Function0. Callers cast it to the type of the matching case: a title bar for 4,
 * a RecyclerView for 5, a Button for 9 and TextViews elsewhere.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBillDetailActivity;

import kotlin.jvm.functions.Function0;

/** Looks up the view of {@link CLBillDetailActivity} selected by {@code index}. */
public final class BillDetailViewFinder implements Function0 {
  /**
   * 0 to 16 pick specific views; every other value falls to the due day text view, so an
   * out-of-range index throws nothing and returns that view.
   */
  public final int index;
  public final CLBillDetailActivity activity;

  public BillDetailViewFinder(CLBillDetailActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  /**
   * Nothing is cached here, so repeated calls repeat the lookup, and before the content view is
   * set findViewById yields null.
   */
  @Override
  public final Object invoke() {
    CLBillDetailActivity activity = this.activity;
    switch (index) {
            // Each cast throws ClassCastException if the view under that id has another type.
            case 0: return (TextView) activity.findViewById(app.resources7.ViewIds.bill_repayment_amount_tv);
            case 1: return (TextView) activity.findViewById(app.resources7.ViewIds.extended_tag_tv);
            case 2: return (TextView) activity.findViewById(app.resources7.ViewIds.bill_amount_tv);
            case 3: return (TextView) activity.findViewById(app.resources7.ViewIds.bill_date_tv);
            case 4: return (PpTitleBar) activity.findViewById(app.resources7.ViewIds.cl_bill_mtb);
            case 5: return (RecyclerView) activity.findViewById(app.resources7.ViewIds.bill_repayment_rv);
            case 6: return (TextView) activity.findViewById(app.resources7.ViewIds.repayment_count_tv);
            case 7: return (TextView) activity.findViewById(app.resources7.ViewIds.extend_tips_tv);
            case 8: return (TextView) activity.findViewById(app.resources7.ViewIds.extend_label_tv);
            case 9: return (Button) activity.findViewById(app.resources7.ViewIds.cl_bill_repay_bt);
            case 10: return (TextView) activity.findViewById(app.resources7.ViewIds.bill_repaid_tv);
            case 11: return (TextView) activity.findViewById(app.resources7.ViewIds.cl_bill_service_content_tv);
            case 12: return (TextView) activity.findViewById(app.resources7.ViewIds.cl_bill_service_title_tv);
            case 13: return (TextView) activity.findViewById(app.resources7.ViewIds.bill_interest_tv);
            case 14: return (TextView) activity.findViewById(app.resources7.ViewIds.repayment_record_tv);
            case 15: return (TextView) activity.findViewById(app.resources7.ViewIds.cl_bill_interest_tv);
            case 16: return (TextView) activity.findViewById(app.resources7.ViewIds.bill_loan_amount_tv);
            default: return (TextView) activity.findViewById(app.resources7.ViewIds.due_day_tv);
        }
  }
}
