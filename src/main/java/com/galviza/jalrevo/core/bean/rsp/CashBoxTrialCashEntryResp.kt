/*
 * Entry tile data in which title is the only non-null field, while the pictures, tips, link and
 * display type may be absent.
 */
package com.galviza.jalrevo.core.bean.rsp

class CashBoxTrialCashEntryResp(
    @JvmField val title:String,
    @JvmField val pic:String?,
    @JvmField val darkPic:String?,
    @JvmField val tips:String?,
    @JvmField val jumpUrl:String?,
    @JvmField val showType:Int?
)
