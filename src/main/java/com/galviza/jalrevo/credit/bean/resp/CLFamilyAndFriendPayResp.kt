package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * package: com.galviza.jalrevo.credit.bean.resp
 * desc: 判断是否展示代付入口
 */
class CLFamilyAndFriendPayResp(
    val data: FamilyAndFriendsPayData?
) : CommonResult()
