package qrpay

import android.text.TextUtils
import app.drawee.AppUtils2
import app.update.LocationManager2
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.dialog.SelectPayMethodDialog
import com.galviza.jalrevo.ui.activity.qr.QrCodePayMoneyFragment
import com.galviza.jalrevo.util.SPUtils

class QrPayMethodCallback(@JvmField val fragment: QrCodePayMoneyFragment) : SelectPayMethodDialog.CallBack {
    override fun onAddNewBankAccountClick() {
    }

    override fun onAddNewBankCardOrBankAccountClick() {
    }

    override fun onAddNewBankCardClick() {
        AppUtils2.jumpToPath("/coreImpl/add_new_card")
        fragment.payMethodDialog.dismiss()
    }

    override fun onChoosePayMethodClick(paymentMethod: PaymentMethod?, dataBean: PreviewPayInfoResp.DataBean?) {
        // Stored before the null check, so a null choice clears the previous selection but leaves
        // the QR code unchanged.
        fragment.selectedPayMethod = paymentMethod
        fragment.payMethodDialog.dismiss()
        if (fragment.selectedPayMethod != null) {
            fragment.payMethodItem.setPaymentMethod(fragment.selectedPayMethod)
            fragment.requestPaymentQrcode()
            // Only a non-empty accountId is saved, so a method without one keeps the previously
            // stored default.
            if (!TextUtils.isEmpty(fragment.selectedPayMethod?.accountId)) {
                val accountId = if (!TextUtils.isEmpty(fragment.selectedPayMethod?.accountId)) fragment.selectedPayMethod?.accountId ?: "" else ""
                SPUtils.getInstance(app.common.prefs.AppUtils2.getSpName("main_sp_qr_default_pm_accountid")).put(LocationManager2.getInstance().resolveKey("main_sp_qr_default_pm_accountid"), accountId)
            }
        }
    }

    override fun onUseUSSDClick() {
    }
}
