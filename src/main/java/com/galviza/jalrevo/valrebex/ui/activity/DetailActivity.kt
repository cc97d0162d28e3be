/*
 * Shows one of three detail fragments, chosen by a type read from the launching intent:
 * transaction detail, order detail, or pre-order. The type and the identity type are read lazily
 * on first use, because the intent is only available once the activity exists. setupView attaches
 * the fragment, initStatusBar colours the bar by type, and onBackPressed sends order details
 * opened with identity type 1 to the loading page. Any type other than 1, 2 or 3 attaches no
 * fragment, which leaves the container empty.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.ui.fragment.OrderDetailFragment
import com.galviza.jalrevo.valrebex.ui.fragment.OrderPreFragment
import com.galviza.jalrevo.valrebex.ui.fragment.TransactionDetailFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.PlanDetailViewModel

/**
 * 投资详情页面
 */
@Route(path = "/manage_money/detail_activity")
class DetailActivity : BaseMvvmActivity<PlanDetailViewModel>() {

    override fun getLayoutId() = R.layout.mm_transaction_detail_activity

    /**
     * Read once, on first use, from the "detail_type" extra that callers send. It falls back to
     * TRANSACTION when the extra is missing.
     */
    private val orderTypeLazy = lazy {
        DetailTypeProvider(this, 0).invoke() as Int
    }

    private val identityTypeLazy = lazy {
        // Gives 0 when the intent is null or the extra is missing.
        intent?.getIntExtra("identityType", 0) ?: 0
    }

    override fun initStatusBar() {
        // Order details get a white status bar, and the other types get the light grey colour
        // resource.
        initStatusBar(
            if (orderType == DetailType.ORDER) Color.WHITE else ContextCompat.getColor(
                this,
                R.color.mm_color_f6f6fa
            ), true
        )
    }

    override fun processLogic(bundle: Bundle?) {

    }

    /**
     * The delegate expression is evaluated during construction, so orderTypeLazy must be declared
     * above this line; moving it below would hand a null delegate to this property.
     */
    private val orderType by orderTypeLazy

    private val identityType by identityTypeLazy

    override fun setupView() {
        super.setupView()
        if (orderType == DetailType.TRANSACTION) {
            supportFragmentManager.beginTransaction().replace(
                R.id.container, TransactionDetailFragment.newInstance(
                    intent?.getStringExtra("orderNo")
                    , intent?.getStringExtra("transType")
                )
            ).commitAllowingStateLoss()
        } else if (orderType == DetailType.ORDER) {
            // Only this branch passes identityType, which onBackPressed checks again later.
            supportFragmentManager.beginTransaction().replace(
                R.id.container, OrderDetailFragment.newInstance(
                    intent?.getStringExtra("orderNo")
                    , identityType
                    , intent?.getStringExtra("transType")
                )
            ).commitAllowingStateLoss()
        } else if (orderType == DetailType.ORDER_PRE) {
            // Takes parcelable product and state data instead of an order number; a missing extra
            // arrives as null.
            supportFragmentManager.beginTransaction().replace(
                R.id.container, OrderPreFragment.newInstance(
                    intent?.getParcelableExtra<ProductBean>("product_bean")
                    , intent?.getParcelableExtra<GetBeforeOrderResp.StateInfo>("state_info")
                )
            ).commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        // For an order opened with identity type 1, back opens the loading page with identity_type
        // 2 and finishes this page, instead of returning to the previous screen.
        if (orderType == DetailType.ORDER && identityType == 1){
            ARouter.getInstance().build("/manage_money/loading_activity")
                .withInt("identity_type", 2)
                .navigation()
            finish()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Source-only annotation that groups the allowed detail type constants; it adds no check at
     * run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DetailType {
        companion object {
            const val TRANSACTION = 1
            const val ORDER = 2
            const val ORDER_PRE = 3
        }
    }
}
