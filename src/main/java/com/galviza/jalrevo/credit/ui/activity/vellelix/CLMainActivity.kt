/*
 * Drives a main page that loads two responses together and reloads them on several triggers. These
 * are the first start, a resume after a flagged refresh, several EventBus event types and four
 * push message types. loadMainData zips getVelleLixNew and getInstallmentLoanMainPage into a Pair,
 * which MainPageDataHandler handles on the main thread through ResultConsumer. activeVelleLix sets
 * the inherited product type and installment flag, then calls loadClInit.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import app.util.StatisticsUtil

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.InstallmentLoanMainPageData
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.interfaces.CLActiveInterface
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment
import com.galviza.jalrevo.credit.ui.fragment.OcGuideCashOpenFragment

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.cache.CreditRepository

import app.vellelix.MainPageDataHandler

import app.callback.ResultConsumer

@Route(path = "/credit_score/cl_main_activity",
    name = "Credit首页(已废弃)"
)
class CLMainActivity : CLOpenAccountBaseActivity(), CLActiveInterface {

    var mainFragment: CLMainFragment? = null
    var guideFragment: OcGuideCashOpenFragment? = null
    var lastAccountStatus: Int? = -1000
    /**
     * Event-triggered reloads set this flag, and the next onResume consumes it, reloading once
     * more and clearing it.
     */
    var pendingRefresh: Boolean = false
    private var isResumed: Boolean = true
    var mainData: CLMainData? = null
    var mainPageData: InstallmentLoanMainPageData? = null

    /**
     * Adding then clearing FLAG_TRANSLUCENT_STATUS leaves the flag cleared, and content is laid
     * out behind a transparent status bar.
     */
    override fun initStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_main_layout
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        isResumed = true
        loadMainData()
    }

    /**
     * zip waits for one value from each source before emitting a Pair, and an error from either
     * source goes to the second consumer instead. Each call starts a new request pair, even if an
     * earlier one is still running.
     */
    fun loadMainData() {
        addSubscription(
            Observable.zip(
                CreditRepository.getInstance().service.getVelleLixNew(),
                CreditRepository.getInstance().service.getInstallmentLoanMainPage(),
                BiFunction { data1, data2 ->
                    return@BiFunction Pair(data1, data2)
                }
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResultConsumer(MainPageDataHandler(this, 0), 17),
                    ResultConsumer(MainPageDataHandler(this, 1), 18)
                )
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so one flag causes exactly one extra load.
        if (pendingRefresh) {
            pendingRefresh = false;
            loadMainData()
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun setupView() {
        super.setupView()
        StatisticsUtil.getInstance().trackView("JalrevoVelleLixHomePage_VelleLixHomePage")
    }

    /**
     * Every listed type reloads at once and also flags a reload for the next resume. Type 372
     * finishes the activity, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            355,
            356,
            358,
            359 -> {
                pendingRefresh = true
                loadMainData()
            }
            372 -> finish()
            361,
            546,
            368,
            369 -> {
                pendingRefresh = true
                loadMainData()
            }
            549 -> {
                pendingRefresh = true
                loadMainData()
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // A null message, null content or null messageType never triggers a reload, and the four
        // codes are compared ignoring case. Unlike the events, these reloads do not set
        // pendingRefresh.
        if (pushMessage == null) {
            return
        }
        if (pushMessage.content != null) {
            if ("5055".equals(
                    pushMessage?.content?.messageType,
                    ignoreCase = true
                ) || "5065".equals(
                    pushMessage?.content?.messageType,
                    ignoreCase = true
                ) || "5066".equals(
                    pushMessage?.content?.messageType,
                    ignoreCase = true
                ) || "5067".equals(
                    pushMessage?.content?.messageType,
                    ignoreCase = true
                )
            ) {
                loadMainData()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null productType becomes "CASH_LOAN". isInstallment is true only when mainData is non-null
     * and either installment flag is true, so it is false while mainData is null.
     */
    override fun activeVelleLix(productType: String?) {
        loanProductType = productType ?: "CASH_LOAN"
        isInstallment = mainData?.installmentUserA == true || mainData?.installmentUserC == true
        CLOpenAccountBaseActivity.loadClInit(this, "")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
