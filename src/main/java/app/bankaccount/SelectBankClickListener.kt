/*
 * Handles a click after a card check. It looks up the bank by the card's bank code, stores it on
 * the fragment, and then continues according to mode.
 */
package app.bankaccount

import android.view.View
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountSelectBankFragment

class SelectBankClickListener(
    val fragment: AddBankAccountSelectBankFragment,
    val cardInfo: CheckBankCardInfoRsp,
    val mode: Int
) : View.OnClickListener{

    override fun onClick(v: View?) {
        when(mode) {
            // In mode 0 the found bank is also shown in bankInfoItem, which must be non-null here.
            0 -> {
                fragment.findBankByCode(cardInfo.data.bankCode)?.let {
                    fragment.bankInfo = it
                    fragment.bankInfoItem!!.setBankCardInfo(fragment.bankInfo)
                }
                // This runs even when no bank matches the code, and the previous bankInfo is kept.
                fragment.checkCardBindNum()
            }
            else -> {
                fragment.findBankByCode(cardInfo.data.bankCode)?.let {
                    fragment.bankInfo = it
                }
                fragment.addBankAccount()
            }
        }
    }
}
