/*
 * Wraps a nullable list of tip items in the shared CommonResult response type.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

import java.util.ArrayList

data class TvItemTipsResp(
    val data: ArrayList<TvItemTipsBean>?
): CommonResult()
