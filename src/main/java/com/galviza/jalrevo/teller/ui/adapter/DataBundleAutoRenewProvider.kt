/*
 * Shows auto-renewing data bundle offers as one row type in a multi-type list and reports taps on
 * them. convert accepts only DataBundleSpecialItem and fills the card from its autoRenewalFields
 * and corner mark; any other item type leaves the row untouched. A tap on any registered child
 * reaches onChildClick, which passes the item to the auto-renew callback and then logs a click
 * event, sending any null field as an empty string.
 */
package com.galviza.jalrevo.teller.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import callbacks.ContextMenuHandler
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.bean.BaseDataBundleItemBean
import com.galviza.jalrevo.teller.bean.DataBundleSpecialItem
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.gone
import app.view.visible

class DataBundleAutoRenewProvider(
    private val getItemClick:
    ContextMenuHandler
) : BaseItemProvider<BaseDataBundleItemBean>() {

    init {
        // Registering the card's size, validity and description is what makes onChildClick fire.
        addChildClickViewIds(ViewIds.data_bundle_size_tv, ViewIds.data_bundle_date_tv, ViewIds.itemValueTv)
    }

    /**
     * 特殊套餐
     * 3：自动续费
     * */
    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = LayoutRes.qt_data_bundle_item_auto_renew

    override fun convert(helper: BaseViewHolder, item: BaseDataBundleItemBean) {
        val bean = item as? DataBundleSpecialItem
        if (bean != null) {
            // 设置数据流量
            bean.autoRenewalFields?.let {
                // The size is one span: the volume at 18dp followed by its unit at 10dp, so volume
                // "500" with unit "MB" shows a large 500 and a small MB. A null unit appends
                // nothing, and a null volume skips setting the text.
                it.volume?.let { vol ->
                    helper.getView<AppCompatTextView>(ViewIds.data_bundle_size_tv).setText(
                        ScreenHelpers.newSpan(vol).setFontSize(18.dp).append(it.volumeUnit ?: "")
                            .setFontSize(10.dp).create()
                    )
                }
            }
            // 设置有效期
            if (bean.autoRenewalFields?.validity ?: 0L > 1L) {
                // A null validity counts as 0, and only values above 1 are shown. For example, 7
                // with unit "Days" gives "7 Days", while 0 or 1 clears the text.
                helper.setText(
                    ViewIds.data_bundle_date_tv,
                    "${bean.autoRenewalFields?.validity} ${bean.autoRenewalFields?.validityUnit}"
                )
            } else {
                // Clearing is needed because the holder is reused, and a row that showed an
                // earlier item's validity would otherwise keep it.
                helper.setText(ViewIds.data_bundle_date_tv, "")
            }
            val remarkIv = helper.getView<ImageView>(ViewIds.remarkIv)
            val textView = helper.getView<TextView>(ViewIds.itemValueTv)
            textView.text = bean.autoRenewalFields?.description ?: ""
            // A non-empty corner mark is an image address; it makes the badge visible and loads
            // it. A null or empty one hides the badge.
            if (!TextUtils.isEmpty(bean.cornerMark)) {
                remarkIv.visible()
                CommonUtils.loadImageWithSize(remarkIv, bean.cornerMark, Int.MIN_VALUE, 36.dp)
            } else {
                remarkIv.gone()
            }

        }
    }

    override fun onChildClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseDataBundleItemBean,
        position: Int
    ) {
        val bean: DataBundleSpecialItem? = data as? DataBundleSpecialItem
        if (bean != null) {
            // Size, validity and description all land here with no check of which view was tapped,
            // so they act as one tap target. The safe call skips only the callback when no
            // listener is set; the tracking below still runs.
            getItemClick.adapter.clickListener?.onAutoRenewItemClick(position, bean)
            StatisticsUtil.getInstance()
                .trackClickEvent(
                    ClickEvent("DataRecommended_Click")
                        .add("type", bean.spotType ?: "")
                        .add("itemId", bean.itemId ?: "")
                        .add("jumpUrl", bean.androidUrl ?: "")
                )
        }
    }

}
