/*
 * Holds a recent scheduled transfer's title, content, jump URL and task number.
 */
package com.galviza.jalrevo.send_money.bean.resp

data class RecentlyScheduleTransferBean(
    var title:String ?= null,
    var content:String ?= null,
    var jumpUrl:String ?= null,
    var taskNo:String ?= null
)
