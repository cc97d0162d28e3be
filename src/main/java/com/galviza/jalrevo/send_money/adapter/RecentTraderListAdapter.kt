/*
 * Shows a list whose first row is an invite entry, followed by one row per recent trader, each
 * bound with avatar, name or phone, an agent or merchant tag, a relationship badge, an auth mark,
 * notes and a time label. Trader rows read `items` at position minus one, so list indices are
 * offset by the invite row. Row taps go to an `InfoItemValueClickListener` for the invite row and
 * a `ContentClickListener` for trader rows, each handed this adapter. `memberNumber` is read once
 * from `SPUtils` when the adapter is built.
 */
package com.galviza.jalrevo.send_money.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.PayStringUtils
import app.resources.DrawableRes2
import com.galviza.jalrevo.send_money.bean.RecentTraderBean
import com.galviza.jalrevo.util.TimeUtils
import headerclick.InfoItemValueClickListener
import itemclick.ContentClickListener
import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.account.res.StringIds
import app.resources8.ViewIds
import app.view.hide
import app.view.show
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecentTraderListAdapter(
    val mContext: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The trader at index i appears at row i + 1; an empty list still yields the invite row.
     */
    var items = mutableListOf<RecentTraderBean>()

    /** Told of row taps: the invite row (position 0, no trader) and each trader row. */
    var itemViewOnClickListener: ItemViewOnClickListener? = null
    /**
     * Read only at construction with 0 as the default, so later changes to the stored value are
     * not seen by this adapter.
     */
    val memberNumber = SPUtils.getInstance().getInt(
        "member_number", 0
    )


    /**
     * One extra row for the invite entry: 3 traders give 4 rows.
     */
    override fun getItemCount() = items.size + 1

    /**
     * Holders are recycled, so each branch sets the text and visibility of every view itself;
     * otherwise values from a previously bound row would stay on screen.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecentTraderListViewHolder).apply {
            // Row 0 is the invite entry; trader rows start at 1.
            if (position == 0) {
                avatarImage.setImageResource(DrawableIds.sm_invite_contact_icon)
                phoneText.visibility = View.GONE
                nameText.visibility = View.VISIBLE
                authIcon.visibility = View.GONE
                relationshipIcon.hide()
                agentIcon.hide()
                nameText.setText(StringIds.sm_invite_to_jalrevo)
                // A positive count is shown in the formatted contact text; zero or a negative
                // value falls back to the free-transfer text.
                if (memberNumber > 0) {
                    notesText.text = mContext.getString(StringIds.sm_jalrevo_contact_format, memberNumber)
                } else {
                    notesText.setText(StringIds.sm_enjoy_free_transfer)
                }
                // Clears any time left by a recycled trader row.
                timeText.text = ""
                itemView.setOnClickListener(InfoItemValueClickListener(this@RecentTraderListAdapter))
                // Skips the trader binding below, which would index items at -1.
                return
            }
            val trader = items[position - 1]
            ImageLoader.loadPortrait(avatarImage, trader.headPortrait)
            // With no name, the formatted phone takes the name slot and the phone line is hidden,
            // so the number does not appear twice.
            if (trader?.fullName.isNullOrEmpty()) {
                nameText.text = PayStringUtils.formatPhone(trader?.phone)
                phoneText.hide()
            } else {
                nameText.text = trader?.fullName
                if (trader?.phone.isNullOrEmpty()) {
                    phoneText.hide()
                } else {
                    phoneText.text = PayStringUtils.formatPhone(trader?.phone)
                    phoneText.show()
                }
            }
            // Runs after the name block and overrides its phone line: a non-empty `transType`
            // shows the formatted `businessNo` there, with the merchant tag for "u4" and the agent
            // tag for any other value.
            if (!trader.transType.isNullOrEmpty()) {
                phoneText.show()
                phoneText.text = AccountNoFormatter.format(trader?.businessNo)
                agentIcon.show()
                agentIcon.setImageResource(if (trader.transType == "u4") {
                    DrawableRes2.cv_sm_ic_send_merchant_tag
                } else {
                    DrawableRes2.cv_sm_ic_send_agent_tag
                })
            } else {
                // Without a `transType`, `businessType` picks the tag: 11 gives agent and 13 or 14
                // give merchant. Any other value gives agent only when `agentMemberId` is
                // non-empty. Tagged rows hide the phone line; untagged rows keep the visibility
                // set by the name block.
                when (trader?.businessType) {
                    11 -> {
                        phoneText.hide()
                        agentIcon.show()
                        agentIcon.setImageResource(DrawableRes2.cv_sm_ic_send_agent_tag)
                    }
                    13, 14 -> {
                        phoneText.hide()
                        agentIcon.show()
                        agentIcon.setImageResource(DrawableRes2.cv_sm_ic_send_merchant_tag)
                    }
                    else -> {
                        if (!trader?.agentMemberId.isNullOrEmpty()) {
                            phoneText.hide()
                            agentIcon.show()
                            agentIcon.setImageResource(DrawableRes2.cv_sm_ic_send_agent_tag)
                        } else {
                            agentIcon.hide()
                        }
                    }
                }
            }
            if (!trader.relationshipPic.isNullOrEmpty()) {
                relationshipIcon.show()
                ImageLoader.loadImage(relationshipIcon, trader.relationshipPic)
            } else {
                relationshipIcon.hide()
            }
            // Only `authen == true` shows the mark; null and false both hide it.
            authIcon.visibility = if (trader?.authen == true) View.VISIBLE else View.GONE
            notesText.text = trader?.transferNotes
            // A missing time becomes 0, the epoch, which falls into the full-date branch.
            val orderCreateTime = trader?.orderCreateTime ?: 0L
            // A fixed locale keeps the output independent of the device locale; both formatters
            // are built on every bind.
            val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val date = Date(orderCreateTime)
            // Today shows only hours and minutes, such as "14:05". Yesterday shows "Yesterday
            // 14:05". Anything older shows day/month/year.
            timeText.text = when {
                TimeUtils.isToday(orderCreateTime) -> simpleDateFormat.format(date)
                TimeUtils.isYesterday(orderCreateTime) -> "Yesterday ${simpleDateFormat.format(date)}"
                else -> SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date)
            }
            // The listener captures the position at bind time together with this holder.
            itemView.setOnClickListener(ContentClickListener(this@RecentTraderListAdapter, position, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecentTraderListViewHolder(LayoutInflater.from(mContext).inflate(LayoutIds.sm_recent_trader_list_item_layout, parent, false))
    }

    /**
     * Each view is looked up once per holder; `authIcon` is a `TextView`, not an image.
     */
    inner class RecentTraderListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarImage: ImageView = itemView.findViewById(ViewIds.photoIv)
        val authIcon: TextView = itemView.findViewById(ViewIds.authIv)
        val nameText: TextView = itemView.findViewById(ViewIds.text1Tv)
        val phoneText: TextView = itemView.findViewById(ViewIds.tv_phone)
        val notesText: TextView = itemView.findViewById(ViewIds.text2Tv)
        val agentIcon: ImageView = itemView.findViewById(ViewIds.iv_agent)
        val relationshipIcon: ImageView = itemView.findViewById(ViewIds.iv_relationship)
        val timeText: TextView = itemView.findViewById(ViewIds.timeTv)
    }

    /**
     * `position` is the adapter row, so the matching `items` index is position - 1.
     */
    interface ItemViewOnClickListener {
        fun OnItemViewOnClick(position: Int, bean: RecentTraderBean?, holder: RecyclerView.ViewHolder?)
    }

}
