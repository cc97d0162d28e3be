/*
 * Shows AI templates in a swipeable ViewPager2. The template list comes from an
 * AIHomeDataViewModel scoped to the activity, so it is shared with other fragments of that
 * activity. Every new list it publishes is submitted to the pager adapter.
 */
package com.galviza.jalrevo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.ui.adapter.ai.AITemplatePagerAdapter
import com.galviza.jalrevo.viewmodule.AIHomeDataViewModel
import kotlinx.android.synthetic.main.main_fragment_ai_template_gallery.*
import main.R

class AITemplateGalleryFragment : BaseMvvmFragment<BaseViewModel>() {

    val pagerAdapter by lazy {
        // The adapter is created on first use with this fragment as its host.
        AITemplatePagerAdapter(this)
    }
    private val homeDataViewModel by activityViewModels<AIHomeDataViewModel>()


    override fun getLayoutId() = R.layout.main_fragment_ai_template_gallery

    override fun initView(): Int {
        super.initView()
        bundle_vp.adapter = pagerAdapter
        bundle_vp.isUserInputEnabled = true
        // The fragment itself is the lifecycle owner here, so updates are delivered only while it
        // is started.
        homeDataViewModel.templates.observe(this) { templates ->
            pagerAdapter.submitList(templates)
        }

        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned is the base class's rootView rather than the value from super.
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

}
