/*
 * Lock screen that asks the user to verify with a PIN, a pattern or a fingerprint, hosting one of
 * three lazily created fragments in fragmentContainer. setupView posts the PIN fragment on first
 * layout; the three load/show methods swap fragments. Each swap is skipped when a fragment of the
 * same type is already in the container, and is otherwise reported to MonitorThread. The back key
 * either behaves normally (when the business_type extra is true) or sends the user home. Once the
 * error count stored in preferences reaches maxErrorCount, back logs the user out instead.
 */
package com.galviza.jalrevo.account.ui.activity

import account.callbacks.PinSafeLogoutCoroutine
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.other.SafeFragmentFactory
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyFingerPrintFragment
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyPatternFragment
import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import me.jessyan.autosize.internal.CancelAdapt
import session.AppStateHolder
import app.theme.ColorRes2 as ColorRes
import app.util.DeviceCompatUtils
import app.util.MonitorThread
import views.replaceFragment

@Route(path = "/account/pin_safe_verification")
class PinSafeWithPatternActivity : BaseActivity(), CancelAdapt {

    override val networkCheckAvailable: Int
        get() = 3

    /**
     * Read from the "business_type" extra in setupView; when true, back is passed to the default
     * handling.
     */
    var businessType = false

    override fun getLayoutId(): Int {
        // On API 26, 27 or 28 with brand Huawei or Samsung (compared ignoring case), the fragment
        // manager gets SafeFragmentFactory before the layout id is returned.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 ||
            Build.VERSION.SDK_INT == Build.VERSION_CODES.P
        ) {
            if ("Huawei".equals(
                    Build.BRAND,
                    true
                ) || "Samsung".equals(Build.BRAND, true)
            ) {
                supportFragmentManager.fragmentFactory = SafeFragmentFactory()
            }
        }
        return R.layout.ac_vertifcation_pin_safe_activity
    }

    override fun initStatusBar() {
        initStatusBar(0, true)
        setNavigationBarColor(ColorRes.ppColorBackgroundDark.colorInt(this))
    }

    /**
     * Lazy and kept for the activity's life, so every swap back reuses the same instance and its
     * trackAuthAlias value.
     */
    private val safePinFragment by lazy {
        VerifySafePinFragment()
    }

    private val patternFragment by lazy {
        VerifyPatternFragment()
    }

    private val fingerPrintFragment by lazy {
        VerifyFingerPrintFragment()
    }

    val maxErrorCount = 5

    /**
     * Read once from preferences when the activity object is created, defaulting to 0. onKeyDown
     * compares this field, so later preference writes count only if the field is also assigned.
     */
    var errorCount =
        SPUtils.getInstance().getInt("SAFE_PIN_LOCK_ERROR_COUNT", 0)

    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun initData() {}

    override fun processLogic(savedInstanceState: Bundle?) {}

    override fun setupView() {
        // When isNotKnownBadModel() returns false, the whole window is switched to software
        // rendering.
        if (!DeviceCompatUtils.isNotKnownBadModel()) {
            window?.decorView?.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        intent?.let {
            businessType = it.getBooleanExtra("business_type", false)
        }
        val mainHandler = handler
        // Posting to the decor view delays the first fragment until the view is attached.
        // mainHandler.run is Kotlin's scope function, so the block runs inside that post and not
        // through the Handler.
        window.decorView.post {
            mainHandler.run {
                showSafePinFragment(false)
            }
        }
    }

    fun loadPatternFragment() {
        // Guard so that calling this again does not replace the pattern screen with itself.
        if (this.supportFragmentManager?.findFragmentById(R.id.fragmentContainer) is VerifyPatternFragment) {
            return
        }
        replaceFragment(
            this,
            R.id.fragmentContainer,
            patternFragment
        )
        MonitorThread.getInstance()
            .onFragmentShown(
                this@PinSafeWithPatternActivity,
                patternFragment
            )
    }

    fun loadFingerPrintFragment() {
        if (this.supportFragmentManager?.findFragmentById(R.id.fragmentContainer) is VerifyFingerPrintFragment) {
            return
        }
        Logger2.log(TAG, 3, "loadFingerPrintFragment: ")
        replaceFragment(
            this,
            R.id.fragmentContainer,
            fingerPrintFragment
        )
        MonitorThread.getInstance()
            .onFragmentShown(
                this@PinSafeWithPatternActivity,
                fingerPrintFragment
            )
    }

    override fun onDestroy() {
        // Clears the shared cancellation flag before the normal teardown.
        AppStateHolder.pinSafeCancellation = false
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A repeatCount of 0 means a held back key is handled only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (businessType) {
                return super.onKeyDown(keyCode, event)
            }
            safePinFragment.hideKeyboard()
            // At 5 or more stored errors, back logs out: PinSafeLogoutCoroutine runs on an IO
            // coroutine, resets the error count, logs out and finishes this screen.
            if (errorCount >= maxErrorCount) {
                showLoadingDialog(true)
                lifecycleScope.launch(Dispatchers.IO) {
                    PinSafeLogoutCoroutine(this@PinSafeWithPatternActivity).run()
                }
            } else {
                // Sends the user to the home screen; any failure to start it is swallowed. Either
                // way the event is consumed, so this screen is not closed by back.
                try {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    intent.addCategory(Intent.CATEGORY_HOME)
                    startActivity(intent)
                } catch (e: Exception) {

                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun showSafePinFragment(trackAuthAlias: Boolean) {
        // The flag is set before the type guard, so it updates even when the PIN fragment is
        // already showing.
        safePinFragment.trackAuthAlias = trackAuthAlias
        if (this.supportFragmentManager?.findFragmentById(R.id.fragmentContainer) is VerifySafePinFragment) {
            return
        }

        replaceFragment(
            this,
            R.id.fragmentContainer,
            safePinFragment
        )
        MonitorThread.getInstance()
            .onFragmentShown(
                this@PinSafeWithPatternActivity,
                safePinFragment
            )
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
