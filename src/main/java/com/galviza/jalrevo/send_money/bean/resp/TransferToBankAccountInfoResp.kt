/*
 * Bank account info with optional compensation, recipient trade status, and a relationship icon
 * for light and dark themes plus its label.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.send_money.bean.Compensation

class TransferToBankAccountInfoResp {

    var compensation: Compensation? = null
    var recipientTradeStatus: Int? = null
    var relationshipPic: String? = null // 收款人与付款人关系图标
    var relationshipDarkPic: String? = null // 收款人与付款人关系图标（深色模式下）

    /**
     * 关系文案
     */
    var label: String? = null
}
