/*
 * Sends a tapped row of the withdraw account list to the activity's shared onAccountSelected. kind
 * says which of three adapters the row belongs to: 0 member, 1 nearby, anything else recent. Each
 * branch maps that item type's own field names onto the same four arguments.
 */
package app.callback2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawQueryAccountListActivity

internal class WithdrawAccountItemClickListener(
    private val activity: WithdrawQueryAccountListActivity,
    private val kind: Int
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            0 -> {
                // position indexes the adapter that kind selects, so this listener must be
                // attached to that same adapter. Otherwise getItem reads the wrong list.
                with(activity.memberAdapter().getItem(position)) {
                    WithdrawQueryAccountListActivity.onAccountSelected(
                        transType,
                        memberId,
                        phone,
                        accountNo,
                    )
                }
            }
            1 -> {
                with(activity.nearbyAdapter().getItem(position)) {
                    // Nearby items pass networkMobile where the other branches pass phone.
                    WithdrawQueryAccountListActivity.onAccountSelected(
                        transType,
                        memberId,
                        networkMobile,
                        accountNo,
                    )
                }
            }
            else -> {
                with(activity.recentAdapter().getItem(position)) {
                    // Recent items pass merchantMemberId and snNo in the slots the other branches
                    // fill with memberId and accountNo.
                    WithdrawQueryAccountListActivity.onAccountSelected(
                        transType,
                        merchantMemberId,
                        phone,
                        snNo,
                    )
                }
            }
        }
    }
}
