package com.galviza.jalrevo.send_money.bean.req

import com.galviza.jalrevo.send_money.bean.MemberRelationDto

/**
 * One batch of the phone's contacts uploaded for matching; startFlag marks the first batch of an
 * upload, endFlag the last.
 */
data class UploadToJalreVoContactsLimitReq(
    var localPhoneList: List<MemberRelationDto>?
) {
    var startFlag: Boolean = false
    var endFlag: Boolean = false
}
