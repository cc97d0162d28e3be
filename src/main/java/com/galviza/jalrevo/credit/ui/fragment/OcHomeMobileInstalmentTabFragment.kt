/*
 * Renders the mobile-instalment tab of the home screen from a view model it shares with the host
 * activity, with a pull-to-refresh spinner that the view model's loading and data streams turn
 * off. The tab asks for location permission on setup and each time it is shown again. The
 * permission result either clears or sets a deferred flag, so the no-permission dialog appears now
 * or at the next resume or unhide. In every case the result then posts an event and reloads the
 * banner with the last known location time. While the user is logged in, onResume and
 * onHiddenChanged start a background coroutine, passing it whether the behaviour save and the loan
 * popup were already recorded today.
 */
package com.galviza.jalrevo.credit.ui.fragment

import androidx.lifecycle.Observer
import app.callback.HomeInstalmentDataConsumer
import android.view.View
import app.bridge.factory.LivenessCallback
import app.callback.loanDialogPopUpsCoroutine
import app.callback.OcHomeNoPermissionListener
import app.credit.MobileInstallmentTabHolder
import graphics.DrawableUtils
import icons.jalrevo.IconResources
import app.update.LocationManager2 as LocationManager
import app.theme.ColorRes2 as ColorRes
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.bean.LocationRecord
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.other.CLNoPermissionBean
import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Route(path = "/credit_score/oc_home_mobile_installment_tab_fragment")
class OcHomeMobileInstalmentTabFragment : BaseMvvmFragment<BaseViewModel>(),
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * onDetach calls cancelTimer on this holder; when it is still null there is nothing to cancel.
     */
    var tabHolder: MobileInstallmentTabHolder? = null
    var livenessCallback: LivenessCallback? = null

    // 页面不可见时延后弹出的权限提示
    var pendingPermissionDialog = false
    @JvmField var dataRequested = false

    /**
     * Each view lookup runs once, on first read, and the result is cached, so a read made before
     * the fragment's view exists stores null and keeps returning null afterwards.
     */
    val swipeRefreshLazy: Lazy<SwipeRefreshLayout?> = lazy {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    }
    val contentLazy: Lazy<View?> = lazy {
        view?.findViewById<View>(R.id.ll_content)
    }
    val tabLazy: Lazy<View?> = lazy {
        view?.findViewById<View>(R.id.mobile_tab_view)
    }
    val emptyViewLazy: Lazy<View?> = lazy {
        view?.findViewById<View>(R.id.tl_empty_view)
    }
    /**
     * The host activity's model: the activity loads the home data into it, and this tab renders it.
     */
    val viewModelLazy: Lazy<OcHomeFinanceViewModel> = lazy {
        // Scoped to requireActivity(), so it throws if first read while the fragment is not
        // attached, and every fragment of the same activity gets the same instance.
        ViewModelProvider(requireActivity())[OcHomeFinanceViewModel::class.java]
    }

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
            if (results.values.all { it }) {
                pendingPermissionDialog = false
            } else {
                // 页面不可见时延后到恢复显示再弹出
                pendingPermissionDialog = !isActivityValid()
                // The flag was just set to the opposite of this check, so the dialog is shown
                // either here or later from onResume or onHiddenChanged, never both.
                if (isActivityValid()) {
                    showPermissionDialog()
                }
            }
            // Runs after both grant and denial, so the banner loads even without permission, with
            // a null location time.
            refreshLocationData()
        }

    override fun setupViewModel(): Int {
        // A null loading value counts as not loading, because only an explicit true turns the
        // spinner on.
        getViewModel().loadingState.observe(viewLifecycleOwner) { isLoading ->
            getSwipeRefreshLayout()?.isRefreshing = isLoading == true
        }
        // Any emission of infoData or sceneData stops the spinner, null included, while billData
        // below stops it only for non-null data.
        getViewModel().infoData?.observe(this) {
            getSwipeRefreshLayout()?.isRefreshing = false
        }
        getViewModel().sceneData?.observe(this) {
            getSwipeRefreshLayout()?.isRefreshing = false
        }
        getViewModel()?.billData?.observe(this) { data ->
            if (data != null) {
                getSwipeRefreshLayout()?.isRefreshing = false
            }
        }
        // The consumer's invoke is adapted into an Observer tied to the view lifecycle, so it
        // stops receiving home data once the view is destroyed.
        getViewModel().loanHomeData.observe(viewLifecycleOwner, Observer(HomeInstalmentDataConsumer(this, 1)::invoke))
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_fragment_home_mobile_installment
    }

    override fun initView(): Int {
        super.initView()
        // Pull gestures now call onRefresh on this fragment.
        getSwipeRefreshLayout()?.setOnRefreshListener(this)
        // Asks as soon as the views are ready, so the first display may open the system permission
        // prompt.
        requestLocationPermission()
        return 0
    }

    /**
     * Stops the tab holder's countdown timer so it does not keep running for a fragment that is no longer
     * attached.
     */
    override fun onDetach() {
        super.onDetach()
        tabHolder?.cancelTimer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the change to visible does work; hiding the tab changes nothing. A deferred dialog
        // is shown before permission is requested again.
        if (!hidden) {
            // 当显示时检查待处理的权限对话框

            if (pendingPermissionDialog && isActivityValid()) {
                pendingPermissionDialog = false
                showPermissionDialog()
            }
            // 当显示时也请求位置权限
            requestLocationPermission()
            // 如果已登录则获取数据
            if (BaseApplication.hasLogin()) {
                fetchDataIfNeeded()
            }
        }
    }

    override fun onRefresh() {
        // Set immediately so the spinner shows at once; the observers in setupViewModel turn it
        // off when data arrives.
        getSwipeRefreshLayout()?.isRefreshing = true
        getViewModel().loadRepayment(false)
        refreshLocationData()
    }

    override fun onResume() {
        super.onResume()
        // 检查待处理的权限对话框

        if (pendingPermissionDialog && isActivityValid()) {
            pendingPermissionDialog = false
            showPermissionDialog()
        }
        // 如果已登录则获取数据
        if (BaseApplication.hasLogin()) {
            fetchDataIfNeeded()
        }
    }

    /**
     * 检查Activity是否有效（已添加且未分离）
     */
    fun isActivityValid(): Boolean {
        // The `== true` turns a null activity into false, so a fragment without an activity is
        // never treated as valid.
        return isAdded && !isDetached && activity?.let { ActivityUtils.isValidActivityContext(it) } == true
    }

    /**
     * 请求位置权限
     */
    fun requestLocationPermission() {

        // A detached or unadded fragment does nothing here, so no request and no location refresh
        // happen.
        if (isAdded && !isDetached) {
            // Only AppConfig's location permission decides whether to ask; coarse location is
            // requested alongside it but is not checked.
            if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
                permissionLauncher.launch(
                    arrayOf(
                        "android.permission.ACCESS_COARSE_LOCATION",
                        AppConfig.getLocationPermission()
                    )
                )
            } else {
                pendingPermissionDialog = false
                refreshLocationData()
            }
        }
    }

    /**
     * 获取 SwipeRefreshLayout（懒加载）
     */
    fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return swipeRefreshLazy.value
    }

    /**
     * 获取 ViewModel（懒加载）
     */
    fun getViewModel(): OcHomeFinanceViewModel {
        return viewModelLazy.value
    }

    /**
     * 刷新位置数据
     */
    fun refreshLocationData() {
        // The callers shown, namely the permission result, an already granted permission and
        // pull-to-refresh, all post this same event before the banner request.
        EventBus.getDefault().post(MessageEvent(577))
        val locationRecord: LocationRecord? = LocationManager.getInstance().getLocationRecord()
        // The location time is null when there is no record or the record has no location.
        getViewModel()?.loadBanner(locationRecord?.location?.locateTime, "MOBILE_INSTALMENT_TAB")
    }

    fun fetchDataIfNeeded() {
        // Also stops when not added, which keeps viewLifecycleOwner from being read on a fragment
        // without a view.
        if (dataRequested || !isAdded) return

        // 今天尚未记录过时才需要执行
        val needApiSaveBehaviorOc =
            !TimeUtils.isToday(SPUtils.getInstance().getLong(AppConfig.getSaveBehaviorOcKey(), 0))
        val needApiLoanPopup =
            !TimeUtils.isToday(SPUtils.getInstance().getLong(AppConfig.getLoanPopupKey(), 0))
        // Runs on the IO dispatcher inside the view lifecycle scope, so the work is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            loanDialogPopUpsCoroutine(needApiSaveBehaviorOc, needApiLoanPopup, this@OcHomeMobileInstalmentTabFragment)
        }
    }

    /**
     * 显示权限对话框
     */
    fun showPermissionDialog() {
        // Checked again because this is also reached from deferred paths after the fragment may
        // have left its activity.
        if (!isActivityValid()) return
        val activity = activity ?: return

        val permissionList = ArrayList<CLNoPermissionBean>()
        // An entry is added when either location permission is missing; with both granted, the
        // dialog is still shown, with an empty list.
        if (!PermissionUtils.isGranted("android.permission.ACCESS_COARSE_LOCATION") ||
            !PermissionUtils.isGranted(AppConfig.getLocationPermission())
        ) {
            permissionList.add(
                CLNoPermissionBean(
                    DrawableUtils.getIconDrawable(
                        activity,
                        IconResources.pay_Position,
                        null,
                        ColorRes.ppColorTextPrimary,
                        24f,
                        0f
                    ),
                    "Local Information"
                )
            )
        }

        CLNoPermissionDialog(activity, permissionList).apply {
            // The listener gets this fragment, so dialog actions can call back into it.
            setListener(OcHomeNoPermissionListener(this@OcHomeMobileInstalmentTabFragment))
        }.show()
    }

}
