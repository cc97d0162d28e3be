/*
 * Gson TypeToken capturing the MobileWalletResp type for parsing.
 */
package com.galviza.jalrevo.databundle.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.MobileWalletResp

class QueryTelecomOperatorListTypeToken : TypeToken<MobileWalletResp?>()
