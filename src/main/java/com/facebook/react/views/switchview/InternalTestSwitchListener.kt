package com.facebook.react.views.switchview

import android.widget.CompoundButton
import app.bridge.PayHttpClient
import app.common.prefs.AppUtils2
import com.galviza.jalrevo.core.base.BaseApplication

/**
 * The internal test screen's switches, by [kind]: 4 the debug window, 5 the HTTP log, 6 the HTTP
 * log file, 7 end-to-end encryption (stored for the next requests).
 */
class InternalTestSwitchListener(private val kind: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            4 -> BaseApplication.get().showDebugWindow(isChecked)
            5 -> PayHttpClient.logOn = isChecked
            6 -> PayHttpClient.isLogToFile = isChecked
            7 -> AppUtils2.putBooleanPref("KEY_E2EE_SWITCH", isChecked)
        }
    }
}
