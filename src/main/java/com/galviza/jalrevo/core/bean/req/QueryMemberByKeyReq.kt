package com.galviza.jalrevo.core.bean.req

/**
 * @param keywordType 根据不同的关键字类型查询会员（1：手机号，2：会员昵称）
 * @param sources 查询会员接口的所有请求来源
 */
class QueryMemberByKeyReq(
    @JvmField val keyword: String,
    @JvmField val keywordType: Int,
    @JvmField val sources: List<String>
)
