/*
 * Shows a five-page onboarding ViewPager with indicator dots and login and sign-up buttons, and
 * records that the welcome screen was shown. Pager setup is deferred: setupView posts
 * PostToHandlerRunnable to the decor view, that posts DelayedInitRunnable to the handler, and that
 * assigns pagerAdapter and builds the dots. Once the activity has resumed, each page change
 * cancels the pending auto-advance and schedules another one 3 seconds later, until the last page
 * is reached. The handler, started, reachedLastPage and autoAdvanceRunnable are shared by
 * onResume, onPause, onPageSelected and the runnable itself.
 */
package com.galviza.jalrevo.account.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.databinding.AcActivityWelcomeBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import click.LoginClickListener
import click.SignUpClickListener
import com.galviza.jalrevo.util.AppUtils as ActivityUtils2
import com.galviza.jalrevo.core.util.ImageLoader
import app.common.prefs.AppUtils2
import app.theme.ColorRes2 as AppColors
import viewutil.ViewUtils

/**
 * Page count used by the adapter, its fragment cache, the indicator dots and the last-page checks,
 * where the last index is 5 - 1 = 4.
 */
internal const val OnBoardingCount = 5

@Route(path = "/account/welcome")
class WelcomeActivity : BaseActivity() {

    /**
     * Stays null until DelayedInitRunnable runs, and while it is null the last-page checks compare
     * against index -1, which never matches.
     */
    internal var pagerAdapter: FragmentAdapter? = null
    /**
     * Main-looper handler shared by the deferred setup and the auto-advance timer.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Filled by addIndicators in page order, so index j is the dot for page j.
     */
    private var indicatorViews: ArrayList<ImageView>? = null
    /**
     * Set in onResume; until then, page changes update only the dots and schedule no advance.
     */
    private var started = false
    /**
     * Set when the last page is shown and never cleared here, so auto-advance stays off
     * afterwards.
     */
    private var reachedLastPage = false

    // Moves to the next page; stops once the last page is reached.
    private val autoAdvanceRunnable = Runnable {
        // Example: with the adapter set, the target is 5 - 1 = 4, so on item 4 the runnable sets
        // the flag and returns without moving.
        if (binding?.viewpager?.currentItem?.equals(
                if (pagerAdapter != null) {
                    OnBoardingCount
                } else {
                    0
                } - 1
            ) == true
        ) {
            reachedLastPage = true
            return@Runnable
        }
        // Changing currentItem fires onPageSelected, which schedules the next advance, and that
        // keeps the loop going.
        binding?.viewpager?.currentItem = binding?.viewpager?.currentItem?.plus(1) ?: 0
    }

    /**
     * Renders one onboarding page chosen by the "_type" argument, which equals the page position.
     */
    class PageFragment : Fragment() {

        private val viewCache = mutableMapOf<Int, View>()
        private var pageType = 0

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Without arguments the type is 0, which shows the first page.
            pageType = arguments?.getInt("_type") ?: 0
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val view = inflater.inflate(
                R.layout.ac_fragment_onboarding_page,
                container,
                false
            )
            val ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
            val tvLine1 = view.findViewById<TextView>(R.id.tvLine1)
            val tvLine2 = view.findViewById<TextView>(R.id.tvLine2)
            // Types 1 to 4 give ImageLoader an asset path plus a drawable resource, while 0 and
            // any other value set the first page's drawable directly.
            when (pageType) {
                1 -> {
                    ImageLoader.loadImage(
                        ivIcon,
                        ImageLoader.assetPath("ac_bg_onboarding_2.webp"),
                        R.drawable.ac_bg_onboarding_2
                    )
                    tvLine1.text = getString(R.string.ac_onboarding_line21)
                    tvLine2.text = getString(R.string.ac_onboarding_line22)
                }
                2 -> {
                    ImageLoader.loadImage(
                        ivIcon,
                        ImageLoader.assetPath("ac_bg_onboarding_3.webp"),
                        R.drawable.ac_bg_onboarding_3
                    )
                    tvLine1.text = getString(R.string.ac_onboarding_line31)
                    tvLine2.text = getString(R.string.ac_onboarding_line32)
                }
                3 -> {
                    ImageLoader.loadImage(
                        ivIcon,
                        ImageLoader.assetPath("ac_bg_onboarding_4.webp"),
                        R.drawable.ac_bg_onboarding_4
                    )
                    tvLine1.text = getString(R.string.ac_onboarding_line41)
                    tvLine2.text = getString(R.string.ac_onboarding_line42)
                }
                4 -> {
                    ImageLoader.loadImage(
                        ivIcon,
                        ImageLoader.assetPath("ac_bg_onboarding_5.webp"),
                        R.drawable.ac_bg_onboarding_5
                    )
                    tvLine1.text = getString(R.string.ac_onboarding_line51)
                    tvLine2.text = getString(R.string.ac_onboarding_line52)
                }
                else -> {
                    ivIcon.setImageResource(R.drawable.ac_bg_onboarding_1)
                    tvLine1.text = getString(R.string.ac_onboarding_line11)
                    tvLine2.text = getString(R.string.ac_onboarding_line12)
                }
            }
            return view
        }

        override fun onDestroyView() {
            super.onDestroyView()
            viewCache.clear()
        }

    }

    /**
     * Fragments are cached by position, so getItem returns the same instance for a position each
     * time.
     */
    class FragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        private val fragmentCache = SparseArray<Fragment>(OnBoardingCount)

        override fun getItem(position: Int): Fragment {
            // Example: position 2 gets "_type" 2 and shows ac_bg_onboarding_3 with the line31 and
            // line32 strings.
            return fragmentCache[position] ?: PageFragment().apply {
                val bundle = Bundle()
                bundle.putInt(
                    "_type", position
                )
                arguments = bundle
            }.also { fragmentCache.put(position, it) }
        }

        override fun getCount(): Int {
            return OnBoardingCount
        }
    }

    override fun getLayoutId(): Int {
        requestLayoutFullScreen()
        return 0
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Stored under "account_sp_welcome_showed" each time the logic step runs.
        AppUtils2.putBooleanPref("account_sp_welcome_showed", true)
    }

    override fun setupView() {
        BarUtils.setStatusBarLightMode(this, true)
        // Push the content below the status bar
        binding?.root?.let { ViewUtils.setOffsets(it, BarUtils.getStatusBarHeight(), 0, 0, 0) }
        // Posting to the decor view and then again to the handler pushes pager setup past the rest
        // of setupView.
        handler.apply {
            val self = this
            window.decorView.post(PostToHandlerRunnable(self, this@WelcomeActivity))
        }

        binding?.viewpager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Marks the selected page's dot with ac_indicator_dot_2 and resets every other dot to
            // ac_indicator_dot_1.
            override fun onPageSelected(position: Int) {
                indicatorViews?.let {
                    for (j in it.indices) {
                        if (position == j) {
                            it[j].setImageResource(R.drawable.ac_indicator_dot_2)
                        } else {
                            it[j].setImageResource(R.drawable.ac_indicator_dot_1)
                        }
                    }
                }
                // Both swipes and auto-advance restart the 3-second timer, but selecting index 4
                // sets the flag first, so no new advance is posted.
                if (started) {
                    handler.removeCallbacks(autoAdvanceRunnable)
                    if (position == (if (pagerAdapter != null) OnBoardingCount else 0) - 1) {
                        reachedLastPage = true
                    }
                    if (!reachedLastPage) {
                        handler.postDelayed(autoAdvanceRunnable, 3000)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        binding?.viewpager?.currentItem = DEFAULT_INDEX
    }

    override fun initData() {
        // Both buttons share listener instances held by their classes.
        binding?.tvLogin?.setOnClickListener(LoginClickListener.instance)
        binding?.tvSignUp?.setOnClickListener(SignUpClickListener.instance)
    }

    /**
     * The first advance is due 3 seconds after each resume, and if the pager is already on the
     * last page the runnable only sets the flag.
     */
    override fun onResume() {
        super.onResume()
        started = true
        handler.postDelayed(autoAdvanceRunnable, 3000)
    }

    /**
     * Cancels the pending advance so no page change fires while paused.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(autoAdvanceRunnable)
    }

    /**
     * Calls ActivityUtils2.exitApp instead of the default back handling.
     */
    override fun onBackPressed() {
        ActivityUtils2.exitApp()
    }

    // Adds one indicator dot per page to the layout; the first dot starts selected.
    internal fun addIndicators(layout: LinearLayout, count: Int) {
        if (indicatorViews == null) {
            indicatorViews = ArrayList()
        }
        val padding = SizeUtils.dp2px(3F)
        for (i in 0 until count) {
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(padding, 0, padding, 0)
            val ivIndicator = ImageView(this)
            ivIndicator.layoutParams = params
            ivIndicator.adjustViewBounds = true
            if (i == 0) {
                ivIndicator.setImageResource(
                    R.drawable.ac_indicator_dot_2
                )
            } else {
                ivIndicator.setImageResource(
                    R.drawable.ac_indicator_dot_1
                )
            }
            ivIndicator.scaleType = ImageView.ScaleType.FIT_XY
            layout.addView(ivIndicator)
            indicatorViews?.add(ivIndicator)
        }
    }

    /**
     * Uses the theme's light background colour for the status bar.
     */
    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, AppColors.ppColorBackgroundLight))
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }


    /**
     * Null until initViewBinding runs, which is why every use goes through safe calls.
     */
    internal var binding: AcActivityWelcomeBinding? = null
    /**
     * Inflates the binding, keeps it in binding and returns the same object from the function
     * through run.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        AcActivityWelcomeBinding.inflate(
            layoutInflater
        ).also {
            this.binding = it
        }.run { return this }
    }

}
