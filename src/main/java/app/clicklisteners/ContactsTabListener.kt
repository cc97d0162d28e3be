/*
 * Swaps which of two recycler views is shown when a tab is picked. It stores the position on the
 * dialog and enables the add button only when the visible tab already has a selection. Reselecting
 * or unselecting a tab does nothing.
 */
package app.clicklisteners

import androidx.recyclerview.widget.RecyclerView
import app.view.gone
import app.view.visible
import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog

class ContactsTabListener(
    private val dialog: AddFromContactsDialog,
    private val recentView: RecyclerView,
    private val phoneView: RecyclerView
) :
    TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.run {
            dialog.tabCurrentPosition = position
            // Only position 0 shows the recent list; any other position, such as 1, falls through
            // to the phone-contacts branch.
            when (tab.position) {
                0 -> {
                    visible(recentView)
                    gone(phoneView)

                    // The button is optional, so a null btnAddNow skips this step.
                    dialog.btnAddNow?.isEnabled = dialog.selectRecent != null
                }

                else -> {
                    gone(recentView)
                    visible(phoneView)

                    dialog.btnAddNow?.isEnabled =dialog.selectPhoneContact != null                    
                }
            }
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
