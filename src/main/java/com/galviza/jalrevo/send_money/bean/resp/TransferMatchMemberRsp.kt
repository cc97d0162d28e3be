/*
 * CommonResult subtype whose nullable data holds the matched payee's account fields, lookup status
 * and tip texts.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class TransferMatchMemberRsp : CommonResult() {
    var data: DataBean? = null

    /**
     * Every field is nullable except status and businessType, which start at 0 and 2 rather than
     * null.
     */
    class DataBean {
        /**
         * 收款人帐号昵称
         */
        var accountName: String? = null

        /**
         * 收款人帐号
         */
        var accountNo: String? = null

        /**
         * 用户的其余的平台的帐号
         */
        var accountMark: String? = null

        /**
         * 用户信息的获取状态
         */
        var status = 0

        /**
         * 用户信息获取的描述
         */
        var statusDesc: String? = null

        /**
         * 业务类型
         */
        var businessType = 2

        /***
         * 收款人会员Id
         */
        var payeeMemberId: String? = null

        var recipientTradeStatus: Int? = null

        /**
         * 收款账户类型
         */
        var transType: String? = null

        var ppAccountNo: String? = null

        /**
         * Prefix and suffix tip strings for bank-to-phone transfers; both stay null unless set.
         */
        var bankToPhoneTransSuffixTips: String? = null
        var bankToPhoneTransPrefixTips: String? = null
    }
}
