/*
 * Binds one message-list row whose content may parse into an activity message object. bindMessage
 * takes the parsed object from the item's content and fills the title, body, optional banner image
 * and button label from it. In every other case it shows the plain title and notice text with no
 * image. The five view fields are looked up once in the constructor and overwritten on every bind.
 */
package com.galviza.jalrevo.ui.adapter.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources12.ViewIds
import app.resources9.ResourceIds
import app.util.CommonUtils
import com.galviza.jalrevo.core.bean.message.GetMsgRsp
import com.galviza.jalrevo.core.bean.message.MessageTypeActivity
import com.galviza.jalrevo.core.bean.message.MessageTypeBase

class ActivityMessageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerImage: ImageView = itemView.findViewById(ViewIds.ivHeader)
    val titleView: TextView = itemView.findViewById(ViewIds.tvTitle)
    val messageView: TextView = itemView.findViewById(ViewIds.tvMessage)
    val dateView: TextView = itemView.findViewById(ViewIds.tvDate)
    val nextView: TextView = itemView.findViewById(ViewIds.tvNext)
    fun bindMessage(bean: GetMsgRsp.DataBean.ListBean) {
        val msgObj: MessageTypeBase? = bean.getContent()?.getMsgObj()
        // A null content or a null parse result fails this type check too, so those items take the
        // plain branch below.
        if (msgObj is MessageTypeActivity) {
            val typeActivity = msgObj
            titleView.text = typeActivity.insideTitle
            messageView.text = typeActivity.insideContent
            // Visibility is set in both branches, so a recycled holder never keeps the image from
            // an earlier row.
            if (TextUtils.isEmpty(typeActivity.insideBigPictureUrl)) {
                headerImage.visibility = View.GONE
            } else {
                headerImage.visibility = View.VISIBLE
                CommonUtils.loadRemoteImage(
                    headerImage,
                    typeActivity.insideBigPictureUrl
                )
            }
            // A null or empty button text falls back to the core_view string resource.
            if (TextUtils.isEmpty(typeActivity.insideLowerRightBtnText)) {
                nextView.setText(ResourceIds.core_view)
            } else {
                nextView.text = typeActivity.insideLowerRightBtnText
            }
        } else {
            headerImage.visibility = View.GONE
            nextView.setText(ResourceIds.core_view)
            //处理普通消息
            titleView.text = bean.getContent()?.title
            messageView.text = bean.getContent()?.noticeMsg
        }
        // This runs after both branches, so the relative date is refreshed for plain messages as
        // well.
        dateView.text = CommonUtils.formatRelativeDateTime(bean.createtime)
    }
}
