/*
 * Observes a split-bill configuration request and applies its result to AABillSelectUserActivity.
 * On success, the response's keyValue is written to preferences under key_aabill_config as Gson
 * JSON, and its maxGroupNum is copied onto the activity. A business failure goes to
 * ViewUtils.showErrorMessage, while a failed outer CommonResult and a Resource.Error only raise a
 * toast when showToast is set. The Loading state does nothing, so no dialog is shown for this
 * request.
 */
package com.galviza.jalrevo.send_money.ui.activity.splitbill

import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.resp.AABillConfigResp
import com.galviza.jalrevo.util.ToastUtils

import resource.Resource

import viewutil.ViewUtils

import app.common.prefs.AppUtils2 as PreferenceStore

class AABillConfigObserver<T>(
    private val showToast: Boolean,
    private val activity: AABillSelectUserActivity
) : Observer<T> {

    override fun onChanged(response: T) {
        // The response is matched by its Resource state; a value that fits none of the three
        // branches is ignored.
        when (response) {
            is Resource.Loading<*> -> {

            }
            is Resource.Success<*> -> {
                // Two success shapes are handled here. A CommonResult is checked for isSuccess
                // before it is cast to CommonBeanResult, while any other data is cast to
                // CommonBeanResult at once. Both paths then run the same caching code.
                when (response.data) {
                    is CommonResult -> {
                        if ((response.data as CommonResult).isSuccess) {
                            val resp =
                                response.data as CommonBeanResult<*>
                            if (resp.isSuccess) {
                                // Cache the config as JSON, or clear it when absent
                                val value = (resp.data as AABillConfigResp?)?.keyValue
                                if (value == null) {
                                    PreferenceStore.putString("key_aabill_config", "")
                                } else {
                                    val configValue = Gson().toJson(value)
                                    PreferenceStore.putString("key_aabill_config", configValue)
                                }
                                (resp.data as AABillConfigResp?)?.run {
                                    keyValue?.run {
                                        // This line is reached only when keyValue is non-null, and
                                        // a null maxGroupNum becomes 20. A missing keyValue leaves
                                        // activity.maxGroupNum as it was.
                                        activity.maxGroupNum = maxGroupNum ?: 20
                                    }
                                }
                            } else {
                                ViewUtils.showErrorMessage(
                                    activity,
                                    resp.respMsg
                                )
                            }
                        } else {
                            // This outer failure only raises a toast, and only when showToast is
                            // true, unlike the inner failure, which always calls showErrorMessage.
                            if (showToast) {
                                ToastUtils.showLong((response.data as CommonResult).respMsg)
                            }
                        }
                    }
                    else -> {
                        val resp =
                            response.data as CommonBeanResult<*>
                        if (resp.isSuccess) {
                            // Cache the config as JSON, or clear it when absent
                            val value = (resp.data as AABillConfigResp?)?.keyValue
                            if (value == null) {
                                PreferenceStore.putString("key_aabill_config", "")
                            } else {
                                val configValue = Gson().toJson(value)
                                PreferenceStore.putString("key_aabill_config", configValue)
                            }
                            (resp.data as AABillConfigResp?)?.run {
                                keyValue?.run {
                                    activity.maxGroupNum = maxGroupNum ?: 20
                                }
                            }
                        } else {
                            ViewUtils.showErrorMessage(
                                activity,
                                resp.respMsg
                            )
                        }
                    }
                }
            }
            is Resource.Error<*> -> {
                // Request errors stay silent when showToast is false.
                if (showToast) {
                    val error = response as Resource.Error<*>
                    ToastUtils.showLong(error.message)
                }
            }
        }
    }
}
