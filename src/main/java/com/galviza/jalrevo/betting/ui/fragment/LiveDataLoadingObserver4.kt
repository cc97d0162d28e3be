/*
 * Observes an ApiResult carrying a list of preset amounts and drives the loading dialog, the
 * amount adapter of the fragment's biller adapter helper, and error toasts. Loading shows the
 * dialog when showLoading is set, and Success and Failure both hide it first. On a successful
 * business result, the amounts replace the adapter's list and the visibility of the preset layout
 * is then decided. Network failures toast only when showError is set, but business failures always
 * toast respMsg.
 */
package com.galviza.jalrevo.betting.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.util.ToastUtils
import result.ApiResult

/**
 * 加载中/加载成功/加载失败 三种状态处理
 */
class LiveDataLoadingObserver4<T>(
    private val showLoading: Boolean,
    private val view: IBaseView,
    private val cancelable: Boolean,
    private val showError: Boolean,
    private val fragment: BettingDepositHomeFragment,
) : Observer<ApiResult<CommonListResultV2<Int>>?> {

    override fun onChanged(result: ApiResult<CommonListResultV2<Int>>?) {
        // A null emission is ignored and leaves the dialog as it was.
        result ?: return
        when (result) {
            is ApiResult.Loading -> {
                //loading状态
                if (showLoading) {
                    view.showLoadingDialog(show = true, cancelable = cancelable)
                }
            }
            is ApiResult.Success -> {
                //加载成功
                if (showLoading) {
                    view.showLoadingDialog(show = false, cancelable = cancelable)
                }
                val t: CommonListResultV2<Int> = result.data
                if (t.isSuccess) {
                    //业务请求成功
                    val billerAdapterHelper = fragment.billerAdapterHelper ?: return
                    val item = fragment.selectedPaymentItem

                    // A null data list leaves the adapter and the layout visibility unchanged, and
                    // an empty list hides the layout.
                    t.data?.let { data ->
                        billerAdapterHelper.amountAdapter.amounts = data
                        billerAdapterHelper.amountAdapter.notifyDataSetChanged()
                        billerAdapterHelper.binding?.presetAmountLayout?.visibility =
                            if (data.isEmpty()) View.GONE else View.VISIBLE
                    }

                    // This check runs after the data block, so it overrides that block's
                    // visibility. For example, with data [100, 500], isAmountFixed 0 and amount
                    // 50, the layout still ends up GONE.
                    if (item != null && item.isAmountFixed == 0 && item.amount > 0) {
                        //如果是自定义金额 此模块隐藏
                        billerAdapterHelper.binding?.presetAmountLayout?.visibility = View.GONE
                    }


                } else {
                    //业务请求失败
                    ToastUtils.showLong(t.respMsg)
                }
            }
            is ApiResult.Failure -> {
                //加载失败
                if (showLoading) {
                    view.showLoadingDialog(show = false, cancelable = cancelable)
                }
                if (showError) {
                    ToastUtils.showLong(result.message)
                }
            }
        }

    }
}
