/*
 * Scrolls the fragment's recycler view to the adapter row that the adapter returns for a side-bar
 * letter, picking the scroll call by layout manager type.
 */
package app.sendmoney.bankaccount

import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.send_money.ui.view.SideBarView

/**
 * Listener for scrolling the RecyclerView when a letter is selected in the indexer.
 */
class LetterScrollListener(val fragment: BankAccountJalreVoContactFragment) : SideBarView.OnLetterChangeListener {

    override fun onLetterGone() {
    }

    override fun onLetterChanged(letter: String, position: Int) {
        val poi = fragment.adapter.getPositionForLetter(letter)
        
        // A negative index means no row exists for that letter, so nothing scrolls.
        if (poi >= 0) {
            val layoutManager = fragment.recyclerView?.layoutManager
            // An offset of 0 pins the row to the top, while the fallback only brings it into view.
            if (layoutManager is LinearLayoutManager) {
                (fragment.recyclerView?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(poi, 0)
            } else {
                fragment.recyclerView?.layoutManager?.scrollToPosition(poi)
            }
        }
    }
}
