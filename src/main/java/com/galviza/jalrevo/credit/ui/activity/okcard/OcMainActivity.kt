/*
 * Hosts a screen that, once its view is set up, fetches finance data on an IO thread and hands the
 * result to a ResultObserver on the main thread. It listens on the default EventBus from setupView
 * until onDestroy. It closes itself on a 344 event only when it was opened with an apply source of
 * 7. Back presses go to goBackToHome instead of the default finish.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import app.cache.CreditRepository
import app.merchant.handlers.ResultObserver
import app.resources7.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.blankj.utilcode.util.BarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/credit_score/oc_main_activity",
    name = "Credit OC主页")
class OcMainActivity : BaseImmersionActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Holds 2 until setupView reads the oc_apply_source extra, and keeps 2 when that extra is
     * absent, so only callers that pass 7 let the event handler close the screen.
     */
    private var applySource = 2

    override fun isForceNoNightMode() = false

    override fun getLayoutId(): Int = LayoutIds.cs_oc_layout

    override fun setupView() {
        BarUtils.setStatusBarLightMode(this, true)
        // This registration is paired with the unregister in onDestroy; without it the Subscribe
        // handler below never receives events.
        EventBus.getDefault().register(this)

        CreditRepository.getInstance().api.getFinanceData(true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(this, 29))

        applySource = intent.getIntExtra("oc_apply_source", 2)
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onBackPressed() {
        goBackToHome()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            344 -> {
                if (applySource == 7) {
                    finish()
                }
            }
        }
    }

    override fun initData() {
    }

}
