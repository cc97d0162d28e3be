/*
 * Binds a general message row with an icon, choosing between plain text fields and a parsed
 * MessageTypeCommon object. bindMessage does nothing when the item's content is null, so the row
 * keeps its earlier values. Otherwise outsideInsideNotificationInfo decides whether the plain
 * title and notice text or the parsed object's fields are used. The icon is loaded through
 * loadImageWithPlaceholder, with a null URL on the plain path and the parsed icon URL on the
 * other.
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
import com.galviza.jalrevo.core.bean.message.MessageTypeBase
import com.galviza.jalrevo.core.bean.message.MessageTypeCommon
import com.galviza.jalrevo.custom_view.DrawableIds

class CommonMessageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: ImageView = itemView.findViewById(ViewIds.ivIcon)
    val titleView: TextView = itemView.findViewById(ViewIds.tvTitle)
    val messageView: TextView = itemView.findViewById(ViewIds.tvMessage)
    val dateView: TextView = itemView.findViewById(ViewIds.tvDate)
    val nextView: TextView = itemView.findViewById(ViewIds.tvNext)

    fun bindMessage(bean: GetMsgRsp.DataBean.ListBean) {
        bean.getContent()?.let {
            // An empty outsideInsideNotificationInfo marks a plain message; its title and notice
            // text are set, and the icon and button text go back to their defaults.
            if (TextUtils.isEmpty(it.outsideInsideNotificationInfo)) {
                titleView.text = it.title
                messageView.text = it.noticeMsg
                // No URL is passed, so the logo drawable is the only image source given for the
                // icon.
                CommonUtils.loadImageWithPlaceholder(iconView, null, DrawableIds.cv_jalrevo_logo_5)
                nextView.setText(ResourceIds.core_view)
            } else {
                val msgObj: MessageTypeBase? = it.getMsgObj()
                // If non-empty info does not parse to MessageTypeCommon, no title, text, icon or
                // button is set, and the views keep what a previous bind left; only the date
                // changes.
                if (msgObj is MessageTypeCommon) {
                    val typeCommon = msgObj
                    // cv_jalrevo_logo_5 is passed as the placeholder for the icon load.
                    CommonUtils.loadImageWithPlaceholder(
                        iconView,
                        typeCommon.insideIcon,
                        DrawableIds.cv_jalrevo_logo_5
                    )
                    titleView.text = typeCommon.insideTitle
                    messageView.text = typeCommon.insideContent
                    // A null or empty button text falls back to the core_view string.
                    if (TextUtils.isEmpty(typeCommon.insideLowerRightBtnText)) {
                        nextView.setText(ResourceIds.core_view)
                    } else {
                        nextView.text = typeCommon.insideLowerRightBtnText
                    }
                }
            }
            // This line sits inside the let block, so the date is set only when content is
            // non-null.
            dateView.text = CommonUtils.formatRelativeDateTime(bean.createtime)
        }


    }
}
