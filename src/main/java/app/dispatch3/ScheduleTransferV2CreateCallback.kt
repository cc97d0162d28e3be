/*
 * Receives request states for the V2 schedule transfer create screen. kind 0 handles the payment
 * type list and any other kind handles the create request. LoadingState shows the dialog through
 * outer, and each success or error hides it again. A successful list preselects its first entry
 * and fills the payment adapter. A successful create opens the result route with the response, and
 * an error appears as two toasts.
 */
package app.dispatch3

import app.view.showContextToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferCreateResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferHomeResp
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateV2Activity
import com.galviza.jalrevo.util.ToastUtils

// kinds: 0 = payment type list, else = create result
internal class ScheduleTransferV2CreateCallback(
  private val outer: ScheduleTransferCreateV2Activity,
  private val activity: ScheduleTransferCreateV2Activity,
  private val kind: Int,
) : Function1<ResultState<*>, Unit> {
  override fun invoke(resultState: ResultState<*>) {
    when (kind) {
      // Payment type list loading
      0 -> when (resultState) {
        is LoadingState -> outer.showLoadingDialog(true, true)
        is SuccessResult ->
            with(activity) {
              outer.showLoadingDialog(false, true)
              // The generic argument is not checked at runtime. A wrong payload type fails only
              // when its data is read.
              val result = resultState.data as CommonBeanResult<ScheduleTransferHomeResp?>
              if (result.isSuccess) {
                val resp = result.data
                resp?.let {
                  // The first entry is flagged defaultOption and its paymentType becomes payType,
                  // which the V2 payment click listener compares taps against. With a null or
                  // empty list, payType is left unchanged.
                  if (!resp.payTypeList.isNullOrEmpty()) {
                    resp.payTypeList!![0].defaultOption = true
                    payType = resp.payTypeList!![0].paymentType
                  }
                  // The adapter gets the response list as it is, even when it is null or empty.
                  paymentAdapter.setList(resp.payTypeList)
                }
              } else activity.showContextToast(result.respMsg)
            }
        is ErrorResult -> {
          outer.showLoadingDialog(false, true)
          ToastUtils.showLong(resultState.error)
          activity.showContextToast(resultState.error)
        }
      }
      // Create result
      else -> when (resultState) {
        is LoadingState -> outer.showLoadingDialog(true, true)
        is SuccessResult ->
            with(activity) {
              outer.showLoadingDialog(false, true)
              val result = resultState.data as CommonBeanResult<ScheduleTransferCreateResp?>
              if (result.isSuccess) {
                val resp = result.data
                // A successful result with null data navigates nowhere and gives no message.
                resp?.let {
                  ARouter.getInstance()
                      .build("/sm/schedule_transfer_create_result")
                      .withParcelable("extra_data", resp)
                      .navigation()
                }
              } else activity.showContextToast(result.respMsg)
            }
        is ErrorResult -> {
          outer.showLoadingDialog(false, true)
          ToastUtils.showLong(resultState.error)
          activity.showContextToast(resultState.error)
        }
      }
    }
  }
}
