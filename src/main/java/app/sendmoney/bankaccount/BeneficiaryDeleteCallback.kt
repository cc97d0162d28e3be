/*
 * Drives the loading dialog and result messages for a beneficiary request in
 * BankAccountBeneficiaryFragment, with kind choosing what success means. Both kinds open and close
 * the loading dialog on fragment and show server messages on fragment2. Kind 0 treats success as a
 * finished delete, shows a toast and posts AddRecipientEvent(2) on the default EventBus. Any other
 * kind asks TransferToBankHomeViewModel to reload the whole beneficiary list.
 */
package app.sendmoney.bankaccount

import app.view.showFragmentToast
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class BeneficiaryDeleteCallback(
    val fragment: BankAccountBeneficiaryFragment,
    val fragment2: BankAccountBeneficiaryFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * a1 must be a ResultState, and on success its data must be a CommonResult, or the cast throws
     * ClassCastException. A state that is none of the three matched subtypes does nothing. Unit is
     * returned so the class fits Function1<Any?, Any?>.
     */
    override fun invoke(a1: Any?): Any? {
        when (kind) {
            0 -> {
                when (val it = a1 as ResultState<*>) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult<*> -> {
                        // The dialog is closed before the result is read, so it also closes when
                        // the server reports a failure.
                        fragment.showLoadingDialog(false, true)
                        val commonResult = it.data as CommonResult
                        if (commonResult.isSuccess) {
                            fragment2.showFragmentToast("Successfully delete beneficiary")
                            EventBus.getDefault().post(AddRecipientEvent(2))
                        } else {
                            fragment2.showFragmentToast(commonResult.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                }
            }
            else -> {
                when (val it = a1 as ResultState<*>) {
                    is LoadingState -> {
                        fragment.showLoadingDialog(true, true)
                    }

                    is SuccessResult<*> -> {
                        fragment.showLoadingDialog(false, true)
                        val commonResult = it.data as CommonResult
                        // viewModel is cast to a nullable TransferToBankHomeViewModel, so null
                        // skips the reload with no toast, while a viewModel of another type throws
                        // ClassCastException.
                        if (commonResult.isSuccess) {
                            (fragment2.viewModel as TransferToBankHomeViewModel?)?.loadBeneficiaryAllList()
                        } else {
                            fragment2.showFragmentToast(commonResult.respMsg)
                        }
                    }

                    is ErrorResult -> {
                        fragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                }
            }
        }
        return Unit
    }
}
