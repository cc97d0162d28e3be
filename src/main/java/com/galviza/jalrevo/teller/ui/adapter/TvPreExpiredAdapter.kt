package com.galviza.jalrevo.teller.ui.adapter

import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean
import com.galviza.jalrevo.teller.R as TellerR

/**
 * The bouquet items of a TV renewal check: one row per item with its name; the more icon is a
 * child click view, handed to the page's item child listener.
 */
class TvPreExpiredAdapter :
    BaseQuickAdapter<TvRenewDataInfoBean.Item, BaseViewHolder>(TellerR.layout.qt_item_tv_renew_bouquet) {

    init {
        addChildClickViewIds(ViewIds.iv_more)
    }

    override fun convert(holder: BaseViewHolder, item: TvRenewDataInfoBean.Item) {
        holder.setText(ViewIds.tvName, item.key.orEmpty())
    }
}
