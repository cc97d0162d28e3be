/*
 * Holds one teen authorization record. It has a title with a list of detail lines; the guardian's
 * name, head image, member id, phone and auth status; and a verification icon, text and status.
 * Both status fields default to zero.
 */
package com.galviza.jalrevo.account.bean.rsp

import java.util.ArrayList

import kotlin.jvm.JvmField

class TeenAuthRecord {
    @JvmField
    var describeTitle: String? = null
    @JvmField
    var describeDetail: ArrayList<String>? = null
    @JvmField
    var guardianName: String? = null
    @JvmField
    var guardianHeadPoint: String? = null
    @JvmField
    var guardianMemberId: String? = null
    @JvmField
    var guardianAuthStatus: Int = 0
    @JvmField
    var guardianPhone: String? = null
    @JvmField
    var verifyIcon: String? = null
    @JvmField
    var verifyContent: String? = null
    @JvmField
    var verifyAuthStatus: Int = 0
}
