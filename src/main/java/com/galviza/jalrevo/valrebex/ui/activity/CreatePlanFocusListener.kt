/*
 * Focus listener for the create plan form: kind 0 drives the amount field divider and any other
 * kind drives the goal divider, passing state 1 while focused and 0 otherwise.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View

class CreatePlanFocusListener constructor(
    private val activity: CreatePlanActivity,
    private val kind: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                CreatePlanActivity.updateDividerState(if (hasFocus) 1 else 0, activity.binding.amountViewDivider)
            }

            else -> {
                CreatePlanActivity.updateDividerState(if (hasFocus) 1 else 0, activity.binding.goalViewDivider)
            }
        }
    }

}
