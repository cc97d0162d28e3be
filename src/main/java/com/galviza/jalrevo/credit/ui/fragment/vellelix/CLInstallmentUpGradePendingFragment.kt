/*
 * Shows a pending screen that cycles risk-notice images and closes its host activity after a fixed
 * wait. initView preloads each image URL. On the first initData call, the fragment starts two
 * timers. The first is a 5-second ticker on uiHandler that counts cycleCount down and then
 * finishes the activity. The second is a ViewPager2 of those images with a two-dot indicator,
 * auto-advanced every 5 seconds through handler. onDestroy removes the pending work from both
 * handlers and unregisters the page callback.
 */
package com.galviza.jalrevo.credit.ui.fragment.vellelix

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.credit.databinding.CsClInstallUpgradePendingResultLayoutBinding
import com.galviza.jalrevo.credit.viewmodel.OcEmptyViewModel
import app.resources7.DrawableIds
import app.util.CommonUtils

/**
 * Pending 页：倒计时 + 风险说明卡片轮播
 */
class CLInstallmentUpGradePendingFragment :
    BaseMvvmVBFragment<OcEmptyViewModel, CsClInstallUpgradePendingResultLayoutBinding>() {

    companion object {
        fun newInstance() = CLInstallmentUpGradePendingFragment()
    }

    /**
     * Kept so onDestroy can unregister the exact callback instance that setupPendingRiskBanner
     * registered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Set once the adapter and callback are attached, so a second setup call cannot register a
     * duplicate callback.
     */
    private var pagerInitialized = false

    /**
     * List order is page order, and updateIndicator has only two dots, one per entry here.
     */
    val banners: ArrayList<String> = arrayListOf(
        "https://static.cdn.example/images/loan_apply_result_instruction_1115ad4a9-7190-4d.webp",
        "https://static.cdn.example/images/loan_apply_result_instruction_2601ab27d-3b45-4a.webp"
    )

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(): Int {
        // 预加载风险说明卡片图片
        banners.forEach {
            CommonUtils.preloadImage(activity, it)
        }
        return 0
    }

    /**
     * Used only for banner auto-scroll, separate from uiHandler, so onDestroy can clear all of its
     * pending work at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 自动轮播到下一张卡片
    private val autoScrollRunnable: Runnable by lazy {
        // Held lazily so the same Runnable instance can be removed and reposted. For example, with
        // 2 banners and currentItem 1, (1 + 1) % 2 = 0, so the pager wraps back to the first card.
        Runnable {
            val pager = binding?.pendingRiskVp
            if (pager == null || banners.size <= 1) return@Runnable
            val nextIndex = (pager.currentItem + 1) % banners.size
            pager.setCurrentItem(nextIndex, true)
            // Re-arms the timer. scheduleAutoScroll removes any pending copy first, so at most one
            // advance is queued.
            scheduleAutoScroll(5000L)
        }
    }

    override fun initData() {
        // started begins true and is cleared here, so later initData calls neither post a second
        // ticker nor reschedule the banner.
        if (started) {
            started = false
            uiHandler.post(pageSwitchRunnable)
            binding?.let {
                setupPendingRiskBanner(it.pendingRiskVp)
                scheduleAutoScroll(5000L)
            }
        }
    }

    /**
     * Ticks left before the activity is finished. The first tick runs at once and each later tick
     * runs 5 s after the previous one. Starting from 10, ticks at 0 s through 45 s count down to
     * 0, and the tick at 50 s finishes the activity.
     */
    var cycleCount = 10
    val uiHandler = Handler(Looper.getMainLooper())
    private var started = true
    val pageSwitchRunnable: Runnable by lazy {
        Runnable {
            if (cycleCount > 0) {
                cycleCount--

            } else {
                activity?.finish()
                uiHandler.removeCallbacks(pageSwitchRunnable)
                return@Runnable
            }

            uiHandler.postDelayed(pageSwitchRunnable, 5000L)
        }
    }


    override fun onDestroy() {
        // Removed before super so a queued tick cannot finish the activity after this fragment is
        // destroyed.
        uiHandler.removeCallbacks(pageSwitchRunnable)
        super.onDestroy()

        binding?.pendingRiskVp?.let { pager ->
            pageChangeCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        }
        // A null token removes every pending callback and message on handler, including the
        // auto-scroll runnable.
        handler.removeCallbacksAndMessages(null)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CsClInstallUpgradePendingResultLayoutBinding {
        return CsClInstallUpgradePendingResultLayoutBinding.inflate(inflater, container, false)
    }

    private fun setupPendingRiskBanner(pager: androidx.viewpager2.widget.ViewPager2) {
        if (pagerInitialized) return
        pager.adapter = PendingRiskBannerAdapter(banners)
        // Keeps one neighbouring page built beside the visible one.
        pager.offscreenPageLimit = 1

        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicator(position)
                // Any selection, including a manual swipe, restarts the full 5-second delay, so
                // the user's swipe postpones the next auto-advance.
                scheduleAutoScroll(5000L)
            }
        }
        pager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback

        // Sets the dots for the starting page right away instead of waiting for a page change.
        updateIndicator(pager.currentItem)
        pagerInitialized = true
    }

    fun scheduleAutoScroll(delayMillis: Long) {
        // With zero or one banner there is nothing to rotate, so no advance is queued.
        if (banners.size <= 1) return
        handler.removeCallbacks(autoScrollRunnable)
        handler.postDelayed(autoScrollRunnable, delayMillis)
    }

    fun updateIndicator(position: Int) {
        // Even positions select the first dot. For example, position 1 with 2 banners gives 1 % 2
        // = 1, so the second dot is selected.
        val isFirst = position % banners.size == 0
        binding?.pendingRiskDotFirst?.setBackgroundResource(
            if (isFirst) DrawableIds.cs_cl_pending_dot_selected_bg
            else DrawableIds.cs_cl_pending_dot_unselected_bg
        )
        binding?.pendingRiskDotSecond?.setBackgroundResource(
            if (isFirst) DrawableIds.cs_cl_pending_dot_unselected_bg
            else DrawableIds.cs_cl_pending_dot_selected_bg
        )
    }

    /**
     * Builds one full-size image page per URL in banners.
     */
    class PendingRiskBannerAdapter(
        private val banners: ArrayList<String>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = AppCompatImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.MATCH_PARENT
                )
                // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
                scaleType = ImageView.ScaleType.FIT_XY
                adjustViewBounds = true
            }
            return PendingRiskBannerViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val realPosition = position
            val imageView = (holder as PendingRiskBannerViewHolder).imageView
            // The adapter position is used directly as the list index.
            CommonUtils.loadImageAsBitmapArgb(imageView, banners[realPosition])
        }

        override fun getItemCount(): Int = banners.size
        class PendingRiskBannerViewHolder(val imageView: AppCompatImageView) :
            RecyclerView.ViewHolder(imageView)
    }
}
