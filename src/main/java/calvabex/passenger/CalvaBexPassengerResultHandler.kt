/*
 * Serves the passenger page's observers, with the constructor's type choosing the action. Types 0
 * and 1 refresh the QR card, and type 1 also shows a business error dialog once per distinct
 * error. Type 2 redraws the QR view from the current response and status. Type 3 shows the pay
 * result dialog, and type 4 launches pay verification. Any other type toasts an error message.
 * Several branches post null back to their LiveData after acting, so those values act as one-shot
 * events.
 */
package calvabex.passenger

import androidx.lifecycle.viewModelScope
import app.text.UtilHelpers
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.ui.activity.PayVerificationLauncher
import com.galviza.jalrevo.send_money.bean.calvabex.CalvaBexPayVerificationArgs
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeRsp
import com.galviza.jalrevo.send_money.ui.dialog.calvabex.CalvaBexPayResultDialog
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment
import com.galviza.jalrevo.util.ToastUtils
import app.sendmoney.recipient.QrCodeOrderResultCall
import kotlinx.coroutines.launch

class CalvaBexPassengerResultHandler(private val fragment: CalvaBexPassengerFragment, private val type: Int):
    Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when(type){
            0->{
                val rsp = p0 as CalvaBexQrCodeRsp?
                // A null answer leaves the QR card as it is.
                rsp?.let { fragment.refreshQrCode(it) }
            }
            1->{
                val rsp = p0 as CalvaBexQrCodeRsp?
                // A null answer leaves the QR card as it is.
                rsp?.let { fragment.refreshQrCode(it) }

                val error = rsp?.qrCodeDTO?.error
                val codeString = rsp?.qrCodeDTO?.qrCode
                if (error == null) {
                    // A response without an error resets pendingCode, so the same error can be
                    // shown again if it comes back later.
                    fragment.pendingCode = null
                } else {
                    val title = error.title?.trim()
                    val desc = error.desc?.trim()
                    // An error with neither a title nor a description shows nothing and leaves
                    // pendingCode unchanged.
                    val noText = (title.isNullOrEmpty() && desc.isNullOrEmpty())
                    if (!noText) {
                        // The same error is shown only once
                        val keyPart = UtilHelpers.appendTwoStrings(
                            StringBuilder()
                                .append(codeString.orEmpty())
                                .append("|")
                                .append(title)
                                .append("|")
                                .append(desc),
                            "|",
                            error.jumpUrl.orEmpty()
                        )
                        // The key combines the code, title, description and jump URL, so a new
                        // code with the same text counts as a new error. If the activity is not
                        // alive, pendingCode stays unchanged and the dialog can appear on a later
                        // response.
                        if (keyPart != fragment.pendingCode && AppCommonUtils.isActivityAlive(fragment.activity)) {
                            fragment.pendingCode = keyPart
                            fragment.showAuthErrorDialog(error, AuthErrorAction.QR_BIZ)
                        }
                    }
                }
            }
            2->{
                // This branch ignores p0 and redraws from the fragment's own state.
                fragment.updateQrView(
                    fragment.getCurrentQrRsp(),
                    fragment.qrStatus,
                )
            }
            3->{
                // A null order returns at once without clearing the LiveData.
                val orderDto = p0 as CalvaBexQrCodeRsp.QrCodeOrderDTO? ?: return
                val dialog =
                    CalvaBexPayResultDialog.tryShow(
                        fragment.requireContext(), orderDto,
                    )
                // When no dialog can be shown, the order status is cleared and no result call is
                // made.
                if (dialog == null) {
                    fragment.viewModel?.orderStatusLiveData?.postValue(null)
                    return
                }
                // The result call runs in the view model's scope, and only for an order ID that is
                // non-blank after trimming.
                fragment.viewModel?.let { vm ->
                    orderDto.orderId?.trim()?.takeIf { it.isNotEmpty() }?.let { orderId ->
                        vm.viewModelScope.launch { QrCodeOrderResultCall(orderId, null)() }
                    }
                }
                // Closing the result dialog readies the page to pay again: the code poll
                // restarts, so a fresh code replaces the one just paid with.
                dialog.setOnDismissListener { fragment.viewModel?.startPolling(false, true) }
                dialog.show()
                // Clearing the value after showing the dialog means the next delivery is null and
                // returns early, so the dialog does not reopen.
                fragment.viewModel?.orderStatusLiveData?.postValue(null)
            }
            4->{
                val data =
                    p0 as CalvaBexPayVerificationArgs?
                        ?: return
                // The launcher receives the check request and the order response, with
                // usedNewPayCheck set, and is launched at once.
                PayVerificationLauncher(
                    fragment.requireContext(),
                ).apply {
                    checkPayReq = data.checkPayReq
                    usedNewPayCheck = true
                    payByOrderResp = data.payByOrderResp
                    launch()
                }
                fragment.viewModel?.payVerificationLiveData?.postValue(null)
            }
            else->{
                // A null or empty message is ignored and not cleared.
                val msg = p0 as String?
                if (!msg.isNullOrEmpty()) {
                    ToastUtils.showShort(msg)
                    fragment.viewModel?.errorLiveData?.postValue(null)
                }
            }

        }
    }
}
