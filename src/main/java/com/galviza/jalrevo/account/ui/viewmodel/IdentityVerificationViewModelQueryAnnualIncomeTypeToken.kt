/*
 * Gson TypeToken subclass that keeps the generic type CommonListResultV2<IndustryList> at runtime
 * for the annual-income query.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.account.bean.rsp.IndustryList
import com.galviza.jalrevo.core.bean.CommonListResultV2

class IdentityVerificationViewModelQueryAnnualIncomeTypeToken :
        TypeToken<CommonListResultV2<IndustryList>>()
