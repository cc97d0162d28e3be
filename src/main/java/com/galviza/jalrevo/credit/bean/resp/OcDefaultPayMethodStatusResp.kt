package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Description 获取默认支付方式状态(查询Flexi开关的状态)，用于支付方式设置未启用Flexi 提示点击跳转开启
 */
class OcDefaultPayMethodStatusResp(
    val data: OcDefaultPayMethodStatusData?
) : CommonResult()
