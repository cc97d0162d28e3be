/*
 * Reacts to ApiResult emissions by copying fields of a returned AIRemainingTimeBean into activity
 * state and into the remaining-time and usage-count TextViews. Loading is ignored, and Failure or
 * an unsuccessful CommonResult may toast an error when showErrorToast is set. Both Success
 * branches read the payload as a CommonBeanResult and apply the same field mapping, then write
 * currentTabIndex into tv_number_of_uses.
 */
package com.galviza.jalrevo.ui.activity.ai

import android.widget.TextView
import androidx.lifecycle.Observer
import viewutil.ViewUtils
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.main.export.bean.rsp.AIRemainingTimeBean
import com.galviza.jalrevo.util.ToastUtils
import app.resources11.IdRes
import result.ApiResult

class AIHomePageObserver(
    private val showErrorToast: Boolean,
    private val activity: AIHomePageActivity
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (it) {
            is ApiResult.Loading -> {
                // Nothing to show while loading
            }
            is ApiResult.Success<*> -> {
                val data = it.data
                when (data) {
                    is CommonResult-> {
                        if(!data.isSuccess){
                            if (showErrorToast) {
                                ToastUtils.showLong(data.respMsg)
                            }
                            return
                        }else{
                            val result = data as CommonBeanResult<*>
                            if (!result.isSuccess || result.data == null) {
                                return
                            }
                            val bean = result.data as AIRemainingTimeBean
                            // times goes through toInt(), and null gives 0; for example times 3
                            // sets currentTabIndex to 3, the number later shown in
                            // tv_number_of_uses.
                            activity.currentTabIndex = bean.times?.toInt() ?: 0
                            activity.pendingTaskNo = bean.tipsTitle ?: ""
                            activity.selectedModelId = bean.tipsContent ?: ""
                            // A null tip leaves the view untouched, while an empty one hides the
                            // view and clears its text.
                            bean.remainingTimesTips?.let {
                                ViewUtils.setVisible(activity.findViewById(IdRes.tv_remaining_time), it.isNotEmpty())
                                activity.findViewById<TextView>(IdRes.tv_remaining_time).text =
                                    it
                            }
                        }
                    }
                    else -> {
                        // Payloads that are not a CommonResult go through the same mapping as a
                        // successful one above.
                        val result = data as CommonBeanResult<*>
                        if (!result.isSuccess || result.data == null) {
                            return
                        }
                        val bean = result.data as AIRemainingTimeBean
                        activity.currentTabIndex = bean.times?.toInt() ?: 0
                        activity.pendingTaskNo = bean.tipsTitle ?: ""
                        activity.selectedModelId = bean.tipsContent ?: ""
                        bean.remainingTimesTips?.let {
                            ViewUtils.setVisible(activity.findViewById(IdRes.tv_remaining_time), it.isNotEmpty())
                            activity.findViewById<TextView>(IdRes.tv_remaining_time).text =
                                it
                        }
                    }
                }
                // Reached only when neither branch returned early.
                activity.findViewById<TextView>(IdRes.tv_number_of_uses).text = activity.currentTabIndex.toString()
            }
            is ApiResult.Failure -> {
                // Shows the failure's own message, not respMsg.
                if (showErrorToast) {
                    ToastUtils.showLong(it.message)
                }
            }
        }
    }
}
