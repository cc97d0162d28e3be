/*
 * Binds each KingKongContentInfo to one grid cell, filling in the title, the HTML description, a
 * remote icon and a bottom button. The icon picks its dark or normal image from the hosting
 * BaseActivity's dark mode. Icon size and button background come from the theme entry that the
 * owning KingKongContentInfoView finds for the item's style, and a missing style counts as
 * "normal". Taps on the whole cell and taps on the button go through separate debounced
 * KingKongClickListener instances, tagged 0 and 1.
 */
package com.galviza.jalrevo.credit.view

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.KingKongContentInfo
import com.blankj.utilcode.util.SizeUtils
import app.credit.KingKongClickListener
import app.util.CommonUtils
import app.agreement.LoanAgreementHelper
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener

/**
 * infoView may be null, and then every theme lookup yields null, so the icon size and the button
 * background stay as the layout defines them.
 */
class KingKongContentInfoAdapter(private val infoView: KingKongContentInfoView?) :
    BaseQuickAdapter<KingKongContentInfo, BaseViewHolder>(LayoutIds.cs_cl_king_kong_item_view) {

    override fun convert(holder: BaseViewHolder, item: KingKongContentInfo) {
        holder.apply {
            setText(ViewIds.tvTitle, item.title)
            // FROM_HTML_MODE_COMPACT separates block elements with single line breaks rather than
            // blank lines.
            getView<TextView>(ViewIds.tvContent)?.text = Html.fromHtml(
                item.desc,
                Html.FROM_HTML_MODE_COMPACT
            )
            // The context is cast to BaseActivity, so this adapter only works inside such an
            // activity; any other context throws ClassCastException.
            CommonUtils.loadRemoteImage(getView(ViewIds.ivBottomIcon),
                (context as BaseActivity).let {
                    if (it.isDarkMode()) item.imageDark else item.image
                }
            )
            // This params object is changed in place and then assigned back below, which makes the
            // icon request a new layout with the new size.
            val layoutParams = getView<ImageView>(ViewIds.ivBottomIcon).layoutParams as ConstraintLayout.LayoutParams
            (bindingAdapter as KingKongContentInfoAdapter).infoView?.findKingkongThemeInfo(item.style ?: "normal")?.let {
                // A missing, zero or negative dimension keeps the layout's value. For example,
                // width 48 and height null sets the width to 48dp converted to pixels and leaves
                // the height unchanged.
                if ((it.card?.iconSize?.width ?: 0f) > 0) {
                    layoutParams.width = SizeUtils.dp2px(it.card?.iconSize?.width ?: 0f)
                }
                if ((it.card?.iconSize?.height ?: 0f) > 0) {
                    layoutParams.height = SizeUtils.dp2px(it.card?.iconSize?.height ?: 0f)
                }
            }
            getView<ImageView>(ViewIds.ivBottomIcon).layoutParams = layoutParams

            // Tag 0 marks a tap on the card itself.
            setDebouncedClickListener(
                KingKongClickListener(
                    item,
                    0
                ),
                itemView
            )
            with(getView<PpButton>(ViewIds.btnBottom)) {
                text = item.buttonContent
                // Tag 1 marks a tap on the button, so the listener can tell it apart from a card
                // tap.
                setDebouncedClickListener(
                    KingKongClickListener(
                        item,
                        1
                    ),
                    this
                )
                (bindingAdapter as KingKongContentInfoAdapter).infoView?.findKingkongThemeInfo(item.style ?: "normal")?.button?.let {
                    // The background is replaced only when both the color and the corner radius
                    // are present; otherwise the button keeps whatever background it already has.
                    if (it.bgColor != null && it.cornerRadius != null) {
                        background = LoanAgreementHelper.createStateDrawable(it.bgColor!!, it.cornerRadius!!, 0, -1)
                    }
                }
            }
        }
    }
}
