/*
 * Captures a nullable CommonBeanResult of nullable BillerUSSDInfoBean as a runtime Type through
 * Gson's TypeToken subclassing.
 */
package com.galviza.jalrevo.airtime.viewmodel

import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.bean.BillerUSSDInfoBean
import com.galviza.jalrevo.core.bean.CommonBeanResult

class USSDTopUpViewModelQueryUSSDInfoTypeToken :
    TypeToken<CommonBeanResult<BillerUSSDInfoBean?>?>()
