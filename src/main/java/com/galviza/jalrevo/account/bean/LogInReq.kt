package com.galviza.jalrevo.account.bean

import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.Parcelize

/**
 * The log-in request: who logs in and with what (pinType 1 PIN, 8 touch ID, 10 password), the
 * tokens of the steps passed on the way (SMS, face, identity), and the profile and address that
 * a log-in which completes the account (supplement) sends along.
 */
@Parcelize
class LogInReq(
    var mobileNo: String? = null,
    var loginName: String? = null,
    var pin: String? = null,
    var pinType: Int? = null,
    var loginPassword: String? = null,
    var smsToken: String? = null,
    var faceToken: String? = null,
    var riskPassType: String? = null,
    var verifyToken: String? = null,
    var verifyTokenNumber: String? = null,
    var supplement: Boolean = false,
    var fcmToken: String? = null,
    var gaid: String? = null,
    var firstName: String? = null,
    var middleName: String? = null,
    var lastName: String? = null,
    var gender: String? = null,
    var birthday: String? = null,
    var stateCode: String? = null,
    var stateName: String? = null,
    var lgaCode: String? = null,
    var lgaName: String? = null,
    var areaCode: String? = null,
    var areaName: String? = null,
    var street: String? = null,
    var industry: String? = null,
    var profession: String? = null,
    var sourceOfFunds: String? = null,
    var annualIncome: String? = null,
    var currentPolitically: Boolean? = null,
    var politicallyExposedPerson: Boolean? = null,
    var positionHeld: String? = null,
    var nationality: String? = null
) : Parcelable {

    /**
     * A verify token is held and, unless anyNumber, it was made for the number this request logs
     * in with.
     */
    fun isVerifyTokenValid(anyNumber: Boolean): Boolean {
        if (TextUtils.isEmpty(verifyToken)) return false
        return anyNumber || TextUtils.equals(verifyTokenNumber, mobileNo)
    }
}
