/*
 * Merchant profile response with store and approval fields, plus member and photo details nested
 * as optional objects; every property is a nullable var, so callers must null-check each one.
 */
package com.galviza.jalrevo.core.bean.rsp

/**
 * 获取商户信息接口
 */
class MerchantInfoResp (
    var approvedStatus: Int?,
    var bdPhone: String?,
    var categoryId: String?,
    var categoryName: String?,
    var id: String?,
    var memberInfo: MemberInfo?,
    var photoInfo: PhotoInfoData?,
    var merchantLevel: String?,
    var statusValue: Int?,
    var storeName: String?,
    var storeProperty: Int?
){
    /**
     * Member identity, location coordinates and QR-code details.
     */
    class MemberInfo(
        var birthDate: String?,
        var firstName: String?,
        var gender: String?,
        var lastName: String?,
        var latitude: Double?,
        var longitude: Double?,
        var qrCodeSn: String?,
        var qrCodeSnStatus: Int?,
        var qrUrlSn: String?
    )

    /**
     * Four photo references, each possibly null.
     */
    class PhotoInfoData(
        var addressPhoto: String?,
        var locationPhoto: String?,
        var merchantAndBdPhoto:String?,
        var merchantAndStorePhoto:String?
    )
}
