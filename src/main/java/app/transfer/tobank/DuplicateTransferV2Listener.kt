/*
 * Handles the second version of the duplicate-transfer dialog. Confirming always goes to the levy
 * check and order creation, and declining opens the detail page of the existing repeated order.
 */
package app.transfer.tobank

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialogV2

class DuplicateTransferV2Listener(
    private val data: VerifyPaymentInfoRsp.DataBean?,
    private val activity: TransferToBankInputAmountActivity
) : ConfirmDuplicateTransferDialogV2.OnConfirmDuplicateTransferListener {

    override fun onPositiveClick(view: View) {
        val csLevyFeeGuide = activity.bankChannelInfo?.csLevyFeeGuide
        val accountName = data?.accountName ?: ""
        activity.checkLevyAndCreateOrder(csLevyFeeGuide, accountName)
    }

    override fun onNegativeClick(view: View) {
        // data must be non-null here or the call throws; an empty or null repeatBankOrderNo leaves
        // the negative tap with no navigation.
        if (!TextUtils.isEmpty(data!!.repeatBankOrderNo)) {
            val repeatBankOrderNo = data.repeatBankOrderNo
            ARouter.getInstance().build("/smorder/detail")
                .withString("orderId", repeatBankOrderNo)
                .navigation()
        }
    }
}
