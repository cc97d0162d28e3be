/*
 * Base screen for the steps of an application flow that a router moves through, one activity per
 * step. setupView reads the step's intent extras (use type, router index, business type, apply
 * data JSON), parses the apply data, reports an "ENTER" router upload and tracks a screen view.
 * initData then binds the view model's LiveData to response handlers. EventBus messages either
 * flag a refresh, upload the location, or close the page, and navigateToUrl passes the same extras
 * on to the next page. setupView registers with EventBus and onDestroy unregisters, so events
 * reach the page only between those two calls.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import activityresult.FaceScanLogic
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.CallSuper
import androidx.lifecycle.Observer
import app.billpayment.home.ResultHandler
import app.cache.CreditRepository
import app.callback3.ResultObserver
import app.common.view.TypedDelegate
import app.credit.callback2.ApplyBaseCallback
import app.credit.callback2.OcApplyResponseHandler
import app.credit.loan.VelleLixOpener
import app.credit.loan.VerifyInfoQuerier
import app.resources7.ResourceIds
import app.update.LocationManager2
import app.util.StatisticsUtil as Analytics
import app.util.FaceScanManager
import app.util.IntentFactory
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.core.bean.LocationRecord
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.AllAuthInfoRsp
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq
import com.galviza.jalrevo.credit.bean.req.OcApplyData
import com.galviza.jalrevo.credit.bean.req.OcLocationInfoReq
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.req.OcUploadRouterReq
import com.galviza.jalrevo.credit.bean.resp.OcALiFaceInitData
import com.galviza.jalrevo.credit.bean.resp.OcOneLoopData
import com.galviza.jalrevo.credit.bean.resp.OcSkipOneLoopResp
import com.galviza.jalrevo.credit.network.IApiCreditService
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoGuideActivity
import com.galviza.jalrevo.credit.ui.dialog.OpenFlexiRetainDialog
import com.galviza.jalrevo.credit.viewmodel.OcApplyBaseViewModel
import com.galviza.jalrevo.util.CameraUtils
import com.galviza.jalrevo.util.OcCameraInfoBean
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.TimeUtils
import credit.router.CreditRouterManager
import credit.router.LazyHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.event.EventPoster
import logging.Logger2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses supply each step's UI; the state below is filled from the launching intent in
 * setupView.
 */
abstract class OcApplyBaseActivity : BaseMvvmActivity<OcApplyBaseViewModel>() {

    /**
     * Set only in onMessageEvent, and only while canRefresh is true.
     */
    var needsRefresh: Boolean = false
    /**
     * Read from the "oc_current_router_index" extra (default 0) and handed to the router on back
     * (routerExit) and on submitNext (routerNext).
     */
    var currentRouterIndex: Int = 0
    /**
     * Copy taken in setupView; navigateToUrl forwards this value rather than currentRouterIndex,
     * so later changes to currentRouterIndex don't reach the next page.
     */
    var initialRouterIndex: Int = 0
    @JvmField var canRefresh: Boolean = false
    /**
     * Overwritten in setupView by the "oc_business_type" extra, which may be null; getApplyTitle
     * handles null.
     */
    var businessType: String? = "OK_CARD"
    /**
     * Raw JSON from the "oc_apply_data" extra, forwarded unchanged by navigateToUrl.
     */
    var applyDataJson: String? = null
    @JvmField var applyData: OcApplyData? = null
    /**
     * "oc_use_type_alone" makes showRetainDialog just close the page; the router value makes
     * setupView take the analytics router tag from the apply data.
     */
    @JvmField var useType: String = "oc_use_type_router"
    /**
     * setupView always assigns it, with -1 when the extra is missing.
     */
    var needSignType: Int? = null
    /**
     * Filled in setupView from the apply data's route list; stays empty when there is none.
     */
    val routeList = ArrayList<OcRouterDetail?>()

    /**
     * Passed to FaceScanManager by requestPermissions.
     */
    val loadingListener = FaceScanLogic(this)
    val startApplyActivityPath = "com.galviza.jalrevo.credit.ui.activity.okcard.OcStartApplyActivity"
    val aLiFaceGuidePath = "com.galviza.jalrevo.credit.ui.activity.okcard.OcALiFaceGuideActivity"

    companion object {
        /**
         * Default router index when the intent carries none.
         */
        const val DEFAULT_ZERO = 0

        /** SPUtils key of the card account's state that getOCInformation reads. */
        const val OC_INFORMATION_KEY = "oc_information"

        /**
         * Event 401 makes every registered apply page finish (see onMessageEvent); the home route
         * is then opened.
         */
        @JvmStatic
        fun returnToHome() {
            EventBus.getDefault().post(
                MessageEvent(401)
            )
            ARouter.getInstance()
                .build("/main/home")
                .navigation()
        }
    }

    /**
     * Each LiveData is observed only when non-null, with this activity as lifecycle owner, so
     * updates stop once it is destroyed. Every observer gets its own integer, except that
     * applyTerm uses ResultHandler(5) instead of an OcApplyResponseHandler.
     */
    override fun initData() {
        val applyStatus = viewModel.applyStatus
        if (applyStatus != null) {
            applyStatus.observe(this, Observer(OcApplyResponseHandler(this, this, 2)))
        }
        val applyBank = viewModel.applyBank
        if (applyBank != null) {
            applyBank.observe(this, Observer(OcApplyResponseHandler(this, this, 3)))
        }
        val applyResult = viewModel.applyResult
        if (applyResult != null) {
            applyResult.observe(this, Observer(OcApplyResponseHandler(this, this, 0)))
        }
        val applyError = viewModel.applyError
        if (applyError != null) {
            applyError.observe(this, Observer(OcApplyResponseHandler(this, this, 1)))
        }
        val applyProgress = viewModel.applyProgress
        if (applyProgress != null) {
            applyProgress.observe(this, Observer(OcApplyResponseHandler(this, this, 4)))
        }
        val applyAmount = viewModel.oneLoopData
        if (applyAmount != null) {
            applyAmount.observe(this, Observer(OcApplyResponseHandler(this, this, 5)))
        }
        val applyTerm = viewModel.applyTerm
        if (applyTerm != null) {
            applyTerm.observe(this, Observer(ResultHandler(5)))
        }
        val applyFee = viewModel.uploadFaceResultLiveData
        if (applyFee != null) {
            applyFee.observe(this, Observer(OcApplyResponseHandler(this, this, 6)))
        }
        val applyCard = viewModel.skipOneLoopData
        if (applyCard != null) {
            applyCard.observe(this, Observer(OcApplyResponseHandler(this, this, 7)))
        }
        val applyContact = viewModel.applyContact
        if (applyContact != null) {
            applyContact.observe(this, Observer(OcApplyResponseHandler(this, this, 8)))
        }
    }

    /**
     * The router is told the step at currentRouterIndex was left before the page closes; super is
     * not called, so finish is the only close path.
     */
    override fun onBackPressed() {
        CreditRouterManager.getInstance().routerExit(currentRouterIndex)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode, so handlers run on the UI thread and may show UI or start requests
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @CallSuper
    open fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            4, 9, 275, 547 -> {
                if (canRefresh) {
                    needsRefresh = true
                }
            }
            338 -> {
                // With no stored location the upload is skipped and only logged.
                val record: LocationRecord? = LocationManager2.getInstance().getLocationRecord()
                if (record == null) {
                    Logger2.log(TAG, 3, "uploadLocationInfo >>> location is null")
                } else {
                    // May be null when the page had no apply data; the request is still sent.
                    val applyId = applyData?.applyId
                    val req = OcLocationInfoReq(
                        record.latitude,
                        record.longitude,
                        applyId,
                        null,
                        "flexi",
                        "credit"
                    )
                    // The request runs on the IO scheduler and its result arrives on the main
                    // thread at ApplyBaseCallback with 1 (uploadCameraInfo uses 0).
                    CreditRepository.getInstance().service.uploadLocationInfo(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApplyBaseCallback(this, 1))
                }
            }
            // 401 is also posted by returnToHome and setResultAsFinish.
            344, 361, 368, 369, 385, 401 -> finish()
            391, 561, 562, 564 -> {
                if (canRefresh) {
                    needsRefresh = true
                }
            }
        }
    }

    /**
     * startVerifyInfo stores this for the response handlers to use.
     */
    interface VerifyInfoCallback {
        fun verifySuccess(data: AllAuthInfoRsp.DataBean?)
        fun verifyFailed(errorMsg: String?)
    }

    var verifyInfoCallback: VerifyInfoCallback? = null

    /**
     * A null business type, or any type not listed (e.g. "INSTALLMENT_LOAN"), gets the same loan
     * amount title as "JALREVO_BUSINESS_LOAN".
     */
    fun getApplyTitle(): String {
        val title = businessType
        if (title != null) {
            when (title) {
                "JALREVO_BUSINESS_LOAN" -> {
                    return getString(ResourceIds.cs_apply_loan_amount)
                }
                "OK_CARD" -> {
                    return getString(ResourceIds.cs_flexi_credit_limit)
                }
                "JALREVO_CARD" -> {
                    return getString(ResourceIds.cs_cl_apply_credit_card)
                }
            }
        }
        return getString(ResourceIds.cs_apply_loan_amount)
    }

    fun getProgressIndex(): Int {
        // A missing "oc_route_id" extra gives -1, which is passed to the router unchanged.
        val intExtra = intent.getIntExtra("oc_route_id", -1)
        Logger2.log(TAG, 3, "getProgressIndex >>> curRouteId=$intExtra")
        return CreditRouterManager.getInstance().getCurRouteIndex(intExtra, true)
    }

    /**
     * The loading dialog is shown and the callback stored before the request starts. The result is
     * posted to applyProgress, which initData binds to handler 4, so initData must already have
     * run.
     */
    fun startVerifyInfo(verifyInfoCallback: VerifyInfoCallback?) {
        showLoadingDialog(true)
        this.verifyInfoCallback = verifyInfoCallback
        val model = viewModel
        AppToolkit.runRequest(
            model,
            VerifyInfoQuerier(1, null),
            model.applyProgress
        )
    }

    interface VerifyOneLoopCallback {
        fun onSuccess(data: OcOneLoopData?)
        fun onFailed(errorMsg: String?)
    }

    var oneLoopCallback: VerifyOneLoopCallback? = null

    interface VerifyAllOperateOneLoopCallback {
        fun onSuccess(data: OcSkipOneLoopResp?)
        fun onFailed(errorMsg: String?)
    }

    var skipLoopCallback: VerifyAllOperateOneLoopCallback? = null


    /**
     * The "NEXT" upload reads this page's own intent extras; the router then advances from
     * currentRouterIndex.
     */
    fun submitNext() {
        uploadRouterData3("NEXT")
        CreditRouterManager.getInstance().routerNext(currentRouterIndex)
    }

    /**
     * Order matters: applyData must be parsed before the route list is copied and before the
     * router tag and product are read for analytics.
     */
    override fun setupView() {
        super.setupView()
        EventBus.getDefault().register(this)
        useType = intent.getStringExtra("oc_use_type")
            ?: "oc_use_type_router"
        currentRouterIndex =
            intent.getIntExtra("oc_current_router_index", DEFAULT_ZERO)
        initialRouterIndex = currentRouterIndex
        businessType = intent.getStringExtra("oc_business_type")
        applyDataJson = intent.getStringExtra("oc_apply_data")
        intent.getIntExtra("cl_product_type", 1)
        needSignType = intent.getIntExtra("key_need_sign_type", -1)
        // A null or empty extra leaves applyData null; malformed JSON makes Gson throw here.
        if (!TextUtils.isEmpty(applyDataJson)) {
            applyData = Gson().fromJson(applyDataJson, OcApplyData::class.java)
        }
        val ad = applyData
        val list3 = ad?.routeInfoList
        // Only non-empty lists are copied; entries may be null, as the list type allows.
        if (!list3.isNullOrEmpty()) {
            val ad2 = applyData
            ad2?.routeInfoList?.let { routeList.addAll(it) }
        }
        // The start page and the photo guide page send no "ENTER" upload.
        if (this !is OcStartApplyActivity && this !is CLTakePhotoGuideActivity) {
            uploadRouterData3("ENTER")
        }
        // "alone" for non-router use; in router mode with no apply data the tag becomes the
        // literal "apply data is null".
        var routerTag = "alone"
        if (useType == "oc_use_type_router") {
            routerTag = applyData?.routerTag ?: "apply data is null"
        }
        val map: MutableMap<String, String> = HashMap()
        map["screen_name"] = javaClass.getSimpleName()
        map["router_tag"] = routerTag
        // An empty string is tracked when there is no product.
        val product = applyData?.product ?: ""
        map["product_name"] = product
        Analytics.getInstance()
            .trackViewWithParams("oc_router_screen", map)
    }

    /**
     * The URL's path becomes the ARouter route and its query string is applied by IntentFactory;
     * e.g. "/a/b?x=1" builds route "/a/b" with query "x=1". Business type is sent under three keys
     * and the apply JSON under two, so both sets of key names receive the data.
     */
    fun navigateToUrl(url: String?, jumpUrl: String?) {
        val parse = Uri.parse(url)
        val postcard =
            ARouter.getInstance().build(parse.path)
        val queryPostcard: Postcard = IntentFactory.parseQueryString(postcard, parse.query)
        queryPostcard
            .withString("oc_business_type", businessType)
            .withString("businessType", businessType)
            .withInt("oc_current_router_index", initialRouterIndex)
            .withString("oc_apply_data", applyDataJson)
            .withString("ext_business_data", applyDataJson)
            .withString("jump_source", businessType)
            .withString("oc_use_type", useType)
            .withInt("key_need_sign_type", needSignType ?: -1)
            .withInt("oc_route_id", intent.getIntExtra("oc_route_id", -1))
        // jump_url is added only when non-empty.
        if (!TextUtils.isEmpty(jumpUrl)) {
            queryPostcard.withString("jump_url", jumpUrl ?: "")
        }
        // Request code 1000 sends the next page's result back to this activity.
        queryPostcard.navigation(this, 1000)
    }

    /**
     * Face scanning is started with this activity, TypedDelegate(this, 18), the current page name
     * from EventPoster and loadingListener.
     */
    fun requestPermissions() {
        val faceScanManager = FaceScanManager.getInstance()
        val typedDelegate = TypedDelegate(
            this,
            18
        )
        val page = EventPoster.getEventName()
        faceScanManager.startWithActivity(this, 0, typedDelegate, loadingListener, page, null)
    }

    fun submitOpenAccount() {
        // Number of installed apps sent with the open-account request
        var appCount = 0
        // Any failure while listing packages leaves appCount at 0 rather than aborting the
        // request.
        try {
            val packageInfos = packageManager?.getInstalledPackages(0)
            if (packageInfos != null && packageInfos.isNotEmpty()) {
                appCount = packageInfos.size
            }
        } catch (_: Exception) {
        }
        val model = viewModel
        // The PL flags default to true when the apply data lacks them or is null.
        val openAccountReq = CLOpenAccountReq(
            applyData?.applyEnterPoint,
            applyData?.applyId,
            applyData?.deviceTag,
            appCount,
            applyData?.plIsActive ?: true,
            applyData?.plIsInstall ?: true,
            applyData?.routerTag,
            businessType = businessType
        )
        // The result is posted to applyError, which initData binds to handler 1.
        AppToolkit.runRequest(
            model,
            VelleLixOpener(openAccountReq, null),
            model.applyError
        )
    }

    /**
     * Outcomes: alone use closes the page. An installment loan whose last prompt was not today,
     * outside "APPLY_CHECK_TAG", opens the transparent upgrade dialog page. Every other case shows
     * OpenFlexiRetainDialog.
     */
    fun showRetainDialog() {
        if (useType == "oc_use_type_alone") {
            finish()
            return
        }
        // The timestamp key is per phone number and defaults to 0. A never-set key therefore
        // counts as not today, and the prompt shows at most once per day.
        if (businessType == "INSTALLMENT_LOAN" &&
            !TimeUtils.isToday(
                SPUtils.getInstance().getLong("${BaseApplication.getInstance().user.phoneNumber}_APPLY_INSTALLMENT_BACK_DIALOG", 0L)
            )
        ) {
            // Under "APPLY_CHECK_TAG" no timestamp is stored and the retain dialog is shown
            // instead.
            if (!TextUtils.equals(applyData?.routerTag, "APPLY_CHECK_TAG")) {
                // The time is stored before navigating, so a second back press on the same day
                // skips this branch.
                SPUtils.getInstance().put(
                    "${BaseApplication.getInstance().user.phoneNumber}_APPLY_INSTALLMENT_BACK_DIALOG",
                    System.currentTimeMillis()
                )
                navigateToUrl("/credit_score/ol_upgrade_installment_trans_parent_dialog_activity", null)
                return
            }
        }
        val bean = LazyHolder.Companion.getInstall()
        OpenFlexiRetainDialog(this, applyData).show()
    }

    interface ALiFaceInitCallback {
        fun onSuccess(data: OcALiFaceInitData?)
        fun onFailed(errorMsg: String?)
    }

    /**
     * Camera info is read with the application context and uploaded on the IO scheduler; the
     * result arrives at ApplyBaseCallback with 0.
     */
    fun uploadCameraInfo() {
        val service: IApiCreditService = CreditRepository.getInstance().service
        val ocCameraInfo: OcCameraInfoBean =
            CameraUtils.getOcCameraInfo(BaseApplication.get())
        service.uploadCameraInfo(ocCameraInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApplyBaseCallback(this, 0))
    }

    /**
     * Reads the apply JSON and route id from the intent, not from the fields, so it works before
     * setupView's parsing. Nothing is sent when either is missing or no route matches.
     */
    fun uploadRouterData3(type: String) {
        Logger2.log(TAG, 3, "uploadRouterData >>> $type")
        val intent: Intent = getIntent()
        val applyDataJson = intent.getStringExtra("oc_apply_data")
        val curRouteId = intent.getIntExtra("oc_route_id", -1)
        if (!TextUtils.isEmpty(applyDataJson) && curRouteId != -1) {
            val ad = ScreenHelpers.parseJson(
                OcApplyData::class.java,
                applyDataJson
            ) as OcApplyData
            if (!ad.routeInfoList.isNullOrEmpty()) {
                // The first route whose id equals the intent's route id is used.
                val detail = ad.routeInfoList?.find {
                    it?.routeId == curRouteId
                }
                if (detail != null) {
                    CreditRepository.getInstance().service.uploadRouterData(
                        OcUploadRouterReq(
                            ad.applyId,
                            ad.routerTag,
                            detail.routePath,
                            type,
                            detail.routeId
                        )
                    ).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultObserver(6))
                }
            }
        }
    }

    /** The apply this page belongs to. */
    val applyId: String?
        get() = applyData?.applyId

    /** The apply's source type, as the apply data carries it. */
    val applyType: Int?
        get() = applyData?.applySource

    /** Set once the page has handled its first audit result. */
    var isFirstResume: Boolean = false

    /** Reports this page's component clicks and events under its class name. */
    val ocEventPageNameReporter: OcEventPageNameReporter? by lazy { OcEventPageNameReporter(javaClass.simpleName) }

    /** The page's step (need help) dialog. */
    val ocStepDialog: OcStepDialog by lazy { OcStepDialog(this) }

    /** The credit service the page's calls use. */
    val serviceCache: IApiCreditService
        get() = CreditRepository.getInstance().service

    /**
     * Shorthand for showing the loading dialog.
     */
    fun showLoadingDialog() {
        showLoadingDialog(true)
    }

    /**
     * A failed request: the loading dialog closes and the failure's message is toasted.
     */
    fun handleException(e: Throwable, viewModel: BaseViewModel?) {
        // The dialog is hidden first so the failure isn't left behind a spinner.
        showLoadingDialog(false)
        Logger2.log(TAG, 3, "handleException >>> ${viewModel?.javaClass?.simpleName}: ${e.message}")
        // A null exception message falls back to the generic failure string.
        ToastUtils.showShort(e.message ?: getString(com.galviza.jalrevo.R.string.cs_common_failed))
    }

    /**
     * Closes this page; when it is the last of the task, the app's home opens first, so the user
     * stays in the app.
     */
    fun finishCurrentActivityWithinApp() {
        // Without this, finishing the task's only activity would take the user out of the app.
        if (isTaskRoot) {
            ARouter.getInstance().build("/main/home").navigation()
        }
        finish()
    }

    /** The step passed: the router moves on to the next step and this page closes. */
    fun setResultAsPass() {
        // The "NEXT" upload and router advance are started before the page closes.
        submitNext()
        finish()
    }

    /**
     * The apply flow ends here: every open apply page closes (event 401, as in returnToHome).
     */
    fun setResultAsFinish() {
        // This page also receives event 401, but finish is called directly as well.
        EventBus.getDefault().post(MessageEvent(401))
        finish()
    }

    /** The cash loan home for [applyId]. */
    fun gotoClHome(applyId: String?) {
        ARouter.getInstance().build("/credit_score/cl_main_activity")
            .withString("applyId", applyId)
            .navigation(this)
    }

    /** The card home for [applyId]. */
    fun gotoOcHome(applyId: String?) {
        ARouter.getInstance().build("/credit_score/oc_main_activity")
            .withString("applyId", applyId)
            .navigation(this)
    }

    /** The card's repay page for this apply's product. */
    fun goOCRepaymentActivity() {
        // The business type is sent as the repay page's loan product.
        ARouter.getInstance().build("/credit_score/oc_repay_activity")
            .withString("loanProduct", businessType)
            .navigation(this)
    }

    /**
     * The card account's state kept under [OC_INFORMATION_KEY] (main order, route list); null
     * when none is kept.
     */
    fun getOCInformation(): OcInformation? {
        val json = SPUtils.getInstance().getString(OC_INFORMATION_KEY)
        // A missing or empty value yields null without parsing.
        if (TextUtils.isEmpty(json)) {
            return null
        }
        // Parse errors are logged and turned into null, so callers never see the exception.
        return try {
            Gson().fromJson(json, OcInformation::class.java)
        } catch (e: Exception) {
            Logger2.log(TAG, 3, "getOCInformation >>> ${e.message}")
            null
        }
    }
}
