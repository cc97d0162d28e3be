/*
 * Reacts to ResultState updates for two instalment-tab requests, picked by kind. Kind 0 handles
 * the down-payment wallet order, and any other kind handles the temporary unlock. Both paths show
 * the loading dialog on LoadingState and hide it on success or error. They then route to payment,
 * show a toast or open a dialog. Loading calls go to fragment, while toasts, the tab holder and
 * the context come from hostFragment. p1 must be a ResultState or the cast throws, and invoke
 * always returns Unit.
 */
package app.callback

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.resp.CLCreateDownPaymentWalletOrderResp
import com.galviza.jalrevo.credit.bean.resp.TemporaryUnlockResp
import com.galviza.jalrevo.credit.ui.dialog.CLTemporaryUnlockDialog
import com.galviza.jalrevo.credit.ui.dialog.CLTemporaryUnlockErrorDialog
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment
import com.galviza.jalrevo.util.ToastUtils
import app.view.showFragmentToast
import app.util.isContextAlive

class ResultHandler(
    val fragment: OcHomeMobileInstalmentTabFragment,
    val hostFragment: OcHomeMobileInstalmentTabFragment,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                when (val state = p1 as ResultState<*>) {
                    is LoadingState -> fragment.apply {
                        showLoadingDialog(true, true)
                    }
                    is SuccessResult -> fragment.apply {
                        showLoadingDialog(false, true)
                        val result = state.data as CLCreateDownPaymentWalletOrderResp
                        // Only a successful result with a non-empty payToken navigates to the
                        // merchant payment route, passing the token as "token". The early return
                        // then skips the message toast.
                        if (result.isSuccess && !TextUtils.isEmpty(result.data?.payToken)) {
                            ARouter.getInstance()
                                .build("/main/merchant_payment")
                                .withString("token", result.data?.payToken)
                                .navigation()
                            return Unit
                        }
                        // A null or empty respMsg shows nothing, so a failed order without a
                        // message only hides the loading dialog.
                        result.respMsg?.let { msg ->
                            val showMsg = if (!TextUtils.isEmpty(msg)) {
                                msg
                            } else {
                                null
                            }
                            showMsg?.let {
                                hostFragment.showFragmentToast(it)
                            }
                        }
                    }
                    is ErrorResult -> fragment.apply {
                        showLoadingDialog(false, true)
                        ToastUtils.showLong(state.error)
                        hostFragment.showFragmentToast(state.error)
                    }
                }
            }
            else -> when (val state = p1 as ResultState<*>) {
                is LoadingState -> fragment.showLoadingDialog(true, true)
                is SuccessResult -> fragment.apply {
                    showLoadingDialog(false, true)
                    val result = state.data as CommonBeanResult<*>
                    if (result.isSuccess) {
                        // A null tabHolder skips the dialog, but showLoading on the view model
                        // still runs afterwards.
                        hostFragment.tabHolder?.let { holder ->
                            val resp = result.data as TemporaryUnlockResp
                            // Close a dialog that is still open before showing a new one
                            if (holder.unlockDialog?.isShowing == true) {
                                holder.unlockDialog?.dismiss()
                                // Cleared here so that, if the binding or context below is null,
                                // the holder does not keep pointing at a dismissed dialog.
                                holder.unlockDialog = null
                            }
                            // The new dialog is stored on the holder so the next successful
                            // response can close it before opening another.
                            holder.binding?.let { binding ->
                                binding.root.context?.let { context ->
                                    val dialog = CLTemporaryUnlockDialog(context, resp)
                                    holder.unlockDialog = dialog
                                    dialog.show()
                                }
                            }
                        }
                        // Runs for every successful response, after any dialog has been shown.
                        hostFragment.viewModelLazy.value.showLoading()
                    } else {
                        val code = result.respCode
                        // The day-limit and overdue codes get a dedicated error dialog. Every
                        // other failure code, null included, becomes a toast of respMsg.
                        if (!(
                                code == "TMP_UNLOCK_DAY_LIMIT" ||
                                    code == "TMP_UNLOCK_OVER_DUE_OVER_15_DAYS"
                                )
                        ) {
                            hostFragment.showFragmentToast(result.respMsg)
                        } else {
                            // The dialog appears only when hostFragment still has a context that
                            // isContextAlive accepts. Otherwise the error is dropped without any
                            // message.
                            hostFragment.context?.takeIf { it.isContextAlive() }?.let {
                                CLTemporaryUnlockErrorDialog(
                                    it,
                                    result.respMsg,
                                ).show()
                            }
                        }
                    }
                }
                is ErrorResult -> fragment.apply {
                    showLoadingDialog(false, true)
                    hostFragment.showFragmentToast(state.error)
                }
            }
        }
        return Unit
    }
}
