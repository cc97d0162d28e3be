/*
 * Supplies the non-nullable QueryMobileWalletTypeByPhoneRsp Type that queryMobileWalletTypeByPhone
 * passes to requestFromCacheFirst.
 */
package com.galviza.jalrevo.airtime.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp

class ScheduleTopUpViewModelQueryTelecomOperatorByPhoneTypeToken : TypeToken<QueryMobileWalletTypeByPhoneRsp>()
