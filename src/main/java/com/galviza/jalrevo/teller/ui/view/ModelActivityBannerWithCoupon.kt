/*
 * A custom view that shows a swipeable banner of coupon offers with an optional dot indicator. It
 * stays hidden from construction until showBanners receives at least one item. bind stores the
 * trans type and callbacks and starts BannerWithCouponLoader on an IO coroutine, which only runs
 * when a user is logged in. The adapter picks a package or single-coupon row by claim type. Taps
 * on either row open the item's Android link and record a click event.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.resources2.LayoutRes
import app.resources2.StyleableResources
import app.payment.ApiCallTask
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.visibleOrGone
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.bean.resp.BannerWithCouponBean
import com.galviza.jalrevo.teller.databinding.QtLayoutActivityBannerWithCouponBinding
import com.galviza.jalrevo.teller.ui.adapter.IndicatorAdapter
import com.galviza.jalrevo.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import teller.coupon.BannerWithCouponLoader
import kotlinx.coroutines.launch

class ModelActivityBannerWithCoupon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BaseConstraintLayout(context, attrs, defStyle) {

    /**
     * Built by the shared factory (ApiCallTask kind 6), which adds the single-coupon and
     * coupon-package providers that read this adapter's dark mode and click listener.
     */
    private val adapterLazy = lazy {
        (ApiCallTask(this, 6).invoke() as ModelBannerWithCouponAdapter).apply {
            // Taken once, when the adapter is first created.
            darkMode = AppCommonUtils.isViewDarkMode(this@ModelActivityBannerWithCoupon)
        }
    }
    private val binding: QtLayoutActivityBannerWithCouponBinding

    /**
     * Read from the billTransType XML attribute, replaced by bind, and sent with view and click
     * tracking events.
     */
    var transType: String? = null
    private var onDataLoaded: (() -> Unit)? = null
    /**
     * Kept so the callback from a previous showBanners can be unregistered before a new one is
     * added.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    var mListener: BillerCouponClickListener? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Asks the parent and its ancestors not to intercept touches, so swipes reach the
        // ViewPager2 and do not scroll an enclosing container.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    val mAdapter: ModelBannerWithCouponAdapter
        get() = adapterLazy.value

    init {
        context.obtainStyledAttributes(attrs, StyleableResources.ModelActivityBannerWithCoupon, defStyle, 0).apply {
            transType = getString(StyleableResources.ModelActivityBannerWithCoupon_billTransType)
            // The TypedArray must be recycled once the attribute has been read.
            recycle()
        }
        val rootView = inflate(context, LayoutRes.qt_layout_activity_banner_with_coupon, this)
        binding = QtLayoutActivityBannerWithCouponBinding.bind(rootView)

        binding.indicatorRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        binding.bannerVp.adapter = mAdapter
        // Plain item clicks and both coupon row callbacks lead to the same link-opening code.
        mAdapter.setOnItemClickListener { _, _, position ->
            onBannerItemClick(context, position)
        }
        mAdapter.itemClickListener = object : OnCouponClickLister {
            override fun onCouponPackageItemClick(position: Int) {
                onBannerItemClick(context, position)
            }

            override fun onSingleCouponItemClick(position: Int) {
                onBannerItemClick(context, position)
            }
        }

        // Hidden until showBanners has data to show.
        visibility = View.GONE
    }

    fun bind(
        transType: String?,
        showLoading: Boolean,
        onDataLoaded: (() -> Unit)?,
        showLoadingDialog: (Boolean?) -> Unit,
        listener: BillerCouponClickListener?,
    ) {
        this.transType = transType
        mAdapter.showLoading = showLoading
        // Loading starts before onDataLoaded is assigned below, so showBanners invokes the
        // callback only if it has been set by the time results arrive.
        loadBannerWithCoupon()
        mListener = listener
        this.showLoadingDialog = showLoadingDialog
        this.onDataLoaded = onDataLoaded
    }

    var showLoadingDialog: ((Boolean?) -> Unit)? = null

    fun loadBannerWithCoupon() {
        // Without a login, no request is made and the view keeps its current visibility.
        if (!BaseApplication.hasLogin()) return
        addJob(lifecycleScope.launch(Dispatchers.IO) {
            BannerWithCouponLoader(this@ModelActivityBannerWithCoupon).load(this)
        })
    }

    fun showBanners(v: CommonListResultV2<BannerWithCouponBean>?) {
        val size = (v?.data?.size ?: 0)
        // A null result, null data or an empty list hides the whole view.
        if (size > 0) {
            mAdapter.setList(v?.data)
            val totalCount = (v?.data?.size ?: 0)
            // The indicator appears only for two or more banners, e.g. three banners give three
            // dots.
            if (totalCount <= 1) {
                binding.indicatorRv.visibleOrGone(false)
            } else {
                binding.indicatorRv.visibleOrGone(true)
                val indicatorAdapter = IndicatorAdapter(totalCount)
                binding.indicatorRv.adapter = indicatorAdapter
                val itemDecoration = DividerDecoration(colorInt(ColorIds.transparent, context), 3.dp, 2.dp, 2.dp)
                itemDecoration.drawHeaderFooter = false
                // The count check keeps repeated loads from stacking spacing decorations.
                if (binding.indicatorRv.itemDecorationCount == 0) binding.indicatorRv.addItemDecoration(itemDecoration)
                // Removing the old callback means only the newest indicator adapter follows page
                // changes.
                pageCallback?.let { binding.bannerVp.unregisterOnPageChangeCallback(it) }
                pageCallback = object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        indicatorAdapter.currentIndex = position
                        indicatorAdapter.notifyDataSetChanged()
                    }
                }.also { binding.bannerVp.registerOnPageChangeCallback(it) }
            }
            // Runs only when data is present and before the view is made visible.
            onDataLoaded?.invoke()
            visibleOrGone(true)
            //统计
            StatisticsUtil.getInstance().trackViewEvent(ViewEvent("ModelActivityBannerWithCoupon").add("transType", transType))
        } else {
            visibleOrGone(false)
        }
    }

    fun onBannerItemClick(context: Context, position: Int) {
        // A null item or an empty link does nothing: no intent, no tracking.
        val item: BannerWithCouponBean? = mAdapter.getItem(position)
        if (!TextUtils.isEmpty(item?.androidLinkUrl)) {
            val intent = IntentFactory.createIntent(context, item?.androidLinkUrl)
            StatisticsUtil.getInstance().trackClickWithDetails(
                "ModelActivityBannerWithCoupon",
                mapOf(
                    "id" to (item?.id ?: ""),
                    "transType" to transType,
                    "link" to (item?.androidLinkUrl ?: ""),
                )
            )
            ActivityUtils.startActivity(intent)
        }
    }

    class ModelBannerWithCouponAdapter(list: MutableList<BannerWithCouponBean>?) :
        BaseProviderMultiAdapter<BannerWithCouponBean>(list) {

        var showLoading = false

        /** Whether the coupon rows use their dark images. */
        var darkMode = false

        var itemClickListener: OnCouponClickLister? = null

        override fun getItemType(data: List<BannerWithCouponBean>, position: Int): Int {
            val item = data[position]
            // Only the exact claimType "combo" selects the package layout; any other value,
            // including null, gives the single-coupon layout.
            return if ("combo" == item.claimType) {
                TYPE_COUPON_PACKETAGE_ITEM
            } else {
                TYPE_SINGLE_COUPON_ITEM
            }
        }
    }

    interface OnCouponClickLister {
        fun onCouponPackageItemClick(position: Int)

        fun onSingleCouponItemClick(position: Int)
    }

    companion object {
        /**
         * View-type ids returned by getItemType() to choose the item layout.
         */
        val TYPE_COUPON_PACKETAGE_ITEM = 1
        val TYPE_SINGLE_COUPON_ITEM = 2
    }
}
