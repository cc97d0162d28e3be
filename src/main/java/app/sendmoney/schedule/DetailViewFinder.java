/*
 * Looks up one view of the scheduled-transfer detail screen per instance, chosen by a fixed index.
 * invoke finds the view by id and casts it to its widget type. Indices 0 to 3 select the receipt
 * block, middle container, fee detail row and header, and any other index selects the title bar.
 * The lookup is repeated on every call, so it needs the activity's content view to be set already,
 * or findViewById returns null.
 */
package app.sendmoney.schedule;

import android.widget.LinearLayout;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableDetailActivity;

import kotlin.jvm.functions.Function0;

import app.resources8.ViewIds;

public final class DetailViewFinder implements Function0<Object> {
    /**
     * Values outside 0..3, including negatives, all select the title bar.
     */
    public final int viewIndex;
    public final ScheduleTransferForBankUnstableDetailActivity activity;

    public DetailViewFinder(ScheduleTransferForBankUnstableDetailActivity activity, int viewIndex) {
        this.viewIndex = viewIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.viewIndex) {
            case 0: {
                ScheduleTransferForBankUnstableDetailActivity scheduleTransferForBankUnstableDetailActivity = this.activity;
                int defaultValue = ScheduleTransferForBankUnstableDetailActivity.defaultValue;
                // The cast throws ClassCastException if the layout declares this id on a view of
                // another type.
                return (OrderResultViewReceiptModel) scheduleTransferForBankUnstableDetailActivity.findViewById(ViewIds.model_transfer_detail_bottom);
            }
            case 1: {
                ScheduleTransferForBankUnstableDetailActivity scheduleTransferForBankUnstableDetailActivity2 = this.activity;
                int defaultValue = ScheduleTransferForBankUnstableDetailActivity.defaultValue;
                return (LinearLayout) scheduleTransferForBankUnstableDetailActivity2.findViewById(ViewIds.ll_container_middle);
            }
            case 2: {
                ScheduleTransferForBankUnstableDetailActivity scheduleTransferForBankUnstableDetailActivity3 = this.activity;
                int defaultValue = ScheduleTransferForBankUnstableDetailActivity.defaultValue;
                return (LinearLayout) scheduleTransferForBankUnstableDetailActivity3.findViewById(ViewIds.ll_fee_detail);
            }
            case 3: {
                ScheduleTransferForBankUnstableDetailActivity scheduleTransferForBankUnstableDetailActivity4 = this.activity;
                int defaultValue = ScheduleTransferForBankUnstableDetailActivity.defaultValue;
                return (OrderResultHeaderModel) scheduleTransferForBankUnstableDetailActivity4.findViewById(ViewIds.orlm_heaer);
            }
            // Covers every index not listed, e.g. 4 or -1, so a mistyped index still yields the
            // title bar rather than failing.
            default: {
                ScheduleTransferForBankUnstableDetailActivity scheduleTransferForBankUnstableDetailActivity5 = this.activity;
                int defaultValue = ScheduleTransferForBankUnstableDetailActivity.defaultValue;
                return (PpTitleBar) scheduleTransferForBankUnstableDetailActivity5.findViewById(ViewIds.title_bar);
            }
        }
    }
}
