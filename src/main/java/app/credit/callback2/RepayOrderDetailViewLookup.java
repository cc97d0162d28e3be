/*
 * Provides lazy lookups for the views of the repayment order detail screen, one instance per view,
 * chosen by the index given at construction. invoke finds the matching id on the activity with
 * findViewById and casts it to that view's class. These include custom model views for the amount
 * list, the title area and two title-content-image rows. Indices 0 to 9 map one-to-one, and any
 * other index returns the bill type row. No result is cached, so each invoke searches the
 * hierarchy again.
 */
package app.credit.callback2;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailActivity;
import com.galviza.jalrevo.custom_view.model.ModelAmountList;
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle;
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg;

import kotlin.jvm.functions.Function0;

public final class RepayOrderDetailViewLookup implements Function0 {
    /**
     * For example, index 1 returns the ModelAmountList, and index 10 or higher, or a negative one,
     * returns the bill type row.
     */
    public final int index;
    public final OcRepayOrderDetailActivity activity;

    public RepayOrderDetailViewLookup(OcRepayOrderDetailActivity ocRepayOrderDetailActivity, int index) {
        this.index = index;
        this.activity = ocRepayOrderDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        // A null from findViewById passes through the cast unchanged. A view of a different class
        // at that id throws ClassCastException.
        switch (this.index) {
            case 0: {
                return (TextView) activity.findViewById(ViewIds.lite_ard_create_time);
            }
            case 1: {
                return (ModelAmountList) activity.findViewById(ViewIds.lite_ard_amount_list);
            }
            case 2: {
                return (ModelBillDetailTitle) activity.findViewById(ViewIds.lite_ard_title_area);
            }
            case 3: {
                return (TextView) activity.findViewById(ViewIds.lite_ard_posted_time);
            }
            case 4: {
                return (TextView) activity.findViewById(ViewIds.lite_jalrevo_order_number);
            }
            case 5: {
                return (TextView) activity.findViewById(ViewIds.lite_ard_order_number);
            }
            case 6: {
                return (TextView) activity.findViewById(ViewIds.installment_plan_tv);
            }
            case 7: {
                return (TextView) activity.findViewById(ViewIds.payment_plan_content_tv);
            }
            case 8: {
                return (ConstraintLayout) activity.findViewById(ViewIds.payment_plan_cl);
            }
            case 9: {
                return (ModelTitleContentImg) activity.findViewById(ViewIds.lite_ard_item_payment_method);
            }
            default: {
                return (ModelTitleContentImg) activity.findViewById(ViewIds.lite_ard_bill_type);
            }
        }
    }

}
