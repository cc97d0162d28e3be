/*
 * Dispatches on an integer kind to one of many UI actions, casting target and argument to whatever
 * types the chosen branch needs. Callers build one instance with a kind and two untyped values,
 * then invoke it. A mismatched pairing fails at the cast with a ClassCastException. Most branches
 * return Unit after their side effects: dialogs, network requests, map markers or navigation.
 * Kinds 5, 7, 8 and the fallback branch return the object they build, and kind 2 returns whatever
 * its chosen call yields. Kinds 0 and 14 run the same bind-retry logic, one on a fragment and one
 * on an activity, and both write the shared "credit_bind_times" preference.
 */
package app.callback

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.text.TextUtils
import android.widget.LinearLayout
import app.atm.ui.MapController
import app.atm.ui.NearbyAgentPagerAdapter
import app.cashbox.UpdateRenewDepositSwitch
import app.credit.item.LoanItemProvider
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.resources.StringIds
import app.resources7.DrawableIds
import app.resources7.ResourceIds
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.hide
import app.view.show
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.viewmodel.ModelDataBundleQuickBuyAdapter
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleAdapter
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.resp.OcRouterResp
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenAccountBaseActivity
import com.galviza.jalrevo.credit.ui.fragment.OpenAccountBaseFragment
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.credit.view.ProductContentListView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.main.export.bean.rsp.RewardTrialVipBean
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.ui.activity.PlanDetailActivity
import com.galviza.jalrevo.valrebex.ui.activity.UserWelvaRoActivity
import com.galviza.jalrevo.valrebex.ui.dialog.CongratulationsDialogFragment
import com.galviza.jalrevo.valrebex.ui.fragment.OrderPreFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.PlanDetailViewModel
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.ui.atm.AgentListPageChangeListener
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.ui.dialog.BillOrderInfoConfirmDialog
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment
import com.galviza.jalrevo.teller.viewmodel.BillPaymentElectricityHomeViewModel
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits
import com.galviza.jalrevo.ui.view.ModelPremiumScrollNotice
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import credit.router.OcApplyRouter
import teller.flow.CreateOtherBillOrderCall2

/**
 * The three fields are fixed at construction. Kind selects the branch, and target and argument are
 * reinterpreted per branch. For example, kind 1 expects a nullable String target and a
 * BettingHomeActivity argument.
 */
public class UiActionFunction public constructor(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
    @JvmField public val argument: Any?,
) : Function0<Any?> {
    /**
     * Nothing is cached between calls, so each invocation reruns the selected branch in full.
     */
    public override fun invoke(): Any? {
        return when (kind) {
            0 -> { val openAc = (target) as OpenAccountBaseFragment
                // A null initData or a null count both fall back to 0, so with no recorded
                // failures the dialog appears whenever the threshold is above zero.
                var curTimes = openAc.initData?.creditSceneRouteBindingFailTimes ?: 0
                // With 1 recorded failure and getBindTimes() returning 3, 1 < 3 holds, so only the
                // sorry dialog is shown. With 3 failures, the else branch records a new count and
                // starts routing.
                if (curTimes < OpenAccountBaseFragment.getBindTimes()) {
                    var builder = Builder(openAc.context)
                    builder.iconResId = DrawableIds.cs_failed_sorry_icon
                    builder.title = MessageDialog.trimText("Sorry")
                    builder.setMessage(ResourceIds.cs_cl_credit_bind_failed_tips)
                    builder.setPositiveButton(ResourceIds.cs_confirm, null)
                    builder.show()
                } else {
                    val bindTimes = OpenAccountBaseFragment.getBindTimes()
                    // Stores the current millisecond time and the incremented count joined by an
                    // underscore. If getBindTimes() returned 3, the value ends in "_4".
                    SPUtils.get().put("credit_bind_times", TextUtils.join("_", listOf(System.currentTimeMillis().toString(), (bindTimes + 1).toString())))
                    val r = (argument) as OcRouterResp
                    var rl = r.data?.routeInfoList
                    if (rl != null && !rl.isEmpty()) {
                        // The routes are appended rather than replacing the list, so index 0 below
                        // reads whatever entry was already first in routerList.
                        openAc.routerList.addAll(r.data?.routeInfoList!!)
                        var routeInfoBean: OcRouterDetail? = openAc.routerList[0]
                        // A permission route at the head sets the next route index to 1, so that
                        // entry is passed over once permissions are settled. Otherwise routing
                        // starts at index 0.
                        if (routeInfoBean?.routePath == "oc_permission_router") {
                            openAc.currentRouterIndex = 1
                            // Without Firebase the permission request is skipped
                            if (if ((BaseApplication.isFirebaseInitialized())) !FirebaseRemoteConfig.getInstance().getBoolean("featureOpenPermission") else true) {
                                openAc.proceedToApply()
                            }else {
                                // When Firebase is initialised and the remote flag
                                // featureOpenPermission is true, the phone-state and
                                // coarse-location request is launched instead of applying
                                // directly. A null launcher makes this a no-op.
                                openAc.permissionLauncher?.launch(arrayOf("android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION"))
                            }
                        }else {
                            openAc.currentRouterIndex = 0
                            openAc.proceedToApply()
                        }
                    }else {
                        // A missing or empty route list skips routing entirely and goes to
                        // openOrUpgrade.
                        openAc.openOrUpgrade()
                    }
                }
                Unit
            }
            1 -> { val billerId = (target) as String?
                if (billerId != null) ((argument) as BettingHomeActivity).selectBillerById(billerId)
                Unit
            }
            2 -> { val content = (target) as ProductContentInfo
                // The click is recorded before either path, so it is logged even when the listener
                // below is absent.
                ProductContentListView.addClickEvent(content)
                // These four statuses go to the adapter's apply listener, and a null adapter or
                // listener makes the branch return null. Any other status, including null,
                // navigates through IntentFactory using the item's path, type and params.
                if (content.status in setOf("needApply", "disable", "canBorrow", "declined")) {
                    val adapter = (argument) as ProductContentListAdapter?
                    adapter?.onApplyClickListener?.onApplyClick(content)
                }else {
                    IntentFactory.jump(content.jumpPath, content.jumpType, content.jumpParams)
                    Unit
                }
            }
            3 -> { val content = (target) as ProductContentInfo
                ProductContentListView.addClickEvent(content)
                val provider = (argument) as LoanItemProvider
                // Only androidLinkCard is used here, and the status is not consulted, unlike kind
                // 2.
                LoanItemProvider.openUrl(content.androidLinkCard)
                Unit
            }
            4 -> { val mapUi = (target) as MapPage; val controller = (argument) as MapController
                // The size is read once, before markers are added, and it alone picks the layout
                // below. A marker failure therefore does not change which layout is shown.
                var sz = mapUi.presenter.nearbyAgentData2.size
                for (i in 0 until sz) {
                    try {
                        var agentInfo: ShopHomeByMemberIdResp.NearbyShopListBean = mapUi.presenter.nearbyAgentData2[i]
                        var toZip_lat = agentInfo.latitude
                        var toZip_lng = agentInfo.longitude
                        var loc = LatLng(toZip_lat, toZip_lng)
                        var markerOpt = MarkerOptions()
                        markerOpt.position(loc)
                        markerOpt.title(agentInfo.networkName)
                        controller.googleMap.addMarker(markerOpt)
                    } catch (exception: Exception) {
                        // Stop adding markers at the first failure
                        break
                    }
                }
                // With zero agents, the list and pager are hidden and the empty state is shown.
                // The same startup sequence as the many-agent case then runs.
                if (sz == 0) {
                    var con = mapUi.uiController
                    var m = con.mapPage
                    m.agentListContainer.hide()
                    m.emptyStateView.show()
                    MapPage.agentPagerOf(m).hide()
                    con.scheduleStartup()
                    con.postInitialLayouts()
                    con.showFirstEnterTip()
                }else if (sz == 1) {
                    // A single agent is bound directly as presenter.agentData. This path does not
                    // call scheduleStartup, postInitialLayouts or showFirstEnterTip.
                    var presenter = mapUi.presenter
                    var choosedNetwork: ShopHomeByMemberIdResp.NearbyShopListBean = mapUi.presenter.nearbyAgentData2[0]
                    presenter.agentData = choosedNetwork
                    mapUi.uiController.bindAgentInfo()
                }else {
                    var con = mapUi.uiController
                    var m = con.mapPage
                    var cnt = m.presenter.nearbyAgentData2.size
                    // The pager is configured only when this count is at least 2. Both the adapter
                    // and the page-change listener take the page itself. Every invocation adds
                    // another listener to the pager.
                    if (cnt >= 2) {
                        m.agentListContainer.hide()
                        m.emptyStateView.hide()
                        MapPage.agentPagerOf(m).show()
                        // 16dp is converted to pixels, so the gap between pages scales with screen
                        // density.
                        MapPage.agentPagerOf(m).setPageMargin(SizeUtils.dp2px(16.0f))
                        MapPage.agentPagerOf(m).setAdapter(NearbyAgentPagerAdapter(m))
                        MapPage.agentPagerOf(m).addOnPageChangeListener(AgentListPageChangeListener(m))
                    }
                    con.scheduleStartup()
                    con.postInitialLayouts()
                    con.showFirstEnterTip()
                }
                Unit
            }
            5 -> {
                val dialog = target as BillOrderInfoConfirmDialog
                // Returns the built content view rather than Unit.
                BillOrderInfoConfirmDialog.createContentView(dialog, argument as Context)
            }
            6 -> { val req = target as CreateTellerOrderReq
                var useNewFpi = false
                // familyAccountCheck is always cleared in this branch before the order is created.
                req.familyAccountCheck = useNewFpi
                val fragment = argument as BillPaymentElectricityHomeFragment
                var vm: BillPaymentElectricityHomeViewModel? = fragment.viewModel
                // Without a view model, nothing is sent. Otherwise the request is staged as
                // pendingValue on familyAccountResult, and that same LiveData is handed to
                // runLoadingRequest along with the call builder and 0L.
                if (vm != null) {
                    val orderLiveData = vm.familyAccountResult
                    orderLiveData.pendingValue = req
                    AppToolkit.runLoadingRequest(vm, { CreateOtherBillOrderCall2(req) }, orderLiveData, 0L)
                }
                Unit
            }
            7 -> { var ctx = (target) as Context; var item = (argument) as ModelDataPlanFlashSaleItem;
                // Returns a new adapter bound to the given item. Kind 8 does the same for
                // quick-buy items.
                ModelDataPlanFlashSaleAdapter(ctx, item) }
            8 -> { var ctx = (target) as Context; var item = (argument) as ModelDataPlanQuickBuyItem;
                ModelDataBundleQuickBuyAdapter(ctx, item) }
            10 -> {
                var statUtil = StatisticsUtil.getInstance()
                val activity = target as PlanDetailActivity
                var stage: String
                // The tracked event names the action the click performs: when renewal is currently
                // off, the click enables it, and when it is on, the click disables it.
                if (!activity.renewalEnabled) {
                    stage = "DetailsPage_EnableAutoRenewal_Click"
                }else {
                    stage = "DetailsPage_DisableAutoRenewal_Click"
                }
                statUtil.trackClick(stage)
                val orderId = (argument as ProductBean).orderId
                // With no orderId or no view model, the click is still tracked but no request is
                // made.
                if (orderId != null) {
                    var viewModel: PlanDetailViewModel? = activity.viewModel
                    if (viewModel != null) {
                        // enable is 1 when renewal is currently off and 0 when it is on, so the
                        // request asks for the opposite of the current state. The lambda invokes
                        // the UpdateRenewDepositSwitch call, and statusLiveData is passed
                        // alongside it.
                        val enable = if (!activity.renewalEnabled) 1 else 0
                        AppToolkit.runRequest(viewModel, { UpdateRenewDepositSwitch(enable, orderId)() }, viewModel.statusLiveData, 0L, false, false, 28)
                    }
                }
                Unit
            }
            11 -> {
                val fragment = target as CongratulationsDialogFragment
                // A detached fragment has no activity, so nothing happens. The cast requires
                // UserWelvaRoActivity.
                if (fragment.activity != null) {
                    (fragment.activity as UserWelvaRoActivity).showTabFragment(1)
                }
                Unit
            }
            12 -> { val container = (target) as LinearLayout
                // The title is fixed. Only the body text depends on whether the order fragment has
                // auto-renewal enabled.
                var title = container.getResources().getString(StringIds.mm_maturity_date)
                val frag = (argument) as OrderPreFragment
                val body = if (frag.isAutoRenewal)
                    container.getResources().getString(StringIds.mm_maturity_date_auto_tips)
                else
                    container.getResources().getString(StringIds.mm_maturity_date_tips)
                var dialog: BaseDialogFragment = CommonTipsDialogFragment.Companion.createDialog(title, body, container.getResources().getString(com.galviza.jalrevo.custom_view.R.string.cv_confirm))
                var fm = frag.getChildFragmentManager()
                // The dialog is shown on the fragment's child manager under a fixed tag, which
                // ties it to that fragment.
                dialog.show(fm, "showMaturityDateTipsDialog")
                Unit
            }
            13 -> {
                // The handling is delegated entirely to the router's static handler, and the
                // branch returns Unit.
                OcApplyRouter.handleRouterResp(target as OcApplyRouter, argument as OcRouterResp)
                Unit
            }
            14 -> { var activity = target as CLOpenAccountBaseActivity
                var curTimes = activity.initResult?.creditSceneRouteBindingFailTimes ?: 0
                // This is the same threshold check as kind 0, but it reads the activity's
                // initResult and getCreditBindTimes(). Both kinds write the same
                // "credit_bind_times" key, so they share one stored count.
                if (curTimes < CLOpenAccountBaseActivity.getCreditBindTimes()) {
                    var builder = Builder(activity)
                    builder.iconResId = DrawableIds.cs_failed_sorry_icon
                    builder.title = MessageDialog.trimText("Sorry")
                    builder.setMessage(ResourceIds.cs_cl_credit_bind_failed_tips)
                    builder.setPositiveButton(ResourceIds.cs_confirm, null)
                    builder.show()
                } else {
                    val bindTimes = CLOpenAccountBaseActivity.getCreditBindTimes()
                    SPUtils.get().put("credit_bind_times", TextUtils.join("_", listOf(System.currentTimeMillis().toString(), (bindTimes + 1).toString())))
                    var routerResp = (argument) as OcRouterResp
                    var rl = routerResp.data?.routeInfoList
                    if (rl != null && !rl.isEmpty()) {
                        activity.otherPendingItems.addAll(routerResp.data?.routeInfoList!!)
                        // The first pending item is read back with a cast, so it must be an
                        // OcRouterDetail or null.
                        var routeInfo: OcRouterDetail? = activity.otherPendingItems[0] as OcRouterDetail?
                        if (routeInfo?.routePath == "oc_permission_router") {
                            activity.routerIndex = 1
                            // Unlike kind 0, no remote flag is consulted here. A leading
                            // permission route always goes through checkAndRequestPermissions.
                            CLOpenAccountBaseActivity.checkAndRequestPermissions(activity)
                        }else {
                            activity.routerIndex = 0
                            activity.continueAfterPermissions()
                        }
                    }else {
                        // An empty or missing route list skips routing and goes straight to
                        // querySignAndNavigate.
                        activity.querySignAndNavigate()
                    }
                }
                Unit
            }
            15 -> { val fragment = target as ScheduleTopUpAddTaskFragment; val pn = (argument) as String;
                // The argument string is passed unchanged to queryWalletType.
                fragment.queryWalletType(pn)
                Unit }
            16 -> { var ctx = (target) as ModelPremiumBenefits; var bean = (argument) as RewardTrialVipBean;
                var intent = IntentFactory.createIntent(ctx.context, bean.androidLink)
                // When no intent can be built from androidLink, nothing is started.
                if (intent != null) {
                    ActivityUtils.startActivity(intent)
                }
                Unit
            }
            else -> { val notice = (target) as ModelPremiumScrollNotice; var ctx = (argument) as Context;
                // The notice list's scroller: the same speed factor and unset target as the
                // view's own lazy scroller.
                val scroller = notice.NoticeSmoothScroller(ctx)
                scroller.speedFactor = 5.5f
                scroller.targetPosition = RecyclerView.NO_POSITION
                scroller }
        }
    }
}
