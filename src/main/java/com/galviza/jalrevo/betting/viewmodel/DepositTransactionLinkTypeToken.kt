/*
 * Gives Gson the full generic type of a CommonBeanResult holding an ArrayList of strings.
 */
package com.galviza.jalrevo.betting.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.CommonBeanResult
import java.util.ArrayList

class DepositTransactionLinkTypeToken : TypeToken<CommonBeanResult<ArrayList<String>>>() {
}
