package com.galviza.jalrevo.valrebex.ui.activity

import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp

/**
 * The state recorded for the user's savings (tax is charged by state). It is set when a state
 * record succeeds.
 */
object SavingStateUtils {
    @JvmStatic
    var recordedState: GetBeforeOrderResp.StateInfo? = null

    /**
     * True while no usable state is recorded for the user, so a newly chosen state has to be
     * sent to the server before the screen may close.
     */
    @JvmStatic
    fun isInvalidState(): Boolean = recordedState?.stateCode.isNullOrBlank()
}
