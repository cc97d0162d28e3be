/*
 * Response type that adds a nullable list of data-bundle wallet item tips to CommonResult.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

data class DataBundleItemTipsResp(
    val data: ArrayList<DataBundleWalletItemTipsBean>?
) : CommonResult()
