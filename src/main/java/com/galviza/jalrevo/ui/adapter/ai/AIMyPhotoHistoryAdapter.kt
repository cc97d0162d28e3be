/*
 * Shows a user's AI image history as a list that mixes month header rows with image rows.
 * getItemType sends itemType 2 to the header provider and any other value to the image provider.
 * The image provider picks between fileUrl and rawFileUrl by processStatus. The close button of
 * each row is registered for child clicks in init, and LoadMoreModule is implemented so the
 * library's load-more support can be used on this list.
 */
package com.galviza.jalrevo.ui.adapter.ai

import aiimage.AIThumbnailSignature
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.core.util.DateUtils as YearProvider
import app.update.LocationManager2 as DeviceInfoHelper
import app.resources.DrawableRes2
import app.resources11.IdRes
import mainres.LayoutRes2
import viewutil.ViewUtils

class AIMyPhotoHistoryAdapter : BaseProviderMultiAdapter<AIGenerateImageDetailBean>(), LoadMoreModule {

    init {
        addItemProvider(HistoryItemProvider())
        addItemProvider(HistoryHeaderProvider())

        // The close button is made visible only on rows whose processStatus is 3 or 4, so child
        // clicks on it come only from those rows.
        addChildClickViewIds(IdRes.iiv_close_bt)
    }


    /**
     * 根据不同字段返回
     */
    override fun getItemType(
        data: List<AIGenerateImageDetailBean>,
        position: Int
    ): Int {

        // Any itemType other than 2, including unknown values, is shown as an image row.
        return when (data[position].itemType) {
            2 -> 2//header
            else -> 1
        }

    }


    /**
     * 自身的历史记录
     */
    class  HistoryItemProvider: BaseItemProvider<AIGenerateImageDetailBean>() {

        override val itemViewType: Int
            get() {
               return 1
            }

        override val layoutId: Int
            get() = LayoutRes2.main_layout_ai_history_item_normal

        override fun convert(helper: BaseViewHolder, data: AIGenerateImageDetailBean) {
            val closeView = helper.getView<ImageView>(IdRes.iiv_close_bt)
            val itemView = helper.getView<ImageView>(IdRes.item_history)
            val remarkView = helper.getView<ImageView>(IdRes.item_history_remark)

            // Both overlays are hidden first because rows are recycled. Only the branches below
            // turn them back on.
            ViewUtils.setVisible(remarkView, false)
            ViewUtils.setVisible(closeView, false)
            val fileUrl = data.fileUrl
            // The file at fileUrl is shown only when fileUrl is non-empty and processStatus is 2.
            // Otherwise the raw upload is shown together with a status icon.
            if (TextUtils.isEmpty(fileUrl) || data.processStatus != 2) {//兜底
                val rawFileUrl = data.rawFileUrl
                if (!TextUtils.isEmpty(rawFileUrl)) {
                    Glide
                        .with(context)
                        .load(rawFileUrl)
                        .apply(
                            RequestOptions().transform(
                                RoundedCorners(SizeUtils.dp2px(4f))
                            )
                        )
                        .into(itemView);
                }
                // Status 3 or 4 gets main_icon_item_ai_photo_fail plus the close button. Any other
                // status that is not 2 gets main_icon_item_ai_photo_generate and no close button.
                if (data.processStatus == 3 || data.processStatus == 4) {
                    remarkView.setImageResource(DrawableRes2.main_icon_item_ai_photo_fail)
                    ViewUtils.setVisible(remarkView, true)
                    ViewUtils.setVisible(closeView, true)
                } else {
                    remarkView.setImageResource(DrawableRes2.main_icon_item_ai_photo_generate)
                    ViewUtils.setVisible(remarkView, true)
                }
            } else {
                // The signature built from the device id, the record id and a fixed tag becomes
                // part of Glide's cache key, so the same URL is cached separately for each device
                // and record.
                Glide.with(context).load(fileUrl)
                    .signature(
                        AIThumbnailSignature(
                            DeviceInfoHelper.getInstance().deviceId,
                            data.id,
                            "AI_GENERATE_THUMBNAIL"
                        )
                    )
                    .placeholder(DrawableRes2.main_icon_item_ai_photo_placeholder)
                    .apply(
                        RequestOptions().transform(
                            RoundedCorners(SizeUtils.dp2px(4f))
                        )
                    )
                    .into(itemView)

            }


        }


    }

    /**
     * 月份分隔
     */
    class HistoryHeaderProvider: BaseItemProvider<AIGenerateImageDetailBean>() {

        override val itemViewType: Int
            get() {
                return 2
            }

        override val layoutId: Int
            get() = LayoutRes2.main_layout_ai_history_item_header

        override fun convert(helper: BaseViewHolder, data: AIGenerateImageDetailBean) {
            helper.setText(
                IdRes.tv_month,
                YearProvider.formatTopDate(data.gmtCreated ?: 0L)
            )
        }

    }
}
