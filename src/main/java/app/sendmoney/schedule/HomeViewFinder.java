/*
 * Looks up one view of the scheduled-transfer home screen per instance, chosen by the index fixed
 * at construction. invoke calls findViewById on the activity and casts the result to the widget
 * type of that id. There are 19 views in all: indices 0 to 17 map to distinct ids, and every other
 * value maps to the top tip text. Nothing is cached, so each call repeats the lookup. Calls made
 * before the activity's content view is set get null.
 */
package app.sendmoney.schedule;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.StateAmountEditText;
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableHomeActivity;

import kotlin.jvm.functions.Function0;

import app.resources8.ViewIds;

public final class HomeViewFinder implements Function0<Object> {
    /**
     * Fixed for the instance's lifetime, so one instance always resolves the same id; values
     * outside 0..17 all fall to the top tip.
     */
    public final int viewIndex;
    public final ScheduleTransferForBankUnstableHomeActivity activity;

    public HomeViewFinder(ScheduleTransferForBankUnstableHomeActivity activity, int viewIndex) {
        this.viewIndex = viewIndex;
        this.activity = activity;
    }

    /**
     * Each call does a fresh findViewById on the activity and returns it as Object, so callers
     * cast again to the type of the index they chose.
     */
    @Override
    public final Object invoke() {
        switch (this.viewIndex) {
            // Index 0 is the title text and index 1 the bottom tip text; both are cast only to
            // TextView, so any TextView subclass under these ids passes.
            case 0: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (TextView) scheduleTransferForBankUnstableHomeActivity.findViewById(ViewIds.tvTitle);
            }
            case 1: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity2 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (TextView) scheduleTransferForBankUnstableHomeActivity2.findViewById(ViewIds.tv_bottom_tip);
            }
            case 2: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity3 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                // Index 2 is the only list widget here, so the layout must declare
                // rv_payment_method as a RecyclerView or a subclass.
                return (RecyclerView) scheduleTransferForBankUnstableHomeActivity3.findViewById(ViewIds.rv_payment_method);
            }
            case 3: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity4 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                // Indices 3 and 15 both return ModelErrorDivider views, one for amount and one for
                // account, so swapping them would still pass the cast and return the wrong
                // divider.
                return (ModelErrorDivider) scheduleTransferForBankUnstableHomeActivity4.findViewById(ViewIds.med_amount);
            }
            case 4: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity5 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                // Index 4 is the amount input, cast to StateAmountEditText; index 17 is the bank
                // account input, cast only to EditText.
                return (StateAmountEditText) scheduleTransferForBankUnstableHomeActivity5.findViewById(ViewIds.et_amount);
            }
            case 5: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity6 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (ImageView) scheduleTransferForBankUnstableHomeActivity6.findViewById(ViewIds.iv_label);
            }
            case 6: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity7 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                // Index 6 is the recipient name text and index 8 the layout with the recipient
                // name id; they are distinct views.
                return (TextView) scheduleTransferForBankUnstableHomeActivity7.findViewById(ViewIds.tv_recipient_name);
            }
            case 7: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity8 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                // Index 7 returns the query status icon and index 12 the status layout.
                return (ImageView) scheduleTransferForBankUnstableHomeActivity8.findViewById(ViewIds.iv_query_status);
            }
            case 8: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity9 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (LinearLayout) scheduleTransferForBankUnstableHomeActivity9.findViewById(ViewIds.ll_recipient_name);
            }
            case 9: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity10 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                // Index 9 is the confirm control, looked up as a TextView.
                return (TextView) scheduleTransferForBankUnstableHomeActivity10.findViewById(ViewIds.tv_confirm);
            }
            case 10: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity11 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                // Indices 10 and 11 return the loading text and the recipient loading layout.
                return (TextView) scheduleTransferForBankUnstableHomeActivity11.findViewById(ViewIds.tv_loading_text);
            }
            case 11: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity12 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (LinearLayout) scheduleTransferForBankUnstableHomeActivity12.findViewById(ViewIds.ll_recipient_loading);
            }
            case 12: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity13 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (LinearLayout) scheduleTransferForBankUnstableHomeActivity13.findViewById(ViewIds.ll_status);
            }
            case 13: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity14 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                // Indices 13 and 14 return the bank name text and the bank icon.
                return (TextView) scheduleTransferForBankUnstableHomeActivity14.findViewById(ViewIds.tv_bank_name);
            }
            case 14: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity15 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (ImageView) scheduleTransferForBankUnstableHomeActivity15.findViewById(ViewIds.iv_bank);
            }
            case 15: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity16 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (ModelErrorDivider) scheduleTransferForBankUnstableHomeActivity16.findViewById(ViewIds.med_account);
            }
            case 16: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity17 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                // The cast is to IconicsImageView itself, so a plain ImageView under this id would
                // throw ClassCastException.
                return (IconicsImageView) scheduleTransferForBankUnstableHomeActivity17.findViewById(ViewIds.iiv_bank_beneficiary);
            }
            case 17: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity18 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (EditText) scheduleTransferForBankUnstableHomeActivity18.findViewById(ViewIds.et_bank_account);
            }
            // Reached by index 18 and equally by 25 or -1, all returning the top tip text.
            default: {
                ScheduleTransferForBankUnstableHomeActivity scheduleTransferForBankUnstableHomeActivity19 = this.activity;
                int defaultFlag = ScheduleTransferForBankUnstableHomeActivity.DEFAULT_FLAG;
                return (TextView) scheduleTransferForBankUnstableHomeActivity19.findViewById(ViewIds.tv_top_tip);
            }
        }
    }
}
