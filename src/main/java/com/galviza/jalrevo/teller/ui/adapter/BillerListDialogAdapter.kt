package com.galviza.jalrevo.teller.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.bill.BillDetailHelper
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.sorting.TypeTransformLookup
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.teller.bean.BillerListItemBean

/**
 * Billers of one category in the biller picker: logo and name per row. A biller without a logo
 * shows the bill icon of the category's trans type.
 */
class BillerListDialogAdapter(private val categoryId: String?) :
    BaseQuickAdapter<BillerListItemBean, BaseViewHolder>(LayoutRes.qt_layout_dialog_pick_biller_list_item) {

    override fun convert(holder: BaseViewHolder, item: BillerListItemBean) {
        holder.setText(ViewIds.tvBillerName, item.billerName)
        val logoView = holder.getView<ImageView>(ViewIds.ivBillerLogo)
        if (!TextUtils.isEmpty(item.institutionLogo)) {
            CommonUtils.loadCircleImage(logoView, item.institutionLogo)
        } else {
            CommonUtils.loadCircleUriImage(
                logoView,
                BillDetailHelper.getBillIconUri(TypeTransformLookup.categoryIdOf(categoryId))
            )
        }
    }
}
