/*
 * Holds a task response as nested mutable classes: a nullable data payload carries two nullable
 * task lists plus day-level fields. Each task can carry an optional corner mark. There are no
 * methods here, only stored values.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Adds one nullable data property to CommonResult, so readers must check it for null before
 * reaching any task.
 */
class CLTaskResp(
        var data: CLTaskData?
) : CommonResult() {

    /**
     * A missing task list and an empty task list are separate states, and readers must handle
     * both.
     */
    class CLTaskData(
            var dailyTasks: MutableList<CLTask>?,
            var dayOfWeek: Int,
            var themeDayContent: String?,
            var themeTasks: MutableList<CLTask>?
    ) {

        /**
         * Counts and limits are non-null Int, while prizeValue, sign and taskBizType can be null.
         * Jump path and parameter come in plain and Ios pairs.
         */
        class CLTask(
                var businessAmtExpression: String?,
                var curDayCompletionTimes: Int,
                var curWeekCompletionTimes: Int,
                var order: String?,
                var perDayMax: Int,
                var perWeekMax: Int,
                var perMonthMax: Int,
                var priority: String?,
                var prizeValue: Long?,
                var prizeType: Int,
                var sign: Int?,
                var subtaskName: String?,
                var taskBizType: Int?,
                var taskContentType: String,
                var taskJumpParam: String?,
                var taskJumpParamIos: String?,
                var taskJumpPath: String?,
                var taskJumpPathIos: String?,
                var taskJumpType: Int,
                var taskName: String?,
                var taskPicture: String?,
                var taskType: Int,
                var totalCompletionTimes: Int,
                var totalMax: Int,
                var visitEvent: String?,
                var visitSeconds: String?,
                var taskTitle: String?,
                var buff: String?,
                var cornerMarkDTO: cornerMarkDTOBean?,
                var taskGroupType: Int
        ) {
            class cornerMarkDTOBean(
                var cornerType: Int,
                var cornerContent: String
            )
        }
    }
}
