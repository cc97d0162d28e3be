/*
 * Fills each banner page from an OcIntroduceData. The image goes through loadImageRes, and three
 * text views get the introduce title, top title and content, with every view lookup null-safe on
 * the holder.
 */
package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.widget.ImageView
import android.widget.TextView

import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter

import com.galviza.adsdk.widgets.banner.bannerview.BaseBannerAdapter
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.credit.bean.OcIntroduceData

class OcCLEvalutionBannerAdapter : BaseBannerAdapter<OcIntroduceData>() {
    override fun bindData(holder: BaseViewHolder<OcIntroduceData>?, data: OcIntroduceData?, position: Int, pageSize: Int) {
        // A null item leaves the page's views as they are.
        val introduceData = data
        if (introduceData != null) {
            AmountFormatter.loadImageRes(holder?.findViewById<ImageView>(ViewIds.csImageview14), introduceData.introduceImg)
            holder?.findViewById<TextView>(ViewIds.csTextview55)?.text = introduceData.introduceTitle
            holder?.findViewById<TextView>(ViewIds.csTextview83)?.text = introduceData.topTitle
            holder?.findViewById<TextView>(ViewIds.csTextview86)?.text = introduceData.introduceContent
        }
    }

    /**
     * Every page uses this one layout, whatever viewType is passed in.
     */
    override fun getLayoutId(viewType: Int): Int {
        return LayoutIds.cs_cl_evalution_vp_item_new
    }
}
