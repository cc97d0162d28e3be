/*
 * A Gson type token for QueryBankListRsp, captured by subclassing so the type survives at runtime.
 */
package com.galviza.jalrevo.send_money.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.QueryBankListRsp

class SelectBankViewModelBankListMvvmTypeToken : TypeToken<QueryBankListRsp>()
