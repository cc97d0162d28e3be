/*
 * Handles clicks on the refund statement detail screen for one refund record. The mode is not
 * passed in; it comes from the order of the constructor arguments. Mode 0 opens a
 * BillDetailProcessDialog filled with the refund's order status info. Mode 1 follows the refund's
 * jumpUrl when there is one, and otherwise opens the default bill detail of the earlier order,
 * identified by its transaction type and order number.
 */
package app.callbacks2;

import app.util.IntentFactory;
import app.bill.BillDetailHelper;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.core.ui.dialog.BillDetailProcessDialog;
import com.galviza.jalrevo.main.export.bean.rsp.OrderRefundDataBean;
import com.galviza.jalrevo.ui.activity.detail.RefundStatementDetailActivity;
import com.galviza.jalrevo.util.ActivityUtils;

public final class RefundStatementClickListener implements View.OnClickListener {

    public final int mode;
    public final RefundStatementDetailActivity activity;
    public final OrderRefundDataBean refundData;

    /**
     * Passing the activity first selects mode 0, the status process dialog.
     */
    public RefundStatementClickListener(RefundStatementDetailActivity activity, OrderRefundDataBean refundData) {
        this.mode = 0;
        this.activity = activity;
        this.refundData = refundData;
    }

    /**
     * Passing the refund data first selects mode 1, the navigation action; argument order is the
     * only thing that tells the two constructors apart.
     */
    public RefundStatementClickListener(OrderRefundDataBean refundData, RefundStatementDetailActivity activity) {
        this.mode = 1;
        this.refundData = refundData;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                BillDetailProcessDialog dialog = new BillDetailProcessDialog(activity);
                dialog.show();
                // The dialog is shown first and only then filled with orderStatusInfo.
                dialog.fillData(refundData.orderStatusInfo);
                return;
            }

            default: {
                // Both a null and an empty jumpUrl fall through to the bill-detail fallback.
                if (!TextUtils.isEmpty(refundData.jumpUrl)) {
                    ActivityUtils.startActivity(IntentFactory.create(activity, refundData.jumpUrl));
                } else {
                    BillDetailHelper.INSTANCE.navigateToBillDetailDefault(refundData.preTransType, refundData.preOrderNo);
                }
                return;
            }

        }
    }

}
