/*
 * Holds booking state for BookingNotesPage; assigning amount or moneyData makes its
 * BookingAmountObserver refresh the page's confirm button or amount input.
 */
package app.atm.ui

import com.galviza.jalrevo.raldarel.bean.rsp.CommonMoneyListResp
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.ui.atm.BookingNotesPage

/**
 * 数据绑定
 */
class BookingNotesState(val page: BookingNotesPage) {
    /**
     * 代理信息
     */
    lateinit var agentData: ShopHomeByMemberIdResp.NearbyShopListBean
    /**
     * 订阅数据状态实现类
     */
    val amountObserver = BookingAmountObserver<Long>(page, 1)
    /**
     * Starts at 0L; kind 1 makes each assignment update the confirm button status.
     */
    var amount: Long by amountObserver
    /**
     * 订阅数据状态实现类
     */
    private val amountInputObserver = BookingAmountObserver<CommonMoneyListResp.DataBean?>(page, 0)
    var moneyData: CommonMoneyListResp.DataBean? by amountInputObserver
    var loaded: Boolean = false

}
