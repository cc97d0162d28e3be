package com.galviza.jalrevo.ui.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.GetMsgRsp
import com.galviza.jalrevo.core.bean.message.MessageTypeActivity
import com.galviza.jalrevo.core.bean.message.MessageTypeAnnouncement
import com.galviza.jalrevo.core.bean.message.MessageTypePayment
import com.galviza.jalrevo.ui.adapter.holder.ActivityMessageItemHolder
import com.galviza.jalrevo.ui.adapter.holder.AnnounceMessageItemHolder
import com.galviza.jalrevo.ui.adapter.holder.CommonMessageItemHolder
import com.galviza.jalrevo.ui.adapter.holder.PaymentMessageV2ItemHolder

/**
 * Message center rows. The view type follows the payload of each message: 1 payment, 2 a plain
 * transaction notice without payload, 3 activity, 4 announcement, 0 any other message.
 */
class MessageListAdapter(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mContext: Context = context!!
    var messageTypeNames: HashMap<String, String>? = null
    var messageList: List<GetMsgRsp.DataBean.ListBean?>? = null
    var itemOnClickListener: ItemOnClickListener? = null

    interface ItemOnClickListener {
        fun OnItemClick(view: View, data: GetMsgRsp.DataBean.ListBean, type: Int)
    }

    override fun getItemCount(): Int = messageList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val content = messageList?.get(position)?.getContent() ?: return TYPE_COMMON
        return when (content.getMsgObj()) {
            is MessageTypePayment -> TYPE_PAYMENT
            is MessageTypeActivity -> TYPE_ACTIVITY
            is MessageTypeAnnouncement -> TYPE_ANNOUNCE
            else -> if (TextUtils.isEmpty(content.outsideInsideNotificationInfo)
                && !TextUtils.isEmpty(content.orderId)) TYPE_TRANSACTION else TYPE_COMMON
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        return when (viewType) {
            TYPE_PAYMENT -> PaymentMessageV2ItemHolder(
                inflater.inflate(LayoutIds.main_layout_payment_message_list_item, parent, false)
            )
            TYPE_ACTIVITY -> ActivityMessageItemHolder(
                inflater.inflate(LayoutIds.main_layout_news_message_list_item, parent, false)
            )
            TYPE_ANNOUNCE -> AnnounceMessageItemHolder(
                inflater.inflate(LayoutIds.main_layout_news_message_list_item, parent, false)
            )
            else -> CommonMessageItemHolder(
                inflater.inflate(LayoutIds.main_layout_common_message_list_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = messageList?.get(position) ?: return
        val content = bean.getContent()
        when (holder) {
            is PaymentMessageV2ItemHolder -> bindPayment(holder, bean)
            is ActivityMessageItemHolder -> holder.bindMessage(bean)
            is AnnounceMessageItemHolder -> holder.bindMessage(bean)
            is CommonMessageItemHolder -> holder.bindMessage(bean)
        }
        val itemView = holder.itemView
        itemView.setTag(ViewIds.main_tag_trans_type, content?.transType)
        itemView.setTag(ViewIds.main_tag_order_number, content?.orderId)
        itemView.setTag(ViewIds.main_tag_message_type, content?.messageType)
        val type = getItemViewType(position)
        itemView.setOnClickListener { itemOnClickListener?.OnItemClick(it, bean, type) }
    }

    private fun bindPayment(holder: PaymentMessageV2ItemHolder, bean: GetMsgRsp.DataBean.ListBean) {
        val payment = bean.getContent()?.getMsgObj() as? MessageTypePayment ?: return
        CommonUtils.loadRemoteImage(holder.iconView, payment.insideIcon)
        holder.titleView.text = payment.insideTitle
        holder.stateView.text = payment.insideStatus
        holder.amountView.text =
            BaseApplication.getCurrencySymbol() + " " + CommonUtils.formatAmount(payment.insideAmount)
        holder.amountView.setTextColor(
            if (TextUtils.isEmpty(payment.insideAmountColor)) holder.primaryColor
            else Color.parseColor(payment.insideAmountColor)
        )
        // The left label is the party name of this message type when the server sends none.
        val label = if (TextUtils.isEmpty(payment.insideLowerLeftTitle)) {
            messageTypeNames?.get(bean.getContent()?.messageType ?: bean.notificationType)
        } else {
            payment.insideLowerLeftTitle
        }
        holder.line10View.text = label
        holder.line11View.text = payment.insideLowerLeftValue
        holder.dateView.text = CommonUtils.formatRelativeDateTime(bean.createtime)
        holder.nextView.text = payment.insideLowerRightBtnText
        holder.nextView.visibility =
            if (TextUtils.isEmpty(payment.insideLowerRightBtnText)) View.GONE else View.VISIBLE
    }

    companion object {
        const val TYPE_COMMON = 0
        const val TYPE_PAYMENT = 1
        const val TYPE_TRANSACTION = 2
        const val TYPE_ACTIVITY = 3
        const val TYPE_ANNOUNCE = 4
    }
}
