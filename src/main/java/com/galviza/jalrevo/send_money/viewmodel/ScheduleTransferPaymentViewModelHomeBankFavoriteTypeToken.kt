/*
 * A Gson type token for RecipientListResp; subclassing keeps the generic type at runtime.
 */
package com.galviza.jalrevo.send_money.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.send_money.bean.RecipientListResp

class ScheduleTransferPaymentViewModelHomeBankFavoriteTypeToken : TypeToken<RecipientListResp>()
