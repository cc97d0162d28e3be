/*
 * Gson TypeToken capturing the QueryMobileWalletTypeByPhoneRsp type for parsing that response.
 */
package com.galviza.jalrevo.databundle.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp

class QueryTelecomOperatorByPhoneTypeToken : TypeToken<QueryMobileWalletTypeByPhoneRsp?>()
