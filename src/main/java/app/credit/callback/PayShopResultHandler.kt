/*
 * Handles the result states of two requests on the pay-shop home screen, chosen by action. Action
 * 0 interprets a merchant-number lookup, and any other value follows an account registration. Both
 * show the loading dialog while loading and hide it on success or error, toasting any error
 * message. A lookup either routes to an amount-input screen, shows an error on the activity, or
 * offers a dialog to activate the merchant. A successful registration routes to the pay-shop
 * amount screen with the new account number.
 */
package app.credit.callback

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import app.callback2.InstalmentsLinkClickListener
import app.dialog3.Builder
import app.view.showContextToast
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.core.bean.rsp.RegisterAccountResp
import com.galviza.jalrevo.credit.bean.BindStatusEnum
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity
import com.galviza.jalrevo.util.ToastUtils

class PayShopResultHandler(
    private val loadingView: PayShopHomeActivity,
    private val activity: PayShopHomeActivity,
    private val action: Int
) : Function1<ResultState<*>, Unit> {

    override fun invoke(state: ResultState<*>) {
        when (action) {
            // 解析商户号
            0 -> {
                if (state is LoadingState) {
                    loadingView.showLoadingDialog(true, true)
                } else if (state is SuccessResult) {
                    loadingView.showLoadingDialog(false, true)
                    val result =
                        (state as SuccessResult<ParseInstalmentsQrcodeRsp>).data
                    if (result.isSuccess) {
                        val data: ParseInstalmentsQrcodeRsp.DataBean? = result.data
                        // A successful response with null data ends silently, with the dialog
                        // already hidden.
                        if (data == null) return
                        // When isMine is set, the toast replaces any navigation.
                        if (data.isMine) {
                            activity.showContextToast(
                                activity.getString(com.galviza.jalrevo.credit.R.string.cs_you_cant_pay_to)
                            )
                            return
                        }
                        // Type 1 routes by status. 0 or 3 open the generic amount screen with
                        // sn_no. 1, 2, 4 or 5 show the not-supported message. -1 or any other
                        // value shows not-found; e.g. status 7 gives not-found.
                        if (data.type == 1) {
                            when (data.status) {
                                0, 3 -> ARouter.getInstance()
                                    .build("/credit_score/input_amount")
                                    .withString("sn_no", data.snNo)
                                    .navigation()
                                1, 2, 4, 5 -> activity.showError(activity.getString(com.galviza.jalrevo.credit.R.string.cs_merchant_not_support))

                                -1 -> activity.showError(activity.getString(com.galviza.jalrevo.credit.R.string.cs_merchant_id_not_find))
                                else -> activity.showError(activity.getString(com.galviza.jalrevo.credit.R.string.cs_merchant_id_not_find))
                            }
                        } else {
                            // Other types route by soNoType against BindStatusEnum codes, and a
                            // code matching none of these branches leaves the screen unchanged.
                            // For the two participate codes, transType picks the route: "u4" opens
                            // the pay-shop amount screen and "u3" the withdraw amount screen.
                            // Anything else, null included, opens the generic amount screen. Every
                            // route here tags the order source as PAYSHOP.
                            when (data.soNoType) {
                                BindStatusEnum.CAN_PARTICIPATE.statusCode, BindStatusEnum.CAN_NOT_PARTICIPATE.statusCode -> {
                                    ARouter.getInstance()
                                        .build(
                                            if ("u4" == data.transType) "/credit_score/pay_shop_input_amount"
                                            else if ("u3" == data.transType) "/cash_in_out/withdraw_input_amount"
                                            else "/credit_score/input_amount"
                                        )
                                        .withString(
                                            "sn_no",
                                            data.snNo
                                        )
                                        .withString("core_order_source_type", "PAYSHOP")
                                        .navigation()
                                }

                                // An unbound merchant gets a confirm dialog naming the snNo. The
                                // negative button has no listener, and the positive one passes the
                                // data and 2 to InstalmentsLinkClickListener.
                                BindStatusEnum.UNBOUND.statusCode -> {
                                    Builder(activity).apply {
                                        message = activity.getString(
                                            com.galviza.jalrevo.credit.R.string.cs_merchant_no_activated,
                                            data.snNo
                                        )
                                        negativeText =
                                            activity.getString(com.galviza.jalrevo.credit.R.string.cs_no_type_it_wrong)
                                        negativeListener = null
                                        positiveText =
                                            activity.getString(com.galviza.jalrevo.credit.R.string.cs_yes_activate)
                                        positiveListener =
                                            InstalmentsLinkClickListener(data, 2)
                                    }.show()
                                }
                            }
                        }
                    } else {
                        activity.showContextToast(result.respMsg)
                    }
                } else if (state is ErrorResult) {
                    loadingView.showLoadingDialog(false, true)
                    ToastUtils.showLong((state as ErrorResult).error)
                }
            }

            // 注册账户后跳转输入金额
            else -> {
                if (state is LoadingState) {
                    loadingView.showLoadingDialog(true, true)
                } else if (state is SuccessResult) {
                    loadingView.showLoadingDialog(false, true)
                    val result =
                        (state as SuccessResult<CommonBeanResult<*>>).data
                    if (result.isSuccess()) {
                        // The payload is cast to RegisterAccountResp. A null payload or an empty
                        // accountNo returns with no navigation and no message.
                        val data =
                            result.data as RegisterAccountResp?
                        if (data == null || TextUtils.isEmpty(data.accountNo)) return
                        // sn_no here carries accountNo from the registration response, and no
                        // order source is added, unlike the lookup routes.
                        ARouter.getInstance()
                            .build("/credit_score/pay_shop_input_amount")
                            .withString(
                                "sn_no",
                                data.accountNo
                            )
                            .navigation()
                    } else {
                        activity.showContextToast(result.respMsg)
                    }
                } else if (state is ErrorResult) {
                    loadingView.showLoadingDialog(false, true)
                    ToastUtils.showLong((state as ErrorResult).error)
                }
            }
        }
    }
}
