/*
 * Callbacks reporting how a location authorization flow ends: ready, denied or cancelled by the
 * user.
 */
package com.galviza.jalrevo.credit.businessLoan.util

interface SimpleLocationCallback {
    /**
     * 定位就绪
     */
    fun onLocationReady()

    /**
     * 定位被拒绝
     */
    fun onLocationDenied()

    /**
     * 用户取消授权流程
     */
    fun onUserCancelled()
}
