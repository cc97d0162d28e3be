/*
 * Supplies the installment-repayment screen's widgets through Kotlin no-argument functions, one
 * instance per widget. The index fixed at construction picks the view id, and each invoke()
 * repeats findViewById on the activity. Results include the amount input, the protocol checkbox,
 * the repayment plan area and the installment-count list.
 */
package app.credit.callback2;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcInstallmentRepayActivity;
import com.galviza.jalrevo.credit.view.RepayStampDutyView;
import com.galviza.jalrevo.custom_view.AmountEditText;

import kotlin.jvm.functions.Function0;

/**
 * Looks up the view of the activity that belongs to the given index.
 */
public final class OcInstallmentRepayViewFinder implements Function0 {
    /**
     * Values 0 through 18 name individual views. Any other value, such as 19 or -1, returns
     * selected_pay_in_tv.
     */
    public final int index;
    public final OcInstallmentRepayActivity activity;

    public OcInstallmentRepayViewFinder(OcInstallmentRepayActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // findViewById returns null when the id is absent from the current layout. A casted branch
        // throws ClassCastException if the view found has another class.
        switch (this.index) {
            case 0:
                return (LinearLayout) this.activity.findViewById(ViewIds.oc_ins_detail_ll);
            case 1:
                // AmountEditText and RepayStampDutyView are custom views. The layout must declare
                // those exact classes at these ids for the casts to succeed.
                return (AmountEditText) this.activity.findViewById(ViewIds.oc_ins_input_amount_et);
            case 2:
                return (TextView) this.activity.findViewById(ViewIds.oc_ins_symbol_tv);
            case 3:
                return (TextView) this.activity.findViewById(ViewIds.oc_ins_title_tv);
            case 4:
                return (ImageView) this.activity.findViewById(ViewIds.server_img);
            case 5:
                return (TextView) this.activity.findViewById(ViewIds.oc_bill_date_tv);
            case 6:
                return (ImageView) this.activity.findViewById(ViewIds.repay_ins_back_siv);
            case 7:
                return (RepayStampDutyView) this.activity.findViewById(ViewIds.repayStampDutyView);
            case 8:
                return (TextView) this.activity.findViewById(ViewIds.spread_proto_tv);
            case 9:
                return (CheckBox) this.activity.findViewById(ViewIds.oc_ins_proto_cb);
            case 10:
                return (TextView) this.activity.findViewById(ViewIds.oc_ins_cur_repay_amount);
            case 11:
                return (TextView) this.activity.findViewById(ViewIds.overdue_interest_tv);
            case 12:
                return (LinearLayout) this.activity.findViewById(ViewIds.overdue_item_ll);
            case 13:
                // The divider is returned as a plain View with no cast, so any view class at that
                // id is accepted.
                return this.activity.findViewById(ViewIds.repayment_date_divider_view);
            case 14:
                return (TextView) this.activity.findViewById(ViewIds.cur_plan_interest_tv);
            case 15:
                return (TextView) this.activity.findViewById(ViewIds.cur_plan_content_tv);
            case 16:
                return (ConstraintLayout) this.activity.findViewById(ViewIds.repayment_plan_cl);
            case 17:
                return (Button) this.activity.findViewById(ViewIds.oc_ins_next_bt);
            case 18:
                // The installment-count list is returned as a RecyclerView.
                return (RecyclerView) this.activity.findViewById(ViewIds.oc_ins_count_rv);
            default:
                return (TextView) this.activity.findViewById(ViewIds.selected_pay_in_tv);
        }
    }
}
