/*
 * Gson type token capturing List<RouterPageInfo?> for generic deserialization.
 */
package com.galviza.jalrevo.credit.hook

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.credit.bean.RouterPageInfo

class RouterPageInfoListType : TypeToken<List<RouterPageInfo?>?>()
