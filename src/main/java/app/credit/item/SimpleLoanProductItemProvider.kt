/*
 * Binds one simple loan product row: the icon, the title, a suffix text, two status badges, the
 * theme colours and the click behaviour all come from a ProductContentInfo. The status string
 * drives most of it. "frozen" and "disable" dim the card and block taps, the three updating
 * statuses show a placeholder, and the rest show the apply text or the amount. Theme styling is
 * optional JSON, chosen by the activity's dark mode. Every visual property is set on each bind,
 * because recycled holders can carry state from a previous row.
 */
package app.credit.item

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.click.ClickHandler
import logging.Logger2
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.view.setDebouncedClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.ProductThemeInfo
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt

/**
 * Registered with the adapter under its view type; rows with that type are inflated from the
 * simple loan layout and bound here.
 */
class SimpleLoanProductItemProvider : BaseItemProvider<ProductContentInfo>() {

    override val layoutId: Int
        get() = LayoutIds.cs_cl_simple_loan_product_item_view

    override val itemViewType: Int
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_SIMPLE_LOAN_PRODUCT

    override fun convert(holder: BaseViewHolder, data: ProductContentInfo) {
        val content = data as ProductContentInfo
        Logger2.log("SimpleLoanProductItemProvider", 3, "convert >>> loanProduct=" + content.loanProduct + ", status=" + content.status)
        val icon = holder.getView<ImageView>(ViewIds.ivIcon)
        val title = holder.getView<TextView>(ViewIds.tvTitle)
        val tvSuffix = holder.getView<TextView>(ViewIds.tvSuffix)
        val ivArrow = holder.getView<ImageView>(ViewIds.ivArrowRight)
        val viewRoot = holder.getView<View>(ViewIds.viewRoot)
        val rtvFrozen = holder.getView<RoundedTextView>(ViewIds.rtvFrozen)

        // A context that is not a BaseActivity counts as light mode, so the light theme is used.
        val activity = viewRoot.context as? BaseActivity
        val isDark = activity?.isDarkMode() == true
        val theme = if (isDark) content.darkTheme else content.lightTheme

        // An empty or unparseable theme string yields null. Every themed call below then becomes a
        // no-op, and the views keep their layout defaults.
        val productThemeInfo: ProductThemeInfo? = if (!TextUtils.isEmpty(theme)) {
            try {
                HandlerWrapper.fromJson2(theme, ProductThemeInfo::class.java)
            } catch (e: Exception) {
                Logger2.logError("SimpleLoanProductItemProvider", e)
                null
            }
        } else null

        productThemeInfo?.card?.applyBackground(viewRoot)
        productThemeInfo?.nameArea?.productTitleFont?.applyTheme(title)

        // Frozen is a kind of disabled. Disabled rows show the frozen badge and hide the status
        // badge, while enabled rows do the reverse; either badge is hidden when cardStatusTitle is
        // empty.
        val isFrozen = TextUtils.equals("frozen", content.status)
        val isDisabled = isFrozen || TextUtils.equals("disable", content.status)
        if (isDisabled) {
            holder.setGone(ViewIds.rtvStatus, true)
            holder.setGone(ViewIds.rtvFrozen, TextUtils.isEmpty(content.cardStatusTitle))
            holder.setText(ViewIds.rtvFrozen, content.cardStatusTitle)
            // Only "frozen" recolours the badge text and border with the error colour; a plain
            // "disable" row does not set them.
            if (isFrozen) {
                holder.setTextColorRes(ViewIds.rtvFrozen, ColorRes2.ppColorError)
                val ctx = context
                rtvFrozen.setRoundedBorderColor(colorInt(ColorRes2.ppColorError, ctx))
            }
        } else {
            holder.setGone(ViewIds.rtvFrozen, true)
            holder.setGone(ViewIds.rtvStatus, TextUtils.isEmpty(content.cardStatusTitle))
            holder.setText(ViewIds.rtvStatus, content.cardStatusTitle)
        }

        // The fallback moves on only when a value is null, so a non-null but empty productIcon is
        // still passed to the loader.
        var imageUrl: String? = content.productIcon
        if (imageUrl == null) imageUrl = content.applyIcon
        if (imageUrl == null) imageUrl = content.extraInfoIcon
        CommonUtils.loadRemoteImage(icon, imageUrl)
        // Falls back to the product code, and then to an empty title, so the text is never null.
        title.text = content.productTitle ?: (content.loanProduct ?: "")

        val updating = holder.itemView.context.getString(ResourceIds.cs_loan_home_updating_limit)
        // These three statuses show the updating placeholder and also make the row unclickable
        // further down.
        val isUpdatingStatus = TextUtils.equals("calculating", content.status) ||
                TextUtils.equals("underReview", content.status) ||
                TextUtils.equals("assessment", content.status)

        // button is preferred and applyTitle is used only when button is null; an empty result
        // counts as having no apply text.
        var applyBtnText: String? = content.button
        if (applyBtnText == null) applyBtnText = content.applyTitle
        val isApplyBtnEmpty = TextUtils.isEmpty(applyBtnText)

        // The first matching case wins. For example, a "needApply" row whose apply text is empty
        // but whose amount is 500 falls through to the amount case. A row with neither apply text
        // nor an amount shows the updating placeholder without an arrow.
        when {
            isUpdatingStatus -> {
                tvSuffix.text = updating
                tvSuffix.setTextColor(ContextCompat.getColor(holder.itemView.context, ColorRes2.ppColorTextAssist))
                ivArrow.visibility = View.GONE
            }
            TextUtils.equals("needApply", content.status) && !isApplyBtnEmpty -> {
                tvSuffix.text = applyBtnText
                tvSuffix.setTextColor(ContextCompat.getColor(holder.itemView.context, ColorRes2.ppColorFlexiCashPrimary))
                ivArrow.visibility = View.VISIBLE
                productThemeInfo?.nameArea?.extraInfo?.titleFont?.applyTheme(tvSuffix)
            }
            content.amount != null -> {
                // The branch condition has just seen a non-null amount. The formatted string then
                // has its trailing zeros stripped before display.
                val amount = CommonUtils.formatCurrency(content.amount!!, true)
                tvSuffix.text = CommonUtils.stripTrailingZeros(amount)
                tvSuffix.setTextColor(ContextCompat.getColor(holder.itemView.context, ColorRes2.ppColorTextPrimary))
                ivArrow.visibility = View.VISIBLE
                productThemeInfo?.text?.amountTitleFont?.applyTheme(tvSuffix)
            }
            else -> {
                tvSuffix.text = updating
                tvSuffix.setTextColor(ContextCompat.getColor(holder.itemView.context, ColorRes2.ppColorTextAssist))
                ivArrow.visibility = View.GONE
            }
        }

        // Dim the card's children individually; the status badge stays fully opaque.
        val alpha = if (isDisabled) 0.5f else 1f
        // The root is reset to 1 on every bind so that a recycled dimmed row does not stay dimmed,
        // and the 0.5 is applied only to its direct children.
        if (viewRoot is ViewGroup) {
            viewRoot.alpha = 1f
            for (i in 0 until viewRoot.childCount) {
                viewRoot.getChildAt(i).alpha = alpha
            }
        } else {
            // A root without children is dimmed as a whole.
            viewRoot.alpha = alpha
        }
        // Runs after the loop, so it undoes the child alpha when the frozen badge is one of the
        // root's direct children.
        rtvFrozen.alpha = 1f

        // Only rows that are neither disabled nor updating get a listener, which is debounced
        // through setDebouncedClickListener.
        if (!isDisabled && !isUpdatingStatus) {
            val clicker = ClickHandler(this@SimpleLoanProductItemProvider, 7, content, holder)
            setDebouncedClickListener(clicker, holder.itemView)
        } else {
            // Clearing the listener, clickability and focus is needed because a recycled holder
            // may still have a listener from an enabled row.
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
            holder.itemView.isFocusable = false
        }
    }
}
