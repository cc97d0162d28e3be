/*
 * Serves as a Kotlin Function0 that looks up one view of the schedule transfer home fragment,
 * chosen by kind. Kind 0 gives the add-payment button text, 1 the list's RecyclerView, and any
 * other value the swipe refresh layout. The lookup repeats at each call and returns null while the
 * fragment's rootView is null.
 */
package app.sendmoney.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.custom_view.PpSwipeRefreshLayout;
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferHomeFragment;

import kotlin.jvm.functions.Function0;

public final class ScheduleTransferViewProvider implements Function0 {
    public final int kind;
    public final ScheduleTransferHomeFragment fragment;

    public ScheduleTransferViewProvider(ScheduleTransferHomeFragment fragment, int kind){
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        ScheduleTransferHomeFragment scheduleTransferHomeFragment = this.fragment;
        // Read once per call before the switch, so a provider made before the view exists gives
        // null until rootView is set.
        View view = scheduleTransferHomeFragment.rootView;
        switch (i) {
            case 0:
                ScheduleTransferHomeFragment.Companion companion = ScheduleTransferHomeFragment.Companion;
                // A view of another type under that id makes the cast throw ClassCastException; a
                // missing id yields null.
                return view != null ? (TextView)view.findViewById(ViewIds.btn_add_schedule_payment) : null;
            case 1:
                ScheduleTransferHomeFragment.Companion companion2 = ScheduleTransferHomeFragment.Companion;
                return view != null ? (RecyclerView) view.findViewById(ViewIds.rv_schedule_transfer) : null;
            default:
                ScheduleTransferHomeFragment.Companion companion3 = ScheduleTransferHomeFragment.Companion;
                return view != null ? (PpSwipeRefreshLayout) view.findViewById(ViewIds.srl_refresh) : null;
        }
    }
}
