package com.galviza.jalrevo.core.bean

/**
 * An event a web page sends to the native pages: its MessageEvent type and content.
 */
class SendEventBridgeDataBean {
    @JvmField
    var eventType: Int = 0

    @JvmField
    var eventContent: String? = null
}
