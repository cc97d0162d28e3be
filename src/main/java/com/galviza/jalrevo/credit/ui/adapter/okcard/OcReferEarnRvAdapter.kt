/*
 * Shows invited friends, optionally preceded by an invite card at position 0, and caps the list at
 * six rows unless expanded. getTotalCount, getItem and getItemCount map adapter positions to
 * mDataList indices, shifting by one when showInviteHeader is set. getItemViewType marks position
 * 0 as the invite card, and onCreateViewHolder inflates the matching layout. Normal rows show a
 * masked phone number and are styled by activeStatus. Both holder types register a view through
 * the base holder's bindClickView.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.credit.bean.resp.OcInviteListData
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter

class OcReferEarnRvAdapter (
    context: Context
        ) : BaseRecyclerViewAdapter<OcInviteListData>(context) {
    /**
     * Neither flag notifies the RecyclerView when it changes, so the caller must refresh the list
     * after setting it.
     */
    var showInviteHeader: Boolean = false
    var expanded: Boolean = false

    fun getTotalCount(): Int {
        // A null mDataList counts as zero entries. With the header on, 3 entries give a total of
        // 4.
        val size: Int = if (mDataList == null) 0 else mDataList.size
        return if (showInviteHeader) size + 1 else size
    }

    override fun getItem(index: Int): OcInviteListData {
        // An empty list returns a placeholder with zero and empty fields instead of indexing past
        // the end.
        if (mDataList.size == 0) {
            return OcInviteListData(0, 0, 0, 0, "", "", 0, 0, "", 0, 0)
        }
        return if (showInviteHeader) {
            // Positions 0 and 1 both read mDataList[0]. From position 1 on, index - 1 skips the
            // header, so position 3 reads entry 2.
            if (index == 0) mDataList[index] else mDataList[index - 1]
        } else {
            mDataList[index]
        }
    }

    override fun getItemCount(): Int {
        // The collapsed cap of 6 counts the header, so only five entries fit beside it. A header
        // plus 10 entries gives 6 rows collapsed and 11 expanded.
        return if (expanded) getTotalCount() else Math.min(
            getTotalCount(),
            6
        )
    }

    /**
     * TYPE_INVITE applies only at position 0 with the header on; every other position takes the
     * base class's view type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0 && showInviteHeader) {
            return TYPE_INVITE
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_INVITE) {
            val holder1 = holder as OcReferEarnInviteViewHolder
        } else {
            val h = holder as OcReferEarnViewHolder
            // All optional views are hidden first, so a recycled holder shows only what this row's
            // status turns back on. A status other than 1, 2 or -1 leaves them hidden and the
            // background as it was.
            h.statusView.visibility = View.GONE
            h.cashView.visibility = View.GONE
            h.inviteView.visibility = View.GONE
            // Keeps the first three and last four characters, so 1234567890 becomes 123***7890.
            // friendPhone must be at least four characters long for the substring calls to
            // succeed.
            h.phoneView.text = getItem(position).friendPhone.substring(0, 3) + "***" + getItem(position).friendPhone.substring(getItem(position).friendPhone.length - 4)
            h.cashView.text = "+${AmountFormatter.formatAmountIntegerPart(getItem(position).amount)}"

            var bottomDrawable: Int? = null
            when (getItem(position).activeStatus) {
                // Only a successful invite makes the cash amount set below visible.
                1 -> {
                    h.parentView.setBackgroundResource(DrawableIds.cs_refer_earn_invite_succ)
                    bottomDrawable = DrawableIds.cs_refer_earn_invite_bottom_succ
                    h.statusView.visibility = View.VISIBLE
                    h.statusView.setBackgroundResource(bottomDrawable)
                    h.statusView.text = "Successful"
                    h.cashView.visibility = View.VISIBLE
                }

                2 -> {
                    h.parentView.setBackgroundResource(DrawableIds.cs_refer_earn_invite_failed)
                    bottomDrawable = DrawableIds.cs_refer_earn_invite_bottom_failed
                    h.statusView.visibility = View.VISIBLE
                    h.statusView.setBackgroundResource(bottomDrawable)
                    h.statusView.text = "Failed"
                }

                -1 -> { // invite
                    h.parentView.setBackgroundResource(DrawableIds.cs_refer_earn_invite_nomal)
                    h.inviteView.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_INVITE) {
            val v: View = LayoutInflater.from(mContext).inflate(LayoutIds.cs_oc_refer_earn_invite_item, parent, false)
            return OcReferEarnInviteViewHolder(v)
        }
        val v: View = LayoutInflater.from(mContext).inflate(LayoutIds.cs_oc_refer_earn_item, parent, false)
        return OcReferEarnViewHolder(v)
    }

    inner class OcReferEarnViewHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {
        val parentView: View = itemView.findViewById(ViewIds.parent)
        val phoneView: TextView = itemView.findViewById(ViewIds.tvPhoneNum)

        init {
            // The icon view is looked up but not kept.
            itemView.findViewById<View>(ViewIds.ivIcon) as ImageView
        }

        val inviteView: TextView = itemView.findViewById(ViewIds.tvInvite)
        val cashView: TextView = itemView.findViewById(ViewIds.tvCash)
        val statusView: TextView = itemView.findViewById(ViewIds.tvStatus)

        init {
            // The invite button, rather than the whole row, is the view registered for clicks in a
            // normal row.
            this.bindClickView(inviteView)
        }
    }

    inner class OcReferEarnInviteViewHolder(itemView: View) :
        BaseRecyclerViewHolder(itemView) {
        val parentView: View = itemView.findViewById(ViewIds.parentInvite)

        init {
            // In the header card, the parentInvite container is the view registered for clicks.
            this.bindClickView(parentView)
        }
    }

    companion object {
        const val TYPE_INVITE: Int = 1
        const val TYPE_NORMAL: Int = 2
    }
}
