package app.send.listeners

import android.content.Context
import android.content.Intent
import app.intent.BaseIntentBuilder
import com.galviza.jalrevo.send_money.ui.activity.CashierTransferPreviewActivity

class CashierPreviewIntentBuilder(context: Context) : BaseIntentBuilder(context) {

    var businessType : Int? = null

    /** Transfers pay as order type "1", whose result page is the send-money result. */
    init {
        orderType = "1"
    }
    var quickPay : Boolean = false

    /** The payee account type, sent as the preview's "payee_account_type" (its page id). */
    var payeeAccountType: Int?
        get() = displayOrderAmount?.toIntOrNull()
        set(value) {
            displayOrderAmount = value?.toString()
        }

    /** Whether the transfer goes to a bank account. */
    var isToBank: Boolean = true

    /** The opening page's code and entry kind (request-money payment from a record: "03", "1"). */
    var pageCode: String? = null
    var entryType: String? = null


    /**
     * An unset businessType is put as a null extra, so getIntExtra on the other side returns its
     * default.
     */
    override fun createIntent(): Intent {
        val intent = Intent(context, CashierTransferPreviewActivity::class.java)
        intent.putExtra("business_type", businessType)
        intent.putExtra("quick_pay", quickPay)
        intent.putExtra("payee_account_type", displayOrderAmount)
        intent.putExtra("page_code", pageCode)
        intent.putExtra("entry_type", entryType)
        intent.putExtra("is_to_bank", isToBank)

        return intent
    }
}
