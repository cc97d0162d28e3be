/*
 * Captures the CommonResult type so Gson can deserialize JSON into it.
 */
package com.galviza.jalrevo.core.util

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonResult

class CommonResultTypeToken : TypeToken<CommonResult>()
