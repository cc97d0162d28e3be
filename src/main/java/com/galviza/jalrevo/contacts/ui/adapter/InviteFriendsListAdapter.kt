/*
 * Binds invite-friends rows from QueryPhonesData: the avatar, the name, a reward amount shown with
 * a P prefix and no decimals, and a display-formatted phone number. onCreateViewHolder inflates
 * the same layout for every row and registers its invite view with bindClickView, so taps on it go
 * through the base adapter's click handling. onBindViewHolder only fills in text and images.
 */
package com.galviza.jalrevo.contacts.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.contacts.R
import com.galviza.jalrevo.contacts.bean.resp.QueryPhonesData
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import common.AppUtils
import app.util.CommonUtils as AmountFormatter

class InviteFriendsListAdapter(context: Context) :
    BaseRecyclerViewAdapter<QueryPhonesData>(context) {
    override fun getItem(position: Int): QueryPhonesData {
        // Throws if the entry at this position is null. getItemCount reports 0 when dataList
        // itself is null.
        return dataList[position]!!
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val contactHolder = holder as ContactListViewHolder
        val bean = getItem(position) as QueryPhonesData
        // Positional destructuring takes components 2, 3, 5 and 6 of QueryPhonesData as name,
        // headPortrait, phone and rewardAmount. Reordering that class's components silently
        // changes what is shown here.
        val (_, name, headPortrait, _, phone, rewardAmount) = bean
        AppUtils.loadAvatar(
            context,
            headPortrait ?: "",
            contactHolder.getView<View>(R.id.contact_photo) as ImageView
        )
        contactHolder.setText(
            R.id.contact_note_name,
            name ?: ""
        )
        contactHolder.setVisible(R.id.cifclil_invite, true)
        contactHolder.setText(
            R.id.cifclil_reward,
            "P" + AmountFormatter.formatAmountNoDecimals(rewardAmount ?: 0L)
        )
        contactHolder.setText(
            R.id.contact_number,
            AmountFormatter.formatPhoneForDisplay(phone ?: "")
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(context).inflate(
            R.layout.ct_invite_friends_contact_list_item_layout,
            parent,
            false
        )
        val viewHolder = ContactListViewHolder(itemView)
        // invite is lateinit and is only set here, before bindClickView reads it.
        viewHolder.invite = itemView.findViewById(R.id.cifclil_invite)
        viewHolder.bindClickView(viewHolder.invite)
        return viewHolder
    }

    inner class ContactListViewHolder(itemView: View) :
        BaseRecyclerViewAdapter<QueryPhonesData>.BaseRecyclerViewHolder(itemView) {
        lateinit var invite: View
    }


}
