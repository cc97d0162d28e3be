package com.galviza.jalrevo.core.fendenex.bridge

import android.content.Intent
import android.provider.ContactsContract
import app.dispatch.CallbackDispatcher
import com.galviza.jalrevo.core.activityresult.IActivityResult
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * "/contact/pick": opens the system contact picker on phone entries; CallbackDispatcher answers
 * the bridge with the picked contact's name and phone as JSON, or cancels it.
 */
@Service(alias = ["/contact/pick"], function = [IBridge::class])
class SystemContactBridge : SyncBridge<Void>() {

    override fun handle(params: Void?, responseCallback: IBridgeCallback?) {
        val host = activity
        // Phone entries only, so the picked Uri is a phone data row (as MediaPicker.launch picks).
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        if (host is IActivityResult) {
            (host as IActivityResult).startActivityLauncher.launch(intent, CallbackDispatcher(0, this, host))
        } else {
            callbackError("Something wrong")
        }
    }
}
