/*
 * Shows a one-time code entry with a send button, a resend countdown and an Others entry that
 * opens a dialog of other ways to get the code. The held channel list, smsChannels, decides what
 * that dialog offers and whether Others is shown. The list arrives from requestOtc, or from
 * onSmsChannelResult and onSmsChannelError when the send runs elsewhere. Each send goes out
 * through sendCodeListener with a channel type, and a send click also starts the countdown unless
 * setOtcTimeout was called. The countdown runs on a Main-bound scope, reveals Others at 50 seconds
 * left and turns the send button into Resend at zero; its timeout and start time sit in the
 * companion, shared by every instance.
 */
package com.galviza.jalrevo.core.viewmodel

import graphics.DrawableUtils
import app.bridge.NetworkClients
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils as ApmCommonUtils
import app.event.EventPoster
import app.util.CommonUtils
import app.util.StatisticsUtil
import icons.jalrevo.IconResources
import app.view.setVisibleOrGone
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.rsp.SmsChannelRsp
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.databinding.CoreLayoutOneTimeCodeV5ViewBinding
import com.galviza.jalrevo.core.listener.OnSendCodeListener
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.ui.dialog.OtpVerifyDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.RegexUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.graphics.drawable.Drawable
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

class OneTimeCodeV5View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    // Channel types: 4 USSD, 1 voice call, 3 email, 2 WhatsApp
    fun showOtherMethodsDialog() {
        // These three lists run in parallel: the dialog hands back the chosen index and
        // types[which] is sent, so every option must add to all three in the same order.
        val channels = ArrayList<String>()
        val types = ArrayList<Int>()
        val textDrawables = ArrayList<Drawable>()

        // Any exception while reading the subscriptions becomes null, and USSD then falls back to
        // the bare entry with type 2000.
        val subscriptions = try {
            SubscriptionManager.from(context).activeSubscriptionInfoList
        } catch (e: Exception) {
            null
        }

        // With no channel list held, voice call (type 1) is the only option offered.
        if (smsChannels.isNullOrEmpty()) {
            channels.add(context.getString(R.string.core_voice_call))
            types.add(1)
            textDrawables.add(
                DrawableUtils.createIconDrawable(
                    context,
                    IconResources.pay_Phone,
                    colorInt(R.color.ppColorPrimary, context),
                    size = 20F
                )
            )
        } else {
            // USSD is offered only when the list has a type 4 channel and the SIM reports ready.
            if (findSmsChannel(4) != null && PhoneUtils.isSimCardReady()) {
                // USSD types are 2000 plus the SIM subscription id
                if (!subscriptions.isNullOrEmpty()) {
                    // A single SIM gets an unnumbered label; for example, subscription id 3 gives
                    // type 2003.
                    if (subscriptions.size == 1) {
                        channels.add(buildUssdLabel(-1, subscriptions[0]))
                        types.add(2000 + subscriptions[0].subscriptionId)
                        textDrawables.add(
                            DrawableUtils.createIconDrawable(
                                context,
                                IconResources.pay_USSDFill,
                                colorInt(R.color.coreColorUssd, context),
                                size = 20F
                            )
                        )
                    } else {
                        // Several SIMs get labels numbered from 1; for example, SIMs with ids 1
                        // and 2 give the core_ussd text plus 1 and plus 2, with types 2001 and
                        // 2002.
                        subscriptions.forEachIndexed { index, info ->
                            channels.add(buildUssdLabel(index + 1, info))
                            types.add(2000 + info.subscriptionId)
                            textDrawables.add(
                                DrawableUtils.createIconDrawable(
                                    context,
                                    IconResources.pay_USSDFill,
                                    colorInt(R.color.coreColorUssd, context),
                                    size = 20F
                                )
                            )
                        }
                    }
                } else {
                    // SIM ready but no subscription info readable: bare USSD label with type 2000.
                    channels.add(buildUssdLabel(-1, null))
                    types.add(2000)
                    textDrawables.add(
                        DrawableUtils.createIconDrawable(
                            context,
                            IconResources.pay_USSDFill,
                            colorInt(R.color.coreColorUssd, context),
                            size = 20F
                        )
                    )
                }
            }

            if (findSmsChannel(1) != null) {
                channels.add(context.getString(R.string.core_voice_call))
                types.add(1)
                textDrawables.add(
                    DrawableUtils.createIconDrawable(
                        context,
                        IconResources.pay_Phone,
                        colorInt(R.color.ppColorPrimary, context),
                        size = 20F
                    )
                )
            }

            val emailChannel = findSmsChannel(3)
            // Email is listed only when its sender is already masked or is a valid address; a
            // masked sender is shown as is, a plain one is masked first.
            val emailMasked = RegexUtils.isEmailMasked(emailChannel?.sender)
            if (emailChannel != null &&
                (emailMasked || RegexUtils.isEmail(emailChannel.sender))
            ) {
                val emailLabel =
                    if (emailMasked) emailChannel.sender else CommonUtils.maskEmail(
                        emailChannel.sender
                    )
                channels.add("${context.getString(R.string.core_email)}($emailLabel)")
                types.add(3)
                textDrawables.add(
                    DrawableUtils.createIconDrawable(
                        context,
                        IconResources.pay_Email,
                        colorInt(R.color.ppColorWarning, context),
                        size = 20F
                    )
                )
            }

            if (findSmsChannel(2) != null) {
                channels.add(context.getString(R.string.core_whatsapp))
                types.add(2)
                textDrawables.add(
                    DrawableUtils.createIconDrawable(
                        context,
                        IconResources.pay_Whatsapp,
                        colorInt(R.color.ppColorSuccess, context),
                        size = 20F
                    )
                )
            }

        }

        // This happens when the held channels contain none of the types above, for example only
        // USSD with no ready SIM; then no dialog opens.
        if (channels.isEmpty()) {
            return
        }
        val drawables = if (textDrawables.isEmpty()) null else textDrawables
        // The keyboard is hidden so it does not sit over the dialog.
        KeyboardUtils.hideSoftInput(this)
        OtpVerifyDialog(context).setDialogTitle(R.string.core_get_code_via_other_methods)
            .setSingleChoiceItems(
                channels.toTypedArray(),
                drawables,
                listener = { which: Int ->
                    sendCodeListener?.onSend(types[which], 1, null)
                }
            ).show()
    }
    /**
     * Builds the USSD option label: null info gives the bare text; an index above 0 is appended; a
     * non-empty SIM number follows in parentheses. For example, index 2 with a number gives
     * core_ussd + "2(number)".
     */
    fun buildUssdLabel(index: Int, info: SubscriptionInfo?): String {
        val label = StringBuilder().append(context.getString(R.string.core_ussd))
        if (info == null) {
            return label.toString()
        }
        val number = info.number
        if (index > 0) {
            label.append(index)
        }
        if (!TextUtils.isEmpty(number)) {
            label.append("(").append(number).append(")")
        }
        return label.toString()
    }

    /**
     * Without a mobile number nothing is fetched; with showLoading the dialog still opens with the
     * channels held, which is voice call only when none are held. With showLoading,
     * loadingCallback gets true and Others is hidden while the fetch runs.
     */
    fun requestOtc(channelType: Int, mobile: String?, showLoading: Boolean) {
        if (mobile.isNullOrEmpty()) {
            if (showLoading) {
                showOtherMethodsDialog()
            }
            return
        }
        if (showLoading) {
            notifyLoadingComplete(true)
            binding?.llOthers?.visibility = View.GONE
        }
        // The channel list answers the send. With showLoading, loading ends, Others follows the
        // list and the other-methods dialog opens, on success and failure alike; a failed call
        // keeps the channels held before and toasts its error.
        addJob(
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    NetworkClients.payApi.getSmsChannelVM(mobile, channelType)
                }.onSuccess { result ->
                    withContext(Dispatchers.Main) {
                        if (showLoading) {
                            notifyLoadingComplete(false)
                            updateOthersVisibility()
                        }
                        // A null or unsuccessful result leaves the previously held channels in
                        // place.
                        if (result?.isSuccess == true) {
                            smsChannels = result.data
                        }
                        if (showLoading) {
                            showOtherMethodsDialog()
                        }
                    }
                }.onFailure { error ->
                    withContext(Dispatchers.Main) {
                        ToastUtils.showLong(ApmCommonUtils.getErrorMessage(error))
                        if (showLoading) {
                            notifyLoadingComplete(false)
                            updateOthersVisibility()
                            showOtherMethodsDialog()
                        }
                    }
                }
            }
        )
    }

    /**
     * The channel list answer of a send run by sendSmsCodeCoroutine, as OneTimeCodeListLoader
     * handles it: a successful list replaces the channels held; for a resend (the user's own
     * request) loading ends, Others follows the list and the other-methods dialog opens.
     */
    fun onSmsChannelResult(result: CommonListResultV2<SmsChannelRsp>?, isResend: Boolean) {
        if (isResend) {
            // Others visibility is set here from the channels held before this result, and the
            // dialog below uses the new list.
            notifyLoadingComplete(false)
            updateOthersVisibility()
        }
        if (result?.isSuccess == true) {
            smsChannels = result.data
        }
        if (isResend) {
            showOtherMethodsDialog()
        }
    }

    /**
     * A failed send run by sendSmsCodeCoroutine, as OneTimeCodeErrorHandler handles it: the error is
     * toasted and the channels held are kept; with showErrorTip (the user's own request) loading
     * ends, Others follows the channels and the other-methods dialog opens.
     */
    fun onSmsChannelError(error: Throwable, showErrorTip: Boolean) {
        ToastUtils.showLong(ApmCommonUtils.getErrorMessage(error))
        if (showErrorTip) {
            notifyLoadingComplete(false)
            updateOthersVisibility()
            showOtherMethodsDialog()
        }
    }

    /**
     * Every assignment, even of the same number, resets defaultSmsIndex to 99 and quietly fetches
     * channels with type 99; a null or empty number fetches nothing.
     */
    var mobileNumber: String? = null
        set(mobile) {
            field = mobile
            defaultSmsIndex = 99
            requestOtc(99, mobile, false)
        }

    fun getTitle(): String? {
        return binding?.tvTitle?.text?.toString()
    }

    /**
     * A resource id of 0 means no title and hides the title view; the cast picks the String
     * overload.
     */
    fun setTitle(@StringRes titleRes: Int) {
        if (titleRes == 0) {
            setTitle(null as String?)
        } else {
            setTitle(context.getString(titleRes))
        }
    }

    fun setTitle(title: String?) {
        val titleView = binding?.tvTitle ?: return
        if (title.isNullOrEmpty()) {
            titleView.visibility = View.GONE
        } else {
            titleView.text = title
            titleView.visibility = View.VISIBLE
        }
    }

    /**
     * The running countdown, if any; startCountdown cancels it before launching a new one, and
     * enabling the send button cancels it too.
     */
    private var countdownJob: Job? = null
    var loadingCallback: CompleteCallback<Boolean>? = null
    var sendCodeListener: OnSendCodeListener? = null
    /**
     * Null or empty means Others stays hidden, and an Others click fetches the list with loading
     * shown before opening the dialog.
     */
    var smsChannels: List<SmsChannelRsp>? = null
    private var defaultOtpType = 0
    /**
     * Main dispatcher so the countdown can touch views; SupervisorJob keeps one failed child from
     * cancelling the scope. Detach cancels only the children, so a countdown can start again after
     * reattaching.
     */
    private val coroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * True until the 50-second threshold is crossed in the current countdown; each startCountdown
     * sets it back to true.
     */
    var countdownRunning = true
    /**
     * Channel type used when Others is clicked with no channels held; the mobileNumber setter
     * resets it to 99.
     */
    var defaultSmsIndex = 99
    /**
     * Inflated with this view as the parent, so the layout's views live inside this view.
     */
    val binding =
        CoreLayoutOneTimeCodeV5ViewBinding.inflate(LayoutInflater.from(context), this)

    init {

        // The timeout is shared, so each new instance resets it to 60000 for all instances,
        // undoing an earlier setOtcTimeout.
        otcTimeoutMillis = 60000

        binding?.textViewSendSms?.setOnClickListener(this)
        binding?.llOthers?.setOnClickListener(this)

        // The optional title comes from the core_title_text attribute; the typed array is recycled
        // even if setTitle throws.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                it,
                R.styleable.OneTimeCodeV5View
            )
            try {
                setTitle(typedArray.getString(R.styleable.OneTimeCodeV5View_core_title_text))
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Enabling stops the countdown and clears its text, then shows the button and lets Others
     * follow the channel list. Disabling hides both the button and Others but leaves any countdown
     * running, which startCountdown relies on.
     */
    private fun setSendOtcButtonStateInternal(enabled: Boolean) {
        if (enabled) {
            countdownJob?.cancel()
            countdownJob = null
            // Clear timer text
            binding?.tvTime?.text = ""
        }

        binding?.textViewSendSms?.isEnabled = enabled

        if (enabled) {
            updateOthersVisibility()
        } else {
            binding?.llOthers?.visibility = View.GONE
        }

        binding?.textViewSendSms?.setVisibleOrGone(enabled)
        sendCodeListener?.onButtonVisibilityChange(binding?.textViewSendSms, if (enabled) View.VISIBLE else View.GONE)
    }

    /**
     * Callable from any thread; off the main thread the change is posted to the view. At time-up
     * the countdown coroutine calls this on Main, so the enabling path cancels that same job; the
     * lines after it do not suspend, so they still run before the break.
     */
    fun setSendOtcButtonState(enabled: Boolean) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            setSendOtcButtonStateInternal(enabled)
        } else {
            post { setSendOtcButtonStateInternal(enabled) }
        }
    }

    /**
     * INVISIBLE, unlike GONE, keeps the space of the button and Others in the layout.
     */
    fun hideOtcViews() {
        binding?.tvTime?.visibility = View.GONE
        binding?.llOthers?.visibility = View.INVISIBLE
        binding?.textViewSendSms?.visibility = View.INVISIBLE
        sendCodeListener?.onButtonVisibilityChange(binding?.textViewSendSms, View.INVISIBLE)
    }

    /**
     * Set true by setOtcTimeout; after that a send click neither restarts the countdown nor hides
     * the input error.
     */
    var smsMessageV2 = false

    /**
     * Runs before each send click, so each send restarts the countdown and hides any input error.
     */
    fun clearInputError() {
        if (smsMessageV2) {
            return
        }
        startCountdown()
        binding?.tvInputError?.setVisibleOrGone(false)
    }

    /**
     * Returns the first held channel of the given type, or null when the list is null or has no
     * such type.
     */
    fun findSmsChannel(type: Int): SmsChannelRsp? {
        return smsChannels?.firstOrNull { it.type == type }
    }

    /**
     * Null, empty and non-digit codes are ignored, and a code equal to the text already shown is
     * not set again.
     */
    fun setCode(code: String?) {
        if (code.isNullOrEmpty() || !TextUtils.isDigitsOnly(code)) return
        if (code == binding?.smsCodeView?.text.toString()) return
        binding?.smsCodeView?.setText(code)
    }

    fun setCodeEnteredListener(listener: PinEntryView.OnPinEnteredListener?) {
        binding?.smsCodeView?.setOnPinEnteredListener(listener)
    }

    /**
     * Type 3 labels the button with core_send_code, any other type with core_send_sms; a button
     * click sends this type.
     */
    fun setDefaultOtpType(defaultOtpType: Int) {
        this.defaultOtpType = defaultOtpType
        binding?.textViewSendSms?.setText(
            if (defaultOtpType == 3) {
                R.string.core_send_code
            } else {
                R.string.core_send_sms
            }
        )
    }

    /**
     * A value of 0 or less keeps the current shared timeout; for example, 0 keeps 60000. A value
     * of 30000 starts a 30 s countdown that is already under the 50 s threshold, so Others is
     * updated on the first tick. The new timeout applies to all instances.
     */
    fun setOtcTimeout(otcTimeoutMillis: Int) {
        smsMessageV2 = true
        Companion.otcTimeoutMillis =
            if (otcTimeoutMillis <= 0) Companion.otcTimeoutMillis else otcTimeoutMillis
        startCountdown()
    }

    /**
     * An empty string when no email channel (type 3) is held.
     */
    fun getSecurityEmail(): String {
        return findSmsChannel(3)?.sender ?: ""
    }

    /**
     * The callback gets true when requestOtc starts a visible load and false when that load ends,
     * whether it succeeded or failed.
     */
    fun notifyLoadingComplete(success: Boolean) {
        loadingCallback?.onComplete(success)
    }

    /**
     * Others is visible only when at least one channel is held.
     */
    fun updateOthersVisibility() {
        val visible =
            if (smsChannels.isNullOrEmpty() || smsChannels!!.size < 1) View.GONE else View.VISIBLE
        binding?.llOthers?.visibility = visible
    }

    /**
     * Restarts the countdown from now: it shows the timer, hides the button, and the disable hides
     * Others. The start is stored in the companion as well.
     */
    fun startCountdown() {
        countdownJob?.cancel()
        countdownJob = null
        binding?.tvTime?.setVisibleOrGone(true)
        binding?.textViewSendSms?.setVisibleOrGone(false)
        setSendOtcButtonStateInternal(false)
        val start = SystemClock.elapsedRealtime()
        countdownStartTime = start
        countdownRunning = true
        countdownJob = coroutineScope.launch {
            while (isActive) {
                // Remaining time is recomputed from the fixed start each tick rather than counted
                // down, so late ticks do not add up. For example, with 60000 ms and 12.3 s gone,
                // remaining is 47700: the threshold fires and the text shows 47 s, using integer
                // division.
                val remaining = start + otcTimeoutMillis - SystemClock.elapsedRealtime()
                if (remaining > 0) {
                    // Cleared once, when 50 seconds or less are left.
                    if (countdownRunning && remaining <= 50_000) {
                        countdownRunning = false
                        onCountdownThresholdReached()
                    }
                    binding?.tvTime?.isEnabled = false
                    binding?.tvTime?.text = "Resend (" + remaining / 1000 + "s)"
                    delay(1000)
                } else {
                    // Time is up: hide the timer and allow sending again.
                    binding?.tvTime?.text = ""
                    binding?.tvTime?.visibility = View.GONE
                    setSendOtcButtonState(true)
                    binding?.textViewSendSms?.text = context.getString(R.string.core_resend)
                    break
                }
            }
        }
    }

    /**
     * Once 50 seconds or less are left, the other ways to get a code are offered (when channels exist).
     */
    fun onCountdownThresholdReached() {
        updateOthersVisibility()
    }

    /**
     * With no channels held, fetch them with loading shown, using defaultSmsIndex; the dialog then
     * opens once the fetch ends. Otherwise the dialog opens at once.
     */
    fun onOthersClicked() {
        if (smsChannels.isNullOrEmpty()) {
            requestOtc(defaultSmsIndex, mobileNumber, true)
        } else {
            showOtherMethodsDialog()
        }
    }

    /**
     * The clicked view's text is taken for the analytics event; a view that is not a TextView
     * reports an empty element name.
     */
    override fun onClick(v: View) {
        var text = ""
        if (v is TextView) {
            text = v.text.toString()
        }
        when (v.id) {
            R.id.textViewSendSms -> {
                // Each send branch clears the input error, and so restarts the countdown, before
                // onSend; the Others branch does neither.
                clearInputError()
                sendCodeListener?.onSend(defaultOtpType, 1, null)
            }

            R.id.tvVoiceCall -> {
                clearInputError()
                sendCodeListener?.onSend(1, 1, null)
            }

            R.id.tvWhatsapp -> {
                clearInputError()
                sendCodeListener?.onSend(2, 1, null)
            }

            R.id.tvEmail -> {
                clearInputError()
                sendCodeListener?.onSend(3, 1, null)
            }

            R.id.tvUSSD -> {
                clearInputError()
                sendCodeListener?.onSend(4, 1, null)
            }

            R.id.llOthers -> {
                onOthersClicked()
            }
        }
        // Posted after every click, whatever the view id.
        EventPoster.postEvent(
            "registration_verification_code_page_element_click",
            "element_name",
            text,
            StatisticsUtil.getInstance()
        )
    }

    /**
     * Cancels the countdown and any other children of the scope; the scope itself stays usable.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countdownJob?.cancel()
        countdownJob = null
        coroutineScope.coroutineContext.cancelChildren()
    }

    companion object {

        /**
         * Shared by all instances; each init sets it to 60000 and setOtcTimeout replaces it with
         * any positive value.
         */
        @JvmField var otcTimeoutMillis = 60000

        /** elapsedRealtime of the latest startCountdown. */
        @JvmField var countdownStartTime = 0L
    }
}
