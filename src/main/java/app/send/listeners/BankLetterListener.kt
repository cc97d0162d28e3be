/*
 * Scrolls the bank list of SelectBankActivity to the first row for the letter picked on the side
 * bar, which bankAdapter.positionOfLetter finds.
 */
package app.send.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity
import com.galviza.jalrevo.send_money.ui.view.SideBarView

class BankLetterListener(private val activity: SelectBankActivity) : SideBarView.OnLetterChangeListener {
    override fun onLetterGone() {}
    override fun onLetterChanged(letter: String, y: Int) {
        val position = activity.bankAdapter.positionOfLetter(letter)
        // A negative position means no row for that letter, so nothing scrolls. A
        // LinearLayoutManager puts the row at the top with offset 0, and other managers only bring
        // it into view.
        if (position >= 0) if (activity.recyclerView.layoutManager is LinearLayoutManager) {
            (activity.recyclerView.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(position, 0)
        } else {
            activity.recyclerView.layoutManager?.scrollToPosition(position)
        }
    }
}
