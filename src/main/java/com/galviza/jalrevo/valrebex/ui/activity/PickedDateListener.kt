/*
 * Receives the date chosen in PickDateDialogFragment and turns it into a plan duration counted
 * from now, using the activity's daysBetween. Within maxDays, it sets durationDays, the
 * maturity-date and duration labels, and autoRenewalDateMillis, then redraws the auto-renewal
 * text.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import com.galviza.jalrevo.valrebex.ui.dialog.PickDateDialogFragment
import java.util.Date

internal class PickedDateListener(
    private val activity: CreatePlanActivity,
    private val maxDays: Long
) : PickDateDialogFragment.OnDateSelectedListener {
    override fun onDateSelected(dateMillis: Long) {
        val currDate = Date(System.currentTimeMillis())
        val pickDate = Date(dateMillis)
        val days = activity.daysBetween(currDate, pickDate)
        // Dates beyond maxDays leave the duration, labels and auto-renewal date unchanged.
        if (days <= maxDays) {
            activity.durationDays = days
            activity.binding.run {
                this.tvMaturityDate?.text = activity.formatMaturityDuration(dateMillis)
                // The span ends at now plus days times 86,400,000 ms. For example, 30 days give
                // 2,592,000,000 ms. durationDays is a Long, so the product stays in Long
                // arithmetic even past the Int range.
                this.tvDuration?.text = "${activity.formatSavingsDuration(
                    System.currentTimeMillis(),
                    System.currentTimeMillis() + (activity.durationDays * 24 * 60 * 60 * 1000)
                )} (${days} days)"
            }
            // This is the date that the disable-auto-renewal dialog in CreatePlanActionListener
            // formats.
            activity.autoRenewalDateMillis = dateMillis
            activity.updateAutoRenewalText()
        }
    }
}
