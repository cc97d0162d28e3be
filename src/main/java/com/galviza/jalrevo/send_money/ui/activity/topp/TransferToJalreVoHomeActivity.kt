/*
 * Entry page for a transfer: it hosts a home fragment and may preset a search keyword. setupView
 * fills orderSourceType and accountNo through ARouter; initData copies a non-empty accountNo into
 * the search ViewModel. On a fresh start processLogic posts a task to the decor view;
 * loadHomeFragment builds the home fragment by route with the source type and puts it into the
 * container.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeSearchViewModel
import app.dispatch3.CreateOrderObserver as DispatchTask

/**
 * Description：转账首页
 */
@Route(name = "To Acme 主页", path = "/send/money")
class TransferToJalreVoHomeActivity : BaseActivity() {

    /**
     * Created lazily and scoped to this activity, so it is only built when first used.
     */
    private val searchViewModel by lazy {
        ViewModelProvider(this).get(TransferToJalreVoHomeSearchViewModel::class.java)
    }

    @JvmField
    @Autowired(name = "core_order_source_type")
    var orderSourceType: String = "COMMON"

    @JvmField
    @Autowired
    var accountNo: String? = null

    override fun getLayoutId() = R.layout.sm_transfer_to_jalrevo_home_activity

    override fun initData() {
        // accountNo holds the intent value only if inject in setupView has run before this; an
        // empty or null value leaves the keyword unchanged.
        if (!TextUtils.isEmpty(accountNo)) {
            searchViewModel.searchKeyword = accountNo
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Skipped when state is restored, because the fragment manager then restores fragments it
        // already holds.
        if (null == savedInstanceState) {
            // Posting to the decor view runs the task on the UI thread after the current work in
            // its queue.
            window.decorView.post(
                DispatchTask(7,
                    getUIHandler(),
                    this
                )
            )
        }
    }

    override fun isMainBusiness() = true

    override fun setupView() {
        initStatusBar(colorInt(R.color.ppColorBackgroundLight, this))
        ARouter.getInstance().inject(this)
    }

    override fun isForceNoNightMode() = false

    companion object {
        const val ZERO_VALUE = 0

        @JvmStatic
        fun loadHomeFragment(activity: TransferToJalreVoHomeActivity) {
            // Replacing rather than adding keeps a single fragment in fl_container. The cast
            // throws if the route does not produce a TransferToJalreVoHomeFragment.
            activity.supportFragmentManager.beginTransaction().replace(
                R.id.fl_container,
                ARouter.getInstance()
                    .build("/sm/trans_to_jalrevo_home")
                    .withString("core_order_source_type", activity.orderSourceType)
                    .navigation() as TransferToJalreVoHomeFragment
            ).commitAllowingStateLoss()
        }
    }

}
