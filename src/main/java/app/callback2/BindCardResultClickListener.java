/*
 * Click handler for the bind-bank-card result screen, with its action chosen by the index given at
 * construction. Index 0 copies the activity's loaded card-binding order into a new
 * OrderInfoForCustomerService and passes it, with the activity as context, to
 * AppCommonUtils.market. Every other index behaves like the back button. bankCardDetail is read at
 * click time, so the click uses whatever detail the activity holds at that moment.
 */
package app.callback2;

import app.resources4.StringRes2;

import app.util.AppCommonUtils;

import com.galviza.jalrevo.cash_in.bean.response.BindBankCardDetail;
import com.galviza.jalrevo.cash_in.ui.activity.BindBankCardResultActivity;
import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService;

import android.view.View;

public final class BindCardResultClickListener implements View.OnClickListener {
    public final BindBankCardResultActivity activity;
    public final int index;

    public BindCardResultClickListener(BindBankCardResultActivity bindBankCardResultActivity, int index) {
        this.index = index;
        this.activity = bindBankCardResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        BindBankCardResultActivity bindBankCardResultActivity = this.activity;
        switch (this.index) {
            case 0:
                BindBankCardDetail bindBankCardDetail = bindBankCardResultActivity.bankCardDetail;
                // While bankCardDetail is null, a click on index 0 does nothing at all.
                if (bindBankCardDetail != null) {
                    OrderInfoForCustomerService orderInfoForCustomerService = new OrderInfoForCustomerService();
                    // The payment type comes from the localised string resource
                    // ci_withdraw_agent_label, not from any field of the order.
                    orderInfoForCustomerService.paymentType = bindBankCardResultActivity.getString(StringRes2.ci_withdraw_agent_label);
                    orderInfoForCustomerService.time = bindBankCardDetail.updateTime;
                    orderInfoForCustomerService.amount = bindBankCardDetail.payAmount;
                    orderInfoForCustomerService.fee = bindBankCardDetail.payFee;
                    orderInfoForCustomerService.orderNumber = bindBankCardDetail.orderId;
                    orderInfoForCustomerService.orderStatus = bindBankCardDetail.orderStatusDesc;
                    BillProcessDetail billProcessDetail = bindBankCardDetail.orderStatusInfo;
                    // faqUrl is left unset when the detail carries no status info.
                    if (billProcessDetail != null) {
                        orderInfoForCustomerService.faqUrl = billProcessDetail.faqLink;
                    }
                    // A fixed transaction type code for this flow, sent as a string rather than
                    // taken from the detail.
                    orderInfoForCustomerService.transType = "28";
                    AppCommonUtils.market(bindBankCardResultActivity, orderInfoForCustomerService);
                    return;
                }
                return;
            default:
                bindBankCardResultActivity.onBackPressed();
                return;
        }
    }
}
