/*
 * Connects the amount field and the amount option list of a ModelBettingRootView to its pay flow.
 * Each keystroke only refreshes the pay button. Tapping an option may write that amount into the
 * field, then checks the customer id, and submits only when the view reports valid input.
 */
package app.betting.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import app.resources2.StringResources
import app.util.CommonUtils

internal class BettingAmountListener(
    private val view: ModelBettingRootView
) : PpAmountEditText.OnTextInputListener, OnItemClickListener {
    override fun OnTextInput(text: String?) {
        view.updatePayButton()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        this.view.let { billerView ->
            val sign = billerView.amountAdapter?.getItem(position) as BettingAcmountItemData?
            val paymentItemBean: PaymentItemBean? = billerView.amountProvider?.invoke() as PaymentItemBean?
            if (paymentItemBean == null || paymentItemBean.isAmountFixed != 0 || paymentItemBean.amount <= 0) {
                billerView.setInputAmount(
                    CommonUtils.getAmountStringWithThousandCharacterNoPoint(
                        sign?.amountOption ?: 0L
                    )
                )
            }
            // A missing id only sets the error text and does not return early; isInputValid alone
            // decides whether payment proceeds.
            if (billerView.getCustomerId().isNullOrEmpty()) {
                billerView.setCustomerIdError(billerView.context.getString(StringResources.qt_please_enter_user_id))
            }
            if (billerView.isInputValid()) {
                billerView.onPayClick()
            }
        }
    }
}
