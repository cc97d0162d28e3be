/*
 * Captures QueryBankListRsp as a Gson type token for reflective parsing.
 */
package com.galviza.jalrevo.core.ui.mvvm

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.QueryBankListRsp

class QueryBankListTypeToken : TypeToken<QueryBankListRsp>()
