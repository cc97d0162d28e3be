package transferview;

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
}
