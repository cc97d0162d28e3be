/*
 * Nullable holder for a show flag, light and dark pictures, content text, jump URL and picture
 * width.
 */
package com.galviza.jalrevo.send_money.bean.resp

class BenefitsBean {
    var show: Boolean? = null
    var pic: String? = null
    var content: String? = null
    var darkPic: String? = null
    var jumpUrl: String? = null
    var picWidth : Int? = null
}
