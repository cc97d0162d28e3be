/*
 * One entry of a latest-orders feed: a member's avatar next to a line saying that member got a
 * given amount. inflateView keeps the two views, and setModel fills them from a
 * ReferEarnOrderLatestResp.
 */
package com.galviza.jalrevo.jara_packet.ui.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources11.DrawableRes2
import app.resources11.IdRes
import app.resources11.LayoutRes
import app.resources11.StringRes2
import app.util.CommonUtils
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnOrderLatestResp

class ReferEarnTextSwitcherModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {

    private var textView: TextView? = null
    private var imageView: ImageView? = null
    override fun inflateView(context: Context): View {

        val layout = View.inflate(context, LayoutRes.jp_layout_cs_text_switcher_model, this)
        textView = layout.findViewById(IdRes.jp_tv_switcher)
        imageView = layout.findViewById(IdRes.jp_iv_switcher)
        return layout
    }

    /**
     * The avatar uses jp_user_def as its fallback image. If inflateView has not set the text view,
     * the safe call skips the text.
     */
    fun setModel(data: ReferEarnOrderLatestResp) {
        CommonUtils.loadImageWithDefault(
            imageView, data.headPortrait,
            DrawableRes2.jp_user_def
        )

        // Format arguments go in order: member name first, then the amount formatted without
        // decimals.
        textView?.text = resources.getString(
            StringRes2.jp_sb_got_money, data.memberName,
            CommonUtils.formatCurrencyNoDecimals(data.amount, true)
        )
    }
}
