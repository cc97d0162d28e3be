package com.galviza.jalrevo.ui.fragment.ai

import com.galviza.jalrevo.core.bean.CommonBeanResult
import result.ApiResult

/**
 * The reply an AI upload page's request succeeded with: each of their requests (upload, confirm,
 * generation detail) answers with a [CommonBeanResult].
 */
val ApiResult.Success<*>.value: CommonBeanResult<*>
    get() = data as CommonBeanResult<*>
