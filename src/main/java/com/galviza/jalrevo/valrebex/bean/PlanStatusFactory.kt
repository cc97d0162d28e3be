package com.galviza.jalrevo.valrebex.bean

import app.resources.StringIds
import app.theme.ColorRes2

/**
 * Text and color of a plan's planStatus.
 */
class PlanStatusBean(
    val planStatus: Int,
    val planStatusText: Int,
    val planStatusColor: Int
)

object PlanStatusFactory {
    const val PROCESSING = 1
    const val INVESTING = 2
    const val HOLD = 3
    const val PAID = 4
    const val BREAK = 5

    @JvmStatic
    fun produce(planStatus: Int?): PlanStatusBean = when (planStatus) {
        INVESTING -> PlanStatusBean(INVESTING, StringIds.mm_plan_status_investing, ColorRes2.ppColorPrimary)
        HOLD -> PlanStatusBean(HOLD, StringIds.mm_plan_status_hold, ColorRes2.ppColorWarning)
        PAID -> PlanStatusBean(PAID, StringIds.mm_plan_status_paid, ColorRes2.ppColorSuccess)
        BREAK -> PlanStatusBean(BREAK, StringIds.mm_plan_status_break, ColorRes2.ppColorTextAssist)
        else -> PlanStatusBean(PROCESSING, StringIds.mm_plan_status_processing, ColorRes2.ppColorWarning)
    }
}
