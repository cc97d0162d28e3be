/*
 * Handles the two buttons of the customer-service panel for a bind-bank-card order, using the
 * fragment's bindBankCardDetail as read at the moment of the click. The left button fills an
 * OrderInfoForCustomerService from the detail, the header's on-screen status text and two string
 * resources, then passes it with the fragment's activity to AppCommonUtils.market. The right
 * button opens a dispute submission of type "7" with the order id and URI-encoded payment and
 * payee labels. Nothing here caches data, so each click sees whatever detail the fragment holds at
 * that time.
 */
package withdraw

import android.net.Uri
import android.view.View
import app.resources9.ResourceIds as CoreResourceRefs
import app.util.AppCommonUtils
import com.galviza.jalrevo.cash_in.ui.fragment.BindBankCardDetailFragment
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

class BindBankCardDetailServiceListener(fragment: BindBankCardDetailFragment) :
    OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    private val mFragment = fragment

    override fun onLeftClick(v: View) {
        val context = mFragment.activity
        val service = OrderInfoForCustomerService()
        // When bindBankCardDetail is still null, market is called anyway with a service object
        // that holds only its defaults.
        mFragment.bindBankCardDetail?.let {
            service.paymentType = mFragment.getString(CoreResourceRefs.core_fund)
            service.time = it.createTime
            service.amount = it.amount
            service.fee = it.payFee
            service.orderNumber = it.orderId
            // A missing header model or text view gives the string "null" here, because Kotlin's
            // toString on a null receiver returns "null".
            service.orderStatus = mFragment.orderResultHeaderModel?.orderStatusTv?.text.toString()
            service.vat = it.vat
            service.transType = it.transType
            service.paymentMethod = mFragment.getString(CoreResourceRefs.core_jalrevo_payment_balance)
            it.orderStatusInfo?.let { orderStatusInfo ->
                service.faqUrl = orderStatusInfo.faqLink
            }
        }
        AppCommonUtils.market(context, service)
    }

    override fun onRightClick(v: View) {
        // No dispute screen opens while the detail is null. For example, payeeAccountType 9 picks
        // the mobile money label, which is URI-encoded before it is passed on.
        mFragment.bindBankCardDetail?.let {
            AppCommonUtils.openDisputeSubmit(
                "7", it.orderId,
                Uri.encode(mFragment.getString(CoreResourceRefs.core_jalrevo_payment_balance)),
                Uri.encode(it.payeeAccountType.let { payeeAccountType ->
                    mFragment.requireContext().run {
                        // 3: bank account, 9: mobile money
                        when (payeeAccountType) {
                            // Any payee type other than 3 or 9 falls back to the JalreVo transfer
                            // label.
                            3 ->
                                getString(CoreResourceRefs.core_money_transfer_bank_account)
                            9 ->
                                getString(CoreResourceRefs.core_money_transfer_mmo)
                            else ->
                                getString(CoreResourceRefs.core_money_transfer_jalrevo)
                        }
                    }
                })
            )
        }
    }
}
