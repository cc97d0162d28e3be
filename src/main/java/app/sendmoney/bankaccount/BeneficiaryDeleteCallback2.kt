/*
 * Turns a stream of ResultState values from a beneficiary request into UI feedback on the
 * favorite-account screen. Both branches behave the same except on a successful response.
 * LoadingState opens the loading dialog, and SuccessResult and ErrorResult close it. A
 * CommonResult with isSuccess false shows its respMsg, and an ErrorResult shows its error as a
 * long toast. On success, type 0 toasts a confirmation and posts an AddRecipientEvent on the
 * default EventBus, while other types only ask the view model to reload.
 */
package app.sendmoney.bankaccount

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import app.view.showFragmentToast

class BeneficiaryDeleteCallback2(
    loadingFragment: BankAccountFavoriteFragment,
    fragment: BankAccountFavoriteFragment,
    type: Int
) : Function1<Any, Unit> {

    // 0 announces the deleted beneficiary, any other value reloads the favorite list
    val type: Int = type
    /**
     * Owns the loading dialog, while fragment below is used for toasts and the view model. Both
     * are the same fragment type and may be one instance.
     */
    val loadingFragment: BankAccountFavoriteFragment = loadingFragment
    val fragment: BankAccountFavoriteFragment = fragment

    override fun invoke(state: Any) {
        if (this.type != 0) {
            // A value that isn't a ResultState throws ClassCastException here.
            state as ResultState<*>

            when (state) {
                is LoadingState -> {
                    loadingFragment.showLoadingDialog(true, true)
                    return
                }

                is SuccessResult<*> -> {
                    // The dialog is closed before isSuccess is checked, so a failed response
                    // doesn't leave it open.
                    loadingFragment.showLoadingDialog(false, true)
                    // The payload must be a CommonResult; any other type throws here.
                    val cr = state.data as CommonResult

                    if (!cr.isSuccess) {
                        showFragmentToast(fragment, cr.respMsg)
                        return
                    }

                    // If mViewModel is null, nothing reloads and no message is shown.
                    fragment.mViewModel?.loadHomeFavoriteList()
                    return
                }

                is ErrorResult -> {
                    loadingFragment.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                    return
                }

                else -> {
                    // Reached only by a ResultState that is none of the three handled subtypes.
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            state as ResultState<*>

            when (state) {
                is LoadingState -> {
                    loadingFragment.showLoadingDialog(true, true)
                    return
                }

                is SuccessResult<*> -> {
                    loadingFragment.showLoadingDialog(false, true)

                    val cr = state.data as CommonResult

                    if (cr.isSuccess) {
                        showFragmentToast(fragment, "Successfully delete beneficiary")
                        // This branch doesn't reload the list itself; only the posted event
                        // reaches other code.
                        EventBus.getDefault().post(AddRecipientEvent(2))
                    } else {
                        showFragmentToast(fragment, cr.respMsg)
                    }
                    return
                }

                is ErrorResult -> {
                    loadingFragment.showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                    return
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
