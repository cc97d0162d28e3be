/*
 * Captures for Gson the type CommonBeanResult<ArrayList<String>>, the same one
 * DepositTransactionLinkTypeToken holds.
 */
package com.galviza.jalrevo.betting.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonBeanResult
import java.util.ArrayList

class HomeTransactionLinkTypeToken : TypeToken<CommonBeanResult<ArrayList<String>>>() {
}
