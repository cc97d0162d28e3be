/*
 * Claims a coin reward when opened. processLogic reads the coin count, activity code, colours and
 * URLs from the intent, shows a loading dialog, and calls getCoin on the IO scheduler. The result
 * is handled on the main thread by ActionCallback. When the activity is destroyed, it hands event
 * type 393 to EventPoster with the default EventBus.
 */
package com.galviza.jalrevo.ui.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.atm.ui.ActionCallback
import app.api.MainApiHolder
import app.event.EventPoster
import loading3.LoadingDialog2
import app.payment.ApiCallTask
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.export.business.IApiMainService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class GetCoinRewardsActivity : BaseImmersionActivity() {
    var buttonColor: String? = null
    var topBgUri: Uri? = null
    /**
     * Built on first access, so the dialog object exists only once processLogic shows it.
     */
    val loadingDialog by lazy { ApiCallTask(this, 16).invoke() as LoadingDialog2 }
    var failUrl: String? = null

    override fun getLayoutId(): Int {
        return R.layout.main_activity_get_coin
    }

    override fun onDestroy() {
        // This is posted before the base class tears down.
        EventPoster.postEvent(393, EventBus.getDefault())
        super.onDestroy()
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The coin count defaults to 0 when the extra is missing.
        var coinNumber = intent.getIntExtra("coin_number", 0)
        var activityCode = intent.getStringExtra("activity_code")
        val topBgUrl = intent.getStringExtra("top_bg_url")
        try {
            // A parse failure is swallowed, leaving topBgUri null.
            topBgUri = topBgUrl?.let { Uri.parse(it) }
        } catch (e: Exception) {
        }
        buttonColor = intent.getStringExtra("button_color")
        failUrl = intent.getStringExtra("fail_url")
        // A missing or empty activity code falls back to a fixed default code, so the request
        // always sends a non-empty code.
        if (TextUtils.isEmpty(activityCode)) {
            activityCode = "GIVEWAY2310-share1-ACTIVITY"
        }
        activityCode!!
        loadingDialog.show()
        (MainApiHolder.instance.apiClient as IApiMainService).getCoin(activityCode, coinNumber).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(ActionCallback(4, this, activityCode))
    }

    override fun setupView() {}

    companion object {
    }
}
