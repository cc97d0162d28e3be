package transfer

import androidx.recyclerview.widget.LinearLayoutManager

import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog
import com.galviza.jalrevo.send_money.ui.view.SideBarView

import app.date.TransferDisplayUtils

/**
 * Responds to letter selection events in the side-bar.
 *
 * When a letter is chosen, the dialog attempts to locate the first bank
 * whose name belongs to that letter and scrolls the bank list so that it
 * becomes visible at the top of the view.
 */
class SideBarLetterListener(private val dialog: SelectBankForTransferViaUssdDialog) : SideBarView.OnLetterChangeListener {

    override fun onLetterChanged(letter: String, index: Int) {
        val adapter = dialog.adapter
        // With no adapter, the target is the top of the list.
        val targetIndex = if (adapter == null) {
            0
        } else if (letter == "#") {
            // "#" stands for the start of the list
            0
        } else {
            // The result is -1 when no bank name starts with this letter, and the check below then
            // skips scrolling.
            adapter.data.indexOfFirst { TransferDisplayUtils.indexLetter((it as BankInfo).bankName) == letter }
        }

        if (targetIndex >= 0) {
            val recycler = dialog.bankRecyclerView
            // LinearLayoutManager pins the item at the top with zero offset. Other managers only
            // scroll it into view.
            if (recycler?.layoutManager is LinearLayoutManager) {
                (recycler.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(targetIndex, 0)
            } else {
                recycler?.layoutManager?.scrollToPosition(targetIndex)
            }
        }
    }

    override fun onLetterGone() {
        // No-op.
    }
}
