/*
 * Home reward task block: a title, task counts defaulting to 0, and a nullable task list.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean

class HomeRewardTasksRsp {
    @JvmField
    var title: String? = null

    @JvmField
    var total: Int? = 0

    @JvmField
    var finishedTotal: Int? = 0

    @JvmField
    var taskList: List<PalmZoneTaskBean>? = null
}
