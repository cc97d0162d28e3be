package com.galviza.jalrevo.core.fendenex.bridge

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridgewrapper.storage.StorageSaveBridge

/**
 * The app's answer to /storage/save and /preferences/set (priority 1 over the library's
 * StorageSaveBridge): saves into the same store, so StorageGetBridge reads the value back.
 */
@Service(alias = ["/preferences/set", "/storage/save"], function = [IBridge::class], priority = 1)
class StorageSetBridge : StorageSaveBridge()
