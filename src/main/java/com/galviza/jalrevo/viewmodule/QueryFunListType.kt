package com.galviza.jalrevo.viewmodule

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.rsp.GetMenuBillPaymentRsp

/**
 * Gson type of the cached bill payment menu.
 */
class QueryFunListType : TypeToken<GetMenuBillPaymentRsp>()
