/*
 * Binds a list of ReferEarnRecord entries into rows inflated from jp_item_resolve, on top of
 * BaseRecyclerViewAdapter, which supplies the context, mDataList and bindClickView used here.
 * onCreateViewHolder builds a ReferEarnResolveViewHolder that looks up its four views once.
 * onBindViewHolder then reads the record at the same position to choose between the status button
 * and the completion icon, and fills in the masked phone and the friend name.
 */
package com.galviza.jalrevo.jara_packet.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources11.IdRes
import app.resources11.LayoutRes
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecord

class ReferEarnResolveRVAdapter(context: Context?) :
    BaseRecyclerViewAdapter<ReferEarnRecord>(context) {

    inner class ReferEarnResolveViewHolder(itemView: View?) :
        BaseRecyclerViewHolder(itemView!!) {

        val phoneText: TextView = itemView!!.findViewById(IdRes.tvPhoneNum)

        val nameText: TextView = itemView!!.findViewById(IdRes.tvUserName)

        val statusButton: Button = itemView!!.findViewById(IdRes.jp_invitees_status)

        val completeIcon: ImageView = itemView!!.findViewById(IdRes.jp_invitees_complete)

        init {
            // Only statusButton goes to bindClickView; the text views and the icon do not.
            bindClickView(statusButton)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        position: Int
    ): RecyclerView.ViewHolder {
        return ReferEarnResolveViewHolder(
            LayoutInflater.from(context).inflate(
                LayoutRes.jp_item_resolve, parent, false
            )
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val vh: ReferEarnResolveViewHolder? = holder as ReferEarnResolveViewHolder
        val bean = mDataList[position]
        // Both views are set on every bind because holders are reused: verifyStatus 0 shows the
        // button, and any other value, such as 1, shows the icon instead.
        if (bean.verifyStatus == 0) {
            vh!!.completeIcon.visibility = View.GONE
            vh.statusButton.visibility = View.VISIBLE
        } else {
            vh!!.completeIcon.visibility = View.VISIBLE
            vh.statusButton.visibility = View.GONE
        }
        // show only the first and last three digits of the phone number
        vh.phoneText.text =
            bean.phone.substring(0, 3) + "*****" + bean.phone.substring(bean.phone.length - 3)
        vh.nameText.text = bean.friendName
    }
}
