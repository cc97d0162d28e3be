package com.jalrevo.lib.bridgewrapper.statusbar

import androidx.annotation.Keep
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Answers with the status bar's height in dp, the unit a web page lays out in.
 */
@Service(alias = ["/statusBar/getHeight"], function = [IBridge::class])
open class StatusBarHeightBridge : SyncBridge<Void?>() {

    @Keep
    data class HeightEntry(val height: Int)

    override fun handle(param: Void?, callback: IBridgeCallback?) {
        val ac = activity ?: run {
            callbackError("activity is null")
            return
        }
        val res = ac.resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        val px = if (id > 0) res.getDimensionPixelSize(id) else 0
        sendResult(HeightEntry(Math.round(px / res.displayMetrics.density)))
    }
}
