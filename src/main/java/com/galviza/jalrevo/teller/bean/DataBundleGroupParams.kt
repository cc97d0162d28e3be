/*
 * Passes a selected index plus a nullable refresh flag that defaults to false.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.base.SingleLiveData

data class DataBundleGroupParams(var selectIndex: Int, var forceRefresh: Boolean? = false) :
    SingleLiveData.Params
