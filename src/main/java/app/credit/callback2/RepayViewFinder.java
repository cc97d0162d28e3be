/*
 * Resolves one view of the repay screen per invoke, from the index fixed at construction, across
 * indexes 0 to 28 and a default. The targets include the amount input, the repay button, an ad
 * view and the overdue, interest, service fee, extension and spread rows. No lookup is cached, so
 * each invoke searches the activity's layout again and returns null when the id is absent. The
 * cast in each branch fixes the type the layout must use at that id, and a mismatch throws
 * ClassCastException at invoke time.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.ViewIds;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity;
import com.galviza.jalrevo.custom_view.AmountEditText;

import kotlin.jvm.functions.Function0;

public final class RepayViewFinder implements Function0 {
    public final int index;
    public final OcRepayActivity activity;

    public RepayViewFinder(OcRepayActivity ocRepayActivity, int index) {
        this.index = index;
        this.activity = ocRepayActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            default: {
                // Any index past 28 or below 0, for example 29 or -1, returns the amount input
                // field.
                return (AmountEditText)appCompatActivity.findViewById(ViewIds.oc_repayment_input_et);
            }
            case 28: {
                return (ImageView)appCompatActivity.findViewById(ViewIds.clear_input_img);
            }
            case 27: {
                return (TextView)appCompatActivity.findViewById(ViewIds.oc_repay_all_tv);
            }
            case 26: {
                // This divider, like the input background at index 24, is returned as a plain View
                // with no cast, so any view type at those ids is accepted.
                return appCompatActivity.findViewById(ViewIds.expend_proto_divider_view);
            }
            case 25: {
                return (TextView)appCompatActivity.findViewById(ViewIds.repay_min_amount_tv);
            }
            case 24: {
                return appCompatActivity.findViewById(ViewIds.oc_input_bg_view);
            }
            case 23: {
                return (TextView)appCompatActivity.findViewById(ViewIds.repay_currency_tv);
            }
            case 22: {
                // The spread-method and expand-detail containers, at indexes 22 and 1, are
                // ConstraintLayouts rather than the LinearLayout rows used elsewhere here.
                return (ConstraintLayout)appCompatActivity.findViewById(ViewIds.spread_method_ll);
            }
            case 21: {
                return (TextView)appCompatActivity.findViewById(ViewIds.min_amount_warn_tv);
            }
            case 20: {
                return (TextView)appCompatActivity.findViewById(ViewIds.full_immediately_tv);
            }
            case 19: {
                return (LinearLayout)appCompatActivity.findViewById(ViewIds.direct_repayment_detail_ll);
            }
            case 18: {
                return (TextView)appCompatActivity.findViewById(ViewIds.oc_pay_amount_tv);
            }
            case 17: {
                return (LinearLayout)appCompatActivity.findViewById(ViewIds.overdue_item_ll);
            }
            case 16: {
                return (TextView)appCompatActivity.findViewById(ViewIds.overdue_title_tv);
            }
            case 15: {
                return (ImageView)appCompatActivity.findViewById(ViewIds.multi_faq_img);
            }
            case 14: {
                // The ad view comes from a separate ads package and is returned like any other
                // widget; no ad setup happens here.
                return (SingleAdView)appCompatActivity.findViewById(ViewIds.oc_repay_bt_sav);
            }
            case 13: {
                return (TextView)appCompatActivity.findViewById(ViewIds.overdue_day_tv);
            }
            case 12: {
                return (LinearLayout)appCompatActivity.findViewById(ViewIds.oc_interest_title_ll);
            }
            case 11: {
                return (TextView)appCompatActivity.findViewById(ViewIds.spread_first_tv);
            }
            case 10: {
                return (TextView)appCompatActivity.findViewById(ViewIds.oc_interest_tv);
            }
            case 9: {
                return (LinearLayout)appCompatActivity.findViewById(ViewIds.oc_service_fee_ll);
            }
            case 8: {
                return (TextView)appCompatActivity.findViewById(ViewIds.oc_service_fee_tv);
            }
            case 7: {
                return (LinearLayout)appCompatActivity.findViewById(ViewIds.extend_ll);
            }
            case 6: {
                return (LinearLayout)appCompatActivity.findViewById(ViewIds.extend_repayment_ll);
            }
            case 5: {
                // Cast to CheckedTextView, so the mini-repayment view must be that class or a
                // subclass of it in the layout.
                return (CheckedTextView)appCompatActivity.findViewById(ViewIds.mini_repayment_ctv);
            }
            case 4: {
                return (ImageView)appCompatActivity.findViewById(ViewIds.expend_tips_img);
            }
            case 3: {
                return (TextView)appCompatActivity.findViewById(ViewIds.extend_right_amount_tv);
            }
            case 2: {
                return (Button)appCompatActivity.findViewById(ViewIds.oc_repay_bt);
            }
            case 1: {
                return (ConstraintLayout)appCompatActivity.findViewById(ViewIds.expend_detail_cl);
            }
            // Index 0 hits an empty case, breaks out of the switch and returns the
            // family-and-friends pay text below. It is the only index that reaches that line.
            case 0: 
        }
        return (TextView)appCompatActivity.findViewById(ViewIds.tvFamilyAndFriendsPay);
    }
}
