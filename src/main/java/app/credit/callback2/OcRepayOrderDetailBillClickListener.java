/*
 * Handles two clicks on the repay order detail screen using one order detail bean captured when
 * the listener is built. Type 0 opens a bill process dialog and fills it with the order's status
 * info. Any other type shows the stamp duty dialog with the bean's stamp duty text.
 */
package app.credit.callback2;

import android.view.View;

import com.galviza.jalrevo.core.ui.dialog.BillDetailProcessDialog;
import com.galviza.jalrevo.credit.bean.resp.TopUpOrderDetailRsp;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailInJalreVoActivity;

public final class OcRepayOrderDetailBillClickListener implements View.OnClickListener {
    public final int type;
    public final OcRepayOrderDetailInJalreVoActivity activity;
    public final TopUpOrderDetailRsp.DataBean dataBean;

    public OcRepayOrderDetailBillClickListener(OcRepayOrderDetailInJalreVoActivity ocRepayOrderDetailInJalreVoActivity, TopUpOrderDetailRsp.DataBean dataBean, int type) {
        this.type = type;
        this.activity = ocRepayOrderDetailInJalreVoActivity;
        this.dataBean = dataBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OcRepayOrderDetailInJalreVoActivity activity = this.activity;
        // The bean must be non-null, or both branches throw NullPointerException. Its fields are
        // read at click time, so changes made after construction are what the dialogs show.
        TopUpOrderDetailRsp.DataBean dataBean = this.dataBean;
        switch (type) {
            case 0: {
                int defaultValue = OcRepayOrderDetailInJalreVoActivity.defaultValue;
                BillDetailProcessDialog billDetailProcessDialog = new BillDetailProcessDialog(activity);
                // show() runs before fillData, so the dialog is displayed first and then given the
                // status info.
                billDetailProcessDialog.show();
                billDetailProcessDialog.fillData(dataBean.orderStatusInfo);
                return;
            }
            default: {
                int defaultValue = OcRepayOrderDetailInJalreVoActivity.defaultValue;
                activity.showStampDutyDialog(dataBean.stampDutyText);
                return;
            }
        }
    }
}
