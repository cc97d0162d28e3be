/*
 * Holds the invitation QR code string, which may be null and can be reassigned.
 */
package com.galviza.jalrevo.core.bean.rsp

class InvitationCodeResp(
    @JvmField var invitQrCode:String?
)
