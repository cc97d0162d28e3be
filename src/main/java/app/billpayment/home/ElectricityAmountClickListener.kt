/*
 * Handles input on the electricity amount field and amount grid. Typing only rechecks whether
 * submit is enabled. Tapping a grid amount fills the field, marks that cell selected, logs the
 * choice and submits at once.
 */
package app.billpayment.home

import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.bean.PaymentAmountItemBean
import com.galviza.jalrevo.airtime.adapter.BillAmountGridAdapter
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment

class ElectricityAmountClickListener(val fragment: BillPaymentElectricityHomeFragment) :
    OnItemClickListener, PpAmountEditText.OnTextInputListener {

    override fun OnTextInput(s: String?) {
        fragment.updateSubmitEnabled()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Users who are not logged in are sent to sign-up or login, and nothing else happens.
        if (!BaseApplication.hasLogin()) {
            AppCommonUtils.openSignUpOrLogin(null, null)
            return
        }
        // Taps that isRapidClick flags are ignored entirely.
        if (!CommonUtils.isRapidClick()) {
            val item: PaymentAmountItemBean = fragment.mAmountAdapter.getItem(position)
            fragment.binding?.let {
                // The field is set before submitPayment runs, so submission starts with the tapped
                // price already shown.
                it.inputAmount.setAmount(CommonUtils.formatAmount(item.price))
            }
            // Mark the tapped amount as selected and redraw the grid
            val amountAdapter: BillAmountGridAdapter = fragment.mAmountAdapter
            amountAdapter.selectedPosition = position
            amountAdapter.notifyDataSetChanged()
            StatisticsUtil.getInstance().trackClickElement("ElectriCityClick", "SelectAmount", item.price.toString())
            fragment.submitPayment()
        }
    }
}
