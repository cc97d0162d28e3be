/*
 * Handles the customer-service panel buttons for a withdrawal record, using the fragment's
 * billDetail. The left button fills an OrderInfoForCustomerService with the withdraw label and the
 * detail's own fields, then calls market even when the detail is null. The right button opens a
 * dispute of type "3" with a fixed "Withdraw" label, and only when a detail exists.
 */
package withdraw

import android.view.View
import app.resources9.ResourceIds as CoreResourceRefs
import app.util.AppCommonUtils
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawRecordDetailFragment
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel

class WithdrawRecordDetailServiceListener(fragment: WithdrawRecordDetailFragment) :
    OrderResultCustomerServiceModel.OnCustomerServiceModelListener {

    private val mFragment = fragment

    override fun onLeftClick(v: View) {
        val context = mFragment.activity
        val service = OrderInfoForCustomerService()
        mFragment.billDetail?.let {
            service.paymentType = mFragment.getString(CoreResourceRefs.core_withdraw)
            service.time = it.createTime
            service.amount = it.businessAmount
            service.fee = it.payFee
            service.orderNumber = it.orderNo
            // The status comes from the detail's description, not from the text shown in the
            // header.
            service.orderStatus = it.orderStatusDesc
            service.vat = it.vat
            service.pointsUsed = it.redeemPoint
            service.pointsEarned = it.returnPoint
            it.orderStatusInfo?.let { orderStatusInfo ->
                service.faqUrl = orderStatusInfo.faqLink
            }
            service.transType = it.transType
        }
        AppCommonUtils.market(context, service)
    }

    override fun onRightClick(v: View) {
        mFragment.billDetail?.let {
            AppCommonUtils.openDisputeSubmit(
                "3", it.orderNo,
                mFragment.getString(CoreResourceRefs.core_jalrevo_payment_name), "Withdraw"
            )
        }
    }
}
