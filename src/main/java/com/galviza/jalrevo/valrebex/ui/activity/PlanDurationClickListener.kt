/*
 * Handles a tap on a plan-duration tab. It always selects the tab first. A day count of 0 opens
 * the date picker, and a positive count sets the duration label and durationDays directly. A
 * negative count only selects the tab.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View

internal class PlanDurationClickListener(
    private val activity: CreatePlanActivity,
    private val position: Int,
    private val days: Long,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.selectTab(position)
        if (days == 0L) {
            activity.showPickDate()
        } else if (days > 0) {
            // For example, 90 days give 7,776,000,000 ms in Long arithmetic. Unlike the picker
            // path, this path leaves the maturity date and autoRenewalDateMillis as they were and
            // adds no day count to the label.
            val showText = activity.formatSavingsDuration(System.currentTimeMillis(), System.currentTimeMillis() + days * 24 * 60 * 60 * 1000)
            activity.binding.tvDuration.text = showText
            activity.durationDays = days
        }
    }
}
