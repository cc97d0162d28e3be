/*
 * Stores a tips response in the fragment's tips view model, keyed by the string carried in
 * liveData's pending value. The map is updated only for a Success whose response reports isSuccess
 * with non-null data and whose key is non-empty. Loading, Failure and every other case leave the
 * map untouched.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.text.TextUtils

import androidx.lifecycle.Observer

import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.teller.bean.DataBundleItemTipsResp
import com.galviza.jalrevo.teller.bean.StringParams
import com.galviza.jalrevo.databundle.viewmodel.DataBundleTipsDataViewModel

import result.ApiResult

class ProcessLogicTipsObserver<T>(
    val liveData: SingleLiveData<*>,
    val fragment: DataBundleHomePageNgFragment,
)
    : Observer<Any> {
    override fun onChanged(t: Any) {
        val result = t as ApiResult<DataBundleItemTipsResp>
        when (result) {
            is ApiResult.Loading -> {

            }
            is ApiResult.Success -> {
                // The key is taken from liveData's pending value when the Success arrives; a null
                // or empty payload string skips the update.
                val payload = liveData.pendingValue as StringParams?
                val res = result.data
                if (res.isSuccess
                    && res?.data != null
                ) {
                    if (!TextUtils.isEmpty(payload?.str)) {
                        val vm: DataBundleTipsDataViewModel = fragment.tipsViewModel

                        val key = payload?.str!!
                        val value = res?.data!!
                        // Writing the map back to tipsLiveData.value publishes the new entry. A response
                        // for an existing key replaces the older one.
                        @Suppress("UNCHECKED_CAST")
                        val map = (vm.tipsLiveData.value as? MutableMap<String, Any?>) ?: mutableMapOf()
                        // Example: key "A" added to an empty map gives {A=data}, and a later
                        // response for key "B" gives {A=..., B=...}.
                        map[key] = value
                        vm.tipsLiveData.value = map
                    }

                }
            }
            is ApiResult.Failure -> {

            }
        }
    }
}
