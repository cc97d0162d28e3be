/*
 * Top-image settings; only the two Android image fields are var and reassignable.
 */
package com.galviza.jalrevo.credit.bean.rsp

data class FinanceConfigData(
    var topImageAndroid: String?,
    var topImageAndroidDark: String?,
    val color: String?,
    val topImageJumpPath: String?,
    val topImageJumpType: String?,
    val topImageJumpParams: String?,
) {

}
