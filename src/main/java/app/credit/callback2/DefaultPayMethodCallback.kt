/*
 * Handles the loading, success and error states of two requests on the default pay method screen;
 * mode 0 is the status query and any other mode is the set request. Loading shows the dialog on
 * activity, and success or error hide it again. A successful status is stored on hostActivity and
 * picks the texts of the two option views. A successful set shows a success toast and re-runs the
 * status request into payMethodResult, which brings the mode 0 path back into play.
 */
package app.credit.callback2

import android.widget.TextView
import app.credit.loan.PayMethodStatusFetcher
import app.resources7.ResourceIds
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.resp.OcDefaultPayMethodStatusResp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcSetDefaultPayMethodActivity
import com.galviza.jalrevo.credit.viewmodel.OcSetDefaultPayMethodViewModel
import com.galviza.jalrevo.util.ToastUtils

/**
 * activity gets the loading dialog calls, while hostActivity holds the status, the option views
 * and the view model; both have the same type and may be the same instance.
 */
class DefaultPayMethodCallback(
   val activity: OcSetDefaultPayMethodActivity,
   val hostActivity: OcSetDefaultPayMethodActivity,
   val mode: Int
) : Function1<Any?, Unit> {

   /**
    * param must be a ResultState, or the cast fails with ClassCastException.
    */
   override fun invoke(param: Any?) {
      if (mode == 0) {
         val state = param as ResultState<*>
         when (state) {
            is LoadingState -> activity.showLoadingDialog(true, true)
            is SuccessResult<*> -> {
               activity.showLoadingDialog(false, true)
               val payRes = state.data as OcDefaultPayMethodStatusResp
               // A successful response with null data takes the else branch and only toasts
               // respMsg, leaving the option views as they were.
               if (payRes.isSuccess() && payRes.data != null) {
                  val status = payRes.data
                  hostActivity.payMethodStatus = status
                  // A null flexiFlag counts as false, so the views show the recommend and set-now
                  // texts.
                  val isFlexiFlag = status?.flexiFlag ?: false
                  if (isFlexiFlag) {
                     (hostActivity.secondOptionView as TextView).text =
                        hostActivity.getString(ResourceIds.cs_you_have_selected)
                     (hostActivity.firstOptionView as TextView).text =
                        hostActivity.getString(ResourceIds.cs_oc_pay_with_flexi_now)
                  } else {
                     (hostActivity.secondOptionView as TextView).text =
                        hostActivity.getString(ResourceIds.cs_we_recommend_that_set)
                     (hostActivity.firstOptionView as TextView).text =
                        hostActivity.getString(ResourceIds.cs_oc_set_now)
                  }
               } else {
                  ToastUtils.showLong(payRes.respMsg)
               }
            }
            is ErrorResult -> {
               activity.showLoadingDialog(false, true)
               val msg = state.error
               hostActivity.showLoadingDialog(false)
               ToastUtils.showLong(msg)
            }
            else -> throw NoWhenBranchMatchedException()
         }
      } else {
         val state = param as ResultState<*>
         when (state) {
            is LoadingState -> activity.showLoadingDialog(true, true)
            is SuccessResult<*> -> {
               activity.showLoadingDialog(false, true)
               // The set request's data is cast to CommonResult; only its success flag and respMsg
               // are read.
               val resp = state.data as CommonResult
               if (resp.isSuccess()) {
                  AppToolkit.showSuccessToast(hostActivity.getString(ResourceIds.cs_set_successfully))
                  // The cast gives access to payMethodResult, the target that the refreshed status
                  // is delivered to.
                  val vm = hostActivity.viewModel as OcSetDefaultPayMethodViewModel
                  // reload the pay method status after it was changed
                  AppToolkit.runRequest(vm, PayMethodStatusFetcher(1, null), vm.payMethodResult, 0L, false, false, 28)
               } else {
                  ToastUtils.showLong(resp.respMsg)
               }
            }
            is ErrorResult -> {
               activity.showLoadingDialog(false, true)
               val msg = state.error
               hostActivity.showLoadingDialog(false)
               ToastUtils.showLong(msg)
            }
            else -> throw NoWhenBranchMatchedException()
         }
      }
   }
}
