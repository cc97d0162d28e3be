/*
 * Gson TypeToken subclass that keeps CommonListResultV2<CountryRegionList> at runtime, the one
 * token here not built on IndustryList.
 */
package com.galviza.jalrevo.account.ui.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.account.bean.rsp.CountryRegionList
import com.galviza.jalrevo.core.bean.CommonListResultV2

class IdentityVerificationViewModelQueryRegionListTypeToken :
        TypeToken<CommonListResultV2<CountryRegionList>>()
