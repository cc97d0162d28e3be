/*
 * Gson TypeToken subclass that keeps CommonListResultV2<IndustryList> at runtime for parsing the
 * source-of-funds list.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.account.bean.rsp.IndustryList
import com.galviza.jalrevo.core.bean.CommonListResultV2

class IdentityVerificationViewModelQuerySourceOfFundsTypeToken :
        TypeToken<CommonListResultV2<IndustryList>>()
