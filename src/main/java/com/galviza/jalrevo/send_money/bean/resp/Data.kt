/*
 * Holds a merchant flag, merchant service URL and optional account list.
 */
package com.galviza.jalrevo.send_money.bean.resp

import java.util.ArrayList

data class Data(
    var isMerchant: Boolean?,
    var merchantServiceUrl: String?,
    var accountDetailList: ArrayList<PosterAccountBean>? = null
)
