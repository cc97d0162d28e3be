/*
 * Gson TypeToken capturing CommonBeanResult of DataBundleExtraItemInfo, so the generic argument
 * survives erasure when parsing.
 */
package com.galviza.jalrevo.databundle.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.DataBundleExtraItemInfo

class QueryItemsTipByOperatorCodeTypeToken : TypeToken<CommonBeanResult<DataBundleExtraItemInfo?>?>()
