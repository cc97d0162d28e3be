/*
 * Gson TypeToken capturing CommonBeanResult of a list of nullable strings.
 */
package com.galviza.jalrevo.databundle.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonBeanResult

class QueryTransactionLinkTypeToken :
    TypeToken<CommonBeanResult<ArrayList<String?>?>?>()
