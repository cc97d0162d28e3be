/*
 * Routes the result states of three requests on the pay-shop home screen, chosen by action. Action
 * 0 fills the recent-merchant list, 1 shows a coupon-and-points banner, and any other value
 * decides whether to show an interstitial ad. Loading states are ignored in every branch. Errors
 * toast their message in branches 0 and 1, while in the ad branch an error shows the ad.
 */
package app.credit.callback

import android.text.TextUtils
import android.view.View
import app.util.CommonUtils as AmountFormatter
import app.util.IntentFactory
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import app.view.showContextToast
import app.view.visible
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonBooleanResult
import com.galviza.jalrevo.core.bean.rsp.QueryRecentlyMerchantResp
import com.galviza.jalrevo.credit.bean.CouponAndPoint
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity
import com.galviza.jalrevo.credit.ui.adapter.PastShopHomeAdapter
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils

class PayShopHomeObserver(
    private val activity: PayShopHomeActivity,
    private val action: Int
) : Function1<ResultState<*>, Unit> {
    override fun invoke(state: ResultState<*>) {
        when (action) {
            // 最近商户列表
            0 -> {
                if (state is LoadingState) {
                    // 加载中不做处理
                } else if (state is SuccessResult) {
                    val result = (state as SuccessResult<QueryRecentlyMerchantResp>).data
                    if (result.isSuccess) {
                        val list: List<QueryRecentlyMerchantResp.Data>? = result.data
                        // A null list leaves every view untouched. An empty list hides
                        // placeholderView and skips setList, so rows from an earlier response stay
                        // in the adapter.
                        if (list != null) {
                            activity.placeholderView.visibility =
                                if (list.isEmpty()) View.GONE else View.VISIBLE
                            if (list.isNotEmpty()) {
                                // The list and page count are made visible only when recyclerView
                                // is not already shown. Later loads just replace the rows.
                                if (!activity.recyclerView.isShown()) {
                                    activity.recyclerView.visible()
                                    activity.pageCountText.visible()
                                }
                                ((activity.pastShopAdapter) as PastShopHomeAdapter).setList(list)
                                // tipText appears only for more than two merchants, e.g. 3 rows.
                                // This branch never hides it again, even if a later list is
                                // shorter.
                                if (list.size > 2) {
                                    activity.tipText.visible()
                                }
                            }
                        }
                    } else {
                        activity.showContextToast(result.respMsg)
                    }
                } else if (state is ErrorResult) {
                    ToastUtils.showLong((state as ErrorResult).error)
                }
            }
            // 优惠券和积分
            1 -> {
                if (state is LoadingState) {
                    // 加载中不做处理
                } else if (state is SuccessResult) {
                    val data = (state as SuccessResult<CommonBeanResult<*>>).data
                    if (data.isSuccess()) {
                        // The payload is cast to CouponAndPoint, and a null payload skips the
                        // whole banner update. A failed response shows nothing here, unlike branch
                        // 0.
                        val couponAndPoint = data.data as CouponAndPoint?
                        if (couponAndPoint != null) {
                            // loadingView is shown only when both copyWriting and picture are
                            // non-empty. For example, a picture with empty copy keeps it gone.
                            activity.loadingView.setVisibleOrGone(
                                !TextUtils.isEmpty(couponAndPoint.copyWriting) &&
                                        !TextUtils.isEmpty(
                                            couponAndPoint.picture
                                        )
                            )
                            val jumpUrl =
                                couponAndPoint.jumpUrl.takeIf { !TextUtils.isEmpty(it) }
                            // An empty jumpUrl attaches no listener, so a listener set by an
                            // earlier response stays on loadingView.
                            if (jumpUrl != null) {
                                setDebouncedClickListener({
                                    IntentFactory.openDeepLink(
                                        activity,
                                        jumpUrl
                                    )
                                }, activity.loadingView)
                            }
                            // The picture and copy are applied even when loadingView was just
                            // hidden.
                            AmountFormatter.loadRemoteImage(
                                activity.footerView,
                                couponAndPoint.picture
                            )
                            activity.headerView.setText(couponAndPoint.copyWriting)
                        }
                    }
                } else if (state is ErrorResult) {
                    ToastUtils.showLong((state as ErrorResult).error)
                }
            }
            // 是否展示广告
            else -> {
                if (state is LoadingState) {
                    // 加载中不做处理
                } else if (state is SuccessResult) {
                    val result = (state as SuccessResult<CommonBooleanResult>).data

                    if (result.isSuccess) {
                        // Any successful response stores true under the member id before data is
                        // checked. The ad is shown only when data is false.
                        SPUtils.getInstance().put(BaseApplication.get().user.memberId, true)
                        if (!result.data) {
                            activity.showInterstitialAd(true)
                        }
                    }
                } else if (state is ErrorResult) {
                    // A failed request shows the ad but leaves the stored flag unwritten.
                    activity.showInterstitialAd(true)
                }
            }
        }
    }
}
