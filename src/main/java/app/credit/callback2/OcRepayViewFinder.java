/*
 * Exposes the repay screen's many widgets as Kotlin no-argument functions, one instance per
 * widget. The index chosen at construction picks the view, and each invoke() performs a new
 * findViewById on the activity. Views covered include direct input, coupons, the protocol checkbox
 * and the extension fee and penalty texts.
 */
package app.credit.callback2;

import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity;
import com.galviza.jalrevo.credit.view.RepayStampDutyView;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the view of the activity that belongs to the given index.
 */
public final class OcRepayViewFinder implements Function0 {
    /**
     * Values 0 through 20 name individual views. Any other value, such as 21 or -5, returns
     * extend_amount_tv.
     */
    public final int index;
    public final OcRepayActivity activity;

    public OcRepayViewFinder(OcRepayActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // findViewById returns null for an id not in the current layout. A cast throws
        // ClassCastException if the found view has another class.
        switch (this.index) {
            case 0:
                return (ConstraintLayout) this.activity.findViewById(ViewIds.direct_input_cl);
            case 1:
                return (TextView) this.activity.findViewById(ViewIds.direct_amount_tv);
            case 2:
                // CheckedTextView keeps a checked state of its own, separate from the CheckBox
                // returned for index 11.
                return (CheckedTextView) this.activity.findViewById(ViewIds.direct_repayment_ctv);
            case 3:
                return (TextView) this.activity.findViewById(ViewIds.expend_tips_tv);
            case 4:
                return (RecyclerView) this.activity.findViewById(ViewIds.coupon_rv);
            case 5:
                return (LinearLayout) this.activity.findViewById(ViewIds.repay_coupon_ll);
            case 6:
                // server_img and repayStampDutyView share ids with other screens, but each lookup
                // searches only this activity's layout.
                return (ImageView) this.activity.findViewById(ViewIds.server_img);
            case 7:
                return (TextView) this.activity.findViewById(ViewIds.oc_repay_day_tv);
            case 8:
                return (TextView) this.activity.findViewById(ViewIds.oc_expend_proto_tv);
            case 9:
                return (ImageView) this.activity.findViewById(ViewIds.repay_back_siv);
            case 10:
                return (RepayStampDutyView) this.activity.findViewById(ViewIds.repayStampDutyView);
            case 11:
                return (CheckBox) this.activity.findViewById(ViewIds.oc_expend_proto_cb);
            case 12:
                return (LinearLayout) this.activity.findViewById(ViewIds.expend_proto_ll);
            case 13:
                return (TextView) this.activity.findViewById(ViewIds.settlement_order_tv);
            case 14:
                return (TextView) this.activity.findViewById(ViewIds.extend_fee_tv);
            case 15:
                return (TextView) this.activity.findViewById(ViewIds.ins_unavailable_tv);
            case 16:
                return (TextView) this.activity.findViewById(ViewIds.spread_second_tv);
            case 17:
                return (TextView) this.activity.findViewById(ViewIds.init_payment_content_tv);
            case 18:
                // Group only toggles the visibility of the views it references; it holds no
                // children.
                return (Group) this.activity.findViewById(ViewIds.extend_interest_group);
            case 19:
                return (TextView) this.activity.findViewById(ViewIds.extend_penalty_tv);
            case 20:
                return (TextView) this.activity.findViewById(ViewIds.init_payment_tv);
            // Also the result for any index not listed above.
            default:
                return (TextView) this.activity.findViewById(ViewIds.extend_amount_tv);
        }
    }
}
