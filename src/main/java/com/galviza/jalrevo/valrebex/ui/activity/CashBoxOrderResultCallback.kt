/*
 * Observer for the cash box order result screen, where kind chooses the stream. Kind 0 fills the
 * product adapter from the fixed savings product list, and any other value shows the auto-save
 * dialog when the server answers true. Loading states are ignored, and errors become a long toast.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.valrebex.bean.resp.GetFixedSavingsProductListResp
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxAutoSaveDialogFragment
import com.galviza.jalrevo.util.ToastUtils

class CashBoxOrderResultCallback constructor(
    private val activity: CashBoxOrderResultActivity,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        when (kind) {
            0 -> {
                when (val resultState = it as ResultState<*>) {
                    is LoadingState -> {

                    }
                    is SuccessResult -> {
                        val resp = (resultState).data as GetFixedSavingsProductListResp
                        // Null data sets products to null. notifyDataSetChanged then redraws the
                        // whole list, because the items may have changed entirely.
                        activity.productAdapter.products = resp.data?.toMutableList()
                        activity.productAdapter.notifyDataSetChanged()
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
            else -> {
                when (val resultState = (it as ResultState<*>)) {
                    is LoadingState -> {

                    }
                    is SuccessResult -> {
                        val result = (resultState).data as CommonBeanResult<*>
                        // The payload must be a Boolean. The dialog is created with the source
                        // "cash_box_result_page" and is shown only when the payload is true.
                        if (result.data as Boolean) {
                            val dialog: BaseDialogFragment = CashBoxAutoSaveDialogFragment.newInstance("cash_box_result_page")
                            dialog.show(activity.supportFragmentManager, "showCashBoxAutoSaveDialog")
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
        }

    }

}
