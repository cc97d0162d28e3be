package app.account.presenter

import util.CommonUtils

/**
 * The second argument is always null and the third is fixed at 15.
 */
suspend fun preCheckPhoneCoroutine(mobileNo: String?, countryCode: String?) =
    CommonUtils.getAccountService().preCheckPhoneMvvm(mobileNo, null, 15, countryCode)
