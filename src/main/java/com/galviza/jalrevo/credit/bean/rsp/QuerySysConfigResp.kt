/*
 * As a data class, its generated equals and toString use only data and ignore inherited
 * CommonResult state.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

data class QuerySysConfigResp(val data: List<SysConfg>?) : CommonResult()
