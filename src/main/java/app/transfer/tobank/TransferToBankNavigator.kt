/*
 * Opens the amount input screen for a bank transfer. It passes the account number, bank info,
 * contact name, order source type and receive-account-name flag as intent extras. The source type
 * defaults to COMMON and the flag to true. Nulls passed in explicitly are put into the extras
 * unchanged.
 */
package app.transfer.tobank

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity

fun startAct(
    context: Context,
    bankNumber: String?,
    bankCardInfo: BankInfo?,
    contactName: String?,
    coreOrderSourceType:String?="COMMON",
    receiveAccountNameFlag:Boolean?=true,
) {
    context.startActivity(
        Intent(context, TransferToBankInputAmountActivity::class.java)
            .putExtra("BANK_ACCOUNT_NUMBER", bankNumber)
            .putExtra("BANK_CARD_INFO", bankCardInfo)
            .putExtra("contact_name", contactName)
            .putExtra("core_order_source_type", coreOrderSourceType)
            .putExtra("receiveAccountNameFlag", receiveAccountNameFlag)
    )
}
