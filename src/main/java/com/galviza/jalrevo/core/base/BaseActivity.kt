/*
 * Sets up every screen that extends it, in a fixed order inside onCreate. Night mode is settled
 * before super.onCreate. After that come the activity launcher, the portrait lock and the hardware
 * acceleration flags. The content comes from a layout id, or from a view binding when that id is
 * 0. Then intent tracking, keyboard hiding and the status bar are set up, the subclass hooks run
 * as setupView, initData, processLogic, and a browse countdown is added last. One main-thread
 * handler serves the delayed loading-dialog dismissal, the screen capture warning and
 * getUIHandler. A weakly held dialog state keeps one prioritised dialog on screen, and a composite
 * of Rx subscriptions is disposed when the loading dialog is cancelled and in onDestroy. On API 35
 * and above the system bars are coloured by overlay views that onApplyWindowInsets sizes to the
 * current insets.
 */
package com.galviza.jalrevo.core.base

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.ActionBarContainer
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.trace
import androidx.core.view.LayoutInflaterCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.apm.network.bean.NQEQualityBean
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.activityresult.IActivityResult
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.receiver.VagueReceiver
import com.galviza.jalrevo.core.ui.widget.BrowseCountdownView
import com.galviza.jalrevo.core.util.network.PPNetworkUtils
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.Locale
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import activityresult.ActivityLauncher
import app.common.prefs.AppUtils2
import app.compat.WindowAttributesHelper
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.event.EventPoster
import logging.Logger2
import app.update.LocationManager2
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonDialogHelper
import app.util.CommonUtils
import app.util.DeviceCompatUtils
import app.util.GlobalTimer
import app.util.TaskExecutors
import app.view.applyExitAnim
import app.view.setMargins
import icons.jalrevo.IconResources

/**
 * The activity is itself the cancel listener of its loading dialog, the insets listener of its
 * decor view and the key listener of the vague receiver. Subclasses only provide a layout id or a
 * binding, and the three setup hooks.
 */
abstract class BaseActivity : AppCompatActivity(), DialogInterface.OnCancelListener, IBaseView,
    VagueReceiver.OnKeyListener, IActivityResult, PPNetworkUtils.OnNetworkFailListener, OnApplyWindowInsetsListener {

    /**
     * Read only when getLayoutId returns 0. Returning null leaves createViewBinding without a
     * content view to set.
     */
    open fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        return null
    }

    /**
     * Bit flags read by onNetworkStateChanged. 0 turns network notices off, bit 2 allows the
     * once-a-day dialog and bit 1 allows the snackbar. Example: a value of 3 enables both, and the
     * dialog is tried first.
     */
    open val networkCheckAvailable: Int
        get() = 0

    /**
     * Simple name of the concrete subclass, so the log lines name the real screen rather than the
     * base.
     */
    @JvmField val TAG = javaClass.simpleName

    /**
     * Login state captured in onCreate. goBackToHome compares it with the current state to choose
     * between finishing back to home and finishing only this screen.
     */
    private var bHasLoggedInWhenCreated = false
    /**
     * Assigned in onCreate and read through startActivityLauncher, which fails with a
     * NullPointerException if read earlier.
     */
    private var mStartActivityLauncher: ActivityLauncher? = null
    /**
     * A null or empty key builds the launcher without the result registry. A non-empty key
     * registers it in activityResultRegistry under that key.
     */
    open val startActivityLauncherKey: String?
        get() = null
    private var mScreenCaptureCallback: Activity.ScreenCaptureCallback? = null
    protected var mCompositeDisposable: CompositeDisposable? = null
    protected var mLoadingDialog: LoadingDialog? = null
    /**
     * Milliseconds a hide request waits before dismissing, so a show request arriving within that
     * time can cancel the pending dismissal.
     */
    private val LOADING_DIALOG_DELAY_TIME = 100L
    /**
     * Shared by the delayed loading dismissal, the screen capture warning and getUIHandler. All of
     * its pending callbacks are removed in onDestroy.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper())
    /**
     * Cancelable flag of the loading dialog last shown, compared on the next show request to
     * decide whether the showing dialog is kept. Stays null until the first show.
     */
    private var mPreLoadingCancelable: Boolean? = null
    /**
     * Message of the loading dialog last shown. A different message on the next show request
     * replaces the dialog.
     */
    private var mPreLoadingMsg: String? = null
    /**
     * Created lazily by getDialogState. Holds the dialog last shown through showDialog and its
     * priority, and onDestroy dismisses that dialog.
     */
    private var mDialogState: DialogState? = null

    /**
     * Returning 0 switches onCreate to the view binding path through createViewBinding.
     */
    abstract fun getLayoutId(): Int
    /**
     * Called from onCreate once the content view, keyboard handling and status bar are in place,
     * and before initData.
     */
    abstract fun setupView()
    /**
     * Runs once in onCreate after the views are set up; screens start their work here. Screens
     * that call super get this base's part, which has nothing to add.
     */
    open fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * Called after setupView and before processLogic, once per onCreate.
     */
    abstract fun initData()

    /**
     * Builds the tracking properties from the launch intent and does nothing when the intent is
     * null. intent_name is the action, or the intent_name extra when the action is empty. Each
     * push, ad slot and source extra is copied under its tracking key only when it is non-empty.
     */
    private fun parseActivityProperties() {
        if (intent != null) {
            val lastIntent = intent
            val properties: MutableMap<String, Any?> = HashMap()
            val action = lastIntent.action
            if (TextUtils.isEmpty(action)) {
                // Example: an intent with no action and an intent_name extra of "X" records
                // intent_name = "X". With neither, the key is still stored, with a null value.
                properties["intent_name"] = lastIntent.getStringExtra("intent_name")
            } else {
                properties["intent_name"] = action
            }

            lastIntent.getStringExtra("extra_msg_type").takeIf {
                it.isNullOrEmpty().not()
            }?.let {
                properties["element_push_msg_type"] = it
            }
            lastIntent.getStringExtra("extra_push_batch_no").takeIf {
                it.isNullOrEmpty().not()
            }?.let {
                properties["element_push_batch_no"] = it
            }
            lastIntent.getStringExtra("adSlotId").takeIf {
                it.isNullOrEmpty().not()
            }?.let {
                properties["element_ad_slot_id"] = it
            }
            lastIntent.getStringExtra("extra_push_msg_id").takeIf {
                it.isNullOrEmpty().not()
            }?.let {
                properties["element_extra_id"] = it
            }
            lastIntent.getStringExtra("_source_ad_name").takeIf {
                it.isNullOrEmpty().not()
            }?.let {
                Logger2.log("BaseActivity", Log.DEBUG, "Activity = ${TAG}sourceName = $it")
                properties["_source_ad_name"] = it
            }
            // Sent even when intent_name is the only entry.
            AutoTrackUtil.trackActivityProperties(this, properties)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is resolved before super.onCreate, so AppCompat applies it when the activity
        // is first created rather than after it.
        try {
            // On a Samsung Android 9 device the app-wide default is forced to day mode. Elsewhere
            // the local mode follows the app setting, and is written only when it differs from the
            // current one. Any exception falls back to forcing day mode app-wide.
            if (!DeviceCompatUtils.isSamsungAndroid9()) {
                val b = CommonUtils.isNightModeEnabled()
                if (b) {
                    val nightMode = delegate.localNightMode
                    val dfMode = CommonUtils.getNightMode(this)
                    if (nightMode != dfMode) {
                        delegate.localNightMode = dfMode
                    }
                } else {
                    delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
                }
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        } catch (e: Exception) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
        // Must follow super.onCreate because the registry-backed branch registers with
        // activityResultRegistry.
        mStartActivityLauncher = if (TextUtils.isEmpty(startActivityLauncherKey)) {
            ActivityLauncher(this, null, null)
        } else {
            ActivityLauncher(this, activityResultRegistry, startActivityLauncherKey)
        }
        bHasLoggedInWhenCreated = BaseApplication.hasLogin()
        // Every screen asks for portrait here. The setRequestedOrientation override turns this
        // into unspecified on API 26.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        checkHardwareAccelerated(window)

        // On API 30 and above the attributes are given a cutout mode by the helper and then
        // assigned back, so the window applies the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val layoutParams = window.attributes
            WindowAttributesHelper.applyCutoutMode(layoutParams)
            window.attributes = layoutParams
        }
        // A non-zero layout id is inflated directly. Otherwise the binding path supplies the
        // content view.
        if (getLayoutId() != 0) {
            try {
                trace("setContentView") {
                    setContentView(getLayoutId())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A missing WebView implementation only closes the page; anything else is rethrown
                if (e.message != null && e.message!!.lowercase(Locale.ROOT).contains("webview")) {
                    ToastUtils.showLong(e.message)
                    finish()
                    return
                } else {
                    throw RuntimeException(e.message)
                }
            }
        } else {
            createViewBinding(savedInstanceState)
        }
        // The order matters. Tracking and keyboard handling need the inflated window, and the
        // status bar is styled before the subclass hooks so they can restyle it. The countdown is
        // added last so it lies above the screen's own views.
        parseActivityProperties()
        hideKeyboardWhenTouchAround()
        initStatusBar()
        setupView()
        initData()
        processLogic(savedInstanceState)
        addBrowseCountdownViewToActivity()
    }

    /**
     * The base calls this only when getLayoutId is 0. An override replaces the binding path
     * entirely.
     */
    open fun createViewBinding(savedInstanceState: Bundle?) {
        val binding = initViewBinding(savedInstanceState)
        if (binding != null) {
            setContentView(binding.root)
        }
    }

    /**
     * Adds a floating countdown at the bottom end of the content when the intent carries a browse
     * task: a non-empty browse_taskContentType and a positive browse_time. Example: browse_time 30
     * with content type "video" calls startCountdown(30, "video"); browse_time 0 adds nothing.
     */
    private fun addBrowseCountdownViewToActivity() {
        if (ActivityUtils.isValidActivityContext(this)) {
            var taskContentType: String? = intent?.getStringExtra("browse_taskContentType")
            // getIntExtra gives 0 when the extra is missing, so duration is null only when there
            // is no intent.
            var duration: Int? = intent?.getIntExtra("browse_time", 0)
            // Pages opened from React Native carry the browse task inside a nested bundle
            if (TextUtils.isEmpty(taskContentType)) {
                // Both values are taken from the bundle when it exists. A bundle with no
                // browse_time therefore resets duration to 0, and nothing is shown.
                intent?.getBundleExtra("rn_key_params")?.let {
                    taskContentType = it.getString("browse_taskContentType")
                    duration = it.getInt("browse_time", 0)
                }
            }
            if ((duration ?: 0) > 0 && taskContentType != null) {
                val contentType = taskContentType.takeIf { !TextUtils.isEmpty(it) }
                if (contentType != null) {
                    // android.R.id.content is the frame that holds the screen's own view. Adding
                    // to it overlays the countdown without touching the subclass layout.
                    val activityView =
                        this.window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
                    val browseCountdownView = BrowseCountdownView(this@BaseActivity)
                    val layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.gravity = Gravity.BOTTOM or Gravity.END
                    browseCountdownView.layoutParams = layoutParams
                    // The 20.dp bottom margin lifts the countdown off the bottom edge of the
                    // content.
                    browseCountdownView.setMargins(0, 0, 0, 20.dp)
                    activityView.addView(browseCountdownView)
                    browseCountdownView.startCountdown(if ((duration ?: 0) <= 0) 15 else duration, contentType)
                }
            }
        }
    }

    /**
     * Base default is false.
     */
    open fun isMainBusiness(): Boolean =
        false

    /**
     * Non-null accessor over mStartActivityLauncher. It throws if read before onCreate has
     * assigned the launcher.
     */
    override val startActivityLauncher: ActivityLauncher get() {
        return mStartActivityLauncher!!
    }

    /**
     * On each ACTION_DOWN that reaches the decor view's listener, the soft keyboard is hidden.
     * Returning false leaves the event unconsumed, so normal touch handling continues.
     */
    private fun hideKeyboardWhenTouchAround() {
        val activityView = window.decorView ?: return
        activityView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(v)
            }
            false
        }
    }

    /**
     * Hides the keyboard through the window token of the decor view. Nothing happens without the
     * input method service.
     */
    open fun hideSoftInput() {
        val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val decorView = window.decorView
        if (systemService != null && decorView != null) {
            systemService.hideSoftInputFromWindow(decorView.windowToken, 0)
        }
    }

    /**
     * Focus is requested at once, but the keyboard request is posted 250 ms later on the decor
     * view, after the focus change has been handled.
     */
    open fun showSoftInput(editText: EditText) {
        val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val decorView = window.decorView
        if (systemService != null && decorView != null) {
            editText.requestFocus()
            decorView.postDelayed({ systemService.showSoftInput(editText, 0) }, 250L)
        }
    }

    /**
     * Defaults to true, which makes isDarkMode return false for every screen that does not
     * override this.
     */
    open fun isForceNoNightMode(): Boolean {
        return true
    }

    /**
     * When not forced off, the result follows the system UI night flag if the app follows the
     * system, and otherwise the user's explicit dark choice.
     */
    open fun isDarkMode(): Boolean {
        if (isForceNoNightMode()) {
            return false
        }
        if (CommonUtils.isFollowSystemNightMode()) {
            if (CommonUtils.getUiNightMode(resources) == Configuration.UI_MODE_NIGHT_YES) {
                return true
            }
        } else {
            if (CommonUtils.isDarkModeSelected()) {
                return true
            }
        }
        return false
    }

    private fun addScreenCaptureCallback() {
        // Only on API 34 and above. The callback is created and registered only when none is held,
        // and removeScreenCaptureCallback clears it in onPause. It may run on the TaskExecutors
        // executor, so it posts to the main handler before building any UI. Registration failures
        // are logged, not thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                if (mScreenCaptureCallback == null) {
                    mScreenCaptureCallback = Activity.ScreenCaptureCallback {
                        mHandler?.post {
                            showScreenCaptureWarning()
                        }
                    }
                    mScreenCaptureCallback?.let {
                        this.registerScreenCaptureCallback(TaskExecutors.getExecutor(-1), it)
                    }
                }
            } catch (e: Exception) {
                Logger2.e(TAG, "addScreenCaptureCallback: ", e)
            }
        }
    }

    private fun showScreenCaptureWarning() {
        // The warning is a toast dialog with an information icon, tinted with the normal text
        // colour and drawn at 12.0f. show is passed 5000L.
        val drawable: IconicsDrawable = app.util4.AppUtils2.createIconDrawable(
            this, IconResources.pay_InformationOutline, null,
            ContextCompat.getColor(this, ColorRes2.ppColorTextNormal), 12.0f
        )
        val dialog = ToastDialog(this, Layout2.cv_toast_dialog_v2)
        com.horcrux.svg.ScreenHelpers.setToastContent(
            dialog,
            "Acme Wallet has detected that your screen is being recorded. Please ensure your personal information is secured.",
            null, dialog, 0
        )
        ToastDialog.applyIcon(dialog, drawable)
        ToastDialog.clearBackground(dialog)
        dialog.show(5000L, 2)
    }

    /**
     * Unregisters and then clears the field, so the next onResume registers a new callback.
     */
    private fun removeScreenCaptureCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mScreenCaptureCallback?.let { this.unregisterScreenCaptureCallback(it) }
            mScreenCaptureCallback = null
        }
    }

    private fun addDebugInfoView() {}

    private var mTvDebugInfo: TextView? = null
    open fun sendOverlayDebugInfo(debug: CharSequence) {}

    private fun postDebugInfo() {}

    /**
     * Removes the vague image that onRecentClick put in the window and registers the vague
     * receiver again, before the screen resumes.
     */
    public override fun onResume() {
        postDebugInfo()
        CommonUtils.removeImageViewFromWindow(vagueImage, this)
        CommonUtils.registerVagueReceiver(this)
        super.onResume()
        // Registered after super.onResume and removed in onPause before super.onPause, so the
        // capture warning is active only while the screen is resumed.
        addScreenCaptureCallback()
    }

    public override fun onPause() {
        removeScreenCaptureCallback()
        super.onPause()
    }

    /**
     * Called through the vague receiver. The returned image view is kept so that onResume can hand
     * it back to CommonUtils for removal.
     */
    override fun onRecentClick() {
        Logger2.log("vague reason", 3, "onRecentClick refresh")
        vagueImage = CommonUtils.addImageViewToWindow(vagueImage, this)
    }

    /**
     * Back presses are ignored once AppCommonUtils reports the activity as no longer alive.
     */
    override fun onBackPressed() {
        if (!AppCommonUtils.isActivityAlive(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up button takes the same path as the back key, including the alive
        // check.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the action bar's up button (handled in [onOptionsItemSelected]); [showTitle] shows the
     * title beside it.
     */
    open fun showCustomHomeAsUp(showTitle: Boolean) {
        showCustomHomeAsUp(false, false, showTitle)
    }

    /**
     * Shows the action bar's up button; [showHome] also shows the home icon, [useLogo] shows the
     * logo in its place, [showTitle] shows the title. Nothing without an action bar.
     */
    open fun showCustomHomeAsUp(showHome: Boolean, useLogo: Boolean, showTitle: Boolean) {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(showHome)
            setDisplayUseLogoEnabled(useLogo)
            setDisplayShowTitleEnabled(showTitle)
        }
    }

    /**
     * The loading dialog registers this activity as its cancel listener, so cancelling it disposes
     * every subscription added through addSubscription.
     */
    override fun onCancel(dialog: DialogInterface) {
        unSubscribe()
    }

    override fun isDestroyed(): Boolean {
        return super.isDestroyed()
    }

    /**
     * Teardown order: the insets listener is removed first, then the loading dialog and the
     * tracked dialog are dismissed and all pending handler work is dropped. Subscriptions are
     * disposed last, after super.onDestroy.
     */
    public override fun onDestroy() {
        try {
            // A failure here is swallowed so that the rest of the teardown still runs.
            ViewCompat.setOnApplyWindowInsetsListener(window.decorView, null)
        } catch (e: Exception) {
        }
        loadingDismiss()
        val dialogState = mDialogState
        if (dialogState != null) {
            // The weak reference may already be cleared. In that case there is nothing to dismiss.
            val dialog: Dialog? = dialogState.dialogRef?.get() as Dialog?
            if (dialog != null) {
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    Logger2.e("ActivityDialogState", "dismissDialog: ", e)
                }
            }
        }
        mHandler?.removeCallbacksAndMessages(null)
        mHandler?.removeCallbacks(mLoadingDismissRunnable)
        super.onDestroy()
        unSubscribe()
    }

    /**
     * Kept across calls and handed to CommonUtils both when it is added in onRecentClick and when
     * it is removed in onResume.
     */
    private var vagueImage: ImageView? = null

    /**
     * True when the user has logged in or out since this screen was created.
     */
    private fun checkLogInStateChange(): Boolean {
        return bHasLoggedInWhenCreated != BaseApplication.hasLogin()
    }

    /**
     * When HomeActivity is in the stack, a changed login state finishes back to it (false is
     * passed to finishToActivity); otherwise only this screen finishes. When it is not in the
     * stack, a loading dialog is shown and "/main/home" is navigated to, and that dialog is
     * dismissed in onDestroy at the latest.
     */
    open fun goBackToHome() {
        val activityExistsInStack =
            ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.HomeActivity")
        if (activityExistsInStack != null) {
            if (checkLogInStateChange()) {
                ActivityUtils.finishToActivity(activityExistsInStack, false)
            } else {
                finish()
            }
        } else {
            showLoadingDialog(true)
            EventPoster.navigate("/main/home")
        }
    }

    /**
     * Overrides the locale from the language stored in MMKV, and only above API 24. A stored value
     * of "AO" in any case gives Portuguese; any other value, including null, gives English. On API
     * 24 and below the base context is used unchanged. The configuration of the incoming resources
     * is changed in place before the new context is created from it.
     */
    public override fun attachBaseContext(newBase: Context) {
        val language = (LocationManager2.getInstance().mmkv as MMKV).getString("key_default_language", null)
        val api = Build.VERSION.SDK_INT
        Logger2.log("r0", Log.DEBUG, "attachBaseContext: api:$api countryLocale:$language")
        val b = api > 24
        val context = if (b) {
            val resources = newBase.resources
            var locale: Locale = Locale.ENGLISH
            if ("AO".equals(language, true)) {
                locale = Locale("pt")
            }
            Logger2.log("r0", Log.DEBUG, "getLocaleByCountry: " + locale.displayName)
            val config: Configuration = resources.configuration
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
            newBase.createConfigurationContext(config)
        } else {
            newBase
        }
        super.attachBaseContext(context)
    }

    /**
     * Ignored on API 35 and above. l is one minus the weighted brightness (0.299 R + 0.587 G +
     * 0.114 B) / 255, and l >= 0.5 counts as dark. Examples: white gives l = 0 and sets
     * light-navigation appearance, so the icons are dark. Black gives l = 1 and clears it. Grey
     * 128,128,128 gives l ≈ 0.498, which still counts as light.
     */
    open fun setNavigationBarColor(color: Int) {
        if (Build.VERSION.SDK_INT >= 35) {
            return
        }
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val l = 1.0 - (0.299 * r + 0.587 * g + 0.114 * b) / 255.0
        val isDark = l >= 0.5
        val window = getWindow()
        if (null != window) {
            window.setNavigationBarColor(color)
            // API 30 and above change only the light-navigation appearance bit through its mask.
            // API 26 to 29 toggle the matching systemUiVisibility flag. Below 26 only the colour
            // changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller: WindowInsetsController? = window.insetsController
                if (controller != null) {
                    if (isDark) {
                        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
                    } else {
                        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val decorView = window.decorView
                var visibility = decorView.systemUiVisibility
                visibility = if (isDark) {
                    visibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                } else {
                    visibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
                decorView.systemUiVisibility = visibility
            }
        }
    }

    /**
     * Adds the layout-fullscreen flag to the existing visibility bits, so the content is laid out
     * under the status bar and the other flags are kept.
     */
    open fun requestLayoutFullScreen() {
        val decorView = window.decorView
        if (decorView != null) {
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    open fun setWindowBackground(@ColorRes colorId: Int) {
        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, colorId)))
    }

    /**
     * Acts only on a dialog that is showing, and nulls the field afterwards. Removing the cancel
     * listener stops a late cancel from reaching onCancel. Exceptions are swallowed.
     */
    private fun loadingDismiss() {
        try {
            if (this.mLoadingDialog != null && this.mLoadingDialog!!.isShowing) {
                this.mLoadingDialog!!.dismiss()
                this.mLoadingDialog!!.setOnCancelListener(null)
                this.mLoadingDialog = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Empty message, cancelable true.
     */
    override fun showLoadingDialog(show: Boolean) {
        showLoadingDialog(show, "")
    }

    /**
     * Same as showLoadingDialog(show): empty message, cancelable.
     */
    open fun showLoadingView(show: Boolean) {
        showLoadingDialog(show)
    }

    /**
     * Always cancelable; the message decides whether a showing dialog is reused.
     */
    open fun showLoadingDialog(show: Boolean, message: String) {
        checkAndShowLoadingDialog(show, true, message)
    }

    /**
     * Empty message with the given cancelable flag.
     */
    override fun showLoadingDialog(show: Boolean, cancelable: Boolean) {
        checkAndShowLoadingDialog(show, cancelable, "")
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    open fun checkAndShowLoadingDialog(
        show: Boolean,
        cancelable: Boolean,
        message: String
    ) {
        // All the public overloads end up here, so the dialog is only created, shown or dismissed
        // on the main thread.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            showLoadingDialog(show, cancelable, message)
        } else {
            runOnUiThread { showLoadingDialog(show, cancelable, message) }
        }
    }

    /**
     * Nothing happens once the activity is not alive. A hide request only schedules the dismissal.
     * A show request first cancels any pending dismissal. Example: show, hide, show with the same
     * settings within 100 ms keeps the first dialog on screen without closing and reopening it.
     */
    open fun showLoadingDialog(show: Boolean, cancelable: Boolean, message: String) {
        if (!AppCommonUtils.isActivityAlive(this)) {
            return
        }
        if (!show) {
            // Dismissal is delayed so that back-to-back requests reuse the showing dialog
            if (mHandler == null) {
                mHandler = Handler(Looper.getMainLooper())
            }
            mHandler!!.postDelayed(mLoadingDismissRunnable, LOADING_DIALOG_DELAY_TIME)
        } else {
            mHandler?.removeCallbacks(mLoadingDismissRunnable)
            if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
                // && binds tighter than ||. The dialog is replaced when the message differs, or
                // when a cancelable flag was recorded and the new one differs. Otherwise the
                // showing dialog is kept and the method returns.
                if (mPreLoadingCancelable != null && cancelable != mPreLoadingCancelable || message != mPreLoadingMsg) {
                    mLoadingDialog!!.dismiss()
                    mLoadingDialog = null
                } else {
                    return
                }
            }
            mLoadingDialog = LoadingDialogBuilder(this)
                .apply { this.message = message }
                .build()
            mLoadingDialog?.let {
                it.show()
                // These settings are applied after show on the built dialog.
                it.setCanceledOnTouchOutside(false)
                it.setCancelable(cancelable)

                // Routes a user cancel to onCancel, which disposes the subscriptions. The recorded
                // flag and message are compared on the next show request.
                it.setOnCancelListener(this)
                mPreLoadingCancelable = cancelable
                mPreLoadingMsg = message
            }
        }
    }

    /**
     * A single Runnable instance, so that removeCallbacks can cancel the exact dismissal that was
     * posted.
     */
    private val mLoadingDismissRunnable =
        Runnable { loadingDismiss() }

    /**
     * Creates the composite lazily. unSubscribe nulls it, so a subscription added after a cancel
     * goes into a new composite and is still disposed in onDestroy.
     */
    open fun addSubscription(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        (mCompositeDisposable as CompositeDisposable).add(disposable)
    }

    /**
     * Returns the shared main-thread handler. Work posted through it is therefore removed in
     * onDestroy.
     */
    open fun getUIHandler(): Handler {
        if (mHandler == null) {
            mHandler = Handler(Looper.getMainLooper())
        }
        return mHandler!!
    }

    open fun showErrorMessageDialog(errorMsg: String?, button: String?) {
        // Casting null to String? picks the two-button String overload over the listener overload.
        showErrorMessageDialog(errorMsg, button, null as String?)
    }

    /**
     * Titled with core_title_error_info. A button is added only when its text is non-empty, and
     * each added button gets a null listener.
     */
    open fun showErrorMessageDialog(errorMsg: String?, button1: String?, button2: String?) {
        val builder = Builder(this)
        builder.setTitle(CoreResourceRefs.ResourceIds.core_title_error_info)
        builder.message = errorMsg
        if (!TextUtils.isEmpty(button1)) {
            builder.positiveText = button1
            builder.positiveListener = null
        }
        if (!TextUtils.isEmpty(button2)) {
            builder.negativeText = button2
            builder.negativeListener = null
        }
        builder.show()
    }

    /**
     * Titled with core_opps. Button text and listener are set even when they are null or empty.
     */
    open fun showErrorMessageDialog(errorMsg: String?, button: String?, listener: View.OnClickListener?) {
        val builder = Builder(this)
        builder.setTitle(CoreResourceRefs.ResourceIds.core_opps)
        builder.message = errorMsg
        builder.positiveText = button
        builder.positiveListener = listener
        builder.show()
    }

    /**
     * The given title goes through MessageDialog.trimText before it is set.
     */
    open fun showErrorMessageDialog(
        title: String?, errorMsg: String?, button: String?,
        listener: View.OnClickListener?
    ) {
        val builder = Builder(this)
        builder.title = MessageDialog.trimText(title)
        builder.message = errorMsg
        builder.positiveText = button
        builder.positiveListener = listener
        builder.show()
    }

    /**
     * A single button labelled with the core_confirm string.
     */
    open fun showErrorMessageDialog(errorMsg: String?) {
        showErrorMessageDialog(
            errorMsg,
            resources.getString(CoreResourceRefs.ResourceIds.core_confirm)
        )
    }

    /**
     * Each button is added with its own listener, and only when its text is non-empty.
     */
    open fun showErrorMessageDialog(
        title: String?, errorMsg: String?, button1: String?,
        button2: String?,
        listener1: View.OnClickListener?, listener2: View.OnClickListener?
    ) {
        val builder = Builder(this)
        builder.title = MessageDialog.trimText(title)
        builder.message = errorMsg
        if (!TextUtils.isEmpty(button1)) {
            builder.positiveText = button1
            builder.positiveListener = listener1
        }
        if (!TextUtils.isEmpty(button2)) {
            builder.negativeText = button2
            builder.negativeListener = listener2
        }
        builder.show()
    }

    /**
     * Keeps one fragment under the tag "dialog": a previous one is removed in the same transaction
     * as the add. commitAllowingStateLoss lets this run after the state has been saved, and the
     * transaction is lost if the activity is then restored.
     */
    open fun showDialogFragment(dialog: DialogFragment): DialogFragment {
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        val prev = manager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(dialog, "dialog")
        ft.commitAllowingStateLoss()
        return dialog
    }

    /**
     * Created once per activity, with a weak reference back to it.
     */
    open fun getDialogState(): DialogState {
        if (mDialogState == null) {
            val state = DialogState()
            state.activityRef = WeakReference(this)
            mDialogState = state
        }
        return mDialogState!!
    }

    // A dialog replaces the one on screen only with a higher priority or when that one is hidden
    open fun showDialog(dialog: Dialog?, priority: Int) {
        val dialogState = getDialogState()
        val activity = dialogState.activityRef?.get() as BaseActivity?
        if (dialog == null) {
            return
        }
        // Example: dialog A is showing at priority 2. showDialog(B, 2) or showDialog(B, 1) leaves
        // A up and B unshown. showDialog(B, 3) dismisses A, shows B and records priority 3. If A
        // was already closed, any priority replaces it.
        var canShow = false
        if (activity != null) {
            try {
                canShow = AppCommonUtils.isActivityAlive(activity)
            } catch (e: Exception) {
                canShow = false
            }
        }
        if (canShow) {
            var shown = false
            val oldDialog: Dialog? = dialogState.dialogRef?.get() as Dialog?
            if (oldDialog == null) {
                if (!dialog.isShowing) {
                    try {
                        dialog.show()
                        shown = true
                    } catch (e: Exception) {
                        Logger2.e("ActivityDialogState", "showDialog: ", e)
                    }
                } else {
                    shown = true
                }
            } else {
                val oldShowing = oldDialog.isShowing
                if (priority > dialogState.priority || !oldShowing) {
                    if (oldShowing) {
                        val showingDialog: Dialog? = dialogState.dialogRef?.get() as Dialog?
                        if (showingDialog != null) {
                            try {
                                showingDialog.dismiss()
                            } catch (e: Exception) {
                                Logger2.e("ActivityDialogState", "dismissDialog: ", e)
                            }
                        }
                    }
                    if (!dialog.isShowing) {
                        try {
                            dialog.show()
                            shown = true
                        } catch (e: Exception) {
                            Logger2.e("ActivityDialogState", "showDialog: ", e)
                        }
                    } else {
                        shown = true
                    }
                }
            }
            // Only a dialog that showed, or was already showing, is recorded. A failed show leaves
            // the previous dialog and priority in place.
            if (shown) {
                dialogState.dialogRef = WeakReference(dialog)
                dialogState.priority = priority
            }
        }
    }

    /**
     * Asks for coarse location and the configured location permission when neither is granted. If
     * an earlier ask is on record, WHEN_ALWAYS never asks again and WHEN_TODAY skips when that ask
     * was today. Any other period asks every time. The time is saved before the request, whatever
     * the user answers.
     */
    open fun checkLocationPermission(period: Int) {
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            !PermissionUtils.isGranted(AppConfig.locationPermission())
        ) {
            val time = (LocationManager2.getInstance().mmkv as MMKV)
                .getLong("key_last_ask_location_permission_time_v2", 0L)
            if (time > 0L) {
                if (period == WHEN_ALWAYS) {
                    return
                }
                if (period == WHEN_TODAY) {
                    val today = TimeUtils.isToday(time)
                    if (today) {
                        return
                    }
                }
            }
            (LocationManager2.getInstance().mmkv as MMKV).encode(
                "key_last_ask_location_permission_time_v2",
                System.currentTimeMillis()
            )
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    AppConfig.locationPermission()
                ), REQUEST_CODE_LOCATION_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each result is logged. If either location permission is now granted, an event is posted
        // through EventPoster on the default EventBus.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            for (i in grantResults.indices) {
                Logger2.log(TAG, 3, "onRequestPermissionsResult: " + permissions[i] + " " + grantResults[i])
            }
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                PermissionUtils.isGranted(AppConfig.locationPermission())
            ) {
                EventPoster.post(577, EventBus.getDefault())
            }
        }
    }

    override fun onNetworkFail(code: String) {}

    /**
     * Only quality types 1 and 2 are handled. With networkCheckAvailable 0, or the app in the
     * background, nothing is shown. Example: flags 1, type 1, app in the foreground and screen
     * alive: the dialog bit is clear, so the snackbar path runs.
     */
    open fun onNetworkStateChanged(
        preNetworkQualityType: Int,
        networkQualityType: Int,
        nqeQuality: NQEQualityBean?
    ) {
        if (networkQualityType == 1 || networkQualityType == 2) {
            val networkCheckAvailable = this.networkCheckAvailable
            if (networkCheckAvailable == 0) {
                return
            } else {
                if (AppUtils.isAppForeground()) {
                } else {
                    return
                }
            }
            if (!AppCommonUtils.isActivityAlive(this)) {
                return
            }
            val nqeTipsEnabled =
                AppUtils2.getBoolean("nqe_sp_nqe_tips_enable", false)
            // Type 2 also needs the nqe_sp_nqe_tips_enable preference to be on.
            if (networkQualityType == 2 && !nqeTipsEnabled) {
                return
            }
            val lastShowNetworkDialogTime = SPUtils.getInstance().getLong("key_network_dialog_showed", 0L)
            // A stored value of 0 is not today, so the first dialog is allowed.
            val canShow = !TimeUtils.isToday(lastShowNetworkDialogTime)
            val isShowDialog = (networkCheckAvailable and 2) != 0 && canShow
            if (isShowDialog) {
                // The dialog is shown at most once a day
                SPUtils.getInstance().put("key_network_dialog_showed", System.currentTimeMillis())
                // Once this flag is set, the snackbar branch below is skipped for as long as it
                // stays set.
                GlobalTimer.networkDialogShown = true
                val title =
                    if (networkQualityType == 2) "Network Instability" else "No Network Connection"
                val content =
                    if (networkQualityType == 2) "You can choose the following ways to improve network quality." else "Please check your network settings or dialing #861* to enjoy Acme Wallet Services with no Data."
                val icon = if (networkQualityType == 2) CoreResourceRefs.DrawableIds.core_bad_network else CoreResourceRefs.DrawableIds.core_no_network
                val builder = Builder(this)
                builder.iconResId = icon
                builder.title = MessageDialog.trimText(title)
                builder.message = content
                builder.negativeText = "Settings"
                // Settings opens the system settings screen and the other button opens the dialer
                // with *861# URI-encoded. The dialog can't be closed by touching outside.
                builder.negativeListener = View.OnClickListener { v ->
                    v.context.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
                builder.positiveText = "Dial *861#"
                builder.positiveListener = View.OnClickListener { dialogView ->
                    dialogView.context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode("*861#"))))
                }
                val dialog = builder.create()
                dialog.setOnDismissListener {
                }
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            } else {
                // The snackbar needs bit 1, and is used only for type 1.
                val canShowSnackBar = (1 and networkCheckAvailable) != 0
                if (canShowSnackBar && !GlobalTimer.networkDialogShown && networkQualityType != 2) {
                    // The snackbar is shown at most once a minute; a clock set back restarts the interval
                    val elapsed = if (GlobalTimer.lastSnackbarTime == 0L) {
                        // With no earlier snackbar, the full minute counts as elapsed, so the
                        // first one shows at once.
                        60 * 1000L
                    } else {
                        System.currentTimeMillis() - GlobalTimer.lastSnackbarTime
                    }
                    // Example: last shown at t and now t + 45000 gives 45000, so it is skipped. At
                    // t + 60000 it shows and the time is reset.
                    if (elapsed < 0L) {
                        GlobalTimer.lastSnackbarTime = System.currentTimeMillis()
                    }
                    val canLoopShow = elapsed >= 60 * 1000L
                    if (canLoopShow) {
                        GlobalTimer.lastSnackbarTime = System.currentTimeMillis()
                        val contentView = window.decorView.findViewById<View>(android.R.id.content) as ViewGroup?
                        if (contentView == null) {
                            return
                        }
                        // The snackbar's own text is hidden and its background made transparent.
                        // The inflated layout supplies the message, a dial button and a close
                        // button. Its duration is set to 10000 ms.
                        val snackBar = Snackbar.make(
                            contentView,
                            "",
                            Snackbar.LENGTH_LONG
                        )
                        snackBar.duration = 10000
                        val layoutParentSnackBar =
                            snackBar.view as FrameLayout
                        layoutParentSnackBar.setBackgroundResource(ColorIds.transparent)
                        val decorView = layoutInflater
                            .inflate(CoreResourceRefs.LayoutIds.core_network_toast_dialog, null)
                        layoutParentSnackBar.addView(decorView)
                        val textView =
                            layoutParentSnackBar.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                        textView.visibility = View.INVISIBLE
                        val tipsMessage =
                            decorView.findViewById<TextView>(CoreResourceRefs.ViewIds.tips_msg)
                        val close = decorView.findViewById<View>(CoreResourceRefs.ViewIds.ivClose)
                        val dial = decorView.findViewById<View>(CoreResourceRefs.ViewIds.btnDial)
                        val text =
                            "Network is not available, please check.Dial *861# to enjoy Acme Wallet with no data."
                        if (TextUtils.isEmpty(text)) {
                            tipsMessage.visibility = View.GONE
                        } else {
                            tipsMessage.visibility = View.VISIBLE
                            tipsMessage.text = text
                        }
                        dial.setOnClickListener { view ->
                            view.context.startActivity(
                                Intent(
                                    Intent.ACTION_DIAL,
                                    Uri.parse("tel:" + Uri.encode("*861#"))
                                )
                            )
                        }
                        close.setOnClickListener { snackBar.dismiss() }
                        // The outer snackbar frame is not clickable or focusable and blocks focus
                        // in its children; the inflated buttons get their own click listeners.
                        layoutParentSnackBar.isClickable = false
                        layoutParentSnackBar.isFocusable = false
                        layoutParentSnackBar.descendantFocusability =
                            ViewGroup.FOCUS_BLOCK_DESCENDANTS
                        layoutParentSnackBar.setOnTouchListener { _, event: MotionEvent -> event.action == KeyEvent.KEYCODE_BACK }
                        snackBar.show()
                    }
                }
            }
        }
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * Disposes and then nulls, so addSubscription starts a new composite.
     */
    private fun unSubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.dispose()
            mCompositeDisposable = null
        }
    }

    /**
     * On API 26 exactly, any requested orientation becomes unspecified, the portrait set in
     * onCreate included. Other versions pass it through.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else requestedOrientation
        )
    }

    /**
     * Uses the opaque light background colour.
     */
    open fun initStatusBar() {
        initStatusBar(false)
    }

    open fun initStatusBar(transparent: Boolean) {
        // transparent passes colour 0; otherwise the light background colour.
        initStatusBar(if (transparent) 0 else ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
    }

    /**
     * Light mode is chosen when the colour is -1 (opaque white) or equals the dark background
     * colour. Example: initStatusBar(false) uses the light background colour, and light mode only
     * if that equals the dark colour.
     */
    open fun initStatusBar(color: Int) {
        initStatusBar(color, color == -1 || ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark) == color)
    }

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar backgrounds. On API 35 and
     * above both bars get the colour through overlay views; below 35 the status bar colour and
     * light mode are set directly.
     */
    open fun initStatusBar(color: Int, isLightMode: Boolean) {
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= 35) {
            applySystemBarAppearance(
                color,
                color,
                isLightMode
            )
        } else {
            window.statusBarColor = color
            BarUtils.setStatusBarLightMode(this, isLightMode)
        }
    }

    private var statusBarView: View? = null
    private var navigationBarView: View? = null

    /**
     * On API 35 and above the decor no longer fits system windows, so the content is drawn edge to
     * edge and the coloured views under the bars are sized by onApplyWindowInsets. Both bars share
     * one light-mode setting. Failures are logged, not thrown.
     */
    open fun applySystemBarAppearance(
        statusBarColor: Int,
        navigationBarColor: Int,
        isLightMode: Boolean
    ) {
        try {
            val window = window
            // Despite its name, this is the decor view; the bar views are added to it, not to the
            // screen's layout.
            val contentView = window.decorView as ViewGroup

            val insetsController = WindowCompat.getInsetsController(window, contentView)
            insetsController.isAppearanceLightStatusBars = isLightMode
            insetsController.isAppearanceLightNavigationBars = isLightMode

            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            } else {
                WindowCompat.setDecorFitsSystemWindows(window, true)
            }

            setupStatusBarColor(statusBarColor, contentView)
            setupNavBarColor(navigationBarColor, contentView)

            ViewCompat.setOnApplyWindowInsetsListener(contentView, this)
        } catch (e: Exception) {
            Logger2.e(TAG, "applySystemBarAppearance failed", e)
        }
    }

    /**
     * Reuses a view tagged STATUS_BAR_BG, so repeated calls recolour it rather than add another. A
     * new view starts at height 0 and is placed at the top of the decor, until the insets set its
     * height.
     */
    private fun setupStatusBarColor(statusBarColor: Int, contentView: ViewGroup) {
        val existingView = contentView.findViewWithTag<View>(STATUS_BAR_BG)
        if (existingView != null) {
            statusBarView = existingView
            statusBarView?.setBackgroundColor(statusBarColor)
        } else {
            statusBarView = View(this).apply {
                tag = STATUS_BAR_BG
                setBackgroundColor(statusBarColor)
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
            }
            contentView.addView(statusBarView)
        }
    }

    /**
     * Like the status bar view, but tagged NAV_BAR_TAG and given bottom gravity, so it sits at the
     * foot of the decor view. The activity is registered again as the insets listener, replacing
     * any earlier one.
     */
    private fun setupNavBarColor(navigationBarActualColor: Int, contentView: ViewGroup) {
        val existingView = contentView.findViewWithTag<View>(NAV_BAR_TAG)
        if (existingView != null) {
            navigationBarView = existingView
            navigationBarView?.setBackgroundColor(navigationBarActualColor)
        } else {
            navigationBarView = View(this).apply {
                tag = NAV_BAR_TAG
                setBackgroundColor(navigationBarActualColor)
            }
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                0
            ).apply {
                gravity = Gravity.BOTTOM
            }
            contentView.addView(navigationBarView, lp)
        }
        ViewCompat.setOnApplyWindowInsetsListener(contentView, this)
    }

    /**
     * Below API 35 this is always true. On 35 and above it is true only when the root insets
     * report a bottom navigation height, and also true while no insets are available yet.
     */
    private fun hasBottomVirtualNavigationBar(): Boolean {
        if (Build.VERSION.SDK_INT >= 35) {
            ViewCompat.getRootWindowInsets(window.decorView)?.let { rootWindowInsets ->
                val navBarHeight =
                    rootWindowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                Logger2.log(
                    TAG,
                    Log.DEBUG,
                    "hasBottomVirtualNavigationBar=== $navBarHeight"
                )
                return navBarHeight > 0
            }
        }
        return true
    }

    /**
     * Returns the insets unconsumed. Example: a bottom inset of 48 px gives the navigation view a
     * height of 48, and when the decor does not fit system windows the content gets a 48 px bottom
     * margin. An inset of 0, as with gesture navigation, hides the view and sets the margin to 0.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        statusBarView?.let {
            val lp = it.layoutParams
            lp.height = topInset
            it.layoutParams = lp
        }

        val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        if (navigationBarView != null) {
            if (bottomInset <= 0 || !hasBottomVirtualNavigationBar()) {
                navigationBarView?.visibility = View.GONE
            } else {
                navigationBarView?.visibility = View.VISIBLE
                val lp = navigationBarView?.layoutParams
                lp?.height = bottomInset
                navigationBarView!!.layoutParams = lp
            }
        }
        try {
            // The margin is needed only when the content is drawn edge to edge. Errors here are
            // ignored so that the insets are still returned.
            if (!window.decorView.fitsSystemWindows) {
                val contentView: View? = getContentView()

                contentView?.setMargins(null, null, null, max(bottomInset, 0))
            }
        } catch (e: Exception) {
        }
        return insets
    }

    /**
     * Only on API 30 and above, and only for a waterfall display. It pads the content view down by
     * the status bar height and zeroes the side margins of any ActionBarContainer next to it. It
     * then sets the decor's fit-system-windows state as applySystemBarAppearance does.
     */
    open fun fillDisplayCutOutEdge() {
        if (Build.VERSION.SDK_INT >= 30) {
            if (!ScreenUtils.isWaterFallDisplay()) {
                return
            }
            val view = findViewById<View>(android.R.id.content)
            if (view != null) {
                val innerView = view.findViewById<View>(android.R.id.content)
                innerView?.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            }
            // Assumes the content view was found above; its parent is scanned for
            // ActionBarContainer children.
            val parent = view!!.parent
            if (parent is ViewGroup) {
                for (i in 0 until parent.childCount) {
                    val childAt = parent.getChildAt(i)
                    if (childAt is ActionBarContainer) {
                        val layoutParams = childAt.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.setMargins(0, layoutParams.topMargin, 0, layoutParams.bottomMargin)
                        childAt.layoutParams = layoutParams
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= 35) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
            } else {
                WindowCompat.setDecorFitsSystemWindows(window, true)
            }
        }
    }

    /**
     * Returns the android.R.id.content container when it holds at least one child. findViewById
     * matches a view's own id before its children, so the container itself comes back. It returns
     * null when empty or on any error.
     */
    open fun getContentView(): View? {
        try {
            val group = findViewById<View>(android.R.id.content) as ViewGroup?
            if (group != null && group.childCount > 0) {
                return group.findViewById(android.R.id.content)
            }
            return null
        } catch (e: Exception) {
            Log.e(TAG, "Failed to get ContentView", e)
            return null
        }
    }

    private fun setLayoutFactory2() {
        LayoutInflaterCompat.setFactory2(layoutInflater, BaseLayoutFactory(this))
    }

    /**
     * lateInit runs on every focus gain. The finish token is removed from the intent first, so a
     * later focus gain does not repeat the work. Removing it from the shared launchTokens map
     * makes it one-shot. The launching activity is finished with no exit animation only if it is
     * still live.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            BaseApplication.getInstance().lateInit()
            // Finishes the activity that launched this one with a finish token, once this one is visible
            val intent = getIntent()
            if (intent != null) {
                val token = intent.getStringExtra("pp_launch_finish_token")
                if (token != null) {
                    intent.removeExtra("pp_launch_finish_token")
                    if (!TextUtils.isEmpty(token)) {
                        val ref = app.util.ActivityLauncher.launchTokens.remove(token) as WeakReference<*>?
                        if (ref != null) {
                            val activity = ref.get() as Activity?
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                                activity.finish()
                                activity.applyExitAnim(0, 0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The intent extra comes first; the data URI query is used only when the extra is empty.
     * Examples: no extra and a URI with ?id=5 gives "5". An empty extra and no data gives "". A
     * null or empty key gives null.
     */
    open fun getQueryParameter(key: String?): String? {
        val intent = getIntent()
        if (intent != null && !TextUtils.isEmpty(key)) {
            val stringExtra = getIntent().getStringExtra(key)
            if (TextUtils.isEmpty(stringExtra)) {
                val data = intent.data
                if (data != null) {
                    return data.getQueryParameter(key)
                }
            }
            return stringExtra
        }
        return null
    }

    /**
     * Needs a non-empty url and body and a live activity. The dialog helper is then run on the UI
     * thread.
     */
    open fun showCommonDialog(url: String?, body: String?) {
        if (!TextUtils.isEmpty(body
            ) && !TextUtils.isEmpty(url) && AppCommonUtils.isActivityAlive(this)
        ) {
            this.runOnUiThread {
                CommonDialogHelper.showCommonErrorDialogFromJson(this, url, body, true)
            }
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult so that only this class's location request is
         * handled there.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSION = 638

        /**
         * Period values for checkLocationPermission. Any other value asks every time.
         */
        private const val WHEN_ALWAYS = 1
        private const val WHEN_TODAY = 2
        /**
         * Tags that setupStatusBarColor and setupNavBarColor look up in order to reuse their
         * overlay views.
         */
        protected const val STATUS_BAR_BG = "status_bar_bg"
        protected const val NAV_BAR_TAG = "nav_bar_bg"
        protected const val SKIP_EVENT = "SKIP"
        const val ENTER_EVENT = "ENTER"
        const val NEXT_EVENT = "NEXT"

        // Hardware acceleration is skipped on some Android 10 models and where it is not supported on Android 14
        @JvmStatic
        fun checkHardwareAccelerated(window: Window?) {
            // A null window is ignored.
            if (window == null) {
                return
            }
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt == 34) {
                if (!DeviceCompatUtils.isNotKnownBadModel()) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
                    return
                }
            } else if (sdkInt == 29) {
                val model = Build.MODEL
                val brand = Build.BRAND
                if ("Infinix".equals(brand, true) && "Infinix X612".equals(model, true)) {
                    return
                }
                if ("Qubo".equals(brand, true)) {
                    if ("x626".equals(model, true) || "big1".equals(model, true)) {
                        return
                    }
                } else if ("blackview".equals(brand, true) && "a60".equals(model, true)) {
                    return
                }
            }
            // Every remaining case clears the flag and then adds it back, API 34 devices that pass
            // the model check included. The three API 29 models listed return earlier and keep the
            // window's current flags.
            window.clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
            window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        }
    }
}
