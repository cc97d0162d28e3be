/*
 * Carries a chosen data-bundle item, target mobile number and amount as SingleLiveData parameters;
 * volume fields default to null.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.base.SingleLiveData

data class DataBundleParams(var paymentItem: DataBundleWalletItemBean, var mobileNumber: String, var amount: Long, var volume: String? = null, var volumeUnit: String? = null) : SingleLiveData.Params
