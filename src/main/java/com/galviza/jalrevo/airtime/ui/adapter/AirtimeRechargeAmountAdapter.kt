/*
 * Renders a recharge amount list that mixes plain amount entries with one optional special entry
 * (auto-renew, custom package or custom jump). Each kind goes to its own item provider, and clicks
 * are forwarded to clickListener. The host calls updateSpecialItemAndCashback with the current
 * special entry and cashback list. The adapter keeps a copy of the plain entries in items, copies
 * matching cashback fields onto them by itemId, and rebuilds the list with the special entry
 * appended when that entry changes. Coupon and cashback changes redraw only the plain entries
 * through range notifications in notifyVisibleItemsChanged.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import app.airtime2.AmountItemClickCallback
import app.util.StatisticsUtil
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.airtime.bean.AirtimeItemsBean
import com.galviza.jalrevo.airtime.bean.AirtimeSpecialRechargeItem
import com.galviza.jalrevo.airtime.bean.BaseAirtimeItemsBean
import com.galviza.jalrevo.airtime.bean.rsp.AirtimeCashbackInfoDataBean
import com.galviza.jalrevo.core.util.statistic.ViewEvent

/**
 *  airtime recharge amount adapter
 *  支持普通item和自动续费组件
 */
class AirtimeRechargeAmountAdapter(
    // 是否是暗黑模式
    val darkMode: Boolean
) : BaseProviderMultiAdapter<BaseAirtimeItemsBean>() {


    /**
     * When this is null, clicks are dropped; each provider callback forwards only after checking
     * the bean type its listener method takes.
     */
    var clickListener: OnRechargeAmountItemClickListener? = null

    var specialItem: AirtimeSpecialRechargeItem? = null
    var cashbackInfoList: List<AirtimeCashbackInfoDataBean>? = null
    private var specialItemAdded: Boolean? = false
    var selectedAmount: Long = -99

    /**
     * The minimum spend of the coupon the user chose (0: none); amounts below it are shown
     * dimmed, as the coupon does not apply to them.
     */
    var couponMinSpend: Long = 0L

    /**
     * Stores the coupon minimum spend and redraws only the plain entries, so the special entry is
     * not rebound.
     */
    fun setPreferentialAmount(amount: Long) {
        couponMinSpend = amount
        notifyVisibleItemsChanged()
    }
    /**
     * Holds only plain amount entries, rebuilt from the adapter data on each
     * updateSpecialItemAndCashback call; refreshList copies them and applyCashbackInfo changes
     * them in place.
     */
    private val items = mutableListOf<AirtimeItemsBean>()

    companion object {}

    constructor() : this(false)

    /**
     * Each of the four providers gets a callback that forwards a click only when the bean is the
     * subtype its listener method expects; onItemBinded is empty in all of them.
     */
    init {
        addItemProvider(NormalAmountItemProvider(this, itemClick = object : AmountItemClickCallback {
            override fun onItemClick(data: BaseAirtimeItemsBean, position: Int) {
                if (data is AirtimeItemsBean) {
                    this@AirtimeRechargeAmountAdapter.clickListener?.onNormalItemClick(
                        position, data
                    )
                }
            }

            override fun onItemBinded(data: BaseAirtimeItemsBean, position: Int) {
            }
        }))

        addItemProvider(AutoRenewItemProvider(object : AmountItemClickCallback {
            override fun onItemClick(data: BaseAirtimeItemsBean, position: Int) {
                if (data is AirtimeSpecialRechargeItem) {
                    this@AirtimeRechargeAmountAdapter.clickListener?.onAutoRenewItemClick(
                        position, data
                    )
                }
            }

            override fun onItemBinded(data: BaseAirtimeItemsBean, position: Int) {
            }
        }))

        addItemProvider(CustomAmountItemProvider(object : AmountItemClickCallback {
            override fun onItemClick(data: BaseAirtimeItemsBean, position: Int) {
                if (data is AirtimeSpecialRechargeItem) {
                    this@AirtimeRechargeAmountAdapter.clickListener?.onCustomPackageItemClick(
                        position,
                        data
                    )
                }
            }

            override fun onItemBinded(data: BaseAirtimeItemsBean, position: Int) {
            }
        }))

        addItemProvider(CustomJumpItemProvider(this, itemClick = object : AmountItemClickCallback {
            override fun onItemClick(data: BaseAirtimeItemsBean, position: Int) {
                if (data is AirtimeSpecialRechargeItem) {
                    this@AirtimeRechargeAmountAdapter.clickListener?.onCustomJumpItemClick(
                        position,
                        data
                    )
                }
            }

            override fun onItemBinded(data: BaseAirtimeItemsBean, position: Int) {
            }
        }))
    }

    /**
     * Plain entries and special entries with an unrecognised spotType both get type 1, while
     * "AUTO_RENEW", "CUSTOM_PACKAGE" and "CUSTOM_JUMP" get 3, 4 and 5; a special item with
     * spotType "VIP" would therefore be drawn as type 1.
     */
    override fun getItemType(data: List<BaseAirtimeItemsBean>, position: Int): Int {
        val bean = data[position]
        if (bean is AirtimeSpecialRechargeItem) {
            return when (bean.spotType) {
                "AUTO_RENEW" -> 3
                "CUSTOM_PACKAGE" -> 4
                "CUSTOM_JUMP" -> 5
                else -> 1
            }
        }
        return 1
    }

    /**
     *  按连续区间刷新所有普通金额Item
     */
    fun notifyVisibleItemsChanged() {
        // Collects the indexes of plain entries only; data [A, A, S, A], where S is the special
        // entry, gives [0, 1, 3].
        val changePositions = data.mapIndexed { index, airtimeItemsBean ->
            if (airtimeItemsBean is AirtimeItemsBean) {
                index
            } else null
        }.filterNotNull()

        // With no plain entries there is nothing to refresh, and first() below would throw on an
        // empty list.
        if (changePositions.isEmpty()) return

        var left = changePositions.first()
        var prev = left
        // Splits the indexes into consecutive runs: for [0, 1, 3], the break at 3 issues
        // notifyItemRangeChanged(0, 2) inside the loop, and the call after the loop issues (3, 1).
        for (idx in 1 until changePositions.size) {
            val curr = changePositions[idx]
            if (curr != prev + 1) {
                notifyItemRangeChanged(left, prev - left + 1)
                left = curr
            }
            prev = curr
        }
        notifyItemRangeChanged(left, prev - left + 1)
    }


    /**
     * Builds the shown list as the plain entries followed by the special entry, if any, and
     * replaces the adapter data with setList. Each time a special entry is included, a show event
     * is tracked with its type, price, itemId and jumpUrl.
     */
    private fun refreshList() {

        val rv = mutableListOf<BaseAirtimeItemsBean>()
        rv.addAll(items)
        var addAutoItem = false
        specialItem?.let {
            if (specialItemAdded == true && rv.isNotEmpty()) {
                rv[rv.size - 1] = it
            } else {
                rv.add(it)
            }
            addAutoItem = true
        }

        if (addAutoItem) {


            specialItem?.let {
                // A null price is reported as "0".
                var itemPrice = it.price ?: 0L
                StatisticsUtil.getInstance()
                    .trackViewEvent(
                        ViewEvent("AirtimeRecommended_Show")
                            .add("type", it.spotType)
                            .add("price", itemPrice.toString())
                            .add("itemId", it.itemId)
                            .add("jumpUrl", it.jumpUrl)
                    )
            }
        }

        setList(rv)

    }

    /**
     * 按itemId将返现列表应用到items
     */
    private fun applyCashbackInfo() {
        // 获取返现列表，为空时清空所有返现字段
        val carr = this.cashbackInfoList
        val data = this.items
        if (carr.isNullOrEmpty()) {
            for (item in data) {
                item.rewardsRateText = ""
                item.tagStyle = 0
                item.tagImg = ""
            }
        } else {
            for (item in data) {
                // Matching ignores case, and the first matching cashback record wins. An entry
                // with no match has its text, tag style and tag image reset so a stale tag does
                // not stay on it.
                val find = carr.find { carr ->
                    item.itemId.equals(carr.itemId, true)
                }
                if (find == null) {
                    item.rewardsRateText = ""
                    item.tagStyle = 0
                    item.tagImg = ""
                    continue
                }
                item.rewardsRateText = find.rewardsRateText
                item.tagStyle = find.tagStyle
                // In dark mode the record's darkTagImg is used instead of tagImg.
                item.tagImg = if (darkMode) find.darkTagImg else find.tagImg
            }
        }
    }

    /**
     *  更新特殊Item和返现列表，并刷新展示
     */
    fun updateSpecialItemAndCashback(
        item: AirtimeSpecialRechargeItem?,
        cashbackInfoList: List<AirtimeCashbackInfoDataBean>?
    ) {
        // Re-reads the plain entries from the current adapter data, so a list set elsewhere is
        // picked up before cashback is applied to it.
        items.clear()
        items.addAll(data.filterIsInstance<AirtimeItemsBean>())
        // An equal item that a plain setList (a new operator selection) has taken out of the list
        // counts as new, so it is shown again.
        val modifiedSpecial = specialItem != item || (item != null && item !in data)
        if (modifiedSpecial) {
            specialItem = item
        }
        // List equality decides this, so an equal new list skips the reapply; passing null clears
        // the fields only when the stored list was non-null.
        val cashbackInfoChanged = this.cashbackInfoList != cashbackInfoList
        if (cashbackInfoChanged) {
            this.cashbackInfoList = cashbackInfoList
            applyCashbackInfo()
        }

        // A changed special entry rebuilds and resets the whole list, which also carries the
        // updated cashback fields. Otherwise only the plain entries are redrawn, and nothing
        // happens when neither input changed.
        if (modifiedSpecial) {
            refreshList()
        } else if (cashbackInfoChanged) {
            notifyVisibleItemsChanged()
        }
    }

    /**
     * There is one method per row kind, and each receives the row's bean already cast to its type.
     */
    interface OnRechargeAmountItemClickListener {
        fun onAutoRenewItemClick(position: Int, item: AirtimeSpecialRechargeItem)

        fun onCustomJumpItemClick(position: Int, item: AirtimeSpecialRechargeItem)

        fun onCustomPackageItemClick(position: Int, item: AirtimeSpecialRechargeItem)

        fun onNormalItemClick(position: Int, item: AirtimeItemsBean)
    }
}
