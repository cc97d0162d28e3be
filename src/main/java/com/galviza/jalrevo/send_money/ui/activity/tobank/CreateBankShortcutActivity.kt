/*
 * Lets the user add a pinned home-screen shortcut for bank transfers, or skip straight to the
 * to-bank screen. The first button asks for the shortcut, then starts a timer that checks whether
 * it is now pinned. If the system dialog pauses the screen, onResume checks again on return and
 * restarts the timer when nothing is pinned yet. A shortcut counts only when its id matches the
 * one tested in hasPinnedShortcut, and success is reported with a toast.
 */
package com.galviza.jalrevo.send_money.ui.activity.tobank

import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.transfer.tobank.CreateShortcutClickListener
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.theme.ColorRes2

@Route(path = "/send/shortcut")
class CreateBankShortcutActivity : BaseActivity() {

    /**
     * Nullable lookups with safe calls below, so a missing id just leaves that button without a
     * listener.
     */
    private val secondButton by lazy {
        findViewById<Button?>(resources.getIdentifier("secondButton", "id", packageName))
    }

    private val firstButton by lazy {
        findViewById<Button?>(resources.getIdentifier("firstButton", "id", packageName))
    }

    private var paused = false

    private var intervalDisposable: Disposable? = null

    override fun getLayoutId(): Int = LayoutIds.sm_activity_create_shortcut

    override fun isForceNoNightMode(): Boolean = false

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    /**
     * intervalRange(0, 4, 0, 1, SECONDS) would emit 0, 1, 2, 3 at 0s, 1s, 2s and 3s. onCompleted
     * disposes the subscription on tick 0, so one check runs on the main thread right after start.
     */
    fun startTimer() {
        intervalDisposable = Flowable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(this::onCompleted)
            .subscribe()
    }

    /**
     * Stops any pending tick before teardown so onCompleted cannot run on a destroyed activity.
     */
    override fun onDestroy() {
        intervalDisposable?.dispose()
        intervalDisposable = null
        super.onDestroy()
    }

    override fun setupView() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))

        // Skips shortcut creation, opens the to-bank screen and removes this one.
        secondButton?.setOnClickListener {
            ARouter.getInstance().build("/sm/trans_to_bank").navigation()
            finish()
        }
        firstButton?.setOnClickListener {
            val mContext = this@CreateBankShortcutActivity
            CreateShortcutClickListener(mContext, 0).onClick(it)
            startTimer()
        }
    }

    /**
     * Before API 26 there is no ShortcutManager, so the result is always false.
     */
    fun hasPinnedShortcut(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager: ShortcutManager = getSystemService(SHORTCUT_SERVICE) as ShortcutManager
            for (info: ShortcutInfo in manager.pinnedShortcuts) {
                // The match is exact and case-sensitive on the shortcut id.
                if ("Bank Transfer" == info.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Disposes before checking so later ticks of the same range do nothing.
     */
    private fun onCompleted(tick: Long) {
        intervalDisposable?.dispose()
        intervalDisposable = null
        if (hasPinnedShortcut()){
            ToastUtils.showShort(resources.getString(StringResources.sm_successfully_add))
        }
    }

    /**
     * Set on every pause, whatever caused it.
     */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation is skipped. Each return from a pause checks again, so
        // the toast appears on every return while the shortcut stays pinned.
        if (paused) {
            paused = false
            if (hasPinnedShortcut()){
                ToastUtils.showShort(resources.getString(StringResources.sm_successfully_add))
            } else {
                startTimer()
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
