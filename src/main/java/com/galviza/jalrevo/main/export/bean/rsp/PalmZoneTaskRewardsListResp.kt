/*
 * Wraps one page of task reward records with its paging counters; every field is nullable, so
 * callers must handle a missing list.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class PalmZoneTaskRewardsListResp (
                                  @JvmField val list: MutableList<PalmZoneTaskRewardsRecord>?,
                                  @JvmField val total: Int?,
                                  @JvmField val totalPage: Int?,
                                  @JvmField val curPage: Int?,
                                  @JvmField val pageSize: Int?
) {
}
