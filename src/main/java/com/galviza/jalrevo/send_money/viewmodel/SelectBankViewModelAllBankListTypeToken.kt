/*
 * A Gson type token for AllBankListResp, captured by subclassing so the type survives at runtime.
 */
package com.galviza.jalrevo.send_money.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.send_money.bean.AllBankListResp

class SelectBankViewModelAllBankListTypeToken : TypeToken<AllBankListResp>()
