/*
 * Lists recently visited merchants from QueryRecentlyMerchantResp, each row showing the merchant
 * name and an account line prefixed "Account No. ". Numbers with the M010001 prefix go through
 * formatAccountNumber, and all others through formatGroupsOfThree. The layout is given to
 * BaseQuickAdapter, and LoadMoreModule adds its load-more support.
 */
package com.galviza.jalrevo.credit.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.rsp.QueryRecentlyMerchantResp
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils

class PastShopHomeAdapter :
    BaseQuickAdapter<QueryRecentlyMerchantResp.Data, BaseViewHolder>(LayoutIds.cs_item_past_shop_home),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: QueryRecentlyMerchantResp.Data) {
        helper.setText(ViewIds.tv_merchant, item.merchantName)
            .setText(
                ViewIds.tv_account_date,
                "Account No. " + if (item.snNo?.startsWith("M010001") == true) {
                    AmountFormatter.formatAccountNumber(item.snNo)
                } else {
                    AppCommonUtils.formatGroupsOfThree(item.snNo)
                }
            )
    }

}
