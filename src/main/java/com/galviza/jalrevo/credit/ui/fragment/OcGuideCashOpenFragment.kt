/*
 * A routed guide screen that leads a user toward opening an account and re-checks its content
 * every time it comes to the foreground. It loads main page data when none exists yet and binds
 * the page's bottom info from LoanConfigParser. onMainPageEmpty runs from initData and from every
 * onResume. Each time, it can replace mainPageData from a JSON argument, picks a tracking screen
 * name, wires the click listeners and may show a one-time disclaimer. Each onResume also starts a
 * getVelleLixNew request behind a loading dialog, and onPause cancels it.
 */
package com.galviza.jalrevo.credit.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.HomeAcCallback
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMainActivity
import com.galviza.jalrevo.credit.view.FlexiUserEvaluationView
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.SPUtils
import app.config.LoanConfigParser
import app.resources9.CoreResourceRefs
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.dialog3.DialogBuilders
import app.view.setClickListeners
import app.view.setVisibleOrGone
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.callback.OcGuideCashOpenClickListener
import app.cache.CreditRepository

@Route(path = "/credit_score/oc_cash_open_guide_fragment")
class OcGuideCashOpenFragment : OpenAccountBaseFragment() {

    companion object {
        /**
         * The flag is stored under "KEY_NEED_BACK", which initView reads; a fragment opened
         * through the route without this argument reads false, because a missing key or missing
         * arguments both give false.
         */
        fun newInstance(needBack: Boolean) = OcGuideCashOpenFragment().apply {
            arguments = Bundle().apply { putBoolean("KEY_NEED_BACK", needBack) }
        }
    }

    /**
     * Each view is looked up on first access and the result is cached by lazy, including a null
     * when the id is not found.
     */
    private val loanHomeBottomInfoView: LoanHomeBottomInfoView? by lazy {
        findViewById(
            ViewIds.loan_home_bottom_info_view
        )
    }

    private val flexiUserEvaluationView: FlexiUserEvaluationView? by lazy {
        findViewById(
            ViewIds.flexi_user_evaluation_view
        )
    }

    val loginTextView: TextView? by lazy { findViewById(ViewIds.loginTextView) }
    private val amountTextView: TextView? by lazy { findViewById(ViewIds.amountTextView) }
    private val titleBar: PpTitleBar? by lazy { findViewById(ViewIds.titleBar) }
    /**
     * Holds the request in flight, so a later onResume can cancel the earlier one and onPause can
     * cancel it outright.
     */
    private var velleLixDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_open_guide_view
    }

    override fun initView(): Int {
        // The title bar's visibility is set only on this branch; when main page data already
        // exists, the title bar keeps the visibility its layout gives it.
        if(mainPageData == null){
            fetchMainPage()
            val need = arguments?.getBoolean("KEY_NEED_BACK")?:false
            titleBar?.setVisibleOrGone(need)
        }
        loanHomeBottomInfoView?.bind(
            LoanConfigParser.getInstance()
                .bottomInfo, null, null
        )
        return 0
    }

    override fun initData() {
        super.initData()
        if(context!= null){
            onMainPageEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        // The loading dialog closes only when velleLixNew emits. onMainPageEmpty below runs right
        // away without waiting for that response.
        showLoadingDialog(true)
        // Disposing first keeps repeated resumes from stacking requests whose callbacks would each
        // close the dialog.
        velleLixDisposable?.dispose()
        velleLixDisposable = CreditRepository.getInstance().api.getVelleLixNew()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showLoadingDialog(false)
            }, {
                showLoadingDialog(false)
            })

        // Because this runs on every resume, the screen name is tracked again each time the
        // fragment returns to the foreground.
        onMainPageEmpty()
    }

    override fun onPause() {
        // Cancelling here stops a late response from toggling the dialog while the fragment is
        // paused.
        velleLixDisposable?.dispose()
        velleLixDisposable = null
        super.onPause()
    }

    override fun onMainPageEmpty() {
        // Push the title bar below the status bar
        titleBar?.layoutParams =
            (titleBar?.layoutParams as LinearLayout.LayoutParams?)?.also { it.topMargin = BarUtils.getStatusBarHeight() }

        // A non-empty "oc_guide_data" argument overrides mainPageData each time; a missing or
        // empty one keeps whatever data is already set.
        val jsonStr = arguments?.getString("oc_guide_data")
        if (!TextUtils.isEmpty(jsonStr)) {
            mainPageData = ScreenHelpers.parseJson(
                OkCardMainPageRspData::class.java,
                jsonStr
            ) as OkCardMainPageRspData?
        }

        val params: MutableMap<String, Any> = HashMap()
        // The order of checks decides the name: a logged-in user tagged "BLACK_LIST_USER" with
        // applySource 7 is tracked as black_list, because the tag is tested first.
        if (!BaseApplication.hasLogin()) {
            loginTextView?.text = getString(ResourceIds.cs_login_view)
            params["screen_name"] = "OcGuideCashOpenFragment_visitor"
        } else {
            if ("BLACK_LIST_USER" == mainPageData?.userTag) {
                params["screen_name"] = "OcGuideCashOpenFragment_black_list"
            } else if (applySource == 7) {
                params["screen_name"] = "OcGuideCashOpenFragment_can_active"
            } else if ("1" == mainPageData?.noLockUserWhitelist) {
                params["screen_name"] = "OcGuideCashOpenFragment_can_active"
            } else {
                params["screen_name"] = "OcGuideCashOpenFragment_no_lock_no_white_list"
            }
        }
        flexiUserEvaluationView?.setLifecycleRegistry(lifecycle)
        // Index 0 routes the back button and index 1 the login text through the same listener
        // type.
        titleBar?.setBackButtonClickListener(OcGuideCashOpenClickListener(this, 0))

        setClickListeners(
            OcGuideCashOpenClickListener(this, 1),
            loginTextView
        )
        AutoTrackUtil.trackActivityProperties(
            activity,
            params
        )
        // Company disclaimer dialog, shown only once
        if (!SPUtils.getInstance().getBoolean("has_show_company_dialog")) {
            context?.let {
                val buildDialog = DialogBuilders.Builder(it)
                buildDialog.title = DialogBuilders.formatTitle(getString(ResourceIds.cs_oc_disclaimer))
                buildDialog.message = getString(ResourceIds.cs_oc_company_dialog_content)
                buildDialog.setPositiveButton(CoreResourceRefs.core_got_it, null)
                val confirmDialog = buildDialog.create()
                if (activity is OcMainActivity) {
                    confirmDialog.show()
                }else if (activity is HomeAcCallback) {
                    (it as HomeAcCallback).showDialog(
                        confirmDialog,
                        93
                    )
                }
                // The flag is written whichever branch ran, so the disclaimer is offered at most
                // once for as long as the stored preference lasts.
                SPUtils.getInstance().put("has_show_company_dialog", true)
            }
        }
    }
}
