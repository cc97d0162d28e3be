/*
 * Tells whether a popup should appear and which message it carries.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class ReferEarnPopResp(
        @JvmField val message: String,
        @JvmField val popUps: Boolean
)
