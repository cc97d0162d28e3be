package com.galviza.jalrevo.credit.ui.fragment

import app.cache.CreditRepository
import app.merchant.handlers.ResultObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRsp
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *  - 内部管理 loginType
 *  - 提供 MainPage 请求能力
 *  - 业务差异交给子类：onMainPageEmpty
 */
abstract class OcBaseFragment : BaseFragment() {

    @JvmField var mainPageData: OkCardMainPageRspData? = null
    var clMainData: CLMainData? = null

    /**
     * These defaults match the fallbacks used when reading the arguments.
     */
    var loginType: String = "0"

    @JvmField var applySource: Int? = 2

    var protoDialogType: String = "1"

    override fun initData() {}

    override fun setupViewModel(): Int {
        val arg = arguments
        // With no arguments, both values are reset to their defaults.
        if (arg == null) {
            loginType = "0"
            protoDialogType = "1"
        } else {
            loginType = arguments?.getString("oc_login_type", "0") ?: "0"
            protoDialogType = arguments?.getString(
                "oc_show_proto_dialog_type",
                "1"
            ) ?: "1"
        }

        // With no arguments, applySource falls back to its default 2.
        applySource = arguments?.getInt(
            "oc_apply_source",
            2
        ) ?: 2
        return 0
    }

    /**
     * Status 1 leads to the protocol page when accountStatus is 5, otherwise to all bills for the
     * card. Status -1 or 2 leads to the protocol page. Any other status, or no data yet, does
     * nothing.
     */
    fun navigateByApplyStatus() {
        if (mainPageData?.applyStatus == 1) {
            if (mainPageData?.accountStatus == 5) {
                ARouter.getInstance()
                    .build("/credit_score/oc_protocol_activity")
                    .withString(
                        "oc_apply_enter_point",
                        "HOME"
                    )
                    .navigation(context)
            } else {
                ARouter.getInstance()
                    .build("/credit_score/oc_all_bill_activity")
                    .withString(
                        "oc_card_no",
                        mainPageData?.cardNo
                    )
                    .withString(
                        "oc_bill_list_type",
                        "oc_all_bill"
                    )
                    .navigation(context)
            }
            return
        }

        if (mainPageData?.applyStatus == -1
            || mainPageData?.applyStatus == 2
        ) {
            ARouter.getInstance()
                .build("/credit_score/oc_protocol_activity")
                .withString(
                    "oc_apply_enter_point",
                    "HOME"
                )
                .navigation(context)
        }
    }

    /**
     * The request runs on the IO scheduler and results are delivered on the main thread. A null
     * body and a failure both end in onMainPageEmpty, and the previously loaded data is kept.
     */
    fun fetchMainPage() {
        CreditRepository.getInstance()
            .api
            .okCardMainPage(loginType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultObserver<OkCardMainPageRsp>(this) {

                override fun onSuccess(data: OkCardMainPageRsp?) {
                    // A response that is not a success is handled as a failure.
                    if (data != null && !data.isSuccess) {
                        onFailure(data.respCode, data.respMsg)
                        return
                    }
                    val page = data?.data
                    if (page == null) {
                        onMainPageEmpty()
                    } else {
                        mainPageData = page
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    super.onFailure(code, msg)
                    onMainPageEmpty()
                }
            })
    }

    /** Whether the fragment is attached with its view and its activity is not finishing. */
    val isFragmentAlive: Boolean
        get() = isAdded && !isDetached && view != null && activity?.isFinishing == false

    /**
     * Starts the page's loads: its menu, then its data (as a network retry does).
     */
    open fun initViews() {
        loadFlexiMenu()
        onNetworkRetry()
    }

    /**
     * Loads the page's menu and returns the layout-independent result code 0; a page without a
     * menu loads none.
     */
    open fun loadFlexiMenu(): Int = 0

    /** Requests the page's data again: the card main page. */
    open fun onNetworkRetry() {
        fetchMainPage()
    }

    /** The account status comes with the card main page, which is requested again. */
    open fun refreshAccountStatus() {
        fetchMainPage()
    }

    open fun onMainPageEmpty() {
        // 默认空实现，由子类覆写
    }
}
