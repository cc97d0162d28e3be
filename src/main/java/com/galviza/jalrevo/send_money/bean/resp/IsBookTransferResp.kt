/*
 * Carries two nullable values, an Int flag and an entrance text, both null until set.
 */
package com.galviza.jalrevo.send_money.bean.resp

class IsBookTransferResp {
    //是否展示预定
    var hasPreBookTransfer: Int? = null
    //入口
    var entranceContent: String? = null
}
