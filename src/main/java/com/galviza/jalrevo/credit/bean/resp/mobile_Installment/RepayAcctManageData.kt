/*
 * Holds a display item whose nullable fields are a title, a description, a style, light and dark
 * images, and a jump type with its path and parameters.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

class RepayAcctManageData {
    val description: String? = null
    val title: String? = null

    val itemStyle: String? = null

    val jumpType:String? = null
    /**
     * 对应的跳转地址
     */
    val jumpPath:String? = null
    /**
     * 跳转携带的参数
     */
    val jumpParams:String? = null

    val image:String? = null
    val imageDark:String? = null



}
