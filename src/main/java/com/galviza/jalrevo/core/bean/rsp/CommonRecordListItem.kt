package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTaskRewardsRecord

/**
 * One row of a task-reward record list.
 */
typealias CommonRecordListItem = PalmZoneTaskRewardsRecord
