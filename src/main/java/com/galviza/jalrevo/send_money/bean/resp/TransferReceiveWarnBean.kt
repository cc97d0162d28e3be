/*
 * Warning dialog content; both show flags start as false rather than null.
 */
package com.galviza.jalrevo.send_money.bean.resp

class TransferReceiveWarnBean {

    var show: Boolean? = false
    var popUpShow: Boolean? = false // 是否需要弹窗
    var content: String? = null
    var leftButton: String? = null
    var rightButton: String? = null
    var title: String? = null

}
