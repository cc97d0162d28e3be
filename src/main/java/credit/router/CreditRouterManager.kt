/*
 * Drives a credit application through an ordered list of route nodes from the server, one page at
 * a time, and ends with a product-specific submission or result page. startApply resets the
 * per-application state and fires the init and router-list requests. Their results reach
 * CreditRouterCallback, and the next step then runs through handleRouterList, routerStart and
 * routerNext. Each node goes through interceptRouter to an RN module, a verify-info query or an
 * ARouter page via routerTarget. For the business-loan product the manager posts
 * NoticeCreditRoute* events instead of walking the list itself. EventBus messages move
 * currentIndex forward or back, and every index change is mirrored into CreditStateHolder's
 * processInfo.
 */
package credit.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.cache.CreditRepository.ApiInstanceHolder
import app.callback3.ResultObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseActivity
import android.app.Activity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.CreditProcessInfo
import com.galviza.jalrevo.credit.bean.RoutePageType
import com.galviza.jalrevo.credit.bean.RouterNodeInfo
import com.galviza.jalrevo.credit.bean.RouterPageInfo
import com.galviza.jalrevo.credit.bean.req.CLInitReq
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq
import com.galviza.jalrevo.credit.bean.req.OcApplyData
import com.galviza.jalrevo.credit.bean.req.OcLocationInfoReq
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.req.OcRouterReq
import com.galviza.jalrevo.credit.bean.req.QueryBusinessConfigReq
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountData
import com.galviza.jalrevo.credit.bean.resp.CLInitResp
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.ui.fragment.LoanCreditFragment
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.util.Utils
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.LoadingTransformer
import app.util.ObservableTransformerOnMain
import app.util.IntentFactory
import app.dialog3.DialogBuilder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import app.update.LocationManager2
import logging.Logger2 as AppLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import resources.R
import app.drawee.AppUtils2
import app.credit.state.CreditStateHolder
import theme.R as ThemeR

/**
 * The nested holder object keeps a single shared instance, and the instance registers itself on
 * EventBus as soon as it is constructed. All apply state lives in mutable fields on that instance,
 * so a new startApply overwrites whatever the previous application left.
 */
class CreditRouterManager {

    /**
     * Only startApply assigns this. Reading it before the first startApply, as handleRouterList
     * does, throws UninitializedPropertyAccessException. The weak reference means the fragment can
     * be collected while the manager keeps running.
     */
    lateinit var mLoanCreditFragmentRef: WeakReference<LoanCreditFragment>

    var applyId: String? = null
    var loanProduct: String? = null
    var source: String? = null
    var customerTag: String? = null
    /**
     * JSON text of the current node's neighbours. It is posted as-is with the next and previous
     * notices, and toNewBvnPage parses it as RouterNodeInfo. startApply clears it.
     */
    var routeNodeInfo: String? = null
    /**
     * Set by event 547. It lets routerNext accept an index different from currentIndex, and it
     * stops event 568 with eventObj 200 from stepping back.
     */
    var bvnVerified = false
    var loadingDialog: LoadingDialog? = null
    /**
     * Millisecond time of the last startApply that was not throttled. A value of 0 means there has
     * been no call yet, so the throttle check is skipped.
     */
    var lastApplyTime: Long = 0

    /**
     * Once toBorrowHome or gotoApplyResultPage sets this, routerStart, routerNext and doRouterPre
     * stop posting their notice events until the next startApply.
     */
    var routeHandled = false

    /**
     * Built on first access and handed to Java callers through the companion's getDisposables.
     */
    val disposables by lazy { CompositeDisposable() }

    var cashInstallment: Boolean? = false
    /**
     * Set to true before the permission check in uploadLocationInfo. A single attempt therefore
     * blocks later ones until startApply resets it, even when permission was missing.
     */
    var uploadLocation: Boolean? = false // 是否已上传定位信息
    /**
     * Stays at -1 unless startApply is given a value. For LOAN_WITHDRAW, 1 makes routerComplete
     * open the last-protocol page, and the value also travels as key_need_sign_type.
     */
    var signType = -1

    /**
     * Taken from the init response. A value of 1 makes gotoApplyResultPage show CreditBindSuccess
     * whatever the product is.
     */
    var sceneType: Int? = -1 // 场景类型（1:绑卡流程）
    /**
     * Ordered route nodes, which may include null entries. currentIndex and every index
     * calculation in this class refer to positions in this list.
     */
    var routerInfoList: List<OcRouterDetail?>? = null

    /**
     * 首次为-1
     */
    var currentIndex: Int = -1

    /**
     * Values 7 and 9 pick the flexi-loan borrow module in toBorrowHome. A null value is written to
     * the bundle as 7.
     */
    var accountType: Int? = null

    /**
     * setRouteIndex and decrementRouteIndex write the new index into this object in place and then
     * publish it to CreditStateHolder.
     */
    var processInfo: CreditProcessInfo? = null
    /**
     * These three URLs come from the init response. The card product uses pendingUrl for its
     * result link, and the cash-installment result page receives all three.
     */
    var errorUrl: String? = null
    var successUrl: String? = null
    var pendingUrl: String? = null

    /**
     * JSON array of RouterPageInfo that isDynamicRnRoute parses on every call. When it is null or
     * empty, dynamic lookup always returns null.
     */
    var routeListJson: String? = null

    var pendingRouteId: Int? = 0

    /**
     * Because registration happens in the constructor, the shared instance receives MessageEvent
     * posts from its creation onward, delivered on the main thread.
     */
    init {
        EventBus.getDefault().register(this)
    }

    companion object {
        private const val TAG = "CreditRouterManager"

        /**
         * Created when the companion is first initialised, through the nested holder object.
         * shared and getInstance() return the same instance.
         */
        @JvmField
        val shared: CreditRouterManager = mInstance.helper

        @JvmStatic
        fun getInstance(): CreditRouterManager = shared

        @JvmField
        val CREDIT_INTERCEPT_CODES = arrayOf(
            "FB_OPEN_ACCOUNT_NOT_ALLOW",
            "FB_OPEN_ACCOUNT_NOT_ALLOW_PP",
            "FB_OPEN_ACCOUNT_NOT_ALLOW_PP_EXIST"
        )

        private object mInstance {
            val helper = CreditRouterManager()
        }

        /**
         * Static bridges for Java callers. resumeRouterNext is private, so this wrapper is its
         * only way in from outside the class.
         */
        @JvmStatic
        fun resumeRouterNext(manager: CreditRouterManager) = manager.resumeRouterNext()

        @JvmStatic
        fun getDisposables(manager: CreditRouterManager): CompositeDisposable = manager.disposables

        @JvmStatic
        fun showBusinessFailedDialog(manager: CreditRouterManager, message: String) =
            manager.showBusinessFailedDialog(message)

        /**
         * PIN verification in place of a failed one-loop check: opens the PIN verification page
         * (business_type = [businessType]) from [activity]; a pass continues the route list, a
         * cancel (or an activity without a result launcher) steps the route index back, as a
         * failed one-loop query does.
         */
        @JvmStatic
        fun verifyPasswordTask(manager: CreditRouterManager, activity: Activity, businessType: Boolean) {
            // The PIN page intent is built through ARouter with business_type set and then wrapped
            // by getSecurityLockIntent before launch.
            val intent = IntentFactory.getSecurityLockIntent(
                BaseApplication.getContext(),
                ARouter.getInstance().build("/account/pin_safe_verification")
                    .withBoolean("business_type", businessType)
            )
            if (activity is BaseActivity) {
                activity.startActivityLauncher.forResult(intent) { result ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        manager.resumeRouterNext()
                    } else {
                        // Stepping back makes the next routerNext dispatch the same node again.
                        // For example, with currentIndex at 3 on the one-loop node, the index
                        // becomes 2 and the next advance returns to 3.
                        manager.decrementRouteIndex()
                    }
                }
            } else {
                manager.decrementRouteIndex()
            }
        }

    }

    /**
     * 开始申请
     * @param loanCreditFragment LoanCreditFragment
     * @param source String? 信用申请来源
     * @param product String? 业务类型
     * @param applyId String? 订单ID
     */
    fun startApply(
        loanCreditFragment: LoanCreditFragment,
        source: String? = "OTHER",
        product: String?,
        signType: Int = -1,
        applyId: String? = null,

        ) {
        AppLog.log(TAG, 3, "startApply >>> product=$product")
        // 防止重复请求
        val currentApplyTime = System.currentTimeMillis()
        // A second call for the same product within 1500 ms of the last accepted call is dropped.
        // For example, a last time of 10000 and a current time of 11200 differ by 1200, so the
        // call is intercepted. A different product is never throttled. Because lastApplyTime is
        // not updated when a call is dropped, the window is always measured from the last accepted
        // call.
        val needIntercept =
            (lastApplyTime > 0) && (currentApplyTime - lastApplyTime < 1500L)
        if (product == loanProduct && needIntercept) {
            AppLog.log(TAG, 5, "startApply >>> intercept repeat apply")
            return
        }
        lastApplyTime = currentApplyTime

        // This resets per-application state. currentIndex returns to -1 so the first routerNext
        // picks node 0 or 1. customerTag, sceneType, accountType, cashInstallment and the three
        // URLs keep their previous values.
        mLoanCreditFragmentRef = WeakReference(loanCreditFragment)
        currentIndex = -1
        this.source = source
        this.signType = signType
        this.loanProduct = product
        this.applyId = applyId
        bvnVerified = false
        routeHandled = false
        uploadLocation = false
        routerInfoList = null
        processInfo = null
        routeNodeInfo = null
        routeListJson = null

        AppLog.log(TAG, 3, "queryBusinessConfig >>>")
        // This config query runs alongside the route request below. Its result goes to
        // CreditRouterCallback with tag 2, and nothing fixes the order in which the two results
        // arrive.
        val configReq = QueryBusinessConfigReq(listOf("APP_COMMON_CONFIG"))
        ApiInstanceHolder
            .getInstance()
            .service
            .queryBusinessConfig(configReq)
            .compose(ObservableTransformerOnMain())
            .subscribe(CreditRouterCallback(this, 2))

        // With no applyId, the init call runs first. doOnNext stores applyId, sceneType and the
        // URLs on the main thread before flatMap requests the router list on io with the new
        // applyId. With an applyId, only the router-list request runs.
        val observable = if (applyId.isNullOrEmpty()) {
            ApiInstanceHolder
                .getInstance()
                .service
                .clInitApply(CLInitReq(source, product, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(::initRouterInfo)
                .observeOn(Schedulers.io())
                .flatMap(::clInitRouter)
        } else {
            //查询路由列表
            routerListObservable(loanProduct, source, applyId)
        }
        // Both branches emit an OcRouterResp, which is moved to the main thread, wrapped in the
        // fragment's loading transformer and delivered to CreditRouterCallback with tag 4.
        observable.compose(ObservableTransformerOnMain())
            .compose(LoadingTransformer(WeakReference<BaseFragment>(mLoanCreditFragmentRef.get()), 0))
            .subscribe(CreditRouterCallback(this, 4))
    }

    /**
     * 通过订单来源或者是订单ID，查询路由列表
     */

    fun routerListObservable(
        loanProduct: String?,
        source: String?,
        applyId: String?,
    ): Observable<OcRouterResp> {
        AppLog.log(TAG, 3, "routerListObservable >>> $loanProduct, $source, $applyId")
        val openAccountReq = OcRouterReq(
            loanProduct = loanProduct,
            channelEnum = source,
            applyId = applyId
        )
        // Returns the service observable without subscribing and without choosing schedulers, so
        // the caller decides the threading.
        return ApiInstanceHolder
            .getInstance()
            .service
            .getRouterList(openAccountReq)
    }

    /**
     * 初始化路由信息
     * @param resp CLInitResp
     */
    private fun initRouterInfo(resp: CLInitResp) {
        // A null data block writes null into all five fields, replacing any earlier values.
        val data = resp.data
        applyId = data?.applyId
        sceneType = data?.sceneType
        successUrl = data?.successUrl
        pendingUrl = data?.pendingUrl
        errorUrl = data?.errorUrl
    }


    private fun clInitRouter(resp: CLInitResp): Observable<OcRouterResp> {
        // Uses the applyId from the response itself. initRouterInfo has already stored the same
        // value on the field.
        return routerListObservable(loanProduct, source, resp.data?.applyId)
    }

    /**
     * 直接发起开户
     */
    private fun submitDirectly() {
        AppLog.log(TAG, 3, "submitDirectly >>> loanProduct=$loanProduct")
        // Shows the loading dialog over the top activity. This method never dismisses it.
        showLoading()
        val openVelleLixReq = CLOpenAccountReq(
            channelEnum = source,
            applyId = applyId,
            appNum = getInstalledPackageCount(),
            businessType = customerTag,
            loanProduct = loanProduct
        )

        ApiInstanceHolder
            .getInstance()
            .service
            .openVelleLix(openVelleLixReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreditRouterCallback(this, 5))
    }

    /**
     * The business-loan product opens the account directly. Every other product first queries its
     * sign status, and flatMap then sends the open-account request without looking at that status
     * value. The result goes to CreditRouterCallback with tag 0.
     */
    fun applySubmit() {
        AppLog.log(TAG, 3, "applySubmit >>> loanProduct=$loanProduct")
        if (isBusinessLoan()) {
            submitDirectly()
            return
        }
        showLoading()
        // 先查询签约状态，再发起开户
        ApiInstanceHolder
            .getInstance()
            .service
            .querySignStatus(loanProduct)
            .compose(ObservableTransformerOnMain())
            .observeOn(Schedulers.io())
            .flatMap {
                ApiInstanceHolder
                    .getInstance()
                    .service
                    .openVelleLix(
                        CLOpenAccountReq(
                            channelEnum = source,
                            applyId = applyId,
                            appNum = getInstalledPackageCount(),
                            businessType = customerTag,
                            loanProduct = loanProduct
                        )
                    )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreditRouterCallback(this, 0))
    }

    fun routerStart() {
        AppLog.log(TAG, 3, "routerStart >>>")
        val isBusiness = isBusinessLoan()
        if (isBusiness) {
            // Publishes the current processInfo so later index syncs in interceptRouter can write
            // into it.
            CreditStateHolder.getInstance().lastProcessInfo = processInfo

            AppLog.log(TAG, 3, "doRouterStart >>> routerInfoList=$routerInfoList")
            // 排除权限路由
            val list = routerInfoList?.filter { it?.routePath != "oc_permission_router" }

            if (!routeHandled) {
                CommonUtils.postEventWithContent(
                    "NoticeCreditRouteStart",
                    (HandlerWrapper.getInstance().gson as Gson).toJson(list),
                    JSONObject().apply {
                        put("applyId", applyId)
                        put("loanProduct", loanProduct)
                        put("customerTag", customerTag)
                        put("bindCard", false)
                    }.toString()
                )
            }
        } else {
            // Right after startApply, currentIndex is -1, so this runs the first-step branch of
            // routerNext.
            routerNext(currentIndex)
        }
    }

    /**
     * The business-loan product only posts the raw routeNodeInfo and leaves the index alone. Other
     * products check curIndex against currentIndex, move one node forward and dispatch that node,
     * or finish when they pass the end.
     */
    fun routerNext(curIndex: Int) {
        AppLog.log(TAG, 3, "routerNext >>>")
        val isUIRender = isBusinessLoan()
        if (isUIRender) {
            AppLog.log(TAG, 3, "doRouterNext >>> routeNodeInfo=$routeNodeInfo")
            if (!routeHandled) {
                CommonUtils.postEventWithContent(
                    "NoticeCreditRouteNext",
                    routeNodeInfo, null
                )
            }
        } else {
            val anyVerified = bvnVerified
            // The index is corrected only after BVN verification. For example, with currentIndex
            // at 2 and a call with 4 after event 547, currentIndex becomes 4 and node 5 is
            // dispatched.
            if (curIndex != -1 && curIndex != currentIndex && anyVerified) {
                //异常：矫正角标
                AppLog.log(TAG, 4, "anyVerified, need fix route index")
                currentIndex = curIndex
            }

            // Any other mismatch stops the flow with toast code-0 and reports it. Callers that
            // pass currentIndex always get past this check.
            if (curIndex != currentIndex) {
                AppLog.log(TAG, 3, "角标校验 $curIndex : $currentIndex")
                ToastUtils.showLong("Sorry, the service is unavailable now (code-0)")
                Analytics.getInstance().sendEvent(
                    "CreditRouterManager_routerNext",
                    mapOf(
                        "loanProduct" to loanProduct,
                        "applyId" to applyId,
                        "errorMsg" to "curIndex != mCurrentIndex"
                    )
                )
                return
            }
            // 首次路由时，若第一个为权限路由则跳过
            val nextIndex = if (currentIndex == -1) {
                // From -1, the first step lands on 1 when node 0 is a permission node, and on 0
                // otherwise. The permission node is handled by the fragment's checkPermission call
                // in handleRouterList.
                if (isPermissionRouterFirst()) 1 else 0
            } else {
                currentIndex + 1
            }

            // The index is committed before dispatch. A failure in routerTarget undoes it with
            // --currentIndex, so the same node is tried again.
            setRouteIndex(nextIndex)
            // A null list counts as size 0, so it goes straight to routerComplete. With 4 nodes
            // and currentIndex at 3, nextIndex 4 completes the flow.
            if (nextIndex >= (routerInfoList?.size ?: 0)) {

                routerComplete()
            } else if (nextIndex >= 0) {
                val routerDetail = routerInfoList?.get(nextIndex)
                interceptRouter(routerDetail)
            } else {
                // This branch is reached only when currentIndex was below -1. For example, -2
                // gives -1, and toast code-1 is shown.
                ToastUtils.showLong("Sorry, the service is unavailable now (code-1)")
                Analytics.getInstance().sendEvent(
                    "CreditRouterManager_routerNext",
                    mapOf(
                        "loanProduct" to loanProduct,
                        "applyId" to applyId,
                        "errorMsg" to "nextRouteIndex < 0"
                    )
                )
            }
        }
    }

    /**
     * 第一个是否为权限路由
     */
    fun isPermissionRouterFirst(): Boolean {
        // With a null list this returns false. An empty, non-null list throws from get(0).
        val first = routerInfoList?.get(0)?.routePath
        return TextUtils.equals("oc_permission_router", first)
    }

    /**
     * 通过路由ID获取路由路径
     * @param routeId Int
     * @return String
     */
    fun getRoutePathById(routeId: Int?): String? {
        AppLog.log(TAG, 3, "getRoutePathById >>> routeId=$routeId")
        // Returns the first match. A null routeId matches a node whose routeId is also null.
        return routerInfoList?.firstOrNull { it?.routeId == routeId }?.routePath
    }

    /**
     * 获取路由在列表中的索引
     * @param routeId Int
     * @return Int
     */
    fun getCurRouteIndex(routeId: Int?, withPermissionCalibration: Boolean = true): Int {
        AppLog.log(TAG, 3, "getCurRouteIndex >>> routeId=$routeId")
        val index = routerInfoList?.indexOfFirst {
            routeId == it?.routeId
        } ?: -1
        // With calibration on, the permission node is not counted. For the list [permission, A,
        // B], B's raw index 2 becomes 1. A missing routeId stays at -1.
        if (withPermissionCalibration && index >= 0 && isPermissionRouterFirst()) {
            return index - 1
        }
        return index
    }

    /**
     * 路由退出
     */
    fun routerExit(index: Int) {
        // The business-loan product posts the previous-node notice instead. For other products,
        // the index moves back only when the caller's index equals currentIndex. For example,
        // routerExit(3) at 3 gives 2, so the next advance re-dispatches node 3.
        AppLog.log(TAG, 3, "routerExit >>> $index")
        if (isBusinessLoan()) {
            doRouterPre()
            return
        }
        val curIndex = currentIndex
        if (index == curIndex) {
            currentIndex = curIndex - 1
            setRouteIndex(curIndex - 1)
        } else {
            AppLog.log(TAG, 3, "角标校验 $index : $curIndex")
        }
    }

    /**
     * 继续执行路由
     */
    private fun resumeRouterNext() {
        routerNext(currentIndex)
    }

    /**
     * 跳转至 /account/upgrade，并附带当前路由节点信息
     */
    fun toNewBvnPage(curRouteId: Int?, routePath: String) {
        AppLog.log(TAG, 3, "toNewBvnPage >>> curRouteId=$curRouteId, routePath=$routePath")
        // Both a parse exception and a null result end here in toast code-3 without navigation.
        val res = kotlin.runCatching {
            HandlerWrapper.getInstance()
                .fromJson(routeNodeInfo, RouterNodeInfo::class.java) as RouterNodeInfo?
        }
        val routerNode = res.getOrNull()
        if (routerNode == null) {
            AppLog.e(TAG, "toNewBvnPage >>> routerNode is null")
            ToastUtils.showLong("Sorry, the service is unavailable now (code-3)")
            return
        }
        val queryIndex = routePath.indexOf("?")
        val sb = StringBuilder(routePath)
        if (queryIndex != -1) {
            // 已带查询参数时，继续追加参数
            sb.append("&")
        } else {
            sb.append("?")
        }
        // A null route id is written as the literal text "null". For "/p" with ids 3, 2 and 4 this
        // gives "/p?current=3&prev=2&next=4", and for "/p?a=1" it gives
        // "/p?a=1&current=3&prev=2&next=4". The result travels as jump_url to /account/upgrade.
        val targetBvnUrl = sb.append("current=" + routerNode.current?.routeId)
            .append("&prev=" + routerNode.prev?.routeId)
            .append("&next=" + routerNode.next?.routeId)
            .toString()

        AppLog.log(TAG, 3, "toNewBvnPage >>> targetBvnUrl=$targetBvnUrl")
        // The built URL reaches /account/upgrade as its jump_url extra.
        routerTarget(
            curRouteId,
            "/account/upgrade",
            targetBvnUrl
        )
    }

    /**
     * 执行路由组装
     * @param curRouteId Int?
     * @param routerPath String
     * @param url String?
     */
    fun routerTarget(curRouteId: Int?, routerPath: String?, url: String?) {
        AppLog.log(TAG, 3, "routerTarget, routeId=$curRouteId, routerPath=$routerPath, url=$url")

        // With no top activity, nothing happens and currentIndex stays advanced.
        val topActivity = ActivityUtils.getTopActivity() ?: return

        // A snapshot of the application with null route nodes removed. It is sent twice below,
        // under oc_apply_data and ext_business_data.
        val ocApplyData = (HandlerWrapper.getInstance().gson as Gson).toJson(
            OcApplyData(
                applyEnterPoint = source,
                applyId = applyId,
                sceneType = sceneType,
                routerTag = customerTag,
                product = loanProduct,
                routeInfoList = routerInfoList?.filterNotNull()

            )
        )
        kotlin.runCatching {
            // Only the path goes to ARouter's build. The query string is turned into extras by
            // parseQueryString, so "/x?a=1" opens /x with a=1 attached.
            val targetUri = Uri.parse(routerPath)
            val post = IntentFactory.parseQueryString(
                ARouter.getInstance().build(targetUri.path),
                targetUri.query
            )
            if (!TextUtils.isEmpty(url)) {
                post.withString("jump_url", url)
            }
            // Only the add-card route gets these two extra flags. The comparison uses the full
            // routerPath, including any query string.
            if (TextUtils.equals(routerPath, "/coreImpl/add_new_card")) {
                post.withLong("business_type", 1L)
                post.withBoolean("me_bind_bank_card", true)
            }
            post.withString("applyId", applyId)
                .withInt("oc_current_router_index", currentIndex)
                .withString("oc_business_type", loanProduct)
                .withInt("key_need_sign_type", signType)
                .withInt("oc_scene_type", sceneType ?: -1)
                .withInt("oc_route_id", curRouteId ?: -1)
                .withString("oc_apply_data", ocApplyData)
                .withString("ext_business_data", ocApplyData)
                .withString("businessType", loanProduct)
                .withString("jump_source", loanProduct)
                .withInt("extra_type", 1)
                .navigation(topActivity, 1000)
        }.onSuccess {
            AppLog.log(TAG, 3, "routerTarget >>> success")
        }.onFailure {
            AppLog.e(TAG, "routerTarget >>> failed, ${it.message}")
            // An exception while building or navigating steps currentIndex back one, so the next
            // routerNext dispatches the same node again. The exception message is shown in a
            // toast.
            --currentIndex
            ToastUtils.showLong(it.message)
        }
    }

    /**
     * 路由至最后一个阶段
     */
    fun routerComplete() {
        AppLog.log(TAG, 3, "routerComplete >>> product = $loanProduct")
        // The choice of ending depends only on loanProduct. Any product not listed falls to the
        // raise-amount request, whose result goes to CreditRouterCallback with tag 6.
        when (loanProduct) {
            "LOAN_WITHDRAW" -> {
                // For LOAN_WITHDRAW, a sign type of 1 opens the protocol page with no route id.
                // Any other value goes to the borrow home module.
                if (signType == 1) {
                    routerTarget(
                        null,
                        "/credit_score/cl_last_protocol_activity",
                        null,
                    )
                } else {
                    toBorrowHome()
                }
            }
            "OK_CARD" -> {
                routerTarget(
                    null,
                    "/credit_score/oc_last_protocol_activity",
                    null,
                )
            }

            "CASH_LOAN",
            "CASH_INSTANT_LOAN", "INSTALLMENT_LOAN",
            "JALREVO_CARD", "JALREVO_BUSINESS_LOAN",
            -> {
                // All products listed here submit through applySubmit. The business-loan product
                // takes its direct open-account path there.
                applySubmit()
            }
            else -> {
                AppLog.log(TAG, 3, "upgradeVelleLix, mApplyId = $applyId,  mProduct = $loanProduct")
                ApiInstanceHolder
                    .getInstance()
                    .service
                    .installmentRaiseAmountV2(applyId, null, this.loanProduct)
                    .compose(ObservableTransformerOnMain())
                    .subscribe(CreditRouterCallback(this, 6))
            }
        }
    }

    fun interceptRouter(routerDetail: OcRouterDetail?) {
        AppLog.log(TAG, 3, "interceptRouter >>>")
        // By the time this check runs, routerNext has already moved the index to this node. A null
        // path only shows toast code-2.
        if (routerDetail?.routePath == null) {
            ToastUtils.showLong("Sorry, the service is unavailable now (code-2)")
            return
        }
        // For bare names such as "oc_person_info_router?type=1", Uri.parse produces a relative URI
        // whose path is "oc_person_info_router". The static table below can therefore match on the
        // name while ignoring the query.
        val targetUri = Uri.parse(routerDetail.routePath)
        AppLog.log(TAG, 3, "router path = ${targetUri.path}")

        val curRouteId = routerDetail.routeId ?: -1
        val routePath = routerDetail.routePath ?: ""

        // One bundle is shared by every RN target. scene is LOAN_BORROW for LOAN_WITHDRAW and
        // LOAN_CREDIT otherwise, and a few cases below overwrite it.
        val bundle = Bundle()
        bundle.putString("applyId", applyId)
        bundle.putString("loanProduct", loanProduct)
        bundle.putString(
            "scene",
            if (TextUtils.equals(loanProduct, "LOAN_WITHDRAW")) "LOAN_BORROW" else "LOAN_CREDIT"
        )
        bundle.putString("routePath", routePath)
        bundle.putString("routeInfo", routeNodeInfo)
        bundle.putInt("routeId", curRouteId)

        val isUIRender = isBusinessLoan()
        if (isUIRender) {
            // 同步业务流程中当前路由的索引
            CreditStateHolder.getInstance().lastProcessInfo?.currentIndex =
                getCurRouteIndex(curRouteId, false)
            // Looks the node up by routeId in the dynamic config. RN and H5 entries with a name
            // take over the dispatch, and any other entry falls through to the static table.
            val dynamicRouteInfo = isDynamicRnRoute(routerDetail.routeId, null)
            if (dynamicRouteInfo != null) {
                val dynamicRouterPath = dynamicRouteInfo.name
                val dynamicRouterType = dynamicRouteInfo.type
                AppLog.log(
                    TAG, 3,
                    "isDynamicRnRoute, intercept >>> routeType=$dynamicRouterType, routePath=$dynamicRouterPath"
                )

                // 动态路由: RN
                if (dynamicRouterPath != null && dynamicRouterType == RoutePageType.RN.code) {
                    AppLog.log(TAG, 5, "isDynamicRnRoute, jump rn page >>> $dynamicRouterPath")
                    AppUtils2.goToRnPage(
                        bundle,
                        dynamicRouterPath
                    )
                    return
                }

                // 动态路由: H5
                if (dynamicRouterPath != null
                    && dynamicRouterType == RoutePageType.H5.code
                ) {
                    AppLog.log(TAG, 5, "isDynamicRnRoute, jump h5 page >>> $dynamicRouterPath")
                    // For an H5 entry, the configured name serves as the base path that
                    // toNewBvnPage extends with the current, previous and next route ids.
                    toNewBvnPage(curRouteId, dynamicRouterPath)
                    return
                }
                AppLog.log(TAG, 4, "isDynamicRnRoute, intercept >>> continue")
            }
        }

        // Matching is on the path alone. Every listed case returns, and an unmatched path
        // continues to the rn_host check and then to routerTarget.
        when (targetUri.path) {
            "oc_one_loop_rn_router" -> {
                AppUtils2.goToRnPage(bundle, "LoanOneLoop")
                return
            }
            "/credit_score/oc_all_verify_activity" -> {
                getVerifyInfo(routerDetail.routeId, routerDetail.routePath)
                return
            }
            "oc_loan_expectation_router" -> {
                AppUtils2.goToRnPage(bundle, "LoanExpectation")
                return
            }
            "oc_bank_verify_router" -> {
                AppUtils2.goToRnPage(bundle, "BankVerify")
                return
            }
            "/account/upgrade" -> {
                // The business-loan product builds the BVN jump URL. Other products first query
                // all verify info and let AuthRouteCallback decide.
                if (isBusinessLoan()) {
                    toNewBvnPage(curRouteId, routePath)
                    return
                }
                getVerifyInfo(routerDetail.routeId, routerDetail.routePath)
                return
            }
            "oc_opay_reverse_router" -> {
                AppUtils2.goToRnPage(bundle, "LoanOpayReverse")
                return
            }
            "/coreImpl/use_new_card" -> {
                getVerifyInfo(routerDetail.routeId, routerDetail.routePath)
                return
            }
            "/credit_score/all_operate_one_loop_activity" -> {
                AppLog.log(TAG, 3, "querySkipOneLoop >>>")
                // Asks whether the one-loop step can be skipped, and hands the answer to
                // CreditRouterCallback with tag 3.
                ApiInstanceHolder
                    .getInstance()
                    .service
                    .querySkipOneLoop()
                    .compose(ObservableTransformerOnMain())
                    .subscribe(CreditRouterCallback(this, 3))
                return
            }
            "/settings/upgrape-kyc/verify" -> {
                if (isBusinessLoan()) {
                    toNewBvnPage(curRouteId, routePath)
                    return
                }
                // Other products open the KYC router activity and pass the original node path
                // along as its jump_url.
                routerTarget(curRouteId, "/credit_score/oc_kyc_router_activity", routerDetail.routePath)
                return
            }
            "oc_person_info_router" -> {
                // Passes the node's own type query parameter, which is null when absent, to the
                // personal-info module.
                bundle.putString("type", targetUri.getQueryParameter("type"))
                AppUtils2.goToRnPage(bundle, "PersonalInfoV2")
                return
            }
            "oc_add_contact_rn_router" -> {
                AppUtils2.goToRnPage(bundle, "LoanContact")
                return
            }
            "oc_business_expectation_rn_router" -> {
                AppUtils2.goToRnPage(bundle, "LoanBusinessExpectation")
                return
            }
            "oc_bank_auth_router" -> {
                AppUtils2.goToRnPage(bundle, "BankAuth")
                return
            }
            "oc_one_loop_router" -> {
                getOneLoopData(applyId)
                return
            }
            "oc_verify_kyc_bvn_rn_router" -> {
                // Here scene becomes the product itself instead of LOAN_BORROW or LOAN_CREDIT.
                bundle.putString("scene", loanProduct)
                bundle.putString("type", "3")
                AppUtils2.goToRnPage(bundle, "LoanKycHome")
                return
            }
            "oc_verify_kyc_both_rn_router" -> {
                bundle.putString("both", "1")
                bundle.putString("scene", loanProduct)
                bundle.putString("businessType", customerTag)
                AppUtils2.goToRnPage(bundle, "LoanKycVerify")
                return
            }
            "oc_verify_face_rn_router" -> {
                AppUtils2.goToRnPage(bundle, "LoanFaceVerify")
                return
            }
            "/coreImpl/bind_new_bank_account" -> {
                getVerifyInfo(routerDetail.routeId, routerDetail.routePath)
                return
            }
            "oc_business_info_rn_router" -> {
                AppUtils2.goToRnPage(bundle, "LoanBusinessInfo")
                return
            }
            "oc_verify_otp_rn_router" -> {
                AppUtils2.goToRnPage(bundle, "LoanOtpVerify")
                return
            }
            "/coreImpl/add_new_card" -> {
                getVerifyInfo(routerDetail.routeId, routerDetail.routePath)
                return
            }
        }

        val originPath = routerDetail.routePath
        if (originPath != null && originPath.isNotBlank()) {
            // 检查是否为动态路由 RN 路径，如：arouter://coreImpl/rn_host?rn_module_name=LoanBorrowHome
            val trimmedPath = originPath.trim()
            // The prefix test ignores case and also needs the module parameter to be present, so
            // "/coreImpl/rn_host" with no rn_module_name falls through to routerTarget.
            if ((trimmedPath.startsWith("arouter://coreImpl/rn_host", ignoreCase = true)
                        || trimmedPath.startsWith("/coreImpl/rn_host", ignoreCase = true))
                && trimmedPath.contains("rn_module_name=", ignoreCase = true)
            ) {
                // An rn_host path with an empty module name shows toast code-4 and does not
                // navigate.
                val dynamicRnModuleName = extractRnModuleName(originPath)
                if (!dynamicRnModuleName.isNullOrBlank()) {
                    AppLog.log(TAG, 3, "interceptRouter >>> dynamic rn_host, moduleName=$dynamicRnModuleName")
                    AppUtils2.goToRnPage(
                        bundle,
                        dynamicRnModuleName
                    )
                    return
                }
                AppLog.e(TAG, "interceptRouter >>> dynamic rn_host but module name is empty, routePath=$originPath")
                ToastUtils.showLong("Sorry, the service is unavailable now (code-4)")
                return
            }
        }

        // Every remaining path goes through routerTarget whole, so its query string becomes
        // extras.
        routerTarget(curRouteId, originPath, null)
    }

    /**
     * 上传定位信息
     */
    fun uploadLocationInfo() {

        AppLog.log(TAG, 3, "uploadLocationInfo >>> mUploadLocation = $uploadLocation")
        val locationData = LocationManager2.getInstance().getLocationRecord()
        // The upload runs only when a location record exists and no upload has been made since
        // startApply. The flag is set before the permission check, so one call uses up the
        // attempt.
        if (uploadLocation == false && locationData != null) {
            uploadLocation = true
            val applyId = applyId
            // OK_CARD is sent as "flexi" and every other product as "flexi cash". The node detail
            // is "trade" for LOAN_WITHDRAW and "credit" otherwise.
            val scene =
                if (TextUtils.equals(loanProduct, "OK_CARD")) "flexi" else "flexi cash"
            val businessType =
                if (TextUtils.equals(loanProduct, "LOAN_WITHDRAW")) "trade"
                else "credit"

            // Either the configured location permission or the coarse location permission is
            // enough.
            if (PermissionUtils.isGranted(AppConfig.getLocationPermission()) || PermissionUtils.isGranted(
                    "android.permission.ACCESS_COARSE_LOCATION"
                )) {
                // The record is read a second time here, and a null result only logs.
                val location = LocationManager2.getInstance().getLocationRecord()
                if (location == null) {
                    AppLog.e("uploadLocationInfo", "location is null")
                    return
                }
                val latitude = location.latitude
                val longitude = location.longitude
                ApiInstanceHolder
                    .getInstance()
                    .service
                    .uploadLocationInfo(
                        OcLocationInfoReq(
                            latitude,
                            longitude,
                            applyId,
                            uploadNode = scene,
                            uploadNodeDetail = businessType
                        )
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ResultObserver(5))
            }
        }
    }

    /**
     * 从动态路由配置中查找路由页面信息
     * @param routeId Int?
     * @param pagePath String?
     * @return RouterPageInfo?
     */
    fun isDynamicRnRoute(routeId: Int?, pagePath: String?): RouterPageInfo? {
        // Returns null when the config JSON is empty, when both keys are null, when the list is
        // empty, or when parsing fails. A non-null routeId takes priority.
        AppLog.log(TAG, 3, "isDynamicRnRoute >>> routeId=$routeId, routePath=$pagePath")
        if (TextUtils.isEmpty(routeListJson)) {
            return null
        }
        if (routeId == null && pagePath == null) {
            AppLog.e(TAG, "isDynamicRnRoute >>> routeId and routePath are null")
            return null
        }
        kotlin.runCatching {
            val listType = object : TypeToken<List<RouterPageInfo>>() {}.type
            val list: List<RouterPageInfo> = HandlerWrapper
                .getInstance()
                .fromJson(routeListJson, listType) as List<RouterPageInfo>
            return if (list.isEmpty()) {
                null
            } else if (routeId != null) {
                // Matches on the params.routeId of each entry.
                list.firstOrNull { it.params?.routeId == routeId }
            } else {
                list.firstOrNull {
                    // A substring match. pagePath "LoanContact" matches a name of "LoanContact"
                    // and also any longer name that contains it. The first entry in list order
                    // wins.
                    it.name?.contains(pagePath!!) == true
                }
            }
        }.onFailure {
            AppLog.e(TAG, "isDynamicRnRoute >>> error , $it")
        }
        return null
    }

    /**
     * 从路由路径中提取动态路由 RN 模块名称
     *
     * 默认约定：
     * routePath = arouter://coreImpl/rn_host?rn_module_name=LoanBorrowHome
     *
     * @param routePath 路由路径
     * @return RN 模块名称
     */
    private fun extractRnModuleName(routePath: String?): String? {
        val text = routePath?.trim().orEmpty()
        if (text.isBlank()) {
            return null
        }
        runCatching {
            Uri.parse(text).getQueryParameter("rn_module_name")
        }.onSuccess { moduleName ->
            if (!moduleName.isNullOrBlank()) {
                return moduleName.trim()
            }
        }.onFailure {
            AppLog.log(TAG, 5, "extractRnModuleName >>> parse uri failed, ${it.message}")
        }
        // The fallback scan ignores case and takes the text up to the next '&'. For example,
        // "/coreImpl/rn_host?a=1&RN_MODULE_NAME=Foo&b=2" yields "Foo", although getQueryParameter
        // found nothing. An empty value gives null.
        val tagName = "rn_module_name="
        val index = text.indexOf(tagName, ignoreCase = true)
        if (index < 0) {
            return null
        }
        val valueStart = index + tagName.length
        val rawValue = text.substring(valueStart)
        val end = rawValue.indexOf('&')
        return (if (end >= 0) rawValue.substring(0, end) else rawValue).trim()
            .takeIf { it.isNotEmpty() }
    }


    /**
     * 发送返回上一个路由节点的通知
     */
    fun doRouterPre() {
        // Posts routeNodeInfo so the receiver can go back one node. It is suppressed once
        // routeHandled is set.
        AppLog.log(TAG, 3, "doRouterPre >>> routeNodeInfo=$routeNodeInfo")
        if (!routeHandled) {
            CommonUtils.postEventWithContent(
                "NoticeCreditRoutePrevious",
                routeNodeInfo, null
            )
        }
    }

    /**
     * Counts the entries returned by getInstalledPackages(0). A null or empty list, or any
     * exception, gives 0.
     */
    fun getInstalledPackageCount(): Int {
        val context: Context = BaseApplication.getContext()
        var count = 0
        try {
            val pm = context.packageManager
            val packageInfoList = pm?.getInstalledPackages(0)
            if (!packageInfoList.isNullOrEmpty()) {
                count = packageInfoList.size
            }
        } catch (e: Exception) {
        }
        return count
    }

    /**
     * 读取 credit_bind_times 中下划线后的次数
     */
    fun getCreditBindTimes(): Int {
        // Returns the part after the first underscore, parsed by CommonUtils.parseInt, so
        // "abc_3_5" gives the parse of "3". A value without an underscore returns 0.
        val bindTimes = SPUtils.get().getString("credit_bind_times")!!
        if (bindTimes.contains("_")) {
            return CommonUtils.parseInt(TextUtils.split(bindTimes, "_")[1])
        }
        return 0
    }

    /**
     * 进入借款首页
     */
    fun toBorrowHome() {
        AppLog.log(TAG, 3, "toBorrowHome >>> mAccountType=$accountType")

        // Marks the flow as handled before navigating, so later route notices are no longer
        // posted.
        routeHandled = true
        // Account types 7 and 9 open the flexi-loan module, and every other value, including null,
        // opens the borrow home module. Only that second branch can ever write the null-to-7
        // fallback.
        if (accountType == 7 || accountType == 9) {
            val bundle = Bundle().apply {
                putInt("accountType", accountType ?: 7)
            }
            AppUtils2.goToRnPage(bundle,
                "LoanBorrowFlexiLoan")
        } else {
            val bundle = Bundle().apply {
                putInt("accountType", accountType ?: 7)
            }
            AppUtils2.goToRnPage(
                bundle,
                "LoanBorrowHome"
            )
        }
    }


    /**
     * 查询全部认证信息
     */
    fun getVerifyInfo(curRouteId: Int?, routerPath: String?) {
        AppLog.log(TAG, 3, "getVerifyInfo >>> routerPath = $routerPath")
        // The verify-info result, together with the node path and route id, goes to
        // AuthRouteCallback, which picks the next move.
        ApiInstanceHolder
            .getInstance()
            .service
            .queryAllVerifyInfo()
            .compose(ObservableTransformerOnMain())
            .subscribe(AuthRouteCallback(this, routerPath, curRouteId))
    }

    /**
     * Decides only from the list argument, while routerStart then works from the routerInfoList
     * field. When the first node is a permission node, only the fragment's checkPermission runs
     * here. An empty or null list ends at the borrow home for LOAN_WITHDRAW and at applySubmit for
     * every other product.
     */
    fun handleRouterList(list: List<OcRouterDetail?>?) {
        AppLog.log(TAG, 3, "handleRouterList >>>")
        if (!list.isNullOrEmpty()) {
            // 首个路由为权限页时，先检查权限
            if (TextUtils.equals("oc_permission_router", list[0]?.routePath)) {
                AppLog.log(TAG, 3, "handleRouterList >>> checkPermission")
                mLoanCreditFragmentRef.get()?.checkPermission()
            } else {
                routerStart()
            }
        } else if (TextUtils.equals(loanProduct, "LOAN_WITHDRAW")) {
            toBorrowHome()
        } else {
            applySubmit()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        AppLog.log(TAG, 3, "onMessageEvent = ${event.eventType}")
        when {
            // Event types 9 and 560 both advance from currentIndex, so the index check in
            // routerNext always passes for them.
            event.eventType == 9 || event.eventType == 560 -> {
                AppLog.log(TAG, 3, "onMessageEvent routeNext= ${event.eventType}")
                routerNext(currentIndex)
            }
            // The flag is set before the advance, so the later index correction and the 568 guard
            // both see it.
            event.eventType == 547 -> {
                bvnVerified = true
                AppLog.log(TAG, 3, "mBvnVerified >>> success")
                resumeRouterNext()
            }

            event.eventType == 338 -> {
                uploadLocationInfo()
            }
            // Steps back only when the event content is exactly "1".
            event.eventType == 566 -> {
                if (TextUtils.equals(event.eventContent, "1")) {
                    routerExit(currentIndex)
                }
            }
            event.eventType == 568 -> {
                // eventObj is compared against the boxed Integer 200. Only that value combined
                // with bvnVerified avoids the step back.
                if (event.eventObj == 200 && bvnVerified) {
                    AppLog.log(TAG, 5, "mBvnVerified >>> no exit")
                } else {
                    routerExit(currentIndex)
                }
            }
            // Advances only when the content is "1".
            event.eventType == 275 -> {
                if (TextUtils.equals(event.eventContent, "1")) {
                    resumeRouterNext()
                }
            }

            // 退出 RN 路由页面
            event.eventType == 553 -> {
                val moduleName = event.eventContent
                AppLog.log(TAG, 3, "exitRNRouterPage >>> moduleName=$moduleName")
                // Looks the module name up by name substring. A business-loan RN match posts the
                // previous-node notice before the fixed module list is checked.
                val dynamicRouteInfo = isDynamicRnRoute(null, moduleName)
                if (isBusinessLoan() && dynamicRouteInfo != null && dynamicRouteInfo.type == RoutePageType.RN.code) {
                    AppLog.log(TAG, 5, "exitRNRouterPage >>> isDynamicRnRoute, routePath=${dynamicRouteInfo.name}")
                    doRouterPre()
                    return
                }
                when (moduleName) {
                    "OneLoopAct", "LoanContact", "BankAuth",
                    "PersonalInfoV2", "LoanBusinessInfo", "LoanFaceVerify",
                    "BVN", "LoanOneLoop", "LoanExpectation",
                    "LoanOpayReverse", "LoanOtpVerify", "LoanKycVerify",
                    "LoanKycHome", "LoanBusinessExpectation",
                    "ContactPage", -> {
                        // For the listed modules, the business-loan product posts the
                        // previous-node notice and other products move the index back one. Module
                        // names not in the list are ignored.
                        if (isBusinessLoan()) {
                            doRouterPre()
                        } else {
                            decrementRouteIndex()
                        }
                    }
                }
            }
        }


    }

    /**
     * 查询 OneLoop 数据
     */
    private fun getOneLoopData(applyId: String?) {
        AppLog.log(TAG, 3, "getOneLoopData >>>")
        ApiInstanceHolder
            .getInstance()
            .service
            .getOneLoopData(applyId)
            .compose(ObservableTransformerOnMain())
            .subscribe(CreditRouterCallback(this, 1))
    }

    /**
     * 路由索引回退一位，并同步到流程信息
     */
    fun decrementRouteIndex() {
        // The index is decremented before it is logged and mirrored. When processInfo is null,
        // also yields null, so CreditStateHolder's processInfo is cleared.
        val curIndex = --currentIndex
        AppLog.log(TAG, 3, "当前路由索引为 >>> $curIndex")

        CreditStateHolder.getInstance().processInfo = processInfo?.also {
            it.currentIndex = currentIndex
        }
    }

    /**
     * Same mirroring as decrementRouteIndex, including clearing the holder when processInfo is
     * null.
     */
    fun setRouteIndex(index: Int) {
        currentIndex = index
        AppLog.log(TAG, 5, "当前路由索引为 <<< $index")
        CreditStateHolder.getInstance().processInfo = processInfo?.also {
            it.currentIndex = index
        }
    }



    fun closeAllRoutePages() {
        AppLog.log(TAG, 3, "closeAllRoutePage >>>")
        kotlin.runCatching {
            // Works on a reversed copy, so finishing activities cannot disturb the loop. The loop
            // stops at the first HomeActivity it meets, and when there is none every activity in
            // the list is finished. Any exception is only logged.
            val list = Utils.getActivityList()
            // 从栈顶开始关闭，直到首页
            for (activity in list.toList().reversed()) {
                if (activity.javaClass == HomeActivity::class.java) {
                    break
                }
                ActivityUtils.finishActivity(activity, true)
            }
        }.onFailure {
            AppLog.e(TAG, it)
        }
    }

    fun isBusinessLoan(): Boolean {
        // This exact string comparison is the switch between posting events and walking the list
        // in most methods. A null product counts as false.
        val bizLoan = "JALREVO_BUSINESS_LOAN" == loanProduct
        return bizLoan
    }

    fun dismissLoading() {
        // Any exception from dismiss is swallowed, and the reference is cleared only when dismiss
        // succeeds.
        kotlin.runCatching {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun showLoading() {
        val topActivity = ActivityUtils.getTopActivity()
        // Checks the top activity's validity, then creates the dialog on its UI thread. A second
        // call replaces the stored reference.
        if (ActivityUtils.isValidActivityContext(topActivity) && topActivity != null) {
            topActivity.runOnUiThread {
                loadingDialog = LoadingDialog.show(topActivity, "")
            }
        }
    }

    fun showBusinessFailedDialog(message: String) {
        AppLog.log(TAG, 3, "showBusinessFailedDialog >>>")
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null) {
            // A confirm-only dialog with no listener. Nothing is shown when there is no top
            // activity.
            val builder = DialogBuilder(topActivity)
            builder.themeId = ThemeR.style.ppFlexiCashDialogTheme
            builder.icon = R.drawable.cs_cl_failed
            builder.message = message
            builder.positiveText = topActivity.getString(R.string.cs_confirm)
            builder.positiveListener = null
            val dialog = builder.create()
            dialog.show()
        }
    }



    fun gotoApplyResultPage(data: CLOpenAccountData, raiseAmount: Boolean? = null) {
        // Set first, so every branch below also stops the route notices.
        routeHandled = true
        AppLog.log(TAG, 3, "gotoApplyResultPage >>> data=$data, raiseAmount=$raiseAmount")

        // Scene type 1 takes priority over every product check.
        if (sceneType == 1) {
            AppUtils2.goToRnPage(null,
                "CreditBindSuccess")
            return
        }

        if (loanProduct == "JALREVO_CARD") {
            AppLog.log(TAG, 3, "gotoApplyResultPage >>> pendingUrl=$pendingUrl")
            if (!TextUtils.isEmpty(applyId) && !TextUtils.isEmpty(pendingUrl)) {
                // Needs both applyId and pendingUrl. The built link has "&applyId=…" appended
                // before it is opened, and the route pages are then closed back to the home
                // activity.
                val link = AppConfig.buildUrl(pendingUrl) + "&applyId=$applyId"
                AppCommonUtils.openLink(link)
                closeAllRoutePages()
            } else {
                ToastUtils.showLong("Service error, applyId=$applyId, pendingUrl=$pendingUrl")
            }
        } else if (cashInstallment == true) {
            val gson = HandlerWrapper.getInstance().gson as Gson
            val bundle = Bundle()
            bundle.putString("creditApplyId", applyId)
            bundle.putString("loanProduct", loanProduct)
            // The same serialized data is passed under both submitData and raiseAmountData, and
            // raiseAmount defaults to false.
            bundle.putString("submitData", gson.toJson(data))
            bundle.putString("raiseAmountData", gson.toJson(data))
            bundle.putString("successUrl", successUrl)
            bundle.putString("errorUrl", errorUrl)
            bundle.putString("pendingUrl", pendingUrl)
            bundle.putBoolean("raiseAmount", raiseAmount ?: false)

            AppUtils2.goToRnPage(
                bundle,
                "LoanCreditResult"
            )
        } else {
            // INSTALLMENT_LOAN opens the installment upgrade result page, and every other product
            // opens the general open-result page.
            val router =
                if (loanProduct == "INSTALLMENT_LOAN") {
                    "/credit_score/ol_upgrade_installment_result_activity"
                } else {
                    "/credit_score/ol_open_result_activity"
                }
            ARouter.getInstance()
                .build(router)
                .withString("cl_open_result", (HandlerWrapper.getInstance().gson as Gson).toJson(data))
                .withString("cl_loan_product_type", loanProduct)
                .navigation()
        }
    }

}
