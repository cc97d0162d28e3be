/*
 * Captures CommonListResultV2 of nullable FlashSalesProductsItemBean as a runtime Type, since
 * subclassing Gson's TypeToken keeps the type arguments.
 */
package com.galviza.jalrevo.airtime.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsItemBean
import com.galviza.jalrevo.core.bean.CommonListResultV2

class AirTimeTopupViewModelQueryFlashSalesUpProductsOldTypeToken :
    TypeToken<CommonListResultV2<FlashSalesProductsItemBean?>?>()
