/*
 * Moves the contact list to the first entry for a letter picked on the side bar.
 */
package jalrevo.send_money.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.ui.view.SideBarView

class SideBarScrollListener(
    private val fragment: TransferToJalreVoContactAllFragment
) : SideBarView.OnLetterChangeListener {

    override fun onLetterChanged(letter: String, index: Int) {
        val position = fragment.adapter.getPositionForLetter(letter)
        // A negative position means the adapter has no entry for that letter, so the list stays
        // where it is.
        if (position >= 0) {
            val layoutManager = fragment.recyclerView?.layoutManager
            // A LinearLayoutManager can pin the row to the top with zero offset; other layout
            // managers only scroll it into view.
            if (layoutManager is LinearLayoutManager) {
                (fragment.recyclerView?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(position, 0)
            } else {
                fragment.recyclerView?.layoutManager?.scrollToPosition(position)
            }
        }
    }

    /**
     * Releasing the side bar needs no action here.
     */
    override fun onLetterGone() {}
}
