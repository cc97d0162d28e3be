/*
 * Responds to the finance guidance dialog shown on the bank transfer amount screen. One choice may
 * turn on automatic cash-box transfer and then opens the guidance link. The other choice continues
 * to the levy check and order creation, as the duplicate-transfer listeners do.
 */
package app.transfer.tobank

import app.sendmoney.recipient.AutoTransferConfigUpdater
import app.util.IntentFactory
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.FinanceGuidanceDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankViewModel
import com.galviza.jalrevo.util.ActivityUtils

class FinanceGuidanceListener(
    private val data: VerifyPaymentInfoRsp.DataBean?,
    private val activity: TransferToBankInputAmountActivity
) : FinanceGuidanceDialog.OnFinanceGuidanceDialogListener {

    override fun onSaveToCashBox() {
        // needAutoCashBox is compared with true, so null counts as false; data must be non-null,
        // and the jump URL opens whether or not the config request was started.
        if (data!!.financialGuidePopUp.needAutoCashBox == true) {
            val model = activity.viewModel as TransferToBankViewModel
            AppToolkit.runRequest(model, AutoTransferConfigUpdater(1, null), SingleLiveData<Any>(), 0L, false, false, 28)
        }
        ActivityUtils.startActivity(IntentFactory.create(activity, data.financialGuidePopUp.financialButtonJumpUrl))
    }

    override fun onTransfer() {
        val csLevyFeeGuide = activity.bankChannelInfo?.csLevyFeeGuide
        val accountName = data?.accountName ?: ""
        activity.checkLevyAndCreateOrder(csLevyFeeGuide, accountName)
    }
}
