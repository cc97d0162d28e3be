/*
 * Reacts to the states of two home-page requests, picking its branch by the mode given at
 * construction. Mode 0 handles order creation: on success it fills a preview launcher from the
 * order and starts it; on failure it maps certain response codes to a dialog, the login page or an
 * inline error. Any other mode handles the home info, filling the provider list, pre-selecting a
 * network and number, and loading the instruction image. In both modes, loading states show the
 * loading dialog and every finished or failed result hides it again.
 */
package r2c.result.callback

import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import app.betting.callbacks.PreviewIntentFactory
import app.dialog3.DialogBuilders
import app.resources9.CoreResourceRefs
import app.resources2.StringResources
import app.util.CommonUtils
import app.view.showContextToast
import com.galviza.jalrevo.airtime.bean.rsp.R2CCreateOrderResp
import com.galviza.jalrevo.airtime.bean.rsp.R2CHomeInfoResp
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashHomeActivity
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashLoginActivity
import com.galviza.jalrevo.teller.databinding.QtActivityRechargeToCashBinding
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener
import com.galviza.jalrevo.airtime.bean.rsp.Recharge2CashProviderV2Rsp
import router.RouterUtils as RouterHelper

/**
 * Both the host and the activity are typed as the home activity; loading dialogs go through
 * hostView, and everything else goes through activity.
 */
class Recharge2CashHomeResultHandler2(
    private val hostView: Recharge2CashHomeActivity,
    private val activity: Recharge2CashHomeActivity,
    private val mode: Int
) : Function1<ResultState<*>, Unit> {
    override fun invoke(result: ResultState<*>) {
        // Mode 0 expects the order-creation response and any other mode expects the home-info
        // response, since each branch casts result.data unchecked to its own type.
        when (mode) {
            0 -> when (result) {
                is LoadingState -> {
                    hostView.showLoadingDialog(true, true)
                }
                is SuccessResult<*> -> {
                    hostView.showLoadingDialog(false, true)
                    val value = result.data as CommonBeanResult<R2CCreateOrderResp?>
                    if (value.isSuccess()) {
                        // On success, the phone field's error is set to empty text, so a message
                        // from an earlier failed attempt (see the final else below) is not left on
                        // screen.
                        val binding = activity.binding as QtActivityRechargeToCashBinding?
                        binding?.atuaInputPhoneNumArea?.setError("")
                        // A successful response is assumed to carry data; a null here throws a
                        // NullPointerException.
                        val data = value.data!!
                        val intent = PreviewIntentFactory(activity, 3)
                        intent.orderNo = data.orderNo
                        intent.orderType = data.orderType
                        intent.transType = data.transType
                        // The amount shown on the preview comes from sharedAmount, not from any
                        // amount typed on this page.
                        intent.orderAmount = data.sharedAmount
                        intent.calculationExtInfo = data.calculationExtInfo
                        // The label/value pairs are passed to the preview; if no provider is
                        // selected, the Provider value is null.
                        val extraList = ArrayList<Parcelable>()
                        extraList.add(CoreCashierPaymentExtra("Provider", activity.selectedProvider?.billerName))
                        extraList.add(CoreCashierPaymentExtra("Mobile Number", PhoneBaseNumberUtils.formatMobileNumber(data.senderPhoneNo, false)))
                        intent.extras = extraList
                        intent.launch()
                    } else {
                        // Each code is compared with the constant on the left, so a null respCode
                        // matches no branch and ends in the inline error below.
                        if ("34000062" == value.respCode) {
                            val builder = DialogBuilders.Builder(activity)
                            builder.setTitle(CoreResourceRefs.core_oops)
                            builder.message = value.respMsg
                            builder.gravity = Gravity.CENTER
                            builder.positiveText = "Migrate Plan"
                            // Opens the tariff-plan page with the number and network, as the
                            // result page's Migrate Plan button does for this code.
                            builder.positiveListener = View.OnClickListener {
                                RouterHelper.jumpWithBundle(
                                    bundleOf("phone" to activity.senderPhoneNumber, "code" to activity.selectedProvider?.billerId),
                                    "TariffPlan"
                                )
                            }
                            builder.setNegativeButton(CoreResourceRefs.core_cancel, null)
                            builder.show()
                        } else if ("CFRONT_300010" == value.respCode) {
                            val intent = Intent(activity, Recharge2CashLoginActivity::class.java)
                            intent.putExtra("PHONE_NUM", activity.senderPhoneNumber)
                            intent.putExtra("extra_data", activity.selectedProvider)
                            activity.startActivityLauncher?.launch(intent, Recharge2CashHomeItemListener(activity))
                        } else if ("11100011" == value.respCode) {
                            val builder = DialogBuilders.Builder(activity)
                            builder.setTitle(CoreResourceRefs.core_oops)
                            builder.message = value.respMsg
                            builder.gravity = Gravity.CENTER
                            builder.positiveText = activity.getString(CoreResourceRefs.core_confirm)
                            // The Confirm button has no listener, so this dialog only shows the
                            // message.
                            builder.positiveListener = null
                            builder.show()
                        } else if ("CFRONT_800101" == value.respCode) {
                            val builder = DialogBuilders.Builder(activity)
                            builder.setTitle(StringResources.qt_airtime_confirm_mobile)
                            builder.message = value.respMsg
                            builder.gravity = Gravity.CENTER
                            builder.positiveText = activity.getString(CoreResourceRefs.core_continue)
                            // Continue submits the entered number and amount again, now without the network check.
                            builder.positiveListener = View.OnClickListener {
                                Recharge2CashHomeActivity.submitRecharge(activity, null, false)
                            }
                            // Change has no listener, which leaves the user on the page to edit
                            // the number.
                            builder.setNegativeButton(CoreResourceRefs.core_change, null)
                            builder.show()
                        } else {
                            // Any other failure code shows its message as an error under the phone
                            // input, not as a dialog.
                            val binding = activity.binding as QtActivityRechargeToCashBinding?
                            binding?.atuaInputPhoneNumArea?.setError(value.respMsg)
                        }
                    }
                }
                is ErrorResult -> {
                    // A failed request hides the dialog and shows the error as a long toast,
                    // without touching the phone field.
                    hostView.showLoadingDialog(false, true)
                    ToastUtils.showLong(result.error)
                }
            }
            else -> when (result) {
                is LoadingState -> {
                    hostView.showLoadingDialog(true, true)
                }
                is SuccessResult<*> -> {
                    hostView.showLoadingDialog(false, true)
                    // Everything from here to the end of this branch reads from the home-info
                    // response.
                    val value = result.data as CommonBeanResult<R2CHomeInfoResp?>
                    if (value.isSuccess()) {
                        val data = value.data
                        if (data != null) {
                            // An empty biller list counts as none, so providerList and the input
                            // layout keep whatever they held before.
                            val billerList = data.billerList?.takeIf { it.isNotEmpty() }
                            if (billerList != null) {
                                // The list is stored before the input layout is built, so later
                                // lookups such as selectProviderByName see these billers.
                                activity.providerList = billerList
                                val binding = activity.binding as QtActivityRechargeToCashBinding?
                                binding?.atuaInputPhoneNumArea?.initModelMobileInputLayout(
                                    activity,
                                    billerList,
                                    activity as OnOperatorItemClickListener<Recharge2CashProviderV2Rsp?>,
                                    BaseApplication.getCountryLocale(),
                                    isDarkTheme = activity.isDarkMode()
                                )
                                // Pre-selection happens only with a non-empty biller list, because
                                // it sits inside that check.
                                val phoneInfo = data.phoneInfo
                                if (phoneInfo != null) {
                                    // A missing network name is passed as empty text, the same
                                    // call made below when there is no phone info at all.
                                    activity.selectProviderByName(phoneInfo.network ?: "")
                                    // An empty number is skipped, so the field keeps any number
                                    // already typed.
                                    val phoneNo = phoneInfo.phoneNo?.takeIf { !TextUtils.isEmpty(it) }
                                    if (phoneNo != null) {
                                        val phoneBinding = activity.binding as QtActivityRechargeToCashBinding?
                                        phoneBinding?.atuaInputPhoneNumArea?.phoneNumber = CommonUtils.formatPhoneForDisplay(phoneNo)
                                    }
                                } else {
                                    // With no phone info, the provider selection is still run,
                                    // using empty text as the name.
                                    activity.selectProviderByName("")
                                }
                            }
                            // 深色模式下优先使用深色说明图
                            val instruction = if (activity.isDarkMode() && !data.darkInstruction.isNullOrEmpty()) {
                                data.darkInstruction
                            } else {
                                data.instruction
                            }
                            // The instruction image loads even when the biller list was empty,
                            // since this step sits outside that check.
                            if (!instruction.isNullOrEmpty()) {
                                val instructionBinding = activity.binding as QtActivityRechargeToCashBinding?
                                CommonUtils.loadImage(instructionBinding?.ivInstruction, instruction)
                            }
                        }
                    } else {
                        // A failed response, in this mode, shows its message only as a toast.
                        showContextToast(activity, value.respMsg)
                    }
                }
                is ErrorResult -> {
                    // Errors show as a context toast tied to the activity, where mode 0 uses
                    // ToastUtils.
                    hostView.showLoadingDialog(false, true)
                    showContextToast(activity, result.error)
                }
            }
        }
    }
}
