/*
 * Shows each repayment-management entry as one image in the horizontal row layout. convert loads
 * imgUrl with imgDarkUrl as the fallback and attaches a RepaymentJumpClickListener built from the
 * image view, the item and 0.
 */
package com.galviza.jalrevo.credit.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.bean.RepaymentManagementBean
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.repayment.RepaymentJumpClickListener
import app.util.CommonUtils

class HomePhoneInstallmentHorizontalRepaymentManagerAdapter : BaseQuickAdapter<RepaymentManagementBean, BaseViewHolder>(LayoutIds.cs_cl_loan_home_horizontal_repayment_management_item, null){

    override fun convert(holder: BaseViewHolder, item: RepaymentManagementBean) {
        val itemView = holder.getView<ImageView>(ViewIds.ivRepaymentItem)
        itemView?.apply {
            CommonUtils.loadImageWithFallback(this, item.imgUrl, item.imgDarkUrl)
            // The 0 here is what separates clicks from this row from the vertical adapter, which
            // passes 1.
            setOnClickListener(RepaymentJumpClickListener(this, item, 0))
        }
    }
}
