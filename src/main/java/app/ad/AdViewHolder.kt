/*
 * Inflates an ad or business-menu card from a ViewStub when it is built and keeps its icon, title,
 * remark, action and image views. The caller then fills these views from businessMenuData.
 */
package app.ad

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import app.resources12.ViewIds
import com.galviza.jalrevo.main.export.bean.rsp.SlideMenuListRsp

class AdViewHolder(viewStub: ViewStub) {
    val rootView: View? = viewStub.inflate()

    var iconView: ImageView? = null
    var titleView: TextView? = null
    var remarkView: TextView? = null
    var actionView: TextView? = null
    var adImageView: ImageView? = null

    var businessMenuData: SlideMenuListRsp.BusinessMenuData? = null

    /**
     * findViewById returns null for an id missing from the inflated layout, so the matching field
     * stays null and users must null-check it.
     */
    init {
        rootView?.let {
            iconView = it.findViewById(ViewIds.iv_icon)
            titleView = it.findViewById(ViewIds.tv_title)
            remarkView = it.findViewById(ViewIds.tv_remark)
            actionView = it.findViewById(ViewIds.tv_view)
            adImageView = it.findViewById(ViewIds.iv_ad)
        }
    }
}
