/*
 * Gson type token for CommonResult, subclassed so the type is kept at runtime.
 */
package com.galviza.jalrevo.core.base.ext

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonResult

class CommonResultByParamsTypeToken : TypeToken<CommonResult>()
