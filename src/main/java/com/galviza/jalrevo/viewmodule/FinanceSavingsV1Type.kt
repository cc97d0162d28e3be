package com.galviza.jalrevo.viewmodule

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.main.export.bean.rsp.FinanceSavingsV1HomeResp

/**
 * Gson type of the cached savings home answer.
 */
class FinanceSavingsV1Type : TypeToken<CommonBeanResult<FinanceSavingsV1HomeResp>>()
