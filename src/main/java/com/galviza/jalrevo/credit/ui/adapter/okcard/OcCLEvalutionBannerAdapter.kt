package com.galviza.jalrevo.credit.ui.adapter.okcard

import android.widget.ImageView
import android.widget.TextView

import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter

import com.galviza.adsdk.widgets.banner.bannerview.BaseBannerAdapter
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.credit.bean.OcIntroduceData

class OcCLEvalutionBannerAdapter : BaseBannerAdapter() {
    override fun bindData(holder: BaseViewHolder?, data: Any?, position: Int, pageSize: Int) {
        // A null item leaves the page's views as they are. An item of any other type throws on
        // this cast.
        val introduceData = data as OcIntroduceData?
        if (introduceData != null) {
            AmountFormatter.loadImageRes(holder?.findViewById(ViewIds.csImageview14) as ImageView?, introduceData.introduceImg)
            (holder?.findViewById(ViewIds.csTextview55) as TextView?)?.text = introduceData.introduceTitle
            (holder?.findViewById(ViewIds.csTextview83) as TextView?)?.text = introduceData.topTitle
            (holder?.findViewById(ViewIds.csTextview86) as TextView?)?.text = introduceData.introduceContent
        }
    }

    /**
     * Every page uses this layout, whatever the view type.
     */
    override fun getLayoutId(viewType: Int): Int {
        return LayoutIds.cs_cl_evalution_vp_item_new
    }
}
