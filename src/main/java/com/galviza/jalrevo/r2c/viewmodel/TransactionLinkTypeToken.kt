/*
 * Gson TypeToken that keeps the CommonBeanResult-of-string-list generic type for deserialization.
 */
package com.galviza.jalrevo.r2c.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonBeanResult
import java.util.ArrayList

class TransactionLinkTypeToken: TypeToken<CommonBeanResult<ArrayList<String?>?>?>()
