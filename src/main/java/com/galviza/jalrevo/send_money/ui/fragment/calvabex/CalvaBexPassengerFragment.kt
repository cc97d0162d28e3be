/*
 * Drives the passenger QR card screen: it shows a locally cached QR response at once, then keeps
 * the card in step with a view model that polls for fresh codes, and switches between active,
 * closed and unknown statuses read from an auth store. View model LiveData results and EventBus
 * push messages feed refreshQrCode and setQrStatus, which both end in updateQrView. That method
 * picks the frozen card, offline mask, loading spinner, expired mask or a rendered bitmap, and
 * sends one-time view events. Lifecycle callbacks tie the secure window flag, full screen
 * brightness and the polling job to visibility and to the shared qrStatus field.
 */
package com.galviza.jalrevo.send_money.ui.fragment.calvabex

import app.caltabex.ClickActionListener
import app.callback.CallbackObserverAdapter
import app.callback.DismissListener
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.resources9.ResourceIds as CoreStrings
import app.dialog3.Builder
import drawable.DrawableUtils
import icons.jalrevo.IconResources
import logging.Logger2
import airtime.CreditNavigationClickListener as NavigationClickListener
import calvabex.passenger.AuthErrorAction
import calvabex.passenger.CalvaBexPassengerAction
import calvabex.passenger.CalvaBexPassengerResultHandler
import calvabex.passenger.KkCarPassengerClickListener
import calvabex.passenger.KkCarPassengerEventAction
import util.CommonUtils as QrCodeUtils
import app.sendmoney.recipient.GetAuthInfoCall
import app.sendmoney.recipient.UpdateCodeStatusCall
import app.resources8.StringResources
import app.theme.ColorRes2 as ColorAttrs
import app.view.gone
import app.view.setVisibleOrGone
import kotlin.jvm.internal.Ref

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.resp.calvabex.AuthErrorDTO
import com.galviza.jalrevo.send_money.bean.resp.calvabex.CalvaBexQrCodeRsp
import com.galviza.jalrevo.send_money.databinding.SmKkFragmentPassengerBinding
import com.galviza.jalrevo.send_money.databinding.SmKkViewFrozenCardBinding
import com.galviza.jalrevo.send_money.util.calvabex.CalvaBexPassengerAuthStore
import com.galviza.jalrevo.send_money.viewmodel.CalvaBexHostViewModel
import com.galviza.jalrevo.send_money.viewmodel.CalvaBexPassengerViewModel
import com.galviza.jalrevo.util.NetworkUtils
import com.galviza.jalrevo.util.SPUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Passenger page of the KeKe ride QR code.
 */
class CalvaBexPassengerFragment :
    BaseMvvmVBFragment<CalvaBexPassengerViewModel, SmKkFragmentPassengerBinding>() {

    // ---- Constants ----
    companion object {
        /**
         * Status codes compared both with the auth store value and with each QR code's own
         * qrCodeStatus; a bitmap is drawn only when both equal 1.
         */
        private const val QR_STATUS_ACTIVE = 1
        private const val QR_STATUS_CLOSED = 2
        /**
         * Starting status before any stored auth value is accepted; while it holds, the quick
         * actions card is hidden and no code data reaches the QR view.
         */
        private const val STATUS_UNKNOWN = -1
        /**
         * Edge length in dp, converted to pixels through getDp and used for both width and height
         * of the bitmap.
         */
        private const val QR_CODE_SIZE_DP = 216

        /** Reads the last QR code response stored locally, or null if none or unparsable. */
        @JvmStatic
        fun getCachedQrCodeRsp(): CalvaBexQrCodeRsp? {
            // A missing key and a null result both become an empty string, so the next check
            // covers them together.
            val raw = SPUtils.get().getString("sm_kk_car_passenger_qr_code_json", "") ?: ""
            if (TextUtils.isEmpty(raw)) return null
            // Any parse failure yields null instead of throwing, so callers treat a corrupt cache
            // the same as no cache.
            return try { Gson().fromJson(raw, CalvaBexQrCodeRsp::class.java) } catch (_: Exception) { null }
        }
    }

    /**
     * Current card status, one of the three constants; the JvmName keeps the generated property
     * setter from clashing on the JVM with the setQrStatus(Int) method below.
     */
    @set:JvmName("setQrStatusProperty") var qrStatus = STATUS_UNKNOWN
    var pendingCode: String? = null
    /**
     * Read during setupViewModel to show or hide the title bar right text and reported in the page
     * event; changing it later does not update that visibility.
     */
    var hasSwitchEntry = false
    /**
     * These flags keep the expired and closed view events to one each per continuous stretch in
     * that state; updateQrView clears each flag once its state is left.
     */
    var expiredShown = false
    var closedShown = false

    /**
     * Created lazily on first access, which in this class is the hostErrorLiveData observer in
     * initView.
     */
    val hostViewModel: CalvaBexHostViewModel by lazy { CalvaBexPassengerAction(this, 0).invoke() as CalvaBexHostViewModel }

    // ---- View setup ----
    override fun setupViewModel(): Int {
        super.setupViewModel()

        // When binding is null, no listeners are attached and the page-show event is not sent.
        binding?.let { b ->
            // -- Title bar --
            b.titleBarKkPassenger.backImageView?.setOnClickListener(KkCarPassengerClickListener(this, 0))
            b.titleBarKkPassenger.rightTextView?.setTextColor(colorInt(ColorAttrs.ppColorTextBase, requireContext()))
            b.titleBarKkPassenger.setRightTextViewClickListener(KkCarPassengerClickListener(this, 1))

            // -- History and settings icons --
            b.ivKkQrHistoryIcon.setImageDrawable(DrawableUtils.createIconDrawable(requireContext(), IconResources.pay_TransactionHistory, null, ColorAttrs.ppColorTextPrimary, 28f))
            b.ivKkQrSettingsIcon.setImageDrawable(DrawableUtils.createIconDrawable(requireContext(), IconResources.pay_Setup, null, ColorAttrs.ppColorTextPrimary, 28f))

            // -- Quick actions and QR view callbacks --
            b.llKkQrHistory.setOnClickListener(NavigationClickListener(7))
            b.llKkQrSettings.setOnClickListener(NavigationClickListener(8))

            b.viewKkQr.setOnTapToRefreshListener { CalvaBexPassengerAction(this, 1).invoke() }
            b.viewKkQr.setOnEnableClickListener { CalvaBexPassengerAction(this, 2).invoke() }

            b.titleBarKkPassenger.rightTextView?.setVisibleOrGone(hasSwitchEntry)

            // 埋点
            StatisticsUtil.getInstance().trackViewEvent(
                ViewEvent("keke_qr_page_show")
                    .add("app", "native")
                    .add("qr_status", qrStatus.toString())
                    .add("has_switch_entry", hasSwitchEntry.toString())
                    .add("offer_show", (b.viewKkQr.binding.layoutKkQrOffer.visibility == View.VISIBLE).toString())
            )
        }

        return 0
    }

    override fun initView(): Int {
        // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed and
        // are not added twice when the view is created again.
        mViewModel?.qrCodeLiveData?.observe(viewLifecycleOwner, CallbackObserverAdapter(2, CalvaBexPassengerResultHandler(this, 0)))
        mViewModel?.qrCodeRspLiveData?.observe(viewLifecycleOwner, CallbackObserverAdapter(2, CalvaBexPassengerResultHandler(this, 1)))
        mViewModel?.loadingLiveData?.observe(viewLifecycleOwner, CallbackObserverAdapter(2, CalvaBexPassengerResultHandler(this, 2)))
        mViewModel?.orderStatusLiveData?.observe(viewLifecycleOwner, CallbackObserverAdapter(2, CalvaBexPassengerResultHandler(this, 3)))
        mViewModel?.payVerificationLiveData?.observe(viewLifecycleOwner, CallbackObserverAdapter(2, CalvaBexPassengerResultHandler(this, 4)))
        mViewModel?.errorLiveData?.observe(viewLifecycleOwner, CallbackObserverAdapter(2, CalvaBexPassengerResultHandler(this, 5)))
        mViewModel?.toastEvent?.observe(viewLifecycleOwner, Observer(KkCarPassengerEventAction(this, 0)))
        hostViewModel.hostErrorLiveData?.observe(viewLifecycleOwner, Observer(KkCarPassengerEventAction(this, 1)))
        mViewModel?.navigationEvent?.observe(viewLifecycleOwner, Observer(KkCarPassengerEventAction(this, 2)))
        return 0
    }

    override fun initData() {
        // The cached response goes into qrCodeLiveData before any network result, and the view
        // model's qrCode is set to match, so the card can draw the last known code at once.
        getCachedQrCodeRsp()?.let { rsp -> mViewModel?.qrCode = rsp.qrCodeDTO?.qrCode; mViewModel?.qrCodeLiveData?.value = rsp }
        val authStatus = CalvaBexPassengerAuthStore.readAuthStatus()
        // Only stored values 1 and 2 change the status; any other value keeps qrStatus as it is
        // (initially -1) and just redraws with it.
        if (authStatus == QR_STATUS_ACTIVE || authStatus == QR_STATUS_CLOSED) setQrStatus(authStatus)
        else updateQrView(getCurrentQrRsp(), qrStatus)
        mViewModel?.startPolling(true, false)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SmKkFragmentPassengerBinding =
        SmKkFragmentPassengerBinding.inflate(inflater, container, false)

    // ---- Event handlers ----
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, a missing intent, or an intent without the extra_data string are
        // ignored.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val code = data.getStringExtra("extra_data") ?: return
        // Only request code 1002 starts the status update call, with its results posted to
        // toastEvent.
        if (requestCode == 1002) {
            mViewModel?.let { vm -> AppToolkit.runRequest(vm, { UpdateCodeStatusCall(code, vm)() }, vm.toastEvent, 0L, false, false, 28) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
        // Polling restarts only for an active code, because onStop cancels the job; onResume makes
        // the same call again.
        if (qrStatus == QR_STATUS_ACTIVE) mViewModel?.let { CalvaBexPassengerViewModel.refreshIfIdle(it) }
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE keeps the QR code out of screenshots and screen recordings while the page is
        // in front; onPause clears it.
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setScreenBrightness(qrStatus == QR_STATUS_ACTIVE)
        if (qrStatus == QR_STATUS_ACTIVE) mViewModel?.let { CalvaBexPassengerViewModel.refreshIfIdle(it) }
    }

    override fun onPause() {
        // Cleared before super.onPause so the activity's other content can be captured again and
        // the system brightness returns.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        setScreenBrightness(false)
        super.onPause()
    }

    override fun onStop() {
        // Polling stops while the page is hidden; the reference is set to null so later code finds
        // no running job.
        mViewModel?.let { vm -> vm.pollingJob?.cancel(); vm.pollingJob = null }
        super.onStop()
    }

    override fun onDestroy() {
        // Unregistering here balances the registration made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // ---- EventBus ----
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(msg: MessageEvent?) {
        msg ?: return
        // Type 343 only restarts polling; type 90001 also fetches auth info, with the result
        // delivered to navigationEvent.
        when (msg.eventType) {
            343 -> mViewModel?.startPolling(true, true)
            // Refresh of the KeKe code status
            90001 -> {
                Logger2.log("SendEventBridgeDataBean", 3, "onReceivePushMessage EVENT_CONTENT_REFRESH_KEKE_CODE_STATUS")
                mViewModel?.let { vm -> AppToolkit.runRequest(vm, { GetAuthInfoCall()() }, vm.navigationEvent, 0L, false, false, 28) }
                mViewModel?.startPolling(true, true)
            }
        }
    }

    // ---- Helpers ----
    /** Re-renders the QR card for a response, switching status first if the stored auth status changed. */
    fun refreshQrCode(rsp: CalvaBexQrCodeRsp) {
        // When the store reports a status different from qrStatus, setQrStatus performs the switch
        // and redraws from getCurrentQrRsp rather than rsp; when the status is unchanged or not 1
        // or 2, rsp itself is drawn.
        val authStatus = CalvaBexPassengerAuthStore.readAuthStatus()
        when {
            authStatus == QR_STATUS_ACTIVE || authStatus == QR_STATUS_CLOSED ->
                if (qrStatus != authStatus) setQrStatus(authStatus) else updateQrView(rsp, authStatus)
            else -> updateQrView(rsp, qrStatus)
        }
    }

    fun setScreenBrightness(enable: Boolean) {
        activity?.window?.let { window ->
            val lp = window.attributes
            // BRIGHTNESS_OVERRIDE_NONE returns control to the user's system brightness; the
            // attributes must be assigned back for the window to apply the change.
            lp.screenBrightness = if (enable) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window.attributes = lp
        }
    }

    fun setQrStatus(status: Int) {
        // qrStatus is set first so updateQrView and the lifecycle hooks see the new value; for
        // active, the cache is loaded into LiveData before drawing and polling is resumed, while
        // any other status cancels polling and restores brightness.
        qrStatus = status
        if (status == QR_STATUS_ACTIVE) {
            getCachedQrCodeRsp()?.let { rsp -> mViewModel?.qrCode = rsp.qrCodeDTO?.qrCode; mViewModel?.qrCodeLiveData?.value = rsp }
        }
        updateQrView(getCurrentQrRsp(), status)
        if (status == QR_STATUS_ACTIVE) {
            mViewModel?.let { CalvaBexPassengerViewModel.refreshIfIdle(it) }
            setScreenBrightness(true)
        } else {
            mViewModel?.let { vm -> vm.pollingJob?.cancel(); vm.pollingJob = null }
            setScreenBrightness(false)
        }
    }

    fun getCurrentQrRsp(): CalvaBexQrCodeRsp? {
        // The newer response in qrCodeRspLiveData takes priority; qrCodeLiveData, which also holds
        // the cached response, is the fallback; the result is null when both are empty or the view
        // model is missing.
        mViewModel?.qrCodeRspLiveData?.value?.let { return it }
        return mViewModel?.qrCodeLiveData?.value
    }

    fun updateQrView(rsp: CalvaBexQrCodeRsp?, status: Int) {
        binding?.let { b ->
            b.viewKkQr.run {
                // A true loading value disables the view, which later picks the spinner branch
                // when the network is up.
                val loading = mViewModel?.loadingLiveData?.value == true
                this.status = status
                disabled = loading
                // Code data is passed on only for an active status with a response; for closed or
                // unknown status it is null, so with network and no loading the QR image is left
                // as it was.
                val qrCodeDTO = if (status == QR_STATUS_ACTIVE && rsp != null) rsp.qrCodeDTO else null
                qrCodeData = qrCodeDTO

                val vb = binding
                if (status == QR_STATUS_CLOSED) {
                    // The frozen card sits in a ViewStub, inflated once on the first closed status
                    // and kept in frozenCardBinding, since a ViewStub cannot be inflated a second
                    // time.
                    val fz = frozenCardBinding ?: SmKkViewFrozenCardBinding.bind(vb.vsKkQrFrozenCard.inflate()).apply {
                        // The enable button forwards to the same listener set through
                        // setOnEnableClickListener.
                        btnKkQrEnable.setOnClickListener { this@run.enableClickListener?.invoke() }
                        frozenCardBinding = this
                    }
                    vb.flKkQrCard.setVisibleOrGone(true)
                    vb.tvKkQrTitle.setText(StringResources.sm_kk_paused_title)
                    vb.tvKkQrDesc.setVisibleOrGone(true)
                    vb.flKkQrContainer.gone()
                    vb.tvKkQrHint.gone()
                    fz.root.setVisibleOrGone(true)
                    CommonUtils.loadRemoteImage(fz.ivKkQrFrozenIllustration, "https://static.cdn.example/images/icon_kk_reopen1ae91014-02fb-49.png")
                } else {
                    frozenCardBinding?.let { fz ->
                        Glide.with(fz.ivKkQrFrozenIllustration).clear(fz.ivKkQrFrozenIllustration)
                        fz.root.gone()
                    }
                    vb.tvKkQrDesc.gone()
                    // Falls back to the default title string when the view's message is null.
                    vb.tvKkQrTitle.setText(message ?: context.getString(StringResources.sm_kk_qr_title))
                    vb.flKkQrCard.setVisibleOrGone(true)
                    vb.flKkQrContainer.setVisibleOrGone(true)
                    vb.ivKkQrCode.setVisibleOrGone(true)
                    vb.tvKkQrHint.setVisibleOrGone(true)

                    val hasNetwork = NetworkUtils.isConnected()
                    // Branch order: no network comes before loading, and loading before code
                    // state, so an offline device shows the offline mask even while a request
                    // runs.
                    if (!hasNetwork) {
                        vb.pbKkQrLoading.gone()
                        vb.ivKkQrCode.setImageDrawable(null)
                        vb.flKkQrMask.setVisibleOrGone(true)
                        setMaskIcon(IconResources.pay_NoNetwork)
                        vb.tvKkQrMaskSubtitle.setVisibleOrGone(true)
                        vb.tvKkQrMaskSubtitle.setText(CoreStrings.core_no_network_str)
                        vb.tvKkQrHint.setVisibleOrGone(false)
                        vb.tvKkQrSubHint.setVisibleOrGone(true)
                        vb.tvKkQrSubHint.setText(StringResources.sm_kk_qr_offline)
                    } else if (disabled) {
                        vb.pbKkQrLoading.setVisibleOrGone(true)
                        vb.flKkQrMask.gone()
                        vb.tvKkQrHint.setText(StringResources.sm_kk_qr_tap_to_refresh)
                    } else {
                        vb.pbKkQrLoading.gone()
                        val qrCodeStatus = qrCodeDTO?.qrCodeStatus
                        val qrCode = qrCodeDTO?.qrCode
                        if (qrCodeDTO != null) {
                            // A code counts as expired when its own status is not 1 or its string
                            // is null or empty; for example, qrCodeStatus 2 with a non-empty code
                            // still shows the refresh mask.
                            if (qrCodeStatus != QR_STATUS_ACTIVE || qrCode.isNullOrEmpty()) {
                                vb.pbKkQrLoading.gone()
                                vb.ivKkQrCode.setImageDrawable(null)
                                vb.flKkQrMask.setVisibleOrGone(true)
                                setMaskIcon(IconResources.pay_Refresh)
                                vb.tvKkQrMaskSubtitle.setVisibleOrGone(true)
                                vb.tvKkQrMaskSubtitle.setText(StringResources.sm_kk_qr_expired_title)
                                vb.tvKkQrHint.setVisibleOrGone(false)
                                vb.tvKkQrSubHint.setVisibleOrGone(true)
                                vb.tvKkQrSubHint.setText(StringResources.sm_kk_qr_expired_tap_regenerate)
                            } else {
                                // The pixel size from 216 dp is used for both sides of the bitmap.
                                val size = getDp(QR_CODE_SIZE_DP)
                                vb.ivKkQrCode.setImageBitmap(QrCodeUtils.createQrCodeBitmap(qrCode, size, size, null))
                                vb.flKkQrMask.gone()
                                vb.tvKkQrHint.setText(StringResources.sm_kk_qr_tap_to_refresh)
                            }
                        }
                    }
                }

                updateBadges(status)
            }
        }

        // The quick actions card stays hidden until the status leaves -1.
        binding?.flKkQuickActionsCard?.setVisibleOrGone(status != STATUS_UNKNOWN)

        // The closed and expired branches each clear the other state's flag, so returning to
        // closed after another state, or expiring again after a fresh code, reports the event once
        // more.
        if (status == QR_STATUS_CLOSED) {
            if (!closedShown) {
                StatisticsUtil.getInstance().trackViewEvent(
                    ViewEvent("keke_qr_closed_show").add("app", "native")
                )
                closedShown = true
            }
            expiredShown = false
        } else {
            closedShown = false
            // For reporting, the QR view's needsRefresh decides what counts as expired, separately
            // from the mask logic above.
            if (binding?.viewKkQr?.needsRefresh() == true) {
                if (!expiredShown) {
                    StatisticsUtil.getInstance().trackViewEvent(
                        ViewEvent("keke_qr_expired_show").add("app", "native")
                    )
                    expiredShown = true
                }
            } else {
                expiredShown = false
            }
        }
    }

    fun showAuthErrorDialog(authErrorDTO: AuthErrorDTO, authClick: AuthErrorAction) {
        // One show event per action type is sent before the dialog is built.
        when (authClick) {
            AuthErrorAction.TOP_UP -> StatisticsUtil.getInstance().trackViewEvent(
                ViewEvent("keke_turnon_accounttopup_show").add("app", "native")
            )
            AuthErrorAction.AUTH_ERROR -> StatisticsUtil.getInstance().trackViewEvent(
                ViewEvent("keke_qr_biz_error_popup_show").add("app", "native")
            )
        }

        // The same mutable flag goes to the button listener and the dismiss listener, so both work
        // with one shared value.
        val isPrimaryClick = Ref.BooleanRef()
        val builder = Builder(requireContext()).apply {
            icon = DrawableUtils.createIconDrawable(requireContext(), IconResources.pay_WarningOutline, null, ColorAttrs.ppColorPrimary, 36f)
            // A blank or whitespace-only title or description is left unset; a blank button label
            // falls back to the core confirm string, and a missing jump URL becomes an empty
            // string.
            authErrorDTO.title?.trim()?.takeIf { it.isNotEmpty() }?.let { setTitleText(it) }
            authErrorDTO.desc?.trim()?.takeIf { it.isNotEmpty() }?.let { message = it }
            val buttonText = authErrorDTO.button?.trim()?.takeIf { it.isNotEmpty() }
                ?: this@CalvaBexPassengerFragment.getString(CoreStrings.core_confirm)
            val jumpUrl = authErrorDTO.jumpUrl?.trim().orEmpty()
            val listener = ClickActionListener(isPrimaryClick, authClick, jumpUrl, this@CalvaBexPassengerFragment)
            positiveText = buttonText
            positiveListener = listener
        }
        builder.create().also { dlg ->
            dlg.setOnDismissListener(DismissListener(7, isPrimaryClick, authClick))
            dlg.show()
        }
    }

}
