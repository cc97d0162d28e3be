/*
 * Collects the PIN for a USSD airtime-share payment and can query the payment result.
 * setupViewModel restores the order, the check-pay request and optional USSD dial data from the
 * arguments that newInstance packs. It then shows either the server's prompt or a default HTML
 * prompt, raises a warning dialog when the order carries an error, focuses the PIN field and wires
 * the buttons to UssdSharePinClickListener codes 0, 1 and 2. queryPayResult sends the stored
 * request through PayApiService and gives the response to PinVerifyCallback on the main thread.
 * Each view is found once through lazy and then cached.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import com.galviza.jalrevo.core.ui.dialog.UssdDialingDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat

import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.UssdDialBean
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.util.ActivityUtils

import app.dialog3.Builder

import app.bridge.NetworkClients as ApiServiceHolder

import app.callback.SwitchingTextWatcher as AdapterItemClickListener


import app.ui.verify.PinVerifyCallback
import app.ui.verify.UssdSharePinClickListener

import app.view.setupEditText

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckUssdAirtimeSharePinFragment : BaseVerifyFragment<PayVerifyViewModel>() {

    @JvmField var payOrder: PayByOrderResp.DataBean? = null
    var checkPayReq: CheckPayReq? = null
    @JvmField var ussdDialBean: UssdDialBean? = null

    /**
     * lazy keeps the first result, so a read before the view exists caches null for good, and a
     * recreated view is not picked up.
     */
    val confirmButton: PpButton? by lazy { view?.findViewById<PpButton>(R.id.confirm_button) }
    private val cancelView: TextView? by lazy { view?.findViewById<TextView>(R.id.cancel_txt) }
    val closeIconView: ImageView? by lazy { view?.findViewById<ImageView>(R.id.iv_close_uba_dialog) }
    val pinInput: AppCompatEditText? by lazy { view?.findViewById<AppCompatEditText>(R.id.tv_pin_input) }
    private val messageView: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_message) }
    private val iconView: ImageView? by lazy { view?.findViewById<ImageView>(R.id.iv_icon) }
    val titleView: TextView? by lazy { view?.findViewById<TextView>(R.id.bankNameTextView) }
    /**
     * One dialing dialog per fragment, so a repeated confirm finds it already showing.
     */
    val dialingDialog: UssdDialingDialog by lazy { UssdDialingDialog(requireContext()) }

    @LayoutRes
    override fun getLayoutId4(): Int {
        return R.layout.core_fragment_check_airtime_share_pin
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {}

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Keeps the soft keyboard open for PIN entry.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        payOrder = arguments?.getParcelable("extra_data")
        // A missing request gives null, and a different stored type throws ClassCastException. The
        // dial data string is parsed only when it is non-empty, so a null or "" value leaves
        // ussdDialBean unchanged.
        checkPayReq = arguments?.getSerializable("core_check_pay_info") as CheckPayReq?
        arguments?.getString("core_calculation_ext_info", "")
            ?.takeIf { !TextUtils.isEmpty(it) }
            ?.let { json ->
                ussdDialBean = ScreenHelpers.parseJson(UssdDialBean::class.java, json)
            }
        payOrder?.let {
            // A non-empty server prompt wins; otherwise the default string is rendered as
            // legacy-mode HTML.
            if (!TextUtils.isEmpty(it.promptMessage)) {
                messageView?.text = it.promptMessage
            } else {
                messageView?.text =
                    HtmlCompat.fromHtml(getString(R.string.core_confirm_airtime_share_pin),
                        HtmlCompat.FROM_HTML_MODE_LEGACY);
            }
            // A non-empty error message opens a cancelable warning dialog whose try-again button
            // has no handler of its own.
            if (!TextUtils.isEmpty(it.errorMsg)) {
                val builder = Builder(requireContext())
                builder.displayType = 3
                builder.setTitle(R.string.core_opps)
                builder.iconResId = CustomViewR.drawable.cv_icon_dialog_warning
                builder.message = it.errorMsg
                builder.setPositiveButton(R.string.core_try_again1, null)
                builder.cancelable = true
                builder.show()
            }
        }

        bindCloseListener(iconView)
        // Focus is requested before the watcher is attached, which, together with the soft-input
        // mode above, brings the keyboard up on the PIN field.
        pinInput?.requestFocus()
        pinInput?.setupEditText(AdapterItemClickListener(this, 14), null)
        // Confirm starts disabled.
        confirmButton?.isEnabled = false
        confirmButton?.setOnClickListener(UssdSharePinClickListener(this, 0))
        cancelView?.setOnClickListener(UssdSharePinClickListener(this, 1))
        closeIconView?.setOnClickListener(UssdSharePinClickListener(this, 2))
        return 0
    }

    /**
     * The holder's service is cast on every access and throws ClassCastException if it is not a
     * PayApiService.
     */
    private val api: PayApiService
        get() = ApiServiceHolder.payServices as PayApiService

    fun queryPayResult() {
        // requireActivity throws IllegalStateException if the fragment is detached, and no query
        // is sent when the activity is not valid.
        if (ActivityUtils.isValidActivityContext(requireActivity())) {
            // Without a stored request, no call is made.
            checkPayReq?.let {
                // The network call runs on the io scheduler, and the result goes to
                // PinVerifyCallback code 0 on the main thread.
                api.queryNewPayResult(it).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(PinVerifyCallback(this, 0))
            }
        }
    }

    companion object {
        /**
         * ussdDialBean here is the raw JSON string, and setupViewModel parses it into a
         * UssdDialBean under the same key.
         */
        fun newInstance(
            order: PayByOrderResp.DataBean,
            payRequest: CheckPayReq?,
            ussdDialBean: String?
        ): CheckUssdAirtimeSharePinFragment {
            return CheckUssdAirtimeSharePinFragment().apply {
                val arguments: Bundle = Bundle()
                arguments.putParcelable("extra_data", order)
                arguments.putSerializable("core_check_pay_info", payRequest)
                arguments.putString("core_calculation_ext_info", ussdDialBean)
                setArguments(arguments)
            }
        }
    }
}
