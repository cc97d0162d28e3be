/*
 * Pairs an account number with a tag, and either one may be null.
 */
package com.galviza.jalrevo.credit.bean.req

class SocialMediaInfo(
    /**
     * 用户帐号
     * */
    val accountNo: String?,
    /**
     * 唯一标示
     * */
    val tag: String?
)
