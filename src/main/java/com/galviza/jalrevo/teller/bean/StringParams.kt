/*
 * Wraps one nullable string so it can be passed as SingleLiveData parameters.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.base.SingleLiveData

data class StringParams(var str: String? = null) : SingleLiveData.Params
