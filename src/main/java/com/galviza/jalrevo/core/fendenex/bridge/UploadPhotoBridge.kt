package com.galviza.jalrevo.core.fendenex.bridge

import app.callbacks.TakePhotoUploadListener
import app.util.ThreadUtils
import com.didi.drouter.annotation.Service
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge
import java.io.File

/**
 * "/photo/uploadfilesync": the picked or taken photo goes up through the app's [FileUploadManager]
 * (one upload run on a background thread); [TakePhotoUploadListener] resolves the call with the
 * uploaded link and the local path, or empty.
 */
@Service(
    alias = ["/photo/uploadfilesync"],
    function = [IBridge::class],
    priority = 1,
)
class UploadPhotoBridge : PhotoUploadBridge() {

    override fun uploadPhoto(path: String, param: PhotoUploadBridge.PhotoUploadParam?) {
        // Without the private/public choice there is no bucket to upload to.
        val isPrivate = param?.`private`
        if (isPrivate == null) {
            sendResult(null)
            return
        }
        val file = File(path)
        val listener = TakePhotoUploadListener(this)
        ThreadUtils.getService(-4).execute {
            FileUploadManager.upload(FileUploadManager.getInstance(), file, isPrivate, listener)
        }
    }
}
