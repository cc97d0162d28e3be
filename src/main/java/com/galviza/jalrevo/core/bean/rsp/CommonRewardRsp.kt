/*
 * Generic reward prompt holding a title, subtitle, body, button text, an Android link and an
 * integer status, all nullable.
 */
package com.galviza.jalrevo.core.bean.rsp

class CommonRewardRsp {
    @JvmField
    var title: String? = null
    @JvmField
    var subTitle: String? = null
    @JvmField
    var content: String? = null
    @JvmField
    var androidUrl: String? = null
    @JvmField
    var buttonText: String? = null
    @JvmField
    var status:Int?=null
}
