package credit.router

import android.Manifest
import androidx.fragment.app.Fragment
import app.atm.ui.ActionCallback
import app.cache.CreditRepository
import app.deviceinfo.ConstantsHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.req.CLInitReq
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.req.OcRouterReq
import com.galviza.jalrevo.credit.bean.resp.CLInitData
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.util.SPUtils
import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Runs one credit card apply flow at a time: init, route list, the listed route pages in order,
 * then the sign-status check that opens the account. startApply resets the state.
 */
class OcApplyRouter {

    private var fragmentRef: WeakReference<Fragment>? = null

    val fragment: Fragment?
        get() = fragmentRef?.get()

    var productType: Int = 0
    var shuntType: Int = 0
    var signType: Int = -1
    var operateType: String? = null

    /** Channel of the apply entry. */
    var bizId: String? = null

    /** Apply id returned by the init call. */
    var userId: String? = null

    /** Customer tag returned with the route list, sent back as route tag when opening. */
    var applyId: String? = null

    /** The product being applied for. */
    var businessType: String? = null

    var initData: CLInitData? = null

    val sceneTypes: MutableList<String> = arrayListOf()
    val bindFailTimes: MutableList<OcRouterDetail> = arrayListOf()
    val routeList: MutableList<OcRouterDetail?> = arrayListOf()
    var routerIndex: Int = 0

    private val disposables = CompositeDisposable()

    companion object {
        @JvmField
        val lazyValue: Lazy<OcApplyRouter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { OcApplyRouter() }

        @JvmStatic
        fun getInstance(): OcApplyRouter = lazyValue.value

        @JvmStatic
        fun addDisposable(router: OcApplyRouter, d: Disposable) {
            router.disposables.add(d)
        }

        /**
         * Reads the count after the underscore of "credit_bind_times" ("<millis>_<count>").
         */
        @JvmStatic
        fun getCreditBindTimes(): Int {
            val bindTimes = SPUtils.get().getString("credit_bind_times") ?: return 0
            if (bindTimes.contains("_")) {
                return TextUtils.split(bindTimes, "_")[1].trim().toIntOrNull() ?: 0
            }
            return 0
        }

        /**
         * Replaces the route list with the response's; an empty list goes straight to the sign
         * status check, a leading permission route asks for permissions first.
         */
        @JvmStatic
        fun handleRouterResp(router: OcApplyRouter, resp: OcRouterResp) {
            router.routeList.clear()
            val routeInfoList = resp.data?.routeInfoList
            if (routeInfoList.isNullOrEmpty()) {
                router.checkInstallmentStatus()
                return
            }
            router.routeList.addAll(routeInfoList)
            if (router.routeList[0]?.routePath == "oc_permission_router") {
                router.routerIndex = 1
                router.checkPermissionsAndRoute()
            } else {
                router.routerIndex = 0
                router.routeNext()
            }
        }
    }

    fun startApply(
        productType: Int,
        shuntType: Int,
        product: String,
        fragment: BaseFragment,
        signType: Int,
        channelEnum: String,
        operateType: String?,
    ) {
        disposables.clear()
        fragmentRef = WeakReference(fragment)
        this.productType = productType
        this.shuntType = shuntType
        this.businessType = product
        this.signType = signType
        this.bizId = channelEnum
        this.operateType = operateType
        userId = null
        applyId = null
        initData = null
        sceneTypes.clear()
        bindFailTimes.clear()
        routeList.clear()
        routerIndex = 0

        showLoading(true)
        CreditRepository.instance.api.clInitApply(CLInitReq(channelEnum, product, CLInitReq.APPLY_SOURCE_JALREVO))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionCallback(12, this, fragment))
    }

    fun getRouterList(frag: BaseFragment) {
        showLoading(true)
        CreditRepository.instance.api.getRouterList(
            OcRouterReq(loanProduct = businessType, channelEnum = bizId, applyId = userId)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionCallback(11, this, frag))
    }

    /**
     * Opens the route page at routerIndex and steps past it; past the end, the sign status is
     * checked.
     */
    fun routeNext() {
        if (routerIndex >= routeList.size) {
            checkInstallmentStatus()
            return
        }
        val path = routeList[routerIndex]?.routePath
        routerIndex++
        if (path.isNullOrEmpty()) {
            routeNext()
        } else {
            navigateTo(path)
        }
    }

    fun navigateTo(path: String) {
        ARouter.getInstance().build(path)
            .withString("applyId", userId)
            .withString("loanProduct", businessType)
            .navigation()
    }

    /**
     * Asks for the location permissions not yet granted; with all granted it goes on at once.
     * The fragment's 1001 result calls onPermissionsHandled.
     */
    fun checkPermissionsAndRoute() {
        val frag = fragment as? BaseFragment
        val missing = arrayListOf(AppConfig.getLocationPermission(), Manifest.permission.ACCESS_COARSE_LOCATION)
            .filterNot { PermissionUtils.isGranted(it) }
        if (frag == null || missing.isEmpty()) {
            onPermissionsHandled()
        } else {
            PermissionRequester(frag, ArrayList(missing), 0).invoke()
        }
    }

    fun onPermissionsHandled() {
        if (routeList.isEmpty()) return
        uploadUserInfo()
        routeNext()
    }

    fun uploadUserInfo() {
        CreditRepository.instance.api.uploadDeviceInfoNew(
            ConstantsHolder.getOcDeviceInfo(userId, "flexi cash", "credit")
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreditCallback(this, 4))
    }

    /**
     * Queries the sign status of the product; CreditCallback opens the account or the protocol
     * page from it.
     */
    fun checkInstallmentStatus() {
        showLoading(true)
        CreditRepository.instance.api.querySignStatus(businessType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreditCallback(this, 2))
    }

    fun showLoading(show: Boolean) {
        (fragment as? BaseFragment)?.showLoadingDialog(show)
    }
}
