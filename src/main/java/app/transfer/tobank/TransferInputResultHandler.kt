/*
 * Turns request results into UI on the bank transfer amount screen, with the constructor's branch
 * fixing which payload is expected. Branch 0 takes account info, stores it on the viewModel and
 * bankInfo, rebinds the bank section, then starts the entrance request with viewModel.feeData as
 * target. Branch 1 adds a banner image for each visible entrance entry, then starts the
 * channel-info request with viewModel.memberData as target. Any other branch fills or hides the
 * last-order strip. In every branch loading states are ignored and errors are shown as a long
 * toast.
 */
package app.transfer.tobank

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.valrebex.ui.ActionClickListener
import app.sendmoney.recipient.TransferChannelInfoCall
import app.sendmoney.recipient.TransferEntranceCall
import app.util.StatisticsUtil
import app.util.loadImageWithFallback
import app.view.gone
import app.view.setRoundedBackground
import app.view.visible
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.send_money.bean.req.TransferBankChannelInfoReq
import com.galviza.jalrevo.send_money.bean.req.TransferBankEntranceReq
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferEntranceResp
import com.galviza.jalrevo.send_money.bean.resp.TransferLastOrderResp
import com.galviza.jalrevo.send_money.bean.resp.TransferToBankAccountInfoResp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.util.ToastUtils

// 根据 branch 处理账户信息（0）、转账入口（1）或上次订单（其他）的请求结果
class TransferInputResultHandler(private val activity: TransferToBankInputAmountActivity, private val branch: Int) : Function1<Any?, Unit> {
  /**
   * The incoming value is cast straight to ResultState, so null or any other type throws here
   * before any branch runs.
   */
  override fun invoke(state: Any?) {
    val result = state as ResultState<*>
    when(branch){
      0->{
                when (result) {
                is LoadingState -> {
                }
                is SuccessResult<*> -> {
                    (result.data as CommonBeanResult<TransferToBankAccountInfoResp?>).run {
                        // When isSuccess is false or data is null, nothing is shown and no
                        // follow-up request is sent; only an ErrorResult produces a message.
                        if (isSuccess) {
                            data?.let { info ->
                                activity?.viewModel?.accountInfo = info
                                // bankInfo receives the picture and label fields before
                                // bindBankInfo is called, and before label is read back into the
                                // entrance request below.
                                activity?.bankInfo?.apply {
                                    relationshipPic = info.relationshipPic
                                    relationshipDarkPic = info.relationshipDarkPic
                                    label = info.label
                                }
                                activity?.bindBankInfo()
                                activity.viewModel.run {
                                    val param = TransferBankEntranceReq().apply {
                                        // Only mmo equal to 1 selects 9; mmo of 0, null or a null
                                        // bankInfo all give 3.
                                        businessType = if (activity?.bankInfo?.mmo == 1) {
                                            9
                                        } else {
                                            3
                                        }
                                        bankAccount = activity?.accountNumber
                                        // With a null bankInfo, bankCode and label keep whatever
                                        // defaults TransferBankEntranceReq has.
                                        activity?.bankInfo?.let {
                                            bankCode = it.bankCode
                                            label = it.label
                                        }
                                    }
                                    // The request runs with the viewModel as receiver and feeData
                                    // receiving its result; the remaining arguments are fixed
                                    // values.
                                    AppToolkit.runRequest(this, TransferEntranceCall(param, null), feeData, 0L, false, false, 28)
                                }
                                // A null compensation leaves compensationImage in whatever state
                                // it already had; only a present compensation with show exactly
                                // true displays it, and false or null hides it.
                                info.compensation?.let { compensation ->
                                        if (compensation.show == true) {
                                            activity?.binding?.compensationImage?.visible()
                                            activity?.binding?.compensationImage.loadImageWithFallback(
                                                compensation.pic,
                                                compensation.darkPic
                                            )
                                            // url stays null unless jumpUrl is non-empty, so an
                                            // empty string reaches the click listener as null
                                            // rather than "".
                                            var url: String? = null
                                            compensation.jumpUrl?.let {
                                                if (!TextUtils.isEmpty(compensation.jumpUrl)) {
                                                    url = it
                                                }
                                            }
                                            activity?.binding?.compensationImage?.setOnClickListener(
                                                ActionClickListener(
                                                    activity,
                                                    14,
                                                    url,
                                                    false
                                                )
                                            )
                                        } else {
                                            activity?.binding?.compensationImage?.gone()
                                        }
                                }
                            }
                        }
                    }
                }
                is ErrorResult -> {
                    // The same long-toast handling of result.error is repeated in all three
                    // branches.
                    ToastUtils.showLong(result.error)
                }
                }
      }
      1->{
                when (result) {
                is LoadingState -> {
                }
                is SuccessResult<*> -> {
                    (result.data as CommonListResultV2<ScheduleTransferEntranceResp>).run {
                        if (isSuccess) {
                            data?.run {
                                // The container is not cleared first, so every success delivered
                                // here appends its images after any children already present.
                                for (resp in this) {
                                    if (resp.show == true) {
                                        val imageView = ImageView(activity)
                                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                                        imageView.adjustViewBounds = true
                                        // Full width and wrap-content height with a 12dp top
                                        // margin; adjustViewBounds lets the height follow the
                                        // loaded image's proportions.
                                        val layoutParams = LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                        layoutParams.setMargins(0, 12.dp, 0, 0)
                                        imageView.layoutParams = layoutParams
                                        imageView.loadImageWithFallback(resp.pic, resp.darkPic)
                                        // A view event is tracked once per displayed entry when
                                        // viewEvent is non-empty; element_name is added only when
                                        // non-empty, otherwise an empty map is sent.
                                        if (!TextUtils.isEmpty(resp.viewEvent)) {
                                            val params: MutableMap<String, String> = HashMap()
                                            if (!TextUtils.isEmpty(resp.elementName)) {
                                                params["element_name"] = resp.elementName ?: ""
                                            }
                                            StatisticsUtil.getInstance()
                                                .trackViewWithParams(resp.viewEvent!!, params)
                                        }
                                        // This listener is a different ActionClickListener class
                                        // from the imported one, taking the code 25, the whole
                                        // entry and the activity.
                                        imageView.setOnClickListener(
                                            com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener(
                                                25,
                                                resp,
                                                activity
                                            )
                                        )
                                        activity?.binding?.entranceContainer?.addView(imageView)
                                    }
                                }
                            }
                            // The channel-info request is sent after the loop whenever isSuccess
                            // holds, even if data was null or no entry was shown.
                            activity.viewModel.run {
                                val param = TransferBankChannelInfoReq().apply {
                                    // Values come from the activity; a null bankInfo leaves
                                    // payeeBankCode null.
                                    payeeBankCardNo = activity?.accountNumber
                                    payeeBankCode = activity?.bankInfo?.bankCode
                                    payeeAccountName = activity?.accountName
                                }
                                AppToolkit.runRequest(this, TransferChannelInfoCall(param, null), memberData, 0L, false, false, 28)
                            }
                        }
                    }
                }
                is ErrorResult -> {
                    ToastUtils.showLong(result.error)
                }
                }
        }
      else->{
                when (result) {
                is LoadingState -> {
                }
                is SuccessResult<*> -> {
                    (result.data as CommonBeanResult<TransferLastOrderResp?>).run {
                        if (isSuccess) {
                            data?.run {
                                // A null or empty text hides the whole last-order strip instead of
                                // showing an empty row.
                                if (!TextUtils.isEmpty(text)) {
                                    activity?.lastOrderBinding?.root?.visible()
                                    activity?.lastOrderBinding?.tvLastOrder?.text = text
                                    activity?.lastOrderBinding?.ivLastOrder.loadImageWithFallback(
                                        icon,
                                        darkIcon
                                    )
                                    // Color.parseColor throws IllegalArgumentException on a string
                                    // it cannot parse; the catch keeps the strip visible and still
                                    // reaches the click setup, but a bad text color also skips the
                                    // background step since both share this block.
                                    try {
                                        // 获取文字颜色
                                        val textHexColor = if (activity.isDarkMode() && !TextUtils.isEmpty(textDarkColor)) textDarkColor else textColor
                                        // In dark mode the dark color is used only when non-empty;
                                        // e.g. dark mode with textDarkColor "" and textColor
                                        // "#333333" falls back to "#333333", and with both empty
                                        // no color is set.
                                        if (!TextUtils.isEmpty(textHexColor)) {
                                            // 将十六进制颜色字符串转换为颜色值
                                            val textColorValue = android.graphics.Color.parseColor(textHexColor)
                                            // 设置文本颜色
                                            activity?.lastOrderBinding?.tvLastOrder?.setTextColor(textColorValue)
                                        }
                                        // 获取背景颜色
                                        val bgHexColor = if (activity.isDarkMode() && !TextUtils.isEmpty(backgroundDarkColor)) backgroundDarkColor else backgroundColor
                                        // The background uses the same dark-mode fallback, and the
                                        // 10dp radius is converted to pixels by dp before being
                                        // passed as a float.
                                        if (!TextUtils.isEmpty(bgHexColor)) {
                                            // 将十六进制颜色字符串转换为颜色值
                                            val bgColorValue = android.graphics.Color.parseColor(bgHexColor)
                                            // 设置圆角半径为10dp
                                            val cornerRadiusDp = 10.dp
                                            // 设置背景颜色和圆角半径
                                            activity?.lastOrderBinding?.root?.setRoundedBackground(bgColorValue, cornerRadiusDp.toFloat())
                                        }
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                    // The listener receives the whole response object with the
                                    // code 15; when jumpUrl is empty the listener is cleared so a
                                    // click handler from an earlier result does not remain.
                                    if (!TextUtils.isEmpty(jumpUrl)) {
                                        activity?.lastOrderBinding?.root?.setOnClickListener(ActionClickListener(activity, 15, this, false))
                                    } else {
                                        activity?.lastOrderBinding?.root?.setOnClickListener(null)
                                    }
                                } else {
                                    // gone rather than invisible, so the strip takes no layout
                                    // space when there is no text.
                                    activity?.lastOrderBinding?.root?.gone()
                                }
                            }
                        }
                    }
                }
                is ErrorResult -> {
                    ToastUtils.showLong(result.error)
                }
                }
        }
    }
  }
}
