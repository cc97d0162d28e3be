/*
 * Feeds a coupon query result into a shared coupon item and shows its right arrow only when the
 * item holds coupons; each subscription goes to the item's disposable container.
 */
package app.api.calls

import android.view.View
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp
import com.galviza.jalrevo.credit.ui.viewmodel.AvailableCouponItem
import io.reactivex.disposables.Disposable

/**
 * 合并优惠券结果到 [couponItem]，并按是否有优惠券切换箭头显示
 */
class AvailableCouponObserver(private val couponItem: AvailableCouponItem) : BaseObserver<Any?>() {

    override fun onFailure(message: String) {
        couponItem.ivArrowRight.visibility = View.GONE
    }

    override fun onSuccess(result: Any?) {
        // Failed, empty or dataless responses keep the earlier couponList, so the arrow can stay
        // visible.
        val rsp = (result as QueryUserCouponsRsp?)?.takeIf { it.isSuccess && it.data != null && !it.data.list.isNullOrEmpty() }
        rsp?.let {
            couponItem.couponList = it.data.list
        }
        setVisibleOrGone(couponItem.ivArrowRight, couponItem.couponList?.isNotEmpty() == true)
    }

    override fun onSubscribe(d: Disposable) {
        couponItem.mDisposable.add(d)
    }
}
