/*
 * Captures TopUpHistoryDataResp as a type for Gson to deserialize into.
 */
package com.galviza.jalrevo.core.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.TopUpHistoryDataResp

class TopUpHistoryDataRespTypeToken : TypeToken<TopUpHistoryDataResp>()
