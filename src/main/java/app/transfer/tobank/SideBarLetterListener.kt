/*
 * Links the side letter bar to the bank list. Picking a letter asks the adapter for that letter's
 * position and scrolls the recycler view there. Hiding the letter does nothing.
 */
package app.transfer.tobank

import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity
import com.galviza.jalrevo.send_money.ui.view.SideBarView

class SideBarLetterListener(
    private val _activity: SelectBankForToBankActivity,
) : SideBarView.OnLetterChangeListener {
    // Scrolls the bank list to the first entry of the chosen letter.
    override fun onLetterChanged(letter: String, index: Int) {
        val resePosition = _activity.bankAdapter.positionOfLetter(letter)
        // A negative position means the adapter has no entry for that letter, so the list stays
        // where it is.
        if (resePosition >= 0) {
            // A linear layout manager can pin the item to the top with zero offset. Other managers
            // only scroll it into view.
            if (_activity.recyclerView.layoutManager is LinearLayoutManager) {
                (_activity.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    resePosition,
                    0,
                )
            } else {
                _activity.recyclerView.layoutManager?.scrollToPosition(
                    resePosition,
                )
            }
        }
    }

    override fun onLetterGone() = Unit
}
