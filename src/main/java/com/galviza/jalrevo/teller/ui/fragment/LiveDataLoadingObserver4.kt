/*
 * Reacts to each Resource state of a customer-id query on the deposit home fragment. Loading and
 * Success toggle the loading dialog only when showLoading is set. A successful reply fills the
 * customer input field, and a failed reply shows its message as a toast.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.teller.bean.QueryCustomerIdResp
import com.galviza.jalrevo.util.ToastUtils
import resource.Resource

class LiveDataLoadingObserver4<T>(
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
                // QueryCustomerIdResp.
                val data = resource.data as QueryCustomerIdResp
                if (data.isSuccess) {
                    // A null id writes an empty string, which clears the field, and nothing is
                    // written while binding is null.
                    fragment.binding?.modelInputCustomer?.number = data.data ?: ""
                } else {
                    ToastUtils.showLong(data.respMsg)
                }
            }

            is Resource.Error -> {
                // Error hides the dialog even when showLoading is false.
                view.showLoadingDialog(false)
                if (showErrorToast) {
                    ToastUtils.showLong(resource.message)
                }
            }
        }
    }
}
