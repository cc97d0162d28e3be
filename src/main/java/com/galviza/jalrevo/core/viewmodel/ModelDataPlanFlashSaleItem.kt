package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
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
import app.callback3.DataPlanFlashSaleViewGetter
import app.callback3.flashSaleDelayedRefresh
import app.callback3.flashSaleListFetch
import app.resources9.CoreResourceRefs
import app.util.CommonUtils
import app.util4.AppUtils2
import app.ui.listeners.MultiTypeListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galviza.jalrevo.core.bean.FlashSaleDataBundleBeanV2
import com.galviza.jalrevo.core.bean.RecommendedItem
import com.mikepenz.iconics.view.IconicsImageView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Flash-sale data bundle block: a title row with a rule icon and the list of bundles. The block
 * is its own LifecycleOwner, started while attached to a window, so its fetch and countdown stop
 * when it leaves the screen.
 */
class ModelDataPlanFlashSaleItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = loadingView
) : LinearLayout(context, attrs, defStyleAttr), LifecycleOwner {

    companion object {
        @JvmField
        var loadingView = 0

        @JvmStatic
        fun getSaleTimeTitleTv(item: ModelDataPlanFlashSaleItem): TextView = item.saleTimeTitleTv

        @JvmStatic
        fun getInfoIcon(item: ModelDataPlanFlashSaleItem): IconicsImageView? = item.infoIcon

        @JvmStatic
        fun getBundlesAdapter(item: ModelDataPlanFlashSaleItem): ModelDataPlanFlashSaleAdapter = item.bundlesAdapter

        @JvmStatic
        fun adapterOf(item: ModelDataPlanFlashSaleItem): ModelDataPlanFlashSaleAdapter = item.bundlesAdapter

        /**
         * Only a bundle whose sale is on (status 1, "grab") reaches the listener; sold-out and
         * not-yet-started rows do nothing.
         */
        @JvmStatic
        fun onDataPlanItemClick(item: ModelDataPlanFlashSaleItem, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val bean = adapter.data.getOrNull(position) as? RecommendedItem ?: return
            if (bean.status != 1 || CommonUtils.isRapidClick()) {
                return
            }
            item.onItemClickListener?.invoke(position, bean)
        }
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val saleTimeTitleTv: TextView by lazy { DataPlanFlashSaleViewGetter(this, 2).invoke() as TextView }
    private val infoIcon: IconicsImageView? by lazy { DataPlanFlashSaleViewGetter(this, 1).invoke() as IconicsImageView? }
    private val rvBundles: RecyclerView by lazy { DataPlanFlashSaleViewGetter(this, 0).invoke() as RecyclerView }
    private val bundlesAdapter: ModelDataPlanFlashSaleAdapter by lazy {
        UiActionFunction(7, context, this).invoke() as ModelDataPlanFlashSaleAdapter
    }

    @JvmField
    var countdownJob: Job? = null
    private var fetchJob: Job? = null
    private var operatorCode: String? = null
    private var onItemClickListener: ((Int, RecommendedItem) -> Unit)? = null

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        orientation = VERTICAL
        val header = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        header.addView(TextView(context).apply { id = CoreResourceRefs.tv_sale_time_title })
        header.addView(IconicsImageView(context).apply {
            id = CoreResourceRefs.ivInfo
            visibility = View.GONE
        })
        addView(header)
        addView(RecyclerView(context).apply {
            id = CoreResourceRefs.rv_data_bundles
            isNestedScrollingEnabled = false
        })
        visibility = View.GONE
        rvBundles.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvBundles.adapter = bundlesAdapter
        bundlesAdapter.setOnItemClickListener(MultiTypeListener(this, 10))
    }

    fun setOnItemClickListener(listener: ((Int, RecommendedItem) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Remembers the operator and loads its flash sale; the same operator is not fetched twice in a
     * row unless loadFlashSale is called.
     */
    fun setOperatorCode(code: String?) {
        if (code == operatorCode) {
            return
        }
        loadFlashSale(code)
    }

    fun updateOperatorCode(code: String?) = setOperatorCode(code)

    /**
     * Queries the operator's flash sale list; an operator without a code hides the block.
     */
    fun loadFlashSale(operatorCode: String?) {
        this.operatorCode = operatorCode
        fetchJob?.cancel()
        if (operatorCode.isNullOrEmpty()) {
            countdownJob?.cancel()
            visibility = View.GONE
            return
        }
        fetchJob = lifecycleScope.launch {
            flashSaleListFetch(operatorCode, this@ModelDataPlanFlashSaleItem)
        }
    }

    /**
     * Waits until the soonest row starts or ends, then refreshes the rows and schedules the next
     * change. Rows whose times have all passed schedule nothing.
     */
    fun startCountdown(data: FlashSaleDataBundleBeanV2?) {
        val items = data?.items ?: return
        val remaining = AppUtils2.getMinRemainingTime(items)
        if (remaining <= 0L) {
            return
        }
        countdownJob = lifecycleScope.launch {
            flashSaleDelayedRefresh(remaining, this@ModelDataPlanFlashSaleItem, data)
        }
    }

    fun bindFlashSaleData(data: FlashSaleDataBundleBeanV2) {
        startCountdown(data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        countdownJob?.cancel()
        fetchJob?.cancel()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onDetachedFromWindow()
    }
}
