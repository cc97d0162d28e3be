package transferview;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.util.ToastUtils;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.core.bean.BalanceAndLimitResp;
import com.galviza.jalrevo.core.util.AmountFormatUtils;

import app.resources8.ViewIds;

/**
 * View steps the send-money forms share. Each form keeps its amount field under the id
 * transfer_money_et.
 */
public final class TransferViewHelper {

    private TransferViewHelper() {
    }

    /**
     * Shows the balance-and-limit reply on a form: the amount field's hint becomes the allowed
     * range, min-max, in the short amount format (as the bank transfer form shows it). A failed
     * reply, or one without data, leaves the field as it is.
     */
    public static void showBalanceAndLimit(Activity activity, BalanceAndLimitResp resp) {
        if (activity == null || resp == null || !resp.isSuccess() || resp.data == null) {
            return;
        }
        View amountView = activity.findViewById(ViewIds.transfer_money_et);
        if (amountView instanceof TextView) {
            ((TextView) amountView).setHint(AmountFormatUtils.formatAmountShort(resp.data.minAmount)
                    + "-" + AmountFormatUtils.formatAmountShort(resp.data.maxAmount));
        }
    }

    /** The form's loading dialog, shown or hidden. */
    public static void showLoadingView(Activity activity, boolean show) {
        if (activity instanceof IBaseView) {
            ((IBaseView) activity).showLoadingDialog(show);
        }
    }

    /**
     * The order a form created: the loading dialog ends and a failed order shows its message (a
     * form with its own next step handles the success itself).
     */
    public static void handleCreateOrderResult(Activity activity, PreOrderBaseReq req, TransferOrderCreateResp resp) {
        showLoadingView(activity, false);
        if (resp != null && !resp.isSuccess()) {
            ToastUtils.showShort(resp.getRespMsg());
        }
    }
}
