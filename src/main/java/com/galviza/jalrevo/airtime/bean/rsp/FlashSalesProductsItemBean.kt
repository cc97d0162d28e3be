/*
 * Groups one biller's flash-sale products under a title and description, and each field may be
 * null.
 */
package com.galviza.jalrevo.airtime.bean.rsp

import java.util.ArrayList

class FlashSalesProductsItemBean {
    var billerName: String? = null

    var title: String? = null

    var desc: String? = null

    var descTitle: String? = null

    var products: ArrayList<FlashSalesProductsDataBean>? = null
}
