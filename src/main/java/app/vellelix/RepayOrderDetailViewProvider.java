/*
 * Implements a Kotlin Function0 that, on each invoke, looks up one view of the repay order detail
 * activity, chosen by the index fixed at construction. Indexes 0 to 7 map to the create time, the
 * posted time, the two order number fields, the payment method row, the view loan text, the bill
 * type row and the amount list. Any other index returns the title area.
 */
package app.vellelix;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepayOrderDetailActivity;
import com.galviza.jalrevo.custom_view.model.ModelAmountList;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the repay order detail screen's views; the index picks which one.
 */
public final class RepayOrderDetailViewProvider
implements Function0 {
    public final CLRepayOrderDetailActivity activity;
    public final int index;

    public RepayOrderDetailViewProvider(CLRepayOrderDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int defaultValue;
        AppCompatActivity activity = this.activity;
        // Case 0 has no body, so it leaves the switch and reaches the create time lookup below.
        switch (this.index) {
            default: {
                defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
                // Any index above 7, or any negative index, lands here and returns the bill detail
                // title instead of failing.
                return (ModelBillDetailTitle)activity.findViewById(ViewIds.lite_ard_title_area);
            }
            case 7: {
                defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
                return (ModelAmountList)activity.findViewById(ViewIds.lite_ard_amount_list);
            }
            case 6: {
                defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
                return (ModelTitleContentImg)activity.findViewById(ViewIds.lite_ard_bill_type);
            }
            case 5: {
                defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
                return (TextView)activity.findViewById(ViewIds.view_loan_tv);
            }
            case 4: {
                defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
                return (ModelTitleContentImg)activity.findViewById(ViewIds.lite_ard_item_payment_method);
            }
            case 3: {
                defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
                return (TextView)activity.findViewById(ViewIds.lite_ard_order_number);
            }
            case 2: {
                defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
                return (TextView)activity.findViewById(ViewIds.lite_jalrevo_order_number);
            }
            case 1: {
                defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
                return (TextView)activity.findViewById(ViewIds.lite_ard_posted_time);
            }
            case 0: 
        }
        defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
        // Returns null when the current content view has no such id, since the cast lets null
        // pass.
        return (TextView)activity.findViewById(ViewIds.lite_ard_create_time);
    }
}
