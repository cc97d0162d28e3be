package com.galviza.jalrevo.core.fendenex.bridge

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge

/**
 * The app's "/photo/upload" bridge (it outranks the wrapper's): it takes and picks photos as the
 * wrapper's bridge does, and a picked photo is compressed before it goes up, as a camera shot is.
 */
@Service(
    alias = ["/photo/upload"],
    function = [IBridge::class],
    priority = 1,
)
class PhotoUploadBridge : com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge() {

    override fun shouldCompress(): Boolean = true
}
