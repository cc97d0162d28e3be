/*
 * Looks up one view of the beneficiaries list screen per instance, chosen by a fixed index. Index
 * 0 selects the transfer list, 1 the swipe-refresh layout, 2 the search input, and anything else
 * the search icon. invoke repeats the findViewById and cast on every call, so the activity's
 * content view must already be set.
 */
package app.sendmoney.schedule;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.CompatStateEditText;
import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableBeneficiariesListActivity;

import kotlin.jvm.functions.Function0;

import app.resources8.ViewIds;

public final class ListViewFinder implements Function0<Object> {
    /**
     * Values outside 0..2, including negatives, all select the search icon.
     */
    public final int viewIndex;
    public final ScheduleTransferForBankUnstableBeneficiariesListActivity activity;

    public ListViewFinder(ScheduleTransferForBankUnstableBeneficiariesListActivity activity, int viewIndex) {
        this.viewIndex = viewIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.viewIndex) {
            case 0: {
                ScheduleTransferForBankUnstableBeneficiariesListActivity scheduleTransferForBankUnstableBeneficiariesListActivity = this.activity;
                int defaultValue = ScheduleTransferForBankUnstableBeneficiariesListActivity.defaultValue;
                return (RecyclerView) scheduleTransferForBankUnstableBeneficiariesListActivity.findViewById(ViewIds.rv_schedule_transfer_list);
            }
            case 1: {
                ScheduleTransferForBankUnstableBeneficiariesListActivity scheduleTransferForBankUnstableBeneficiariesListActivity2 = this.activity;
                int defaultValue = ScheduleTransferForBankUnstableBeneficiariesListActivity.defaultValue;
                // PpSwipeRefreshLayout is cast directly, so the layout must use that class or a
                // subclass under srl_refresh.
                return (PpSwipeRefreshLayout) scheduleTransferForBankUnstableBeneficiariesListActivity2.findViewById(ViewIds.srl_refresh);
            }
            case 2: {
                ScheduleTransferForBankUnstableBeneficiariesListActivity scheduleTransferForBankUnstableBeneficiariesListActivity3 = this.activity;
                int defaultValue = ScheduleTransferForBankUnstableBeneficiariesListActivity.defaultValue;
                // The search input is cast to CompatStateEditText, and a view of another type
                // under search_et throws ClassCastException here.
                return (CompatStateEditText) scheduleTransferForBankUnstableBeneficiariesListActivity3.findViewById(ViewIds.search_et);
            }
            default: {
                ScheduleTransferForBankUnstableBeneficiariesListActivity scheduleTransferForBankUnstableBeneficiariesListActivity4 = this.activity;
                int defaultValue = ScheduleTransferForBankUnstableBeneficiariesListActivity.defaultValue;
                return (IconicsImageView) scheduleTransferForBankUnstableBeneficiariesListActivity4.findViewById(ViewIds.search_iv);
            }
        }
    }
}
