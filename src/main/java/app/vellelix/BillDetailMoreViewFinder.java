/*
 * Resolves one view of the more-bill-detail activity on each call. The index given at construction
 * picks which view id invoke looks up. Every call runs findViewById again on the activity, so it
 * needs the content view to be set already, and it yields null when the id is absent from the
 * layout. The result comes back as Object, so callers cast it to the type used in the matching
 * case.
 */
package app.vellelix;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBillDetailMoreActivity;

import kotlin.jvm.functions.Function0;

/** Looks up the view of {@link CLBillDetailMoreActivity} selected by {@code index}. */
public final class BillDetailMoreViewFinder implements Function0 {
  /**
   * 0 to 20 map to fixed views; any other value, negative ones included, returns the service fee
   * title text view.
   */
  public final int index;
  public final CLBillDetailMoreActivity activity;

  public BillDetailMoreViewFinder(CLBillDetailMoreActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  /**
   * Function0 is used untyped, so the result is Object and a wrong cast by the caller fails only
   * there. Indexes 5, 12, 15 and 18 give LinearLayouts; the rest give TextViews.
   */
  @Override
  public final Object invoke() {
    CLBillDetailMoreActivity activity = this.activity;
    switch (index) {
            // Each cast is checked at runtime. If the view under that id has another type,
            // ClassCastException is thrown here; a null result passes the cast unchanged.
            case 0: return (TextView) activity.findViewById(app.resources7.ViewIds.proto_tv);
            case 1: return (TextView) activity.findViewById(app.resources7.ViewIds.interest_amount_tv);
            case 2: return (TextView) activity.findViewById(app.resources7.ViewIds.init_loan_tv);
            case 3: return (TextView) activity.findViewById(app.resources7.ViewIds.interest_title_tv);
            case 4: return (TextView) activity.findViewById(app.resources7.ViewIds.bill_amount_tv);
            case 5: return (LinearLayout) activity.findViewById(app.resources7.ViewIds.init_loan_ll);
            case 6: return (TextView) activity.findViewById(app.resources7.ViewIds.daily_interest_tv);
            case 7: return (TextView) activity.findViewById(app.resources7.ViewIds.period_tv);
            case 8: return (TextView) activity.findViewById(app.resources7.ViewIds.bill_date_tv);
            case 9: return (TextView) activity.findViewById(app.resources7.ViewIds.receive_amount_tv);
            case 10: return (TextView) activity.findViewById(app.resources7.ViewIds.management_fee_tv);
            case 11: return (TextView) activity.findViewById(app.resources7.ViewIds.total_amount_tv);
            case 12: return (LinearLayout) activity.findViewById(app.resources7.ViewIds.layoutManagementFee);
            case 13: return (TextView) activity.findViewById(app.resources7.ViewIds.receive_account_tv);
            case 14: return (TextView) activity.findViewById(app.resources7.ViewIds.extend_fee_tv);
            case 15: return (LinearLayout) activity.findViewById(app.resources7.ViewIds.extend_fee_ll);
            case 16: return (TextView) activity.findViewById(app.resources7.ViewIds.coupon_content_tv);
            case 17: return (TextView) activity.findViewById(app.resources7.ViewIds.tvDiscountTitle);
            case 18: return (LinearLayout) activity.findViewById(app.resources7.ViewIds.coupon_ll);
            case 19: return (TextView) activity.findViewById(app.resources7.ViewIds.penalty_amount_tv);
            case 20: return (TextView) activity.findViewById(app.resources7.ViewIds.service_amount_tv);
            default: return (TextView) activity.findViewById(app.resources7.ViewIds.service_fee_title_tv);
        }
  }
}
