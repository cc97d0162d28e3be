package orderlisteners;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.main.export.bean.rsp.QueryRefundBillDetailRsp;
import com.galviza.jalrevo.util.ActivityUtils;

import app.bill.BillDetailHelper;
import app.util.IntentFactory;

/**
 * Taps on a refund's original reference number. Kind 11 opens the original transaction: its
 * jumpUrl when the refund carries one, else the default bill detail of preTransType and
 * preOrderNo.
 */
public final class ReferenceNumberClickListener implements View.OnClickListener {
    public static final int KIND_ORIGINAL_ORDER = 11;

    public final QueryRefundBillDetailRsp data;
    public final int kind;

    public ReferenceNumberClickListener(QueryRefundBillDetailRsp data, int kind) {
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != KIND_ORIGINAL_ORDER) {
            return;
        }
        if (!TextUtils.isEmpty(data.getJumpUrl())) {
            ActivityUtils.startActivity(IntentFactory.create(v.getContext(), data.getJumpUrl()));
        } else if (!TextUtils.isEmpty(data.getPreOrderNo())) {
            BillDetailHelper.INSTANCE.navigateToBillDetailDefault(data.getPreTransType(), data.getPreOrderNo());
        }
    }
}
