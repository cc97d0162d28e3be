package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Description 金卡等级相关
 */
// 查询金卡等级 返回
class OcGoldCardLevelResp(
    val data: OcGoldCardLevelData?
) : CommonResult()
