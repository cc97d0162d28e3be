/*
 * Mutable holder for one option's texts, image strings and colors, each null by default.
 */
package com.galviza.jalrevo.send_money.bean.resp

class TransReceiptTypeBean {
    var name : String? = null
    var slogan : String? = null
    var wishes : String? = null
    //后台配置的图片的 最小资源
    var thumbnail : String? = null
    var outThemeImage : String? = null
    var ppThemeImage : String? = null
    var outWatermarkImage : String? = null
    var ppWatermarkImage : String? = null

    /**
     * Non-nullable flag that starts false, so a new option is unchecked.
     */
    var isCheck = false
    var amountTextColor:String? = null
    var otherTextColor:String? = null
}
