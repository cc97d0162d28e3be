/*
 * Remark text for one biller payment item, with light and dark colours.
 */
package com.galviza.jalrevo.teller.bean

data class DataBundleWalletItemTipsBean(var billerName: String? = null, var paymentItemId: String? = null, var remark: String? = null, var remarkColor: String? = null, var remarkDarkColor: String? = null)
