/*
 * Hosts the NIN photo update page, which uses Tier3Presenter and a fixed layout. start() launches
 * it with an id extra, and ARouter injection in setupView copies that extra into extraId. The page
 * itself sets no views or data; it exposes its title bar, an alert action and its lifecycle scope
 * as public properties for other code to set and use.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.account.res.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.ui.mvp.contract.JalreVoLevelUpTier3Contract
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.account.presenter.Tier3Presenter
import app.theme.ColorRes2
import kotlinx.coroutines.CoroutineScope

/**
 * 更改nin证件照页面
 */
class UpdateNinPhotoActivity : BaseMVPActivity<Tier3Presenter>(), JalreVoLevelUpTier3Contract.View {

    companion object {
        fun start(context: Context, idNum: String?) {
            context.startActivity(Intent(context, UpdateNinPhotoActivity::class.java).putExtra("extra_id", idNum))
        }
    }

    @JvmField
    @Autowired(name = "extra_id")
    var extraId: String? = null

    /**
     * This is the backing storage for titleBarView and stays null until something assigns it.
     */
    private var titleBar: PpTitleBar? = null

    /** The title bar, looked up once by the NIN step. */
    var titleBarView: PpTitleBar?
        get() = titleBar
        set(value) {
            titleBar = value
        }

    /** What acting on an alert of the photo flow does; the NIN step sets it. */
    var alertAction: (() -> Unit)? = null

    /** Main-thread scope of this page, cancelled with it. */
    val mainScope: CoroutineScope
        get() = lifecycleScope

    override fun getLayoutId(): Int {
        return LayoutIds.ac_activity_update_nin_photo
    }

    override fun createPresenter(): IBasePresenter<*> {
        return Tier3Presenter()
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
    }

    /**
     * The page loads no data of its own here.
     */
    override fun initData() {

    }

    /**
     * Returning false means night mode is not forced off for this page.
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }
}
