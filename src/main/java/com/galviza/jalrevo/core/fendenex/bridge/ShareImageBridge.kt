package com.galviza.jalrevo.core.fendenex.bridge

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.content.FileProvider
import app.share.ShareUtils
import app.util.AppCommonUtils
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import java.io.File
import java.io.FileOutputStream

/**
 * A page's image share request (/shareCommon/shareImage): the image, given as base64 (a data URI
 * prefix is allowed), is written to the app's cache and handed to the system share sheet.
 */
@Service(alias = ["/shareCommon/shareImage"], function = [IBridge::class], priority = 1)
class ShareImageBridge : SyncBridge<ShareImageBridge.ShareImageParam>() {

    class ShareImageParam(val image: String?)

    override fun handle(params: ShareImageParam?, responseCallback: IBridgeCallback?) {
        val ac = activity
        val data = params?.image?.substringAfter("base64,")
        if (ac == null || data.isNullOrEmpty()) {
            callbackError(if (ac == null) "activity is null" else "image is empty")
            return
        }
        val bytes = try {
            Base64.decode(data, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            callbackError("image is not base64")
            return
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        if (bitmap == null) {
            callbackError("image cannot be decoded")
            return
        }
        val file = File(ac.cacheDir, "share_image_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(ac, AppCommonUtils.getFileProviderAuthority(ac), file)
        ShareUtils.shareFile(ac, uri)
        sendResult(null)
    }
}
