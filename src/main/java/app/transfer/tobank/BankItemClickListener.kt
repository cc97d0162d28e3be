/*
 * Handles a tap in the bank picker by reading the tapped BankInfo from one of the activity's three
 * adapters, chosen by mode, and handing it back to the screen that opened the picker. Each tap
 * that is accepted reports the selection, puts the bank into the result Intent under
 * BANK_CARD_INFO with RESULT_OK, and then finishes the activity, so the caller receives the bank
 * in its activity-result callback.
 */
package app.transfer.tobank

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity

class BankItemClickListener(
    private val activity: SelectBankForToBankActivity,
    private val mode: Int
) : OnItemClickListener {

    // each mode serves a different bank list; the chosen bank is returned to the caller
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Mode 0 reads from the full list, 1 from the search results and any other value from the
        // top banks, so position must index the same adapter this listener is attached to.
        when (mode) {
            0 -> {
                val bankInfo: BankInfo = activity.allBankAdapter().getItem(position)
                // Header rows hold no bank to return, so a tap on one leaves the picker open and
                // sets no result.
                if (bankInfo.isHeader) {
                    return
                } else {
                    activity.reportBankSelected("2")
                    val intent = Intent()
                    intent.putExtra("BANK_CARD_INFO", bankInfo)
                    activity.setResult(RESULT_OK, intent)
                    activity.finish()
                }
            }
            1 -> {
                val bankInfo: BankInfo = activity.searchResultAdapter().getItem(position)
                activity.reportBankSelected("1")
                val intent = Intent()
                intent.putExtra("BANK_CARD_INFO", bankInfo)
                activity.setResult(RESULT_OK, intent)
                activity.finish()
            }
            else -> {
                val bankInfo: BankInfo = activity.topBankAdapter().getItem(position)
                activity.reportBankSelected("1")
                val intent = Intent()
                intent.putExtra("BANK_CARD_INFO", bankInfo)
                activity.setResult(RESULT_OK, intent)
                activity.finish()
            }
        }
    }

}
