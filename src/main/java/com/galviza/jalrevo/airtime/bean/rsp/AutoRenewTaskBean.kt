/*
 * Models one auto-renewal task read from a response, with every field nullable and mutable so a
 * missing key stays null; being Parcelable, it can be passed in an Intent or a Bundle.
 */
package com.galviza.jalrevo.airtime.bean.rsp

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads only the constructor properties, so a property declared in the class
 * body would not survive parceling.
 */
@Parcelize
data class AutoRenewTaskBean(
    //套餐任务id
    var taskId: String?,
    var billerName: String?,
    //自动续费交易接收手机号
    var phone: String?,
    var itemId: String?,
    var renewItem: String?,
    var renewPeriod: String?,
    var renewPrice: Long?,
    //原价
    var originalPrice: Long?,
    var text: String?,
    var benefitsImg: String?,
    var darkBenefitsImg: String?,
    //开启自动续费弹框cashIn引导页，true:需要，false:不需要
    var cashInGuidance: Boolean?,
    //开启自动续费后推送气泡，true:需要，false:不需要
    var pushGuidance: Boolean?,
    //自动续费频次文案
    var frequencyRemark: String?,
    //是否是替换之前的自动续费任务
    var replace: Boolean?,
) : Parcelable {
    /**
     * Replaces the generated data class toString, so any new constructor property must be added
     * here too or logs will omit it.
     */
    override fun toString(): String {
        return "AutoRenewTaskBean(taskId=$taskId, " +
            "billerName=$billerName, " +
            "phone=$phone," +
            " itemId=$itemId, " +
            "renewItem=$renewItem, " +
            "renewPeriod=$renewPeriod, " +
            "renewPrice=$renewPrice," +
            " originalPrice=$originalPrice, " +
            "text=$text, " +
            "benefitsImg=$benefitsImg, " +
            "darkBenefitsImg=$darkBenefitsImg, " +
            "cashInGuidance=$cashInGuidance, " +
            "pushGuidance=$pushGuidance, " +
            "frequencyRemark=$frequencyRemark, " +
            "replace=$replace)"
    }
}
