/*
 * Wraps a single integer index as SingleLiveData parameters.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.base.SingleLiveData

data class IntegerParams(var index: Int) : SingleLiveData.Params {}
