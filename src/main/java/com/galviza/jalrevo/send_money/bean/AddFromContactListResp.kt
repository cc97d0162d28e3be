package com.galviza.jalrevo.send_money.bean

class AddFromContactListResp {
    var recipientName: String? = null // 收款人名字
    var recipientMemberId: String? = null // 收款人member id
    var recipientPhone: String? = null // 收款人手机号

    var recipientJalreVoTag: String? = null // 收款人 JalreVo tag
    var recipientBankName: String? = null // 收款人银行名称（开户行）
    var recipientBankCode: String? = null // 收款人银行编码
    var recipientAccountNumber: String? = null // 收款人银行卡号
    var recipientHeadImage: String? = null // 收款人头像url
    var accountType: Int? = null // 账户类型
    /**
     * Non-null and false by default, unlike the nullable recipient fields above.
     */
    var isSelect = false

}
