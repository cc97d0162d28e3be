/*
 * Exposes the nullable QueryMobileWalletTypeByPhoneRsp as a runtime Type through Gson's TypeToken
 * subclassing.
 */
package com.galviza.jalrevo.airtime.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp

class AirTimeTopupViewModelQueryTelecomOperatorByPhoneTypeToken : TypeToken<QueryMobileWalletTypeByPhoneRsp?>()
