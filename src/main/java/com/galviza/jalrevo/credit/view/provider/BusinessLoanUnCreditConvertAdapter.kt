/*
 * Fills each extra-info row of an uncredited business-loan card. It loads the light or dark icon
 * according to the activity's dark mode, sets the title, and then restyles the title from the
 * product theme that the enclosing list adapter finds for the card's style. The outer holder and
 * info link this nested adapter to the row of ProductContentListAdapter that contains it.
 */
package com.galviza.jalrevo.credit.view.provider

import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import app.credit.item.BusinessLoanUnCreditItemProvider
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.ExtraInfo
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.utils.hexToColorInt

class BusinessLoanUnCreditConvertAdapter(
    layoutResId: Int,
    private val activityProvider: BusinessLoanUnCreditItemProvider,
    private val holder: BaseViewHolder,
    private val info: ProductContentInfo,
    data: ArrayList<ExtraInfo>?
) : BaseQuickAdapter<ExtraInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ExtraInfo) {
        // The provider's context must be a BaseActivity, or this cast throws. It is used only to choose
        // the icon for dark mode.
        val activity = activityProvider.context as BaseActivity
        val imageView =
            helper.getView<ImageView>(ViewIds.ivInfoItemIcon)
        CommonUtils.loadRemoteImage(
            imageView,
            if (activity.isDarkMode()) item.iconDark else item.icon
        )
        helper.setText(ViewIds.tvInfoItemTitle, item.title)

        (holder.bindingAdapter as ProductContentListAdapter).run {
            val styleThemeInfo = productContentListView.findProductThemeInfo(info.style)
            // Without a theme for this style, the title keeps its layout styling. Font size and
            // colour are each applied only when present.
            styleThemeInfo?.let {
                helper.getView<TextView>(ViewIds.tvInfoItemTitle)?.apply {
                    // The size is read as dp, not sp, so it does not follow the system font scale.
                    it.text?.extraTitleFont?.fontSize?.let { fontSize ->
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
                    }
                    // The qualified context is this adapter's own, not that of the outer list
                    // adapter, which is the receiver inside run.
                    it.text?.extraTitleColor?.let { color ->
                        setTextColor(color.hexToColorInt(
                            this@BusinessLoanUnCreditConvertAdapter.context,
                            ColorRes2.ppColorTextPrimary
                        ))
                    }
                }
            }
        }
    }
}
