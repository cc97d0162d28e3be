/*
 * Click handler for TradeRecordDetailActivity that opens a TransferFeeDetailDialog filled with the
 * transfer tax captured at construction. Both branches of the position switch do the same steps,
 * so the position does not change the result.
 */
package app.send.listeners;

import android.view.View;

import com.galviza.jalrevo.send_money.bean.TradeRecordDetailResp;
import com.galviza.jalrevo.send_money.ui.activity.TradeRecordDetailActivity;
import com.galviza.jalrevo.send_money.ui.dialog.TransferFeeDetailDialog;

public final class TransferFeeClickListener implements View.OnClickListener {
    public final int position;
    public final TradeRecordDetailActivity activity;
    public final TradeRecordDetailResp.RecordDetail.TransferTax tax;

    public TransferFeeClickListener(TradeRecordDetailActivity activity, TradeRecordDetailResp.RecordDetail.TransferTax tax, int position) {
        this.position = position;
        this.activity = activity;
        this.tax = tax;
    }

    @Override
    public final void onClick(View view) {
        TradeRecordDetailResp.RecordDetail.TransferTax tax = this.tax;
        TradeRecordDetailActivity activity = this.activity;
        switch (position) {
            case 0:
                {
                    TradeRecordDetailActivity.Companion companion = TradeRecordDetailActivity.Companion;
                    TransferFeeDetailDialog dialog = new TransferFeeDetailDialog(activity);
                    // show comes before update because Android runs a Dialog's onCreate on its
                    // first show, so views built there exist only after this call.
                    dialog.show();
                    dialog.update(tax);
                    return;
                }
            default:
                {
                    TradeRecordDetailActivity.Companion companion = TradeRecordDetailActivity.Companion;
                    // Each click builds a new dialog; none is kept in a field.
                    TransferFeeDetailDialog dialog = new TransferFeeDetailDialog(activity);
                    dialog.show();
                    dialog.update(tax);
                    return;
                }
        }
    }
}
