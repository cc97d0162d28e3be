package com.galviza.jalrevo.send_money.bean.resp

/**
 * Description：
 * 会员注销逻辑 响应
 */
class  RecipientMemberLogOutResp {
    //用户账户状态
    var accountStatus: Int? = null
        /**
         * The private setters make these values read-only from outside this class.
         */
        private set

    //弹窗说明文案
    var content: String? = null
        private set

    //弹窗标题
    var title: String? = null
        private set

}
