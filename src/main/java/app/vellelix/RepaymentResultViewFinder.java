/*
 * Resolves one view of the extension repayment result activity per call, choosing it by the index
 * set at construction. Each invoke repeats findViewById on the activity and returns Object, so the
 * caller casts to the type shown in the matching case.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendResultActivity;

import kotlin.jvm.functions.Function0;

/** Looks up the view of {@link CLRepaymentExtendResultActivity} selected by {@code index}. */
public final class RepaymentResultViewFinder implements Function0 {
  /**
   * 0 to 6 map to fixed views; every other index returns the status title text view.
   */
  public final int index;
  public final CLRepaymentExtendResultActivity activity;

  public RepaymentResultViewFinder(CLRepaymentExtendResultActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    int i = CLRepaymentExtendResultActivity.DEFAULT_CODE;
    CLRepaymentExtendResultActivity activity = this.activity;
    switch (index) {
            // A missing id gives null, and a view of another type throws ClassCastException at
            // this cast.
            case 0: return (ImageView) activity.findViewById(app.resources7.ViewIds.repayment_status_img);
            case 1: return (SingleAdView) activity.findViewById(app.resources7.ViewIds.cl_extend_result_sav);
            case 2: return (Button) activity.findViewById(app.resources7.ViewIds.repay_complete_bt);
            case 3: return (Button) activity.findViewById(app.resources7.ViewIds.repay_left_bt);
            case 4: return (Button) activity.findViewById(app.resources7.ViewIds.view_extension_bt);
            case 5: return (LinearLayout) activity.findViewById(app.resources7.ViewIds.failed_ll);
            case 6: return (TextView) activity.findViewById(app.resources7.ViewIds.status_content_tv);
            default: return (TextView) activity.findViewById(app.resources7.ViewIds.status_title_tv);
        }
  }
}
