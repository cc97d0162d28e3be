/*
 * Sends a view click to one of several owners, picked by an integer kind fixed at construction
 * along with the owner, position and holder. onClick casts target and holder to the types that
 * kind expects, so a mismatched set fails with ClassCastException. Kinds 0, 1 and 4 forward to the
 * owner's item listener when one is set. Kind 2 calls the fragment's selectItem, and kind 3 calls
 * the contact listener unless the click counts as rapid. Any other kind moves the single checked
 * row in OcInsCountAdapter.
 */
package app.ui.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.adapter.ContactListAdapter
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFinanceMenuAdapter
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcInsCountAdapter
import com.galviza.jalrevo.custom_view.adapter.MultipleRvAdapter
import com.galviza.jalrevo.custom_view.popupwindow.TopRightMenuAdapter

/**
 * Click listener shared by several adapters and a fragment; [kind] selects which one handles the click.
 */
class AdapterClickListener(
    val target: Any,
    val position: Int,
    val holder: Any,
    val kind: Int
) : View.OnClickListener {

    /**
     * Lets adapter callers pass holder before position; the arguments are reordered into the
     * primary constructor unchanged.
     */
    constructor(
        adapter: RecyclerView.Adapter<*>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        kind: Int
    ) : this(adapter, position, holder, kind)

    /**
     * The position is fixed when the listener is built, not read from the holder at click time, so
     * it stays the same if items move before the click.
     */
    override fun onClick(view: View) {
        val clickedHolder : Any = this.holder

        val clickedPosition : Int = this.position

        val owner : Any = this.target
        when (this.kind) {
            0 -> {
                // A null listener makes the click a no-op.
                val item_click_listener = (owner as MultipleRvAdapter<*>).onItemClickListener
                item_click_listener?.let {
                    val itemView : View = (clickedHolder as RecyclerView.ViewHolder).itemView
                    it.onItemClick(itemView, clickedPosition)
                }
            }

            // The holder must be a TopRightMenuAdapter.TopMenuHolder, or the cast throws before
            // the listener is called.
            1 -> {
                val listener_click = (owner as TopRightMenuAdapter).clickListener
                if (listener_click != null) {
                    val itemView: View = (clickedHolder as TopRightMenuAdapter.TopMenuHolder).itemView
                    listener_click.onItemClick(itemView, clickedPosition)
                }
            }

            // For kind 2 the holder slot carries a String, not a view holder, and it is passed to
            // selectItem with the position.
            2 -> {
                val i = TopUpAirtimeByNgFragment.unsetIndex
                (owner as TopUpAirtimeByNgFragment).selectItem(clickedPosition, clickedHolder as String)
            }

            3 -> {
                val adapter = owner as ContactListAdapter
                // When CommonUtils.isRapidClick returns true, the click is dropped and the
                // listener is not called.
                if (CommonUtils.isRapidClick().not()) {
                    val resertdata_listener =
                        adapter.itemClickListener
                    // The position is fixed when this listener is built, so it must still index
                    // adapter.recipients or get throws IndexOutOfBoundsException.
                    resertdata_listener?.OnItemViewOnClick(
                        clickedPosition,
                        adapter.recipients.get(clickedPosition),
                        clickedHolder as ContactListAdapter.ContactListViewHolder
                    )
                }
            }

            4 -> {
                val item_click_listener = (owner as OcFinanceMenuAdapter).itemClickListener
                item_click_listener?.let {
                    val itemView = (clickedHolder as RecyclerView.ViewHolder).itemView
                    it.onItemClick(itemView, clickedPosition)
                }
            }

            else -> {
                val adapter = owner as OcInsCountAdapter
                // Clicking the row that is already selected does nothing, so a second click cannot
                // uncheck it. For example, with selectedPosition 2, a click on 5 unchecks the view
                // for 2, checks the view for 5 and sets selectedPosition to 5.
                if (adapter.selectedPosition != clickedPosition) {
                    val selected_pos = adapter.selectedPosition
                    // A selectedPosition of -1 is treated as no selection, so there is no previous
                    // view to uncheck.
                    if (selected_pos != -1) {
                        adapter.selectedView?.isChecked = false
                    }
                    // selectedView keeps the checked view itself, so the next click can uncheck it
                    // without looking it up by position.
                    val holder2 = clickedHolder as OcInsCountAdapter.CLInstallmentCountViewHolder
                    holder2.textView.isChecked = true
                    adapter.selectedView = holder2.textView
                    // The screen reads selectedPosition when it needs the chosen count; the
                    // adapter has no item listener to tell.
                    adapter.selectedPosition = clickedPosition
                }
            }
        }
    }
}
