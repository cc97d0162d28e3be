package com.galviza.jalrevo.core.fendenex.bridge

import android.content.Intent
import app.callback.ProviderCompanion as CallbackDispatcher2
import com.didi.drouter.annotation.Service
import com.galviza.jalrevo.common.export.bean.PickLocationReq
import com.galviza.jalrevo.core.activityresult.IActivityResult
import com.galviza.jalrevo.core.ui.activity.MapsActivity
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * A page's /location/pick: the map screen opens on the asked location (the request as its
 * "extra_data"); its result (the LatLng in "extra_data", or a cancel) answers the page through
 * ProviderCompanion kind 28.
 */
@Service(alias = ["/location/pick"], function = [IBridge::class])
class PickLocationBridge : SyncBridge<PickLocationReq>() {

    override fun handle(params: PickLocationReq?, responseCallback: IBridgeCallback?) {
        val ac = activity
        val host = ac as? IActivityResult
        if (ac == null || host == null) {
            callbackError(if (ac == null) "activity is null" else "activity cannot start for result")
            return
        }
        val intent = Intent(ac, MapsActivity::class.java)
        intent.putExtra("extra_data", params)
        host.startActivityLauncher.launch(intent, CallbackDispatcher2(this, 28))
    }
}
