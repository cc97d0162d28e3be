package com.galviza.jalrevo.core.base.ext

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonResult

/**
 * 通用CommonResult 泛型处理
 */
class CommonResultTypeToken : TypeToken<CommonResult>()
