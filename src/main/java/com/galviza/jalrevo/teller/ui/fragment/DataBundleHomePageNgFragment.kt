package com.galviza.jalrevo.teller.ui.fragment

import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import androidx.core.os.TraceCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.RecommendedItem
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import com.galviza.jalrevo.core.ext.observeLiveDataLoadingWithError
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.ui.view.BillerValidListListener
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import com.galviza.jalrevo.teller.viewmodel.USSDInfoDataViewModel
import com.blankj.utilcode.util.StringUtils
import com.galviza.jalrevo.core.config.AppConfig
import kotlinx.android.synthetic.main.fragment_teller_data_bundle_home_page_ng.*
import result.ApiResult
import utils.ActivityState
import utils.PhoneUtils

class DataBundleHomePageNgFragment : TellerBaseFragment() {

    private val appConfig by lazy {
        AppConfig.getInstance()
    }

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    val billQuickAccessViewModel by viewModels<BillQuickAccessDataViewModel>()
    val ussdInfoViewModel by viewModels<USSDInfoDataViewModel>()

    // operator name cached per phone number
    val operatorByPhone = mutableMapOf<String, String>()

    private val mobileWalletTypeResult = MutableLiveData<ApiResult<QueryMobileWalletTypeByPhoneRsp>>()

    var flashSaleItem: ModelDataPlanFlashSaleItem? = null
    var couponItem: ModelAvailableCouponAndPointItem? = null
    var bannerWithCoupon: ModelActivityBannerWithCoupon? = null

    override fun getLayoutId(): Int = R.layout.fragment_teller_data_bundle_home_page_ng

    override fun processLogic() {
        observeLiveDataLoadingWithError(mobileWalletTypeResult, onError = {
            updateOperatorName(StringUtils.null2Length0(operatorByPhone[getCurrentPhoneNumber()]))
        }) { result ->
            val cachedName = operatorByPhone[getCurrentPhoneNumber()]
            // The name is cached only on a successful lookup that returned a name; a failed or
            // empty lookup never overwrites a cached one.
            if (result.isSuccess && result.operatorName != null) {
                operatorByPhone[getCurrentPhoneNumber()] = result.operatorName
                updateOperatorName(result.operatorName)
            } else {
                // Falls back to the name cached for this phone number, or an empty string when
                // none is cached.
                updateOperatorName(StringUtils.null2Length0(cachedName))
            }
        }

        // Two posts defer the optional views: past the first layout pass, then to a later
        // main-looper message, so they stay out of the first render.
        view?.post(Runnable {
            handler.post {
                // The fragment can be removed or detached before the deferred message runs, so its
                // state is checked again here.
                if (isAdded && !isDetached) {
                    TraceCompat.beginSection("delayInit")
                    try {
                        if (ActivityState.isAlive(activity)) {
                            initDelayedViews()
                        }
                    } finally {
                        // Closed in finally so the trace section still ends when initDelayedViews
                        // throws.
                        TraceCompat.endSection()
                    }
                }
            }
        })
    }

    private fun initDelayedViews() {
        if (BaseApplication.isQuickAccessEnabled()) {
            // The same "34" is passed to every module below, so they all load data for the same
            // category.
            billQuickAccessViewModel.loadQuickAccess("34")
        }
        ussdInfoViewModel.queryUssdInfo("34")

        // A ViewStub can be inflated only once, so the null check stops a second call from
        // inflating it again.
        if (bannerWithCoupon == null) {
            val bannerView = bannerWithCouponStub?.inflate()
            bannerWithCoupon = bannerView?.findViewById(R.id.modelBannerWithCoupon)
            bannerWithCoupon?.bindData(
                "34",
                requestScope(),
                BillerValidListListener(::querySearchBiller),
                {
                    // Coupons shown by the banner and by the coupon list are cleared together so
                    // the two views don't disagree.
                    couponItem?.clearCoupons()
                },
                {
                    bundle_phone_num_input?.showContactIv(true, true)
                }
            )
        }

        if (couponItem == null) {
            val couponView = couponStub?.inflate()
            couponItem = couponView?.findViewById(R.id.availCoupons)
            couponItem?.let { item ->
                requestScope()
                item.fid = "34"
                item.billerValidListListener = BillerValidListListener(::querySearchBiller)
                item.onClearCoupons = {
                    bannerWithCoupon?.clearCoupons()
                    couponItem?.clearCoupons()
                }
                item.onLoading = { show: Boolean ->
                    showLoadingDialog(show, true, "")
                }
                item.clearCoupons()
                item.onShowContact = {
                    bundle_phone_num_input?.showContactIv(true, true)
                }
            }
        }

        if (qt_data_bundle_flash_sale != null) {
            val flashSaleLayout = qt_data_bundle_flash_sale.inflate() as LinearLayout
            flashSaleItem = flashSaleLayout.findViewById(R.id.flash_sale_item)
            getCurrentMobileWallet()?.let { wallet ->
                flashSaleItem?.setOperatorCode(wallet.operatorCode)
            }
            flashSaleItem?.setOnItemClickListener { _: Int, item: RecommendedItem ->
                onFlashSaleItemClick(item)
            }
        }
    }

    private fun onFlashSaleItemClick(item: RecommendedItem) {
        // An invalid number blocks checkout; the error is shown and the app bar expanded so the
        // input field is visible.
        if (!PhoneUtils.isValidMobile(getCurrentPhoneNumber())) {
            bundle_phone_num_input?.setError(getString(CustomViewR.string.cv_msg_enter_recipient_mobile_number))
            bundle_app_bar?.setExpanded(true, true)
        } else {
            val bean = PaymentItemBean().apply {
                billerName = item.billerName
                billerId = item.billerId
                paymentItemId = item.itemId
                institutionLogo = item.billerIcon
                paymentItemName = item.itemName
                validity = item.validity
                discountPackageId = item.discountPackageId
            }
            // The price comes straight from the tapped item and may be null.
            showCheckoutDialog(bean, getCurrentPhoneNumber(), item.price)
        }
    }

    private fun querySearchBiller(list: List<String>?) {
    }

    fun showCheckoutDialog(
        bean: PaymentItemBean,
        mobile: String,
        amount: Long?,
        fromRecommendation: Boolean = false
    ) {
    }
}
