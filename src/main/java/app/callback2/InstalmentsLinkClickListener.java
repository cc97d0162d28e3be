/*
 * Click handler that opens a link from a parsed instalments QR code response through
 * AppCommonUtils.openUrl. Indexes 0 and 1, and every index outside 0 to 2, open the bean's jumpUrl
 * only when it is non-null and non-empty. A click on a response without a jump link therefore does
 * nothing. Index 2 reads the separate url field instead and passes it to openUrl as it is.
 */
package app.callback2;

import android.text.TextUtils;
import android.view.View;

import app.util.AppCommonUtils;

import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity;
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp;
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity;
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity;


public final class InstalmentsLinkClickListener implements View.OnClickListener {
    public final ParseInstalmentsQrcodeRsp.DataBean bean;
    public final int index;

    public InstalmentsLinkClickListener(ParseInstalmentsQrcodeRsp.DataBean dataBean, int index) {
        this.index = index;
        this.bean = dataBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless a branch finds a non-empty jumpUrl, and a non-null value is what
        // triggers opening the link.
        String validUrl = null;
        switch (this.index) {
            case 0:
                String withdrawJumpUrl = this.bean.jumpUrl;
                if (withdrawJumpUrl != null) {
                    // TextUtils.isEmpty treats "" like a missing link, so an empty jumpUrl opens
                    // nothing.
                    if (!TextUtils.isEmpty(withdrawJumpUrl)) {
                        validUrl = withdrawJumpUrl;
                    }
                    if (validUrl != null) {
                        AppCommonUtils.openUrl(validUrl);
                    }
                    return;
                }
                return;
            case 1:
                String amountJumpUrl = this.bean.jumpUrl;
                if (amountJumpUrl != null) {
                    if (!TextUtils.isEmpty(amountJumpUrl)) {
                        validUrl = amountJumpUrl;
                    }
                    if (validUrl != null) {
                        AppCommonUtils.openUrl(validUrl);
                    }
                    return;
                }
                return;
            case 2:
                int homeValue = PayShopHomeActivity.DEFAULT_VALUE11;
                // The only branch that reads url rather than jumpUrl.
                AppCommonUtils.openUrl(this.bean.url);
                return;
            default:
                int payShopValue = PayShopInputAmountActivity.DEFAULT_INT;
                // The same rule as indexes 0 and 1: open jumpUrl only if it is non-null and
                // non-empty.
                String payShopJumpUrl = this.bean.jumpUrl;
                if (payShopJumpUrl != null) {
                    if (!TextUtils.isEmpty(payShopJumpUrl)) {
                        validUrl = payShopJumpUrl;
                    }
                    if (validUrl != null) {
                        AppCommonUtils.openUrl(validUrl);
                    }
                    return;
                }
                return;
        }
    }
}
