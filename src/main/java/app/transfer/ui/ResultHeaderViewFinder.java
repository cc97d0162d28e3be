/*
 * Lazy view lookup for the transfer result header. invoke() maps the fixed index to a view id,
 * calls findViewById on the header model and casts the result to TextView or ImageView. Indexes 0
 * to 4 give the status tips, the extend icon, the amount, the order status and the result icon.
 */
package app.transfer.ui;

import android.widget.ImageView;
import android.widget.TextView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.send_money.ui.view.TransferResultHeaderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultHeaderViewFinder implements Function0 {
    /**
     * Fixed at construction; ResultHeaderLaunchCoroutine builds one with 5.
     */
    public final int index;
    public final TransferResultHeaderModel headerModel;

    public ResultHeaderViewFinder(TransferResultHeaderModel transferResultHeaderModel, int index) {
        this.index = index;
        this.headerModel = transferResultHeaderModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // each branch reads the companion so the header class is initialised
        switch (this.index) {
            case 0: {
                TransferResultHeaderModel.Companion companion = TransferResultHeaderModel.Companion;
                // A null from findViewById passes through the cast, so callers must handle a
                // missing view.
                return (TextView) this.headerModel.findViewById(ViewIds.tv_order_result_status_tips);
            }
            case 1: {
                TransferResultHeaderModel.Companion companion = TransferResultHeaderModel.Companion;
                return (ImageView) this.headerModel.findViewById(ViewIds.iv_transfer_result_extend);
            }
            case 2: {
                TransferResultHeaderModel.Companion companion = TransferResultHeaderModel.Companion;
                return (TextView) this.headerModel.findViewById(ViewIds.tv_order_result_amount);
            }
            case 3: {
                TransferResultHeaderModel.Companion companion = TransferResultHeaderModel.Companion;
                return (TextView) this.headerModel.findViewById(ViewIds.tv_order_status);
            }
            case 4: {
                TransferResultHeaderModel.Companion companion = TransferResultHeaderModel.Companion;
                return (ImageView) this.headerModel.findViewById(ViewIds.iv_transfer_result);
            }
            // Index 5 and any value outside 0 to 4 return Unit.INSTANCE instead of a view, so a
            // caller must not cast this result to a View.
            default: {
                TransferResultHeaderModel.Companion companion = TransferResultHeaderModel.Companion;
                Unit unit = Unit.INSTANCE;
                this.headerModel.getClass();
                return unit;
            }
        }
    }
}
