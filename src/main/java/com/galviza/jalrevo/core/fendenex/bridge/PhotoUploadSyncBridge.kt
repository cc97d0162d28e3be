package com.galviza.jalrevo.core.fendenex.bridge

import app.callbacks.PhotoUploadSyncListener
import com.didi.drouter.annotation.Service
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
import java.io.File

/**
 * The photo upload bridge under "/photo/uploadsync": it takes and picks photos as the
 * "/photo/upload" bridge does, but answers with the object URL as soon as the upload starts
 * (FileUploadManager.uploadFileSync), before the upload completes.
 */
@Service(alias = ["/photo/uploadsync"], function = [IBridge::class])
class PhotoUploadSyncBridge : PhotoUploadBridge() {

    override fun uploadPhoto(path: String, param: PhotoUploadBridge.PhotoUploadParam?) {
        val isPrivate = param?.private
        // Without a private flag there is nothing to upload to, as in the parent bridge.
        if (hostActivity == null || isPrivate == null) {
            sendResult(null)
            return
        }
        try {
            FileUploadManager.getInstance().uploadFileSync(File(path), isPrivate, PhotoUploadSyncListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
        }
    }
}
