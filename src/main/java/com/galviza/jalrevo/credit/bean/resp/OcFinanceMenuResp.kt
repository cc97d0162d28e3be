package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Description 查询金融菜单 返回
 */
class OcFinanceMenuResp(
    val data: List<OcFinanceMenuData>?
) : CommonResult()
