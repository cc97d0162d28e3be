/*
 * Shows a one-time-code entry for the signed-in user's phone number and tries to fill the code
 * from an incoming SMS. initView sets the close icon, phone number and resend handling. loadData
 * starts the resend countdown and the Play Services SMS Retriever. Retrieved message text arrives
 * as an EventBus MessageEvent, and the fragment listens only between onResume and onPause, so
 * events posted while it is paused are missed.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import android.text.TextUtils
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeView
import com.galviza.jalrevo.custom_view.utils.colorInt
import icons.jalrevo.IconResources
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.galviza.jalrevo.core.R

class CheckJalreVoOtpFragment : BaseFragment() {

    val oneTimeCodeView: OneTimeCodeView? by lazy { rootView!!.findViewById<OneTimeCodeView>(R.id.oneTimeCodeView) }
    val titleBar: PpTitleBar? by lazy { rootView!!.findViewById<PpTitleBar>(ViewIds.titleBar) }

    override fun getLayoutId(): Int = LayoutIds.core_fragment_check_palm_pay_otp

    override fun loadData() {
        findOneTimeCodeView()?.startResendCountdown()
        // Any exception thrown while starting the retriever is ignored, so the countdown and
        // manual entry still work.
        try {
            SmsRetriever.getClient(requireContext()).startSmsRetriever()
        } catch (e: Exception) {
        }
    }

    override fun initView(): Int {
        titleBar?.setBackIcon(
            IconResources.pay_Close,
            ColorRes2.ppColorPrimary.colorInt(requireContext())
        )

        titleBar?.setBackButtonClickListener {
            // The close icon behaves exactly like a system back press.
            activity?.onBackPressed()
        }

        // The number comes from the user held by BaseApplication.
        findOneTimeCodeView()?.setMobileNumber(BaseApplication.get().user.phoneNumber)

        // Every resend request restarts the countdown; the three callback arguments are ignored.
        findOneTimeCodeView()?.setSendCodeListener { _, _, _ ->
            findOneTimeCodeView()?.startResendCountdown()
        }

        findOneTimeCodeView()?.setCodeEnteredListener {
        }

        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
        }
    }

    fun findOneTimeCodeView() = oneTimeCodeView

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause keeps calls paired; EventBus throws if the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // event carrying the text of a retrieved SMS
            515 -> {
                // Extracts a six-digit run from the SMS text, and only a result made entirely of
                // digits is written into the code view.
                val code = CommonUtils.findDigitsOfLength(6, event.eventContent)
                if (TextUtils.isDigitsOnly(code)) {
                    findOneTimeCodeView()?.setCode(code)
                }
            }
        }
    }

    companion object {
        /**
         * Supplies an empty bundle so arguments is never null for this fragment.
         */
        fun newInstance() = CheckJalreVoOtpFragment().apply { arguments = Bundle() }
    }
}
