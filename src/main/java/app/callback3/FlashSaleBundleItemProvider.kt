/*
 * Binds one recommended data-bundle row in a multi-type list. The row shows a bold volume with its
 * validity, the price followed by optional tips, an info icon shown only when there is a
 * description, and a dimmed look when the offer cannot be taken. Colors are resolved once from the
 * context at construction and reused for every row. The price comes from discountPackageAmount
 * when itemType is 1 and from price otherwise, with a null value shown as 0. The dimming check
 * compares the stored countdown times with SystemClock.elapsedRealtime, so those times must be on
 * that clock.
 */
package app.callback3

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.bean.RecommendedItem
import com.galviza.jalrevo.custom_view.utils.getDp
import com.blankj.utilcode.util.SpanUtils
import app.listener.SwitchClickListener
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.text.UtilHelpers
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils

class FlashSaleBundleItemProvider(
    viewContext: Context,
    val life: LifecycleOwner,
) : BaseItemProvider<RecommendedItem>() {

    private val mPrimaryColor = ContextCompat.getColor(viewContext, ColorRes.ppColorPrimary)
    private val mPrimaryTextColor = ContextCompat.getColor(viewContext, ColorRes.ppColorTextPrimary)
    private val mPrimaryNormalColor = ContextCompat.getColor(viewContext, ColorRes.ppColorTextNormal)

    /**
     * The adapter sends items of type 1 to this provider.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = LayoutIds.core_layout_airtime_flash_sale_data_bundle_item

    override fun convert(helper: BaseViewHolder, item: RecommendedItem) {
        val current = item
        val tvVolume = helper.getViewOrNull<TextView>(ViewIds.tv_name)
        val tvDiscount = helper.getViewOrNull<TextView>(ViewIds.tv_content)
        val ivInfo = helper.getViewOrNull<IconicsImageView>(ViewIds.iv_info)
        val volumeBuilder = SpanUtils()
            .append(current.volume.orEmpty())
            .setFontSize(getDp(16))
            .setBold()
            .setForegroundColor(mPrimaryTextColor)
            .append("/${current.validity.orEmpty()}")
            .setFontSize(getDp(12))
            .setForegroundColor(mPrimaryTextColor)
            .create()
        tvVolume?.text = volumeBuilder
        val price = if (current.itemType == 1) { current.discountPackageAmount ?: 0L } else { current.price ?: 0L }
        var originPrice = ""
        if (!TextUtils.isEmpty(current.tips)) {
            originPrice = UtilHelpers.concatTwoStrings("|", current.tips!!)
        }
        val builder = SpanUtils()
            .append(CommonUtils.formatCurrencyNoDecimals(price, true))
            .append("  ")
            .setFontSize(getDp(12))
            .setForegroundColor(mPrimaryColor)
            .append(originPrice)
            .setFontSize(getDp(12))
            .setForegroundColor(mPrimaryNormalColor)
            .create()
        tvDiscount?.text = builder
        helper.setGone(ViewIds.iv_info, current.description.isNullOrEmpty())
        ivInfo?.setOnClickListener(
            SwitchClickListener(4, current, this),
        )
        val remainingStock = current.remainingStock ?: 0
        val targetTime = (current.endDownTime ?: 0L) - SystemClock.elapsedRealtime()
        val start = (current.startDownTime ?: 0L) - SystemClock.elapsedRealtime()
        // Counts as sold out only when initialStock is set; with a null initialStock, zero stock
        // does not dim the row.
        val softLoad = remainingStock<=0 && current.initialStock!=null
        // The two start-time cases together cover every start value, so the row is dimmed when it
        // is sold out or when the end is at least a full second ahead. For example, an end 5000 ms
        // ahead gives 5 > 0 and dims the row, while 999 ms ahead gives 0 and leaves it opaque.
        if (softLoad || targetTime / 1000 > 0 && start / 1000 > 0 || targetTime / 1000 > 0 && start / 1000 <= 0) {
            tvVolume?.alpha = .5f
            tvDiscount?.alpha = .5f
            ivInfo?.alpha = .5f
        } else {
            tvVolume?.alpha = 1f
            tvDiscount?.alpha = 1f
            ivInfo?.alpha = 1f
        }
    }
}
