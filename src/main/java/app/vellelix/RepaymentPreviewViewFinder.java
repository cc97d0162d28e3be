/*
 * Looks up one view of the extension repayment preview activity per call, with the index chosen at
 * construction deciding the id. Four cases share the ModelItemFee type, for the amount, fee,
 * points earned and total rows, so the index rather than the type tells them apart. Lookups repeat
 * on every call and need the activity's layout to be set first.
 */
package app.vellelix;

import android.widget.Button;

import com.galviza.jalrevo.core.viewmodel.ModelCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.PreviewTitleView;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendPreviewActivity;

import kotlin.jvm.functions.Function0;

/** Looks up the view of {@link CLRepaymentExtendPreviewActivity} selected by {@code index}. */
public final class RepaymentPreviewViewFinder implements Function0 {
  /**
   * 0 to 6 map to specific views; any other index returns the repayment title view.
   */
  public final int index;
  public final CLRepaymentExtendPreviewActivity activity;

  public RepaymentPreviewViewFinder(CLRepaymentExtendPreviewActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    int i = CLRepaymentExtendPreviewActivity.DEFAULT_CODE;
    CLRepaymentExtendPreviewActivity activity = this.activity;
    switch (index) {
            // A view of another type under an id throws ClassCastException at this cast, while a
            // missing id returns null.
            case 0: return (Button) activity.findViewById(app.resources7.ViewIds.top_up_preview_pay_bt);
            case 1: return (ModelPreviewPaymentMethodItem) activity.findViewById(app.resources7.ViewIds.lite_payment_method_view);
            case 2: return (ModelItemFee) activity.findViewById(app.resources7.ViewIds.top_up_total_pay_item);
            case 3: return (ModelCouponItem) activity.findViewById(app.resources7.ViewIds.itemCoupon);
            case 4: return (ModelItemFee) activity.findViewById(app.resources7.ViewIds.top_up_point_earned_item);
            case 5: return (ModelItemFee) activity.findViewById(app.resources7.ViewIds.top_up_fee_item);
            case 6: return (ModelItemFee) activity.findViewById(app.resources7.ViewIds.top_up_amount_item);
            default: return (PreviewTitleView) activity.findViewById(app.resources7.ViewIds.lite_repayment_title_info);
        }
  }
}
