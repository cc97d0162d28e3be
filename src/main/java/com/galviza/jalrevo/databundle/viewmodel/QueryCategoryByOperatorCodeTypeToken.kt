/*
 * Gson TypeToken capturing the DataBundleListByCategoryIdResp type for parsing that response.
 */
package com.galviza.jalrevo.databundle.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp

class QueryCategoryByOperatorCodeTypeToken : TypeToken<DataBundleListByCategoryIdResp?>()
