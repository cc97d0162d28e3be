/*
 * Groups a contact list, social media info and personal info with an apply ID, loan product and
 * operation type.
 */
package com.galviza.jalrevo.credit.bean.req

class OcAddContactReq(
    val applyId: String?,  //申请编号
    val contacts: List<ContactData>?, //通讯录列表
    val socialMediaInfo: SocialMediaInfo?,
    val loanProduct: String?,
    val operateType: String?,
    val personalInfo: PersonalInfo?,
)
