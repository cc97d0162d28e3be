/*
 * A routed guide screen that shows a fixed top credit amount and a call to action whose text
 * depends on login state and remaining days. initView loads main page data when it is missing and
 * sets the title bar's visibility from the "KEY_NEED_BACK" argument. initData then runs
 * onMainPageEmpty before it attaches the lifecycle and the back-button listener. onMainPageEmpty
 * can take mainPageData from a JSON argument and chooses the button text and tracking screen name.
 * It also attaches a debounced login click and shows a one-time disclaimer stored in SPUtils.
 */
package com.galviza.jalrevo.credit.ui.fragment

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
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import app.callback.OcGuideClickListener
import app.util.CommonUtils

@Route(path = "/credit_score/oc_guide_fragment")
class OcGuideFragment : OcBaseFragment() {

    companion object {}

    private val loanHomeBottomInfoView: LoanHomeBottomInfoView? by lazy {
        findViewById(ViewIds.loan_home_bottom_info_view)
    }

    private val flexiUserEvaluationView: FlexiUserEvaluationView? by lazy {
        findViewById(ViewIds.flexi_user_evaluation_view)
    }

    private val loginTextView: TextView? by lazy {
        findViewById(ViewIds.loginTextView)
    }
    private val amountTextView: TextView? by lazy {
        findViewById(ViewIds.amountTextView)
    }

    private val titleBar: PpTitleBar? by lazy {
        findViewById(ViewIds.titleBar)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_open_guide_view
    }

    override fun initView(): Int {
        // Only the fetch depends on missing data; unlike the title bar setup below, which runs on
        // every call.
        if (mainPageData == null) {
            fetchMainPage()
        }

        // A missing argument bundle or key gives false, which hides the title bar.
        val need = arguments?.getBoolean("KEY_NEED_BACK") ?: false
        titleBar?.setVisibleOrGone(need)

        //初始化页面底部信息
        loanHomeBottomInfoView?.bind(
            LoanConfigParser.getInstance()
                .bottomInfo, null, null
        )
        return 0
    }

    override fun initData() {
        super.initData()
        // Without a context, the strings, dialog and tracking in onMainPageEmpty are skipped; the
        // lifecycle and back listener below are still set.
        if (context != null) {
            onMainPageEmpty()
        }
        flexiUserEvaluationView?.setLifecycleRegistry(lifecycle)
        titleBar?.setBackButtonClickListener(OcGuideClickListener(this, 0))
    }

    override fun onMainPageEmpty() {
        // Push the title bar below the status bar
        titleBar?.layoutParams =
            (titleBar?.layoutParams as LinearLayout.LayoutParams?)?.also { it.topMargin = BarUtils.getStatusBarHeight() }

        // A non-empty "oc_guide_data" argument replaces mainPageData; otherwise the data from
        // fetchMainPage or the base class stays.
        val jsonStr = arguments?.getString("oc_guide_data")
        if (!TextUtils.isEmpty(jsonStr)) {
            mainPageData = ScreenHelpers.parseJson(
                OkCardMainPageRspData::class.java,
                jsonStr
            ) as OkCardMainPageRspData?
        }
        // The amount shown is this constant passed through CommonUtils.formatAmount, not a value
        // from mainPageData.
        val maxLimit = 15000000L
        amountTextView?.text = CommonUtils.formatAmount(maxLimit)

        val params: MutableMap<String, Any> = HashMap()
        if (!BaseApplication.hasLogin()) {
            loginTextView?.text = getString(ResourceIds.cs_login_view)
            params["screen_name"] = "OcGuideFragment_visitor"
        } else {
            // Null data or a null field counts as 0; for example, flexiRemainingDays 3 shows the
            // credit-result text, while 0 shows the get-limit text.
            val restDays = mainPageData?.flexiRemainingDays ?: 0
            if (restDays > 0) {
                loginTextView?.text = getString(ResourceIds.cs_view_credit_result)
            } else {
                loginTextView?.text = getString(ResourceIds.cs_oc_get_flexi_credit_limit)
            }
            // The checks are ordered, so the blacklist tag wins over applySource 7 and over the
            // whitelist flag "1".
            if ("BLACK_LIST_USER" == mainPageData?.userTag) {
                params["screen_name"] = "OcGuideFragment_black_list"
            } else if (applySource == 7) {
                params["screen_name"] = "OcGuideFragment_can_active"
            } else if ("1" == mainPageData?.noLockUserWhitelist) {
                params["screen_name"] = "OcGuideFragment_can_active"
            } else {
                params["screen_name"] = "OcGuideFragment_no_lock_no_white_list"
            }
        }


        // The click listener is attached only when the view exists; the debounced setter keeps
        // rapid taps from firing repeatedly.
        loginTextView?.let {
            setDebouncedClickListener(
                OcGuideClickListener(
                    this, 1
                ),
                it
            )
        }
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
                } else {
                    (it as HomeAcCallback).showDialog(
                        confirmDialog,
                        93
                    )
                }
                // The flag is set once either branch has run, so later calls skip the dialog.
                SPUtils.getInstance().put("has_show_company_dialog", true)
            }
        }
    }
}
