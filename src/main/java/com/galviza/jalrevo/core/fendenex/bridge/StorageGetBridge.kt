package com.galviza.jalrevo.core.fendenex.bridge

import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge

/**
 * The app's answer to /storage/get and /preferences/get (priority 1 over the library's
 * StorageGetBridge): reads the same store StorageSetBridge saves into.
 */
@Service(alias = ["/preferences/get", "/storage/get"], function = [IBridge::class], priority = 1)
class StorageGetBridge : com.jalrevo.lib.bridgewrapper.storage.StorageGetBridge()
