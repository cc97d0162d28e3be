/*
 * Mutable answer request. All five fields start null and are assigned after construction, so a
 * field the caller never sets stays null when the request is sent.
 */
package com.galviza.jalrevo.core.bean.req

class CommitAnswerReq {

    /**
     * 问题token
     */
    @JvmField
    var token: String? = null

    /**
     * 用户点击之后选定的答案
     */
    @JvmField
    var optionContent: String? = null

    /**
     * 用户点击之后选定的答案选项
     */
    @JvmField
    var optionNumber: String? = null

    /**
     * 问题题目
     */
    @JvmField
    var questionContent: String? = null

    /**
     * 问题的标识
     */
    @JvmField
    var questionCode: String? = null

}
