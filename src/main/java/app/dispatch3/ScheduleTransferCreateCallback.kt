/*
 * Receives request states for the schedule transfer create screen and updates that activity. The
 * constructor's kind decides which request the states belong to. In every branch, LoadingState
 * shows the loading dialog and a success or error hides it, so a loading state with no result
 * after it leaves the dialog up. Success data is cast to the response type for that kind. The
 * payment type list fills the payment adapter, balance and limit set the amount hint, and a
 * created transfer opens the result route. Dialog calls go through outer while fields are written
 * on activity, and both have the same activity type.
 */
package app.dispatch3

import app.view.showContextToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferCreateResp
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferHomeResp
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateActivity
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.util.CommonUtils as AmountFormatter

// kinds: 0 = payment type list, 1 = balance and limit, else = create result
internal class ScheduleTransferCreateCallback(
  private val outer: ScheduleTransferCreateActivity,
  private val activity: ScheduleTransferCreateActivity,
  private val kind: Int,
) : Function1<ResultState<*>, Unit> {
  /**
   * kind never changes, so one instance serves one request. A ResultState subtype not matched in
   * the inner when does nothing.
   */
  override fun invoke(resultState: ResultState<*>) {
    when (kind) {
      // Payment type list loading
      0 -> when (resultState) {
        is LoadingState -> outer.showLoadingDialog(true, true)
        is SuccessResult ->
            with(activity) {
              outer.showLoadingDialog(false, true)
              // The cast is unchecked for the generic argument, so a wrong payload type fails only
              // when its fields are read.
              val result = resultState.data as CommonBeanResult<ScheduleTransferHomeResp?>
              if (result.isSuccess) {
                val resp = result.data
                resp?.let {
                  // The first payment type becomes the preselected one. It gets defaultOption and
                  // its paymentType becomes payType, which the payment click listener compares
                  // taps against. If the list is null or empty, payType keeps its earlier value.
                  if (!resp.payTypeList.isNullOrEmpty()) {
                    resp.payTypeList!![0].defaultOption = true
                    payType = resp.payTypeList!![0].paymentType
                  }
                  // setList is called with whatever the response holds, including a null or empty
                  // list.
                  paymentAdapter.setList(resp.payTypeList)
                }
              } else activity.showContextToast(result.respMsg)
            }
        is ErrorResult -> {
          outer.showLoadingDialog(false, true)
          // The error is shown twice, once by ToastUtils and once as a context toast.
          ToastUtils.showLong(resultState.error)
          activity.showContextToast(resultState.error)
        }
      }
      // Balance and limit loading
      1 -> when (resultState) {
        is LoadingState -> outer.showLoadingDialog(true, true)
        is SuccessResult ->
            with(activity) {
              outer.showLoadingDialog(false, true)
              val result = resultState.data as BalanceAndLimitResp
              if (result.isSuccess) {
                val limit = result.data
                // balanceLimit is replaced even with null. The hint and currency symbol change
                // only when a limit arrived.
                balanceLimit = limit
                if (limit != null) {
                  val minAmount = limit.minAmount
                  val maxAmount = limit.maxAmount
                  // Builds the hint "Enter " followed by the two formatted amounts joined by a
                  // hyphen, for example min 100 and max 5000 formatted in turn, at font size 18
                  // with setFontSize's sp flag set.
                  val span = SpanUtils()
                      .append("Enter ${AmountFormatter.formatAmount(minAmount)}-${AmountFormatter.formatAmount(maxAmount)}")
                      .setFontSize(18, true)
                      .create()
                  // amountEdit is nullable, so both calls are skipped when it is absent.
                  amountEdit?.setHintText(span)
                  amountEdit?.setCurrencySymbol(BaseApplication.getCurrencySymbol())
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
                resp?.let {
                  // Opens the create-result route with the response as a Parcelable under
                  // "extra_data". A success with null data opens nothing.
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
