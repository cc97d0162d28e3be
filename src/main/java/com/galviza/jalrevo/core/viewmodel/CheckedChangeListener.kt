/*
 * Reacts to the reminder switch. It logs the toggle for tracking, shows or hides the cltr_area2
 * row, passes the new state to the handler's callback, and then reruns the handler's input check.
 */
package com.galviza.jalrevo.core.viewmodel

import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper

import app.resources9.ViewIds as CoreIdRes

class CheckedChangeListener(
    private val view: View,
    private val mHelper: TimeRemindViewHandler
) : CompoundButton.OnCheckedChangeListener {
    @AutoDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AutoTrackHelper.trackViewOnClick(buttonView)
        if (isChecked) {
            view.findViewById<LinearLayout>(CoreIdRes.cltr_area2).visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
            view.findViewById<LinearLayout>(CoreIdRes.cltr_area2).visibility = View.GONE
        }
        if (mHelper.callBack != null) {
            mHelper.callBack!!.isChecked(isChecked)
        }
        // Runs after the visibility change; with the switch off, checkInputValid reports true
        // whatever the fields hold.
        mHelper.checkInputValid()
    }
}
