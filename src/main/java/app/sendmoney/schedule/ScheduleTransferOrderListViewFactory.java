/*
 * Lazy provider for the order list activity, where invoke returns an object chosen by the type
 * code. Type 0 returns the RecyclerView, type 1 the swipe-refresh layout, and type 2 a new order
 * adapter with its item click listener attached. Any other value returns a freshly inflated header
 * view. Only types 0 and 1 look up existing views; type 2 and the default build new objects on
 * every call.
 */
package app.sendmoney.schedule;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout;
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferForBankUnstableOrderAdapter;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableOrderListActivity;

import app.resources8.LayoutIds;
import app.resources8.ViewIds;

import kotlin.jvm.functions.Function0;

public final class ScheduleTransferOrderListViewFactory implements Function0 {
    public final int type;
    public final ScheduleTransferForBankUnstableOrderListActivity activity;

    public ScheduleTransferOrderListViewFactory(ScheduleTransferForBankUnstableOrderListActivity scheduleTransferForBankUnstableOrderListActivity, int type) {
        this.type = type;
        this.activity = scheduleTransferForBankUnstableOrderListActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScheduleTransferForBankUnstableOrderListActivity activity = this.activity;
        switch (this.type) {
            case 0:
                int flag = ScheduleTransferForBankUnstableOrderListActivity.defaultValue;
                // findViewById returns null when the content view holding this id is not yet set,
                // so types 0 and 1 only give a usable view once the layout is in place.
                return (RecyclerView) activity.findViewById(ViewIds.rv_schedule_transfer_list);
            case 1:
                int flag2 = ScheduleTransferForBankUnstableOrderListActivity.defaultValue;
                return (PpSwipeRefreshLayout) activity.findViewById(ViewIds.srl_refresh);
            case 2:
                int flag3 = ScheduleTransferForBankUnstableOrderListActivity.defaultValue;
                ScheduleTransferForBankUnstableOrderAdapter scheduleTransferForBankUnstableOrderAdapter = new ScheduleTransferForBankUnstableOrderAdapter();
                // Item clicks go to an OrderListListener built on the same activity with type code
                // 3.
                scheduleTransferForBankUnstableOrderAdapter.setOnItemClickListener(new OrderListListener(activity, 3));
                return scheduleTransferForBankUnstableOrderAdapter;
            default:
                int flag4 = ScheduleTransferForBankUnstableOrderListActivity.defaultValue;
                // Inflated with a null parent, so the header comes back unattached. Its root
                // layout parameters are not applied until a parent adds it.
                return activity.getLayoutInflater().inflate(LayoutIds.sm_layout_schedule_transfer_for_bank_unstable_header, null);
        }
    }
}
