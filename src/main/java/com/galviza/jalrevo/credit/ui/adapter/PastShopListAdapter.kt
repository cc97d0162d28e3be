/*
 * Same row binding as the home list but for GetRecentMerchantsResp.ListDataBean items, with an
 * "Account: " prefix on the account line. Numbers starting with M010001 use formatAccountNumber,
 * and the rest use formatGroupsOfThree.
 */
package com.galviza.jalrevo.credit.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils

class PastShopListAdapter :
    BaseQuickAdapter<GetRecentMerchantsResp.ListDataBean, BaseViewHolder>(LayoutIds.cs_item_past_shop_list),
    LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: GetRecentMerchantsResp.ListDataBean) {
        helper.setText(ViewIds.tv_merchant, item.merchantName)
            .setText(
                ViewIds.tv_account_date,
                "Account: " + (if (item.snNo.startsWith("M010001")) {
                    AmountFormatter.formatAccountNumber(item.snNo)
                } else {
                    AppCommonUtils.formatGroupsOfThree(item.snNo)
                })
            )
    }

}
