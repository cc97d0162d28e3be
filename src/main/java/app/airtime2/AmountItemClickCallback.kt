package app.airtime2

import com.galviza.jalrevo.airtime.bean.BaseAirtimeItemsBean

/**
 * What an airtime amount cell reports to its adapter: a tap, and that the cell was bound.
 */
interface AmountItemClickCallback {
    fun onItemClick(data: BaseAirtimeItemsBean, position: Int)

    fun onItemBinded(data: BaseAirtimeItemsBean, position: Int)
}
