/*
 * Holds one task reward record: the member, task and item, its prize status, its last change time
 * as a Long, and a nominal value.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class PalmZoneTaskRewardsRecord (
                                  @JvmField val memberId: String?,
                                  @JvmField val taskName: String?,
                                  @JvmField val itemType: Int?,
                                  @JvmField val gmtModified: Long?,
                                  @JvmField val prizeStatus: Int?,
                                  @JvmField val itemName: String?,
                                  @JvmField val nominalValue: Long?
) {
}
