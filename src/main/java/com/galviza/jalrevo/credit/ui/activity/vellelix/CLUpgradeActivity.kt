/*
 * Credit upgrade screen. processLogic loads the open cash product and queryUpgradeInfo loads the
 * upgrade info; both run on the IO scheduler and deliver results on the main thread to
 * UpgradeActivityObserver, with kind 0 and kind 1. Activation goes through
 * CLOpenAccountBaseActivity.loadClInit. The status bar is transparent, with content laid out
 * behind it.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.vellelix.UpgradeActivityObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.interfaces.CLActiveInterface
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.cache.CreditRepository.ApiInstanceHolder
import app.resources7.LayoutIds

@Route(path = "/credit_score/cs_cl_upgrade_activity", name = "Credit升级页")
class CLUpgradeActivity : CLOpenAccountBaseActivity(), CLActiveInterface {

    var mainData: CLMainData? = null

    companion object {
        /**
         * Static for Java callers; it shows the loading dialog before the request is subscribed.
         */
        @JvmStatic
        fun queryUpgradeInfo(mainActivity: CLUpgradeActivity){
            mainActivity.showLoadingDialog(true)
            ApiInstanceHolder.getInstance().api.getVelleLixNew()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpgradeActivityObserver(mainActivity, 1))
        }
    }

    override fun initStatusBar() {
        var window: Window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.getDecorView().systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View
                .SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT)
    }


    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_upgrade_layout
    }

    /**
     * Passes this activity and the init value, which may be null, straight to loadClInit.
     */
    override fun activeVelleLix(initValue: String?) {
        CLOpenAccountBaseActivity.loadClInit(this, initValue)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        ApiInstanceHolder.getInstance().api.queryOpenCashProduct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpgradeActivityObserver(this, 0))
    }
}
