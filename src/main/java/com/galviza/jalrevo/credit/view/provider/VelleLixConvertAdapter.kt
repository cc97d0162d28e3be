/*
 * Fills each extra-info row of a product card with an icon chosen by the darkMode flag, a title
 * and a subtitle. It then restyles both texts from the product theme found for the card's style.
 * Unlike the business-loan adapter, it takes dark mode as a constructor value instead of reading
 * it from an activity, and it styles the subtitle from its own font and colour fields.
 */
package com.galviza.jalrevo.credit.view.provider

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.bean.ExtraInfo
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.utils.hexToColorInt

class VelleLixConvertAdapter(
    private val darkMode: Boolean,
    private val holder: BaseViewHolder,
    private val info: ProductContentInfo,
    layoutResId: Int,
    data: ArrayList<ExtraInfo>?
) : BaseQuickAdapter<ExtraInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ExtraInfo) {
        // darkMode is fixed at construction, so rows keep the icon set chosen then even if the
        // system mode changes later.
        CommonUtils.loadRemoteImage(
            helper.getView<ImageView>(ViewIds.ivIcon),
            if (darkMode) item.iconDark else item.icon
        )
        helper.setText(ViewIds.tvMiddle, item.title)
        helper.setText(ViewIds.tvBottom, item.subTitle)
        (holder.bindingAdapter as ProductContentListAdapter).run {
            val styleThemeInfo = productContentListView.findProductThemeInfo(info.style)
            styleThemeInfo?.let {
                helper.getView<TextView>(ViewIds.tvMiddle)?.apply {
                    // The size is read as dp, not sp, so it ignores the system font scale.
                    it.text?.extraTitleFont?.fontSize?.let { fontSize ->
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
                    }
                    // The qualified context is this adapter's own, because inside run the receiver
                    // is the outer list adapter.
                    it.text?.extraTitleColor?.let { color ->
                        setTextColor(color.hexToColorInt(
                            this@VelleLixConvertAdapter.context,
                            ColorRes2.ppColorTextPrimary
                        ))
                    }
                }
                // Subtitle styling mirrors the title but reads the extraSubTitle fields, so either
                // text can be themed while the other keeps its layout styling.
                helper.getView<TextView>(ViewIds.tvBottom)?.apply {
                    it.text?.extraSubTitleFont?.fontSize?.let { fontSize ->
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
                    }
                    it.text?.extraSubTitleColor?.let { color ->
                        setTextColor(color.hexToColorInt(
                            this@VelleLixConvertAdapter.context,
                            ColorRes2.ppColorTextPrimary
                        ))
                    }
                }
            }
        }
    }
}
