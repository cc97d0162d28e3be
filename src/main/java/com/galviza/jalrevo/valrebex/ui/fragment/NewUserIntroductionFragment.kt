/*
 * Shows a three-page introduction pager with a row of indicator dots, and shows buttons according
 * to whether the user is logged in. initView reads the identity type from the arguments, sets up
 * the page listener and the click handlers, and then hands off to the base initView. initData
 * builds the page views and the dots, then attaches the adapter. The page listener checks the
 * RadioButton whose id equals the selected position, so the dot ids have to stay equal to the page
 * indices. newInstance stores the identity type under the same key that initView reads.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.viewmodel.NewUserIntroductionViewModel
import app.common.prefs.AppUtils2 as PrefUtils
import com.galviza.jalrevo.core.R as CoreR

@Route(path = "/manage_money/new_user_introduction_activity")
class NewUserIntroductionFragment : BaseMvvmFragment<NewUserIntroductionViewModel>() {

    override fun getLayoutId4(): Int {
        return R.layout.mm_new_user_introduction_activity
    }

    /**
     * Each lazy lookup runs only once, on first access. The result is then kept for the fragment's
     * lifetime, and that includes null if the view did not exist yet at that moment.
     */
    val skipButton by lazy {
        view?.findViewById<RoundedTextView>(R.id.btn_skip)
    }
    val skipText by lazy {
        view?.findViewById<TextView>(R.id.skipText)
    }
    val indicatorGroup by lazy {
        view?.findViewById<RadioGroup>(R.id.indicatorGroup)
    }
    val viewPager by lazy {
        view?.findViewById<ViewPager>(R.id.viewPager)
    }
    val nextButton by lazy {
        view?.findViewById<RoundedTextView>(R.id.btn_next)
    }
    val loginGroup by lazy {
        view?.findViewById<Group>(R.id.loginGroup)
    }
    val secondButton by lazy {
        view?.findViewById<RoundedTextView>(R.id.btn_second)
    }

    override fun initView(): Int {
        // If the arguments or the key are missing, the identity type defaults to 1.
        val identityType: Int = arguments?.getInt("identity_type", 1) ?: 1
        // The two lines together show exactly one of the login group or the next button, depending
        // on login state.
        loginGroup?.isVisible = !BaseApplication.hasLogin()
        nextButton?.isVisible = BaseApplication.hasLogin()
        // A limit of 3 keeps all three pages attached. This makes childCount 3 in the listener
        // below, so childCount - 1 is 2. For example, position 1 keeps the skip text and the
        // core_next label, while position 2 does not.
        viewPager?.offscreenPageLimit = 3
        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            override fun onPageSelected(position: Int) {
                // This works only because initData gives each indicator RadioButton an id equal to
                // its page index.
                indicatorGroup?.check(position)
                viewPager?.let {
                    // The last page hides the skip text and switches the button label
                    skipText?.isVisible = position < it.childCount - 1
                    nextButton?.text =
                        resources.getString(if (position < it.childCount - 1) CoreR.string.core_next else R.string.mm_get_started)
                }
            }
        })
        skipButton?.setOnClickListener(CashBoxClickListener(4))
        secondButton?.setOnClickListener(CashBoxClickListener(5))
        // Both listeners get this fragment and the identity type, and they differ only in their
        // last argument.
        nextButton?.setOnClickListener(NewUserIntroductionClickListener(this, identityType, 0))
        skipText?.setOnClickListener(NewUserIntroductionClickListener(this, identityType, 1))
        // The base initView runs only after the listener and the click handlers are attached.
        super.initView()
        return 0
    }

    override fun initData() {
        // Writes false under "new_user_introduction" each time the pager data is built.
        PrefUtils.putBooleanPref("new_user_introduction", false)
        // The order in which views are added sets each page's index, and so the id of its dot.
        val views = ArrayList<View>()

        views.add(
            createPageView(
                R.drawable.mm_icon_loading_page_1,
                resources.getString(R.string.mm_loading_first_page_title),
                resources.getString(R.string.mm_loading_first_page_desc)
            )
        )
        views.add(
            createPageView(
                R.drawable.mm_icon_loading_page_2,
                resources.getString(R.string.mm_loading_second_page_title),
                resources.getString(R.string.mm_loading_second_page_desc)
            )
        )
        views.add(
            createPageView(
                R.drawable.mm_icon_loading_page_3,
                resources.getString(R.string.mm_loading_third_page_title),
                resources.getString(R.string.mm_loading_third_page_desc)
            )
        )

        // One indicator dot per page; the button id is the page index
        for (i in 0 until views.size) {
            indicatorGroup?.let { group ->
                RadioButton(requireContext()).apply {
                    // The ids run 0, 1 and 2, which are the positions passed to check in
                    // onPageSelected.
                    id = i
                    setBackgroundResource(R.drawable.mm_bg_loading_indicator)
                    // Clearing the button drawable leaves only the background drawable as the
                    // visible dot.
                    buttonDrawable = null
                    // Only the first dot starts checked, which matches the pager's initial page 0.
                    isChecked = i == 0
                    layoutParams = RadioGroup.LayoutParams(
                        DensityUtil.dp2px(8f),
                        DensityUtil.dp2px(8f)
                    )
                    group.addView(this)
                }
            }
        }
        viewPager?.adapter = IntroPageAdapter(views)
    }

    private fun createPageView(iconRes: Int, title: String, description: String): View {
        // The item is inflated without a parent, so the root's layout params are not applied. The
        // MATCH_PARENT params set below make up for that.
        val view: View = LayoutInflater.from(requireContext()).inflate(
            R.layout.mm_loading_page_item, null
        )
        view.findViewById<AppCompatImageView>(R.id.iconView)?.setImageResource(iconRes)
        view.findViewById<TextView>(R.id.titleView)?.text = title
        view.findViewById<TextView>(R.id.descriptionView)?.text = description
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return view
    }

    /**
     * The adapter reuses the prebuilt views rather than creating them. instantiateItem returns the
     * view itself as the page key, isViewFromObject compares with ==, and destroyItem only
     * detaches the view, so the same instance is re-added later.
     */
    private inner class IntroPageAdapter(private val viewList: ArrayList<View>) : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = viewList[position]
            container.addView(view)
            return view
        }
    }

    companion object {
        fun newInstance(identityType: Int) = NewUserIntroductionFragment().apply {
            arguments = Bundle().apply { putInt("identity_type", identityType) }
        }
    }

}
