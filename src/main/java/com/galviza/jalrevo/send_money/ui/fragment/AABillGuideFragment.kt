/*
 * A two-page swipeable guide with two indicator dots that follow the selected page. The host
 * fragment sets up a ViewPager whose adapter creates PageFragment instances lazily. Each page
 * reads its type from its arguments and fills its own image and texts. Only the second page shows
 * an explore button, which dismisses the enclosing dialog fragment. Both the host and the pages
 * look up views through a per-fragment cache that is emptied when their view is destroyed.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.util.ImageLoader
import app.resources.DrawableRes2
import com.galviza.jalrevo.send_money.viewmodel.AABillHomeViewModel
import app.resources8.LayoutIds
import app.resources8.ViewIds
import java.util.LinkedHashMap
import app.common.prefs.AppUtils2 as PreferenceStore

class AABillGuideFragment : BaseMvvmFragment<AABillHomeViewModel>() {
    /**
     * Maps view ids to views found in the current layout. It is filled by findCachedView and
     * cleared in onDestroyView, so a recreated layout never gets views from the old one.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    override fun getLayoutId(): Int {
        return LayoutIds.sm_fragment_aabill_guide
    }

    override fun initData() {
        // Writes false under SP_KEY_AA_BILL_GUIDE every time initData() runs.
        PreferenceStore.putBoolean("SP_KEY_AA_BILL_GUIDE", false)
    }

    private var adapter: FragmentAdapter? = null

    /**
     * updateIndicator runs before the pager is configured so the first dot is highlighted at once.
     * If the view does not exist yet, findCachedView returns null and both the indicator update
     * and the pager setup are skipped. With only two pages, an offscreen limit of 2 keeps both
     * pages alive.
     */
    override fun initView(): Int {
        updateIndicator(DEFAULT_INDEX)
        adapter = FragmentAdapter(childFragmentManager)
        this.findCachedView<ViewPager>(ViewIds.viewpager)?.let {
            it.adapter = adapter
            it.currentItem = DEFAULT_INDEX
            it.offscreenPageLimit = 2
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Keeps the dots in step with swipes; scroll offsets and state changes are
                    // ignored.
                    updateIndicator(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        return 0
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onDetach() {
        super.onDetach()
        viewCache?.also {
            view?.removeCallbacks(null)
        }
    }

    /**
     * One guide page. A type of 0 shows the first page's image and texts, and any other value
     * shows the second page's.
     */
    class PageFragment : Fragment() {
        companion object {
            private const val DEFAULT_INDEX = 0
            private const val TYPE_KEY = "_type"
            /**
             * The type goes into the arguments bundle rather than a field, so the framework
             * restores it when it recreates the fragment.
             */
            fun newInstance(type: Int): PageFragment = PageFragment().apply {
                val args = Bundle()
                args.putInt(TYPE_KEY, type)
                this.arguments = args
            }
        }

        private var pageType: Int = DEFAULT_INDEX
        val viewCache: MutableMap<Int, View> = LinkedHashMap()

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            arguments?.also {
                // Bundle.getInt returns 0 when the key is missing, which gives the first page.
                pageType = it.getInt(TYPE_KEY)
            }
        }


        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
        ): View {
            val rootView = inflater.inflate(LayoutIds.sm_fragment_aabill_guide_page, container, false)

            return rootView
        }

        override fun onDestroyView() {
            super.onDestroyView()
            viewCache.clear()
        }
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // findCachedView works here because the fragment's view is already set by the time
            // onViewCreated runs.
            ImageLoader.load(findCachedView<ImageView>(ViewIds.iv_bottom), if (pageType == 0) ImageLoader.assetPath("/sm_hello_icon_1.png") else ImageLoader.assetPath("/sm_hello_icon_2.png"))
            // The !! requires the page layout to contain tv_top; the same holds for tv_top_sub and
            // tv_explore below.
            findCachedView<TextView>(ViewIds.tv_top)!!.text = if (pageType == 0) {
                "Get any joint bill\npaid with ease"
            } else {
                "Goodbye to forgetting\nto collect your money."
            }

            findCachedView<TextView>(ViewIds.tv_top_sub)!!.text = if (pageType == 0) {
                "In just a few clicks, notify friends of their\nshare of any bill, no tedious calculation,\nno follow-ups."
            } else {
                "Avoid awkward conversations to get your\nfriend's share of a bill. Everyone gets reminded\nof their share and can pay seamlessly."
            }

            findCachedView<TextView>(ViewIds.tv_explore)!!.apply {
                // INVISIBLE rather than GONE keeps the button's space, so both pages lay out the
                // same.
                visibility = if (pageType == 1) View.VISIBLE else View.INVISIBLE
            }.setOnClickListener {
                // The direct parent is the host guide fragment. Its own parent is dismissed only
                // if it is an AABillGuideDialogFragment that is still added.
                // dismissAllowingStateLoss avoids an exception if state has already been saved.
                if (parentFragment?.isDetached == false) {
                    (parentFragment?.parentFragment as? AABillGuideDialogFragment)?.apply {
                        if (isAdded) {
                            dismissAllowingStateLoss()
                        }
                    }

                }
            }
        }

        // looks up a view of the current layout and caches it until the view is destroyed
        private fun <T : View> findCachedView(@IdRes idVal: Int): T? {
            // The cast is unchecked, so asking for the wrong type fails only where the result is
            // used. Only non-null lookups are stored, so an id that is missing is searched again
            // on each call.
            var v = viewCache[idVal] as T?
            if (v == null) {
                v = view?.findViewById(idVal)
                v?.run {
                    viewCache[idVal] = this
                }
            }
            return v
        }
    }

    /**
     * Holds the two page fragments once created, so repeated getItem calls for position 0 or 1
     * return the same instance. getCount of 2 limits the pager to those positions.
     */
    class FragmentAdapter(
        fm: FragmentManager,
    ) : FragmentStatePagerAdapter(fm) {
        private var firstPage: Fragment? = null
        private var secondPage: Fragment? = null


        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    if (firstPage == null) {
                        firstPage = PageFragment.newInstance(0)
                    }
                    firstPage!!
                }

                1 -> {
                    if (secondPage == null) {
                        secondPage = PageFragment.newInstance(1)
                    }
                    secondPage!!
                }

                else -> PageFragment.newInstance(0)
            }
        }

        override fun getCount() = 2

        /**
         * Titles are empty because the dots, not tab titles, show the position.
         */
        override fun getPageTitle(position: Int): CharSequence = ""

    }

    /**
     * The dot matching selectedIndex gets the 6306b2 circle, and the other gets the c1ccd5 circle.
     * For example, index 1 sets the first dot to unselected and the second to selected.
     */
    private fun updateIndicator(selectedIndex: Int) {
        val indicatorUnselectedResId = DrawableRes2.cv_shape_circle_c1ccd5
        val indicatorSelectResId = DrawableRes2.cv_shape_circle_6306b2
        findCachedView<View>(ViewIds.imageViewIndicator1)?.let {
            (it as ImageView).setImageResource(
                if (selectedIndex == 0)
                    indicatorSelectResId
                else
                    indicatorUnselectedResId
            )
        }
        findCachedView<ImageView>(ViewIds.imageViewIndicator2)?.let {
            (it as ImageView).setImageResource(
                if (selectedIndex == 1)
                    indicatorSelectResId
                else
                    indicatorUnselectedResId
            )
        }
    }

    // looks up a view of the current layout and caches it until the view is destroyed
    private fun <T : View> findCachedView(@IdRes idVal: Int): T? {
        // Same caching as in PageFragment. Before the view exists it returns null and stores
        // nothing.
        var v = viewCache[idVal] as T?
        if (v == null) {
            v = view?.findViewById(idVal)
            v?.let {
                viewCache[idVal] = it
            }
        }
        return v
    }
    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
