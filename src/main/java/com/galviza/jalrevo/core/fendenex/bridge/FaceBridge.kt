/*
 * Launches this package's face-scan activity for a bridge request and reports the result through a
 * dispatcher that holds the bridge and the request. The request is copied into intent extras:
 * scene as an integer type, business data, style and the error-handling flag.
 */
package com.galviza.jalrevo.core.fendenex.bridge

import app.dispatch.CallbackDispatcher

import app.util.HandlerWrapper

import android.content.Intent
import android.text.TextUtils

import com.didi.drouter.annotation.Service
import com.google.gson.Gson
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.common.export.bean.req.FaceTokenReq
import com.galviza.jalrevo.core.activityresult.IActivityResult

/**
 * This class handles the face bridge protocol.
 *
 * Subclass of SyncBridge that handles the face token request.
 *
 * @see SyncBridge
 */
@Service(alias = ["/faceCapture/open"], function = [IBridge::class])
class FaceBridge: SyncBridge<FaceTokenReq>() {
    override fun handle(
        params: FaceTokenReq?,
        responseCallback: IBridgeCallback?
    ) {
        params ?: return
        // The class name is set only when an activity with a package name exists; without an
        // activity the launch below is skipped.
        val intent = Intent().apply {
            activity?.packageName?.let { packageName ->
                setClassName(packageName, "com.galviza.jalrevo.ui.activity.garrivia.GarriViaScanFaceActivity")
            }
        }

        try {
            // A scene that is not a number, such as "abc", throws here, and extra_type is then
            // left unset.
            intent.putExtra("extra_type", params.scene.toInt())
        } catch (e: Exception) {
        }

        // A non-empty extendInfo is sent as it is; otherwise the whole request is serialized to
        // JSON as the business data.
        if (!TextUtils.isEmpty(params.extendInfo)) {
            intent.putExtra("business_data", params.extendInfo)
        } else {
            intent.putExtra("business_data", (HandlerWrapper.getInstance().target as Gson).toJson(params))
        }
        intent.putExtra("extra_flag", params.style)
        intent.putExtra("extra_data", params.needErrorHandler)

        if (activity != null && activity is IActivityResult) {
            (activity as IActivityResult).startActivityLauncher.launch(intent,
                CallbackDispatcher(13, this@FaceBridge, params))
        }
    }
}
