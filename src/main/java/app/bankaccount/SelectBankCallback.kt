package app.bankaccount

import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.dialog.SelectBankDialogV2
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountSelectBankFragment

class SelectBankCallback(
    val fragment: AddBankAccountSelectBankFragment
): SelectBankDialogV2.CallBack {


    /**
     * The dialog is dismissed only after the fragment has handled the choice.
     */
    override fun onChooseBankClick(data: BankInfo) {
        this.fragment.onChooseBankClick(data)
        this.fragment.bankSelectDialog?.dismiss()
    }

    /**
     * Enables the bank row (as BankSelectCallback does on the bind screen) and copies its name, URL and code onto the current
     * bankInfo; if bankInfo is null, onChooseBankClick receives null.
     */
    override fun onClickPayMethod(data: PaymentMethod) {
        this.fragment.bankInfoItem?.enableEdit(true)
        BankInfo()
        // The fragment's current bank info is updated in place with the chosen payment method
        val bankInfo = this.fragment.bankInfo
        bankInfo?.bankName = data.bankName
        bankInfo?.bankUrl = data.bankUrl
        bankInfo?.bankCode = data.bankCode
        this.fragment.onChooseBankClick(bankInfo)
        this.fragment.bankSelectDialog?.dismiss()
    }
}
