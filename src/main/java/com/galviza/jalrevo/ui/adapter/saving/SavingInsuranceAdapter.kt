/*
 * Binds insurance rows with a name, introduction, premium amount and duration, and an optional
 * header image.
 */
package com.galviza.jalrevo.ui.adapter.saving

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.QueryInsuranceModuleResp
import app.util.CommonUtils
import app.resources12.ViewIds
import app.resources12.LayoutIds

class SavingInsuranceAdapter :
    BaseQuickAdapter<QueryInsuranceModuleResp, BaseViewHolder>(LayoutIds.main_item_saving_insurance, null) {

    override fun convert(helper: BaseViewHolder, item: QueryInsuranceModuleResp) {
        item.insuranceName?.let {
            helper.setText(ViewIds.tvTitle, it)
        }

        // These three texts are written on every bind, unlike the title, which keeps a recycled
        // row's earlier value when the name is null.
        helper.setText(ViewIds.tvDesc, item.introduction)

        helper.setText(ViewIds.tvAmount, item.premiumDesc)

        helper.setText(ViewIds.tvInterval, item.premiumDurationDesc)

        // Hidden first so a recycled row without a header image does not keep the previous row's
        // picture visible.
        helper.getView<ImageView>(ViewIds.ivPic).visibility = View.GONE
        item.headerImageUrl?.let {
            helper.getView<ImageView>(ViewIds.ivPic).visibility = View.VISIBLE
            CommonUtils.loadRemoteImage(helper.getView<ImageView>(ViewIds.ivPic), it)
        }

        CommonUtils.applyFontByName(helper.getView<TextView>(ViewIds.tvAmount), "fonts/JalreVoNum-Bold.ttf")
    }
}
