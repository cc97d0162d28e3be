/*
 * Hosts the QR card home screen. It requests home info through the view model, observes the
 * resulting Resource stream, and on a successful response swaps one of two fragments into the
 * layout container according to bizStatus. The title bar's right icon and its click listener are
 * set from the same response. Intent extras are read through getters on every access, so after
 * onNewIntent replaces the intent, the next reload forwards the new card number and
 * express-information flag. Activity results with request code 102 are relayed to the home
 * fragment, which is found by its tag.
 */
package com.galviza.jalrevo.qrcard.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.CommonTitleBar
import com.galviza.jalrevo.custom_view.ColorRes
import app.resources.DrawableRes2
import com.galviza.jalrevo.qrcard.bean.resp.GetHomeInfoResp
import com.galviza.jalrevo.qrcard.ui.fragment.QRCardHomeFragment
import com.galviza.jalrevo.qrcard.ui.fragment.QRCardIntroductionFragment
import com.galviza.jalrevo.qrcard.ui.viewmodel.QRCardMainViewModel
import com.galviza.jalrevo.util.ToastUtils
import aj.AppIdRes
import aj.AppLayoutRes
import app.resources7.DrawableIds
import qrcardclicks.RightImageClickListener
import qrcardrequests.LoadHomeInfoBlock
import resource.Resource
import request.launchRequest

/**
 * QR card home page.
 */
@Route(path = "/qr_card/home_activity")
class QRCardHomeActivity : BaseMvvmActivity<QRCardMainViewModel>() {
    /**
     * Null when the current intent has no "qr_card_no" extra; it is only forwarded to
     * QRCardHomeFragment.
     */
    private val cardNo get() = intent.getStringExtra("qr_card_no")

    /**
     * Read from the current intent; defaults to false when the extra is absent.
     */
    private val showExpressInformation get() = intent.getBooleanExtra("showExpressInformation", false)

    override fun getLayoutId(): Int {
        return AppLayoutRes.qr_card_home_activity
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes.cv_color_f6f6fa), true)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // load home info
        mViewModel.launchRequest(LoadHomeInfoBlock(null), mViewModel.homeInfo)
    }

    override fun initData() {
        super.initData()
        // Loading shows the dialog and both terminal states hide it, so each request is bracketed
        // by one show and one hide.
        mViewModel.homeInfo?.observe(this, Observer {
            val showToast = false
            when (it) {
                is Resource.Loading -> {
                    showLoadingDialog(true)
                }
                is Resource.Success<*> -> {
                    showLoadingDialog(false)
                    val resp = it.data
                    // A CommonResult body updates the view only when isSuccess is true. Any other
                    // body is taken to be a GetHomeInfoResp directly and updates the view without
                    // a success check.
                    if (resp is CommonResult) {
                        if (resp.isSuccess) {
                            updateView((it.data as GetHomeInfoResp).data)
                        } else if (showToast) {
                            ToastUtils.showLong(resp.respMsg)
                        }
                    } else {
                        updateView((resp as GetHomeInfoResp).data)
                    }
                }
                is Resource.Error -> {
                    showLoadingDialog(false)
                    if (showToast) {
                        ToastUtils.showLong(it.message)
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (Activity.RESULT_OK != resultCode) {
            return
        }

        // Only OK results for request 102 are relayed. The lookup uses the same simple-name tag
        // that updateView passes to replace, so while the introduction fragment is shown, fragment
        // is null and the result is dropped.
        if (requestCode == 102) {
            val fragment = supportFragmentManager.findFragmentByTag(QRCardHomeFragment::class.java.simpleName)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come before the reload. cardNo and showExpressInformation are getters
        // over intent, and updateView reads them when the new response arrives, so without this
        // step the old extras would be forwarded.
        setIntent(intent)
        mViewModel.launchRequest(LoadHomeInfoBlock(null), mViewModel.homeInfo)
    }

    private fun updateView(info: GetHomeInfoResp.HomeInfo?) {
        // The inline lambda's return exits updateView, so a null info leaves the title bar and
        // container untouched instead of throwing.
        requireNotNull(info) {
            return
        }

        // set title bar right image listener
        findViewById<CommonTitleBar>(AppIdRes.ctb).apply {
            setRightIconVisibility(View.VISIBLE)
            // bizStatus 1 gets the help icon and any other value gets the more icon. The listener
            // receives the whole info object and this activity.
            setRightImg(
                if (info.bizStatus == 1) {
                    DrawableRes2.cv_icon_help
                } else {
                    DrawableIds.qr_icon_more
                }
            )
            setRightImageClickListener(RightImageClickListener(info, this@QRCardHomeActivity))
        }

        // there are two switch page: [QRCardIntroductionFragment] and [QRCardHomeFragment]
        if (info.bizStatus == 1) {
            // For example, bizStatus 1 shows the introduction fragment with only the unApplyCard
            // data. replace discards whatever fragment the container held, so each successful
            // reload builds a fresh fragment.
            supportFragmentManager.beginTransaction().replace(
                AppIdRes.layoutContainer,
                QRCardIntroductionFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("un_apply_card_bean", info.unApplyCard)
                    }
                },
                QRCardIntroductionFragment::class.java.simpleName
            ).commit()
        } else {
            // Every bizStatus other than 1, such as 2, shows the home fragment. Its channel
            // argument is null when cardActivated is null, and cardNo is null when the intent
            // lacks the extra.
            supportFragmentManager.beginTransaction().replace(
                AppIdRes.layoutContainer,
                QRCardHomeFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("qr_card_home_info", info)
                        putString("qr_card_no", this@QRCardHomeActivity.cardNo)
                        putString("qr_card_channel", info.cardActivated?.channel)
                        putBoolean(
                            "showExpressInformation",
                            showExpressInformation
                        )
                    }
                },
                QRCardHomeFragment::class.java.simpleName
            ).commit()
        }
    }
}
