/*
 * Holds the nullable invitationStatus returned in OcInviteCodeResp.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcInviteCodeData(
    val invitationStatus: Int?
)
