/*
 * Shows a relationship log as a two-sided message list. Messages whose DTO self flag is true use
 * the right-hand layout (view type 0), and all others use the left-hand layout (type 1).
 * getItemViewType decides the type, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder casts back to that holder by the same rule, then fills in the title, the text,
 * a source-and-time line and the sender avatar. Only left-hand rows show the link view and give it
 * a SwitchClickListener carrying the row's bean and this adapter.
 */
package com.galviza.jalrevo.contacts.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.contacts.R
import com.galviza.jalrevo.contacts.bean.resp.RelationShipLogListBean
import app.listener.SwitchClickListener
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone

class LinkFaveNoticeListAdapter(context: Context) :
    BaseRecyclerViewAdapter<RelationShipLogListBean>(context) {


    var sourceTag: String? = null

    //0 右边
    //1 左边
    override fun getItemViewType(position: Int): Int {
        val bean: RelationShipLogListBean = getItem(position) as RelationShipLogListBean
        val memberRelationshipLogMessageDTO = bean.memberRelationshipLogMessageDTO
        // Requires a non-null DTO. A self value of true gives type 0 and false gives type 1.
        return if (memberRelationshipLogMessageDTO!!.self) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context: Context
        context = this.context
        // The type is recomputed from the same bean, so the cast below matches the holder that
        // onCreateViewHolder created for this type.
        if (getItemViewType(position) == 0) {
            val pRHolder = holder as PersonalTransferRightHolder
            // A row with no bean or no DTO leaves the recycled holder's previous content in place.
            val bean = getItem(position) as RelationShipLogListBean?
            if (bean != null) {
                val memberRelationshipLogMessageDTO = bean.memberRelationshipLogMessageDTO
                if (memberRelationshipLogMessageDTO != null) {
                    pRHolder.title.text = memberRelationshipLogMessageDTO.title
                    val content = memberRelationshipLogMessageDTO.text
                    pRHolder.content.text = content
                    // Right-hand rows never show the link, and no click listener is set on it.
                    setVisibleOrGone(pRHolder.link, false)
                    // The time line fills the ct_link_from_s_time_s string with the DTO source and
                    // its creation timestamp. The timestamp is formatted as hour:minute,
                    // abbreviated month, day and year.
                    val time = context.getString(
                        R.string.ct_link_from_s_time_s,
                        memberRelationshipLogMessageDTO.source,
                        AmountFormatter.formatDateWithPattern(
                            memberRelationshipLogMessageDTO.gmtCreatedTimestamp,
                            "HH:mm, MMM dd, yyyy"
                        )
                    )
                    pRHolder.time.text = time
                    val avatar = memberRelationshipLogMessageDTO.sendHeadPortrait
                    AmountFormatter.loadAvatar(pRHolder.avatar, avatar)
                }
            }
        } else if (getItemViewType(position) == 1) {
            val pLHolder = holder as PersonalTransferLeftHolder
            val bean = getItem(position) as RelationShipLogListBean?
            if (bean != null) {
                val memberRelationshipLogMessageDTO = bean.memberRelationshipLogMessageDTO
                if (memberRelationshipLogMessageDTO != null) {
                    pLHolder.title.text = memberRelationshipLogMessageDTO.title
                    val content = memberRelationshipLogMessageDTO.text
                    pLHolder.content.text = content
                    // The link is shown explicitly on each bind because holders of this type are
                    // reused across rows.
                    setVisibleOrGone(pLHolder.link, true)
                    val time = context.getString(
                        R.string.ct_link_from_s_time_s,
                        memberRelationshipLogMessageDTO.source,
                        AmountFormatter.formatDateWithPattern(
                            memberRelationshipLogMessageDTO.gmtCreatedTimestamp,
                            "HH:mm, MMM dd, yyyy"
                        )
                    )
                    pLHolder.time.text = time
                    val avatar = memberRelationshipLogMessageDTO.sendHeadPortrait
                    AmountFormatter.loadAvatar(pLHolder.avatar, avatar)
                    // The listener is set on every bind, so a recycled holder's link always
                    // carries the bean of the row now shown, together with this adapter.
                    pLHolder.link.setOnClickListener(SwitchClickListener(15, bean, this@LinkFaveNoticeListAdapter))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = context
        val holder: RecyclerView.ViewHolder
        // Any type other than 0 gets the left-hand layout, matching the else branch of
        // getItemViewType.
        if (viewType == 0) {
            val itemView =
                LayoutInflater.from(context).inflate(
                    R.layout.ct_personal_transfer_right_item_layout,
                    parent,
                    false
                )
            holder = PersonalTransferRightHolder(itemView)
        } else {
            val itemView =
                LayoutInflater.from(context).inflate(
                    R.layout.ct_personal_transfer_left_item_layout,
                    parent,
                    false
                )
            holder = PersonalTransferLeftHolder(itemView)
        }
        return holder
    }

    inner class PersonalTransferRightHolder(itemView: View) :
        BaseRecyclerViewAdapter<RelationShipLogListBean>.BaseRecyclerViewHolder(itemView) {
        /**
         * Both holder layouts are read by the same ids, so each must define cpt_title,
         * cpt_content, cpt_link, cpt_time and iv3.
         */
        val title: TextView
        val content: TextView
        val link: TextView
        val time: TextView
        val avatar: ImageView

        init {
            title = itemView.findViewById(R.id.cpt_title)
            content = itemView.findViewById(R.id.cpt_content)
            link = itemView.findViewById(R.id.cpt_link)
            time = itemView.findViewById(R.id.cpt_time)
            avatar = itemView.findViewById(R.id.iv3)
        }
    }


    inner class RecordHeaderViewHolder protected constructor(itemView: View) :
        BaseRecyclerViewAdapter<RelationShipLogListBean>.BaseRecyclerViewHolder(itemView)


    inner class PersonalTransferLeftHolder(itemView: View) :
        BaseRecyclerViewAdapter<RelationShipLogListBean>.BaseRecyclerViewHolder(itemView) {
        val title: TextView
        val content: TextView
        val link: TextView
        val time: TextView
        val avatar: ImageView

        /**
         * These are the same lookups as in the right-hand holder, run against the left-hand
         * layout.
         */
        init {
            title = itemView.findViewById(R.id.cpt_title)
            content = itemView.findViewById(R.id.cpt_content)
            link = itemView.findViewById(R.id.cpt_link)
            time = itemView.findViewById(R.id.cpt_time)
            avatar = itemView.findViewById(R.id.iv3)
        }
    }

    companion object
}
