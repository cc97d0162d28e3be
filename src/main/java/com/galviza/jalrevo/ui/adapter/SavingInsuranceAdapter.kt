/*
 * Renders insurance module cards through BaseQuickAdapter, which inflates the layout passed to the
 * constructor and calls convert once for each bound item.
 */
package com.galviza.jalrevo.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.main.export.bean.rsp.QueryInsuranceModuleResp
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources

class SavingInsuranceAdapter :
    BaseQuickAdapter<Any?, BaseViewHolder>(LayoutResources.main_item_saving_insurance) {
    /**
     * Each item must be a QueryInsuranceModuleResp; the cast throws for null or for any other
     * type.
     */
    public override fun convert(holder: BaseViewHolder, item: Any?) {
        val premium = item as QueryInsuranceModuleResp
        // A null name leaves whatever title text the view already shows.
        if (premium.insuranceName != null) {
            holder.setText(IdResources.tvTitle, premium.insuranceName)
        }
        holder.setText(IdResources.tvDesc, premium.premiumDesc)
        holder.setText(IdResources.tvAmount, premium.premiumDesc)
        holder.setText(IdResources.tvInterval, premium.premiumDurationDesc)


        // Each image is hidden first and shown only when its URL is non-null, so a recycled row
        // never keeps a picture or logo from an earlier item.
        holder.getView<ImageView>(IdResources.ivPic).visibility = View.GONE
        if (premium.headerImageUrl != null) {
            holder.getView<ImageView>(IdResources.ivPic).visibility = View.VISIBLE
            ImageLoader.load(holder.getView(IdResources.ivPic), premium.headerImageUrl)
        }
        holder.getView<ImageView>(IdResources.ivLogo).visibility = View.GONE
        if (premium.orgLogoImageUrl != null) {
            holder.getView<ImageView>(IdResources.ivLogo).visibility = View.VISIBLE
            ImageLoader.load(holder.getView(IdResources.ivLogo), premium.orgLogoImageUrl)
        }
    }
}
