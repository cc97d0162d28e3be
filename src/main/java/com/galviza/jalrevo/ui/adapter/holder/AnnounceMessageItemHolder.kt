/*
 * Binds a message-list row for announcement messages, using the same steps as the activity row but
 * checking for MessageTypeAnnouncement. When the parsed content is an announcement, its title,
 * body, optional big picture and button label fill the row. In any other case the raw title and
 * notice text are shown, with the image hidden and the default button label. Views are found once
 * at construction and written again on each bind, because RecyclerView reuses holders.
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
import com.galviza.jalrevo.core.bean.message.MessageTypeAnnouncement
import com.galviza.jalrevo.core.bean.message.MessageTypeBase

class AnnounceMessageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val headerImage: ImageView = itemView.findViewById(ViewIds.ivHeader)
    val titleView: TextView = itemView.findViewById(ViewIds.tvTitle)
    val messageView: TextView = itemView.findViewById(ViewIds.tvMessage)
    val dateView: TextView= itemView.findViewById(ViewIds.tvDate)
    val nextView: TextView = itemView.findViewById(ViewIds.tvNext)
    fun bindMessage(bean: GetMsgRsp.DataBean.ListBean) {
        val msgObj: MessageTypeBase? = bean.getContent()?.getMsgObj()
        // A null content or a null parse result also fails this check and lands in the plain
        // branch.
        if (msgObj is MessageTypeAnnouncement) {
            val typeAnnouncement = msgObj
            titleView.text = typeAnnouncement.insideTitle
            messageView.text = typeAnnouncement.insideContent
            // TextUtils.isEmpty treats null and "" alike, so either one hides the picture.
            if (TextUtils.isEmpty(typeAnnouncement.insideBigPictureUrl)) {
                headerImage.visibility = View.GONE
            } else {
                headerImage.visibility = View.VISIBLE
                CommonUtils.loadRemoteImage(
                    headerImage,
                    typeAnnouncement.insideBigPictureUrl
                )
            }
            if (TextUtils.isEmpty(typeAnnouncement.insideLowerRightBtnText)) {
                nextView.setText(ResourceIds.core_view)
            } else {
                nextView.text = typeAnnouncement.insideLowerRightBtnText
            }
        } else {
            // The image and button are reset here so a reused holder does not keep an
            // announcement's picture or label.
            headerImage.visibility = View.GONE
            nextView.setText(ResourceIds.core_view)
            //处理普通消息
            titleView.text = bean.getContent()?.title
            messageView.text = bean.getContent()?.noticeMsg
        }
        // createtime is formatted whichever branch ran.
        dateView.text = CommonUtils.formatRelativeDateTime(bean.createtime)
    }
}
