package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.UiActionFunction
import app.callback3.DataPlanQuickBuyViewGetter
import app.callback3.quickBuyDelayedRefresh
import app.callback3.quickBuyFetch
import app.listener.SwitchClickListener
import app.resources9.CoreResourceRefs
import app.util.CommonUtils
import app.util4.AppUtils2
import app.ui.listeners.MultiTypeListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galviza.jalrevo.core.bean.QuickBuyDataBundleBean
import com.galviza.jalrevo.core.bean.RecommendedItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Quick-buy data bundle block of the airtime page: a title that opens the campaign link and the
 * recommended bundles. A failed or empty query hides the block.
 */
class ModelDataPlanQuickBuyItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue
) : LinearLayout(context, attrs, defStyleAttr), LifecycleOwner {

    companion object {
        @JvmField
        var defaultValue = 0

        @JvmStatic
        fun adapterOf(item: ModelDataPlanQuickBuyItem): ModelDataBundleQuickBuyAdapter? = item.bundlesAdapter

        @JvmStatic
        fun updateBundleData(item: ModelDataPlanQuickBuyItem, data: QuickBuyDataBundleBean?) {
            item.bundleData = data
        }

        /**
         * Sold-out rows (status 2) do nothing; every other row goes to the listener.
         */
        @JvmStatic
        fun onDataPlanItemClick(item: ModelDataPlanQuickBuyItem, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val bean = adapter.data.getOrNull(position) as? RecommendedItem ?: return
            if (bean.status == 2 || CommonUtils.isRapidClick()) {
                return
            }
            item.onItemClickListener?.invoke(position, bean)
        }
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val rvBundles: RecyclerView by lazy { DataPlanQuickBuyViewGetter(this, 0).invoke() as RecyclerView }
    private val tvTitle: TextView by lazy { DataPlanQuickBuyViewGetter(this, 1).invoke() as TextView }
    private val bundlesAdapter: ModelDataBundleQuickBuyAdapter by lazy {
        UiActionFunction(8, context, this).invoke() as ModelDataBundleQuickBuyAdapter
    }

    /** The biller name the quick-buy query is made for. */
    var bundleId: String? = null
        private set

    var bundleData: QuickBuyDataBundleBean? = null
        private set

    @JvmField
    var job: Job? = null
    private var fetchJob: Job? = null
    private var isDarkMode = false
    private var onItemClickListener: ((Int, RecommendedItem) -> Unit)? = null

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        orientation = VERTICAL
        addView(TextView(context).apply { id = CoreResourceRefs.tv_title })
        addView(RecyclerView(context).apply {
            id = CoreResourceRefs.rv_data_bundles
            isNestedScrollingEnabled = false
        })
        visibility = View.GONE
        rvBundles.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvBundles.adapter = bundlesAdapter
        bundlesAdapter.setOnItemClickListener(MultiTypeListener(this, 11))
    }

    fun setOnItemClickListener(listener: ((Int, RecommendedItem) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Switches the title background between the light and dark images of the loaded data.
     */
    fun setIsDarkMode(dark: Boolean) {
        isDarkMode = dark
        bundleData?.let { showBackground(it) }
    }

    fun loadQuickBuy(billerName: String?) {
        bundleId = billerName
        fetchJob?.cancel()
        if (billerName.isNullOrEmpty()) {
            job?.cancel()
            visibility = View.GONE
            return
        }
        fetchJob = lifecycleScope.launch { quickBuyFetch(this@ModelDataPlanQuickBuyItem) }
    }

    fun showBundleData(data: QuickBuyDataBundleBean?) {
        val items = data?.recommendedItems
        if (items.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        tvTitle.text = data.title
        tvTitle.setOnClickListener(SwitchClickListener(3, data, this))
        showBackground(data)
        AppUtils2.initCountdowns(items)
        bundlesAdapter.setList(items)
        bindQuickBuyData(data)
    }

    /**
     * Schedules the refresh for the moment the soonest bundle starts or ends; nothing is scheduled
     * when all times have passed.
     */
    fun bindQuickBuyData(data: QuickBuyDataBundleBean) {
        job?.cancel()
        val remaining = AppUtils2.getMinRemainingTime(data.recommendedItems)
        if (remaining <= 0L) {
            return
        }
        job = lifecycleScope.launch { quickBuyDelayedRefresh(remaining, this@ModelDataPlanQuickBuyItem, data) }
    }

    private fun showBackground(data: QuickBuyDataBundleBean) {
        val url = if (isDarkMode) data.darkBgImage ?: data.bgImage else data.bgImage
        if (url.isNullOrEmpty()) {
            return
        }
        Glide.with(this).load(url).into(object : CustomViewTarget<View, Drawable>(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (errorDrawable != null) view.background = errorDrawable
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.background = placeholder
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        job?.cancel()
        fetchJob?.cancel()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onDetachedFromWindow()
    }
}
