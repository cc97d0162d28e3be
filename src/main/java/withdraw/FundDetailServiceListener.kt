/*
 * Handles the customer-service panel buttons for a fund order, using the fragment's billDetail.
 * The left button builds an OrderInfoForCustomerService that also carries points used and earned
 * and a payment method read from the second item row's text, then calls market. The right button
 * always opens a dispute of type "2", even when billDetail is null, and in that case sends an
 * empty payee label.
 */
package withdraw

import android.net.Uri
import android.view.View
import app.resources9.ResourceIds as CoreResourceRefs
import app.util.AppCommonUtils
import com.galviza.jalrevo.cash_in.ui.fragment.FundDetailFragment
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

class FundDetailServiceListener(fragment: FundDetailFragment) :
    OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    private val mFragment = fragment

    override fun onLeftClick(v: View) {
        val context = mFragment.activity
        // The service stays null when billDetail is null, so in that case market receives null
        // rather than an empty object.
        var service: OrderInfoForCustomerService? = null
        mFragment.billDetail?.let {
            service = OrderInfoForCustomerService()
            service?.paymentType = mFragment.getString(CoreResourceRefs.core_fund)
            service?.time = it.createTime
            service?.amount = it.businessAmount
            service?.fee = it.payFee
            service?.orderNumber = it.orderNo
            service?.orderStatus = mFragment.orderResultHeaderModel?.orderStatusTv?.text.toString()
            service?.vat = it.vat
            service?.pointsUsed = it.redeemPoint
            service?.pointsEarned = it.returnPoint
            service?.transType = it.transType
            // The payment method is taken from the displayed row text, so a missing row or view
            // gives the string "null".
            service?.paymentMethod = mFragment.secondItemModel?.itemValueTv?.text.toString()
            if (it.orderStatusInfo != null) {
                service?.faqUrl = it.orderStatusInfo?.faqLink
            }
        }
        AppCommonUtils.market(context, service)
    }

    override fun onRightClick(v: View) {
        // Starts empty so that a missing billDetail produces an encoded empty label. For example,
        // type 3 produces the bank account label.
        var payeeAccountType = ""
        mFragment.billDetail?.let {
            payeeAccountType = it.payeeAccountType.let { payeeAccountType ->
                mFragment.requireContext().run {
                    // 3: bank account, 9: mobile money
                    when (payeeAccountType) {
                        3 ->
                            getString(CoreResourceRefs.core_money_transfer_bank_account)
                        9 ->
                            getString(CoreResourceRefs.core_money_transfer_mmo)
                        else ->
                            getString(CoreResourceRefs.core_money_transfer_jalrevo)
                    }
                }
            }
        }
        // When billDetail is null, the order number argument here is null as well.
        AppCommonUtils.openDisputeSubmit(
            "2", mFragment.billDetail?.orderNo,
            Uri.encode(mFragment.secondItemModel?.itemValueTv?.text.toString()),
            Uri.encode(payeeAccountType)
        )
    }
}
