/*
 * Reacts to each Resource state of a preset-amount request on the deposit home fragment. Loading
 * and Success toggle the loading dialog only when showLoading is set. A successful reply replaces
 * the amount adapter's list and shows or hides the preset-amount layout. The fragment's selected
 * payment item can then hide that layout again, and a failed reply shows its message as a toast.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.teller.bean.BettingAcmountItemResp
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource

class LiveDataLoadingObserver5<T>(
    private val showLoading: Boolean,
    private val view: IBaseView,
    private val showErrorToast: Boolean,
    private val fragment: BettingDepositHomeFragment
) : Observer<Resource<T>> {
    override fun onChanged(resource: Resource<T>) {
        when (resource) {
            is Resource.Loading -> {
                if (showLoading) {
                    view.showLoadingDialog(true)
                }
            }

            is Resource.Success -> {
                if (showLoading) {
                    view.showLoadingDialog(false)
                }
                // The cast throws ClassCastException when T is anything other than
                // BettingAcmountItemResp.
                val data = resource.data as BettingAcmountItemResp
                if (data.isSuccess) {
                    // When depositAdapters is null, a successful reply changes nothing.
                    fragment.depositAdapters?.let {
                        val selectedPaymentItem = fragment.selectedPaymentItem
                        // When data.data is null, the list and the layout are both left as they
                        // were.
                        data.data?.let { itemData ->
                            itemData.exhibitionElements?.let { items ->
                                it.amountAdapter.apply {
                                    setDataList(items)
                                }.notifyDataSetChanged()
                                // For example, an empty list hides the layout and a list of three
                                // items shows it.
                                it.binding?.presetAmountLayout?.visibility =
                                    if (items.isEmpty()) View.GONE else View.VISIBLE
                            } ?: kotlin.run {
                                it.binding?.presetAmountLayout?.visibility = View.GONE
                            }
                        }

                        // This runs after the list step, so a selected item with isAmountFixed 0
                        // and an amount above 0 hides the layout whatever the list held.
                        if (selectedPaymentItem != null &&
                            selectedPaymentItem.isAmountFixed == 0 &&
                            selectedPaymentItem.amount > 0L
                        ) {
                            it.binding?.presetAmountLayout?.visibility = View.GONE
                        }
                    }
                } else {
                    ToastUtils.showLong(data.respMsg)
                }
            }

            is Resource.Error -> {
                view.showLoadingDialog(false)
                if (showErrorToast) {
                    ToastUtils.showLong(resource.message)
                }
            }
        }
    }
}
