/*
 * Scrolls the friends list when a letter is picked on the side bar. It picks the first item that
 * is not a favourite (favouriteType 1) and whose alias starts with that letter. The star letter
 * falls back to the top of the list, and a one-row header shifts every position. Hiding the letter
 * does nothing.
 */
package app.contacts

import androidx.recyclerview.widget.LinearLayoutManager
import app.drawee.AppUtils2 as AppUtils
import com.galviza.jalrevo.contacts.ui.activity.JalreVoLinkFavesFriendsActivity
import com.galviza.jalrevo.contacts.ui.view.SideBarView

class LetterScrollListener(
    private val activity: JalreVoLinkFavesFriendsActivity
) : SideBarView.OnLetterChangeListener {

    override fun onLetterGone() {
        // No-op
    }

    override fun onLetterChanged(letter: String) {
        // The adapter must already exist, or the !! throws.
        val friendsAdapter = activity.adapter!!
        var position = -1
        // An empty list leaves the position at -1, so no scroll happens.
        if (!friendsAdapter.dataList.isNullOrEmpty()) {
            position = if ("\u2605" == letter) {
                0
            } else {
                -2 // Default to -2 to mean "nothing found".
            }

            // Favourites are skipped, and the first matching item wins. For letter "B" with the
            // first non-favourite B at index 4, the position is 4.
            for (i in friendsAdapter.dataList.indices) {
                val item = friendsAdapter.dataList[i]
                if (item.favouriteType != 1 && AppUtils.getFirstLetterIndex(item.alias) == letter) {
                    position = i
                    break
                }
            }

            if (friendsAdapter.hasHeader) {
                // The header adds one row. The 4 above becomes 5 and the star becomes 1, while the
                // "nothing found" -2 only rises to -1 and still causes no scroll.
                position++
            }
        }

        if (position >= 0) {
            // A LinearLayoutManager puts the target row at the top with zero offset. Other layout
            // managers only make the row visible.
            if (activity.binding?.recyclerView?.layoutManager is LinearLayoutManager) {
                (activity.binding?.recyclerView?.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(position, 0)
            } else {
                activity.binding?.recyclerView?.layoutManager?.scrollToPosition(position)
            }
        }
    }
}
