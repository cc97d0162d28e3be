/*
 * Binds coupon items into a list, showing each coupon's value as a currency-prefixed amount
 * without decimals, and caps the row count at maxCount.
 */
package com.galviza.jalrevo.core.adapter

import app.resources9.LayoutIds
import app.resources12.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CouponItem
import kotlin.math.min

/**
 * Coupon list that shows at most [maxCount] items.
 */
class CouponSingleItemListAdapter(val maxCount: Int) :
    BaseQuickAdapter<CouponItem, BaseViewHolder>(LayoutIds.core_item_coupon_item2) {

    override fun convert(holder: BaseViewHolder, item: CouponItem) {

        holder.setText(
            ViewIds.tvCouponAmount,
            BaseApplication.getCurrencySymbol() + CommonUtils.formatAmountNoDecimals(item.nominaValue)
        )

    }

    /**
     * With 5 coupons and maxCount 3, min gives 3 rows, so only the first 3 bind; with 2 coupons, 2
     * rows.
     */
    override fun getItemCount(): Int {
        return min(data.size, maxCount)
    }
}
