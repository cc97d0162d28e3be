/*
 * Shows the mobile number that was just changed and, for a logged-in user, refreshes the local
 * account state. setupView reads the formatted mobile and a second extra from the intent. initData
 * then passes that second extra to updateAccountInfo, posts event 308 on the EventBus and fetches
 * the user, so it needs setupView to have run first.
 */
package com.galviza.jalrevo.account.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.util.PayStringUtils
import app.theme.ColorRes2 as AppColors
import app.resources2.LayoutRes
import app.account.res.ResourceIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.resources9.ResourceIds as CoreStringRes
import nc.ContactUsClickListener2
import app.data.UserSessionManager
import org.greenrobot.eventbus.EventBus
import se.ApiCallback

class ChangeMobileResultActivity : BaseActivity() {

    companion object {
        const val NO_VALUE: Int = 0
    }

    var extraData2: String? = null

    override fun getLayoutId(): Int {
        return LayoutRes.ac_activity_change_mobile_result
    }

    override fun initData() {
        if (BaseApplication.hasLogin()) {
            val tvNext = findViewById<TextView>(ResourceIds.tvNext)
            tvNext.text = this.getString(CoreStringRes.core_go_to_home)

            BaseApplication.getInstance().updateAccountInfo(this.extraData2)

            EventBus.getDefault().post(MessageEvent(308))

            // The fetch runs on the IO scheduler and its callbacks run on the main thread. The
            // disposable is handed to addSubscription so it belongs to this activity.
            BaseApplication.getInstance().getUserDataSource().fetchUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<Any?>() {
                    override fun onSubscribe(disposable: Disposable) {
                        this@ChangeMobileResultActivity.addSubscription(disposable)
                    }

                    override fun onResponse(t: Any?) {
                        // The response is cast to User, so any other non-null type would throw
                        // here. A null response leaves the cache as it is.
                        val response = t as User?
                        if (response != null) {
                            UserSessionManager.refreshUserCache(response)
                        }
                    }

                    // On failure, the cached user is not refreshed.
                    override fun onFailure(msg: String) {

                    }
                })
        }
        // This runs in both branches, so the button always leaves the page.
        val tvNext = findViewById<TextView>(ResourceIds.tvNext)
        tvNext.setOnClickListener(ContactUsClickListener2.INSTANCE)
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setupView() {
        val actionBar = supportActionBar
        actionBar?.hide()
        initStatusBar(ContextCompat.getColor(this, AppColors.ppColorBackgroundLight))

        val mobile = intent?.getStringExtra("extra_data")
        // Kept in a field because initData reads it later for updateAccountInfo.
        this.extraData2 = intent?.getStringExtra("extra_data_2")
        findViewById<TextView>(ResourceIds.tvMobile).text = PayStringUtils.formatMobile(mobile)
    }
}
