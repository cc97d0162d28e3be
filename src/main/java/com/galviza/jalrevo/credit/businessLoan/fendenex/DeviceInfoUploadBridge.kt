package com.galviza.jalrevo.credit.businessLoan.fendenex

import app.background.DeviceInfoUploader
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * The business-loan page's /businessLoan/getDeviceInfo: queues the device-info upload for its
 * application (CollectDeviceInfoService through DeviceInfoUploader, which does nothing while
 * logged out) and answers once it is queued.
 */
@Service(alias = ["/businessLoan/getDeviceInfo"], function = [IBridge::class], priority = 1)
class DeviceInfoUploadBridge : SyncBridge<DeviceInfoUploadBridge.Param>() {

    /** The loan application the upload belongs to, and the flow step that asks for it. */
    class Param(val applyId: String?, val uploadNode: String?, val uploadNodeDetail: String?)

    override fun handle(params: Param?, responseCallback: IBridgeCallback?) {
        val ctx = context
        if (ctx == null) {
            callbackError("activity is null")
            return
        }
        DeviceInfoUploader.enqueueWork(
            ctx,
            forceUpload = true,
            uploadDeviceInfo = true,
            applyId = params?.applyId,
            uploadNode = params?.uploadNode,
            uploadNodeDetail = params?.uploadNodeDetail
        )
        sendResult(null)
    }
}
