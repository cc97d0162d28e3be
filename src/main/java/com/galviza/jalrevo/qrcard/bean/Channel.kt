/*
 * Two string channel identifiers grouped under a source-retained annotation.
 */
package com.galviza.jalrevo.qrcard.bean

@Retention(AnnotationRetention.SOURCE)
annotation class Channel {
    companion object {
        const val PALM_PAY = "JalreVo"

        const val AGENT = "Agent"
    }
}
