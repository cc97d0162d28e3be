/*
 * A Gson type token for CommonListResult<RecipientBeanV2>, a generic type that a plain class
 * literal would lose at runtime.
 */
package com.galviza.jalrevo.send_money.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2

class ScheduleTransferPaymentViewModelJalreVoFavoriteTypeToken :
    TypeToken<CommonListResult<RecipientBeanV2>>()
