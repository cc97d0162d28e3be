package com.galviza.jalrevo.teller.ui.adapter

import callbacks.ContextMenuHandler
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.teller.bean.BaseDataBundleItemBean
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.DataBundleSpecialItem
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemTipsBean

/**
 * The data bundle wallet list of one category: the ordinary bundle cards (view type 1) followed by
 * the operator's customized spot, an auto-renew card (3) or a custom jump card (5).
 */
class DataBundleWalletAdapter(
    data: MutableList<BaseDataBundleItemBean>? = null
) : BaseProviderMultiAdapter<BaseDataBundleItemBean>(data) {

    var clickListener: OnDataBundleItemClickListener? = null

    /** The category's isCover flag, set with its items. */
    var isCover: Boolean? = null

    /** The category's bundles; [updateTips] lists them. */
    val childItems = mutableListOf<DataBundleListByCategoryIdResp.DataBundleWalletItemChildBean>()

    /** The customized spot shown after the bundles; null shows none. */
    var specialItem: DataBundleSpecialItem? = null

    /** The bundle last chosen on this page; null when none is. */
    var singleChooseService: DataBundleListByCategoryIdResp.DataBundleWalletItemChildBean? = null

    /** Told the adapter position of each chosen bundle (the page scrolls it into view). */
    var onItemChoose: ((Int) -> Unit)? = null

    /** The bundle at [position] becomes the chosen one; a position that holds no bundle is ignored. */
    fun chooseItem(position: Int) {
        val bean = data.getOrNull(position) as? DataBundleListByCategoryIdResp.DataBundleWalletItemChildBean ?: return
        singleChooseService = bean
        onItemChoose?.invoke(position)
    }

    /** Forgets the chosen bundle. */
    fun cancelViewSelectedStatus() {
        singleChooseService = null
    }

    /** Forgets the chosen bundle and redraws every row. */
    fun cancelAllSelectViewsStatus() {
        singleChooseService = null
        notifyDataSetChanged()
    }

    init {
        val itemClick = ContextMenuHandler(this)
        addItemProvider(DataBundleWalletChildProvider(this, itemClick))
        addItemProvider(DataBundleAutoRenewProvider(itemClick))
        addItemProvider(DataBundleCustomJumpProvider(itemClick))
    }

    /**
     * Special items map to view types by spotType: AUTO_RENEW 3, CUSTOM_JUMP 5. Any other spotType
     * and every bundle card get 1. These values must equal the item types the providers report.
     */
    override fun getItemType(data: List<BaseDataBundleItemBean>, position: Int): Int {
        val bean = data[position]
        if (bean is DataBundleSpecialItem) {
            return when (bean.spotType) {
                "AUTO_RENEW" -> 3
                "CUSTOM_JUMP" -> 5
                else -> 1
            }
        }
        return 1
    }

    /**
     * Puts the bundle tips on the bundles by item id (ignoring case; a bundle without a tip keeps
     * its own remark) and lists [childItems] followed by [customizedSpot].
     */
    fun updateTips(customizedSpot: DataBundleSpecialItem?, bundleTips: List<DataBundleWalletItemTipsBean>?) {
        if (!bundleTips.isNullOrEmpty()) {
            for (item in childItems) {
                val tip = bundleTips.find { item.itemId.equals(it.paymentItemId, true) } ?: continue
                item.remark = tip.remark
                item.remarkColor = tip.remarkColor
                item.remarkDarkColor = tip.remarkDarkColor
            }
        }
        specialItem = customizedSpot
        val list = mutableListOf<BaseDataBundleItemBean>()
        list.addAll(childItems)
        customizedSpot?.let { list.add(it) }
        setList(list)
    }

    interface OnDataBundleItemClickListener {
        fun onCustomPackageItemClick(position: Int, it: DataBundleSpecialItem)

        fun onAutoRenewItemClick(position: Int, it: DataBundleSpecialItem)

        fun onCustomJumpItemClick(position: Int, it: DataBundleSpecialItem)

        fun onNormalItemClick(position: Int, it: DataBundleListByCategoryIdResp.DataBundleWalletItemChildBean)
    }
}
