/*
 * Hosts two tabs that switch between child fragments inside R.id.container. Each child is created
 * on its first selection and afterwards is only hidden or shown. initView builds one custom tab
 * view per title, selects the tab given by the parent UserWelvaRoActivity, and wires the close and
 * right buttons. selectTab marks the matching tab view as selected, shows the child tagged for
 * that position and hides the rest. While the view exists the fragment stays registered with
 * EventBus, and an event of type 592 switches to the second tab.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.core.base.BaseLazyMvvmFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.databinding.MmUserWelvaRoTabFragmentBinding
import com.galviza.jalrevo.valrebex.ui.fragment.NewUserWelvaRoFragment
import com.galviza.jalrevo.valrebex.ui.fragment.OldUserWelvaRoFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.OldUserWelvaRoViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserWelvaRoTabFragment:BaseLazyMvvmFragment<OldUserWelvaRoViewModel>() {

    lateinit var binding: MmUserWelvaRoTabFragmentBinding

    companion object {
        /**
         * arguments starts as an empty Bundle rather than null.
         */
        fun newInstance(): UserWelvaRoTabFragment {
            return UserWelvaRoTabFragment().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // binding is assigned here, so initView and selectTab must run after this call; otherwise
        // reading the lateinit property throws.
        binding = MmUserWelvaRoTabFragmentBinding.inflate(inflater,container,false)
        return binding
    }

    override fun initView(): Int {
        // The check avoids registering twice if initView runs again on the same instance, since
        // EventBus throws on a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        binding.apply {
            // Clearing first keeps a rerun from duplicating tab views, so each child index keeps
            // matching its tabTitles index.
            tabLayout.removeAllViews()
            tabTitles.forEachIndexed { index, title ->
                val tabView = LayoutInflater.from(context).inflate(R.layout.mm_fixed_saving_item_tab_custom,tabLayout,false)
                tabView.findViewById<TextView>(R.id.tvTab).text = title
                tabView.layoutParams = ViewGroup.LayoutParams(88f.getDp(),28f.getDp())
                tabView.setOnClickListener { selectTab(index) }
                tabLayout.addView(tabView)
            }
        }
        val activity = mActivity as UserWelvaRoActivity
        // identityStatusLazy is used directly as a tab index. 0 picks the first tab, while a value
        // such as 5 marks no tab view as selected but still shows the tag "2" child.
        selectTab(activity.identityStatusLazy)
        binding.imageViewClose.setOnClickListener(WelvaRoTabClickListener(this,0))
        binding.imageViewRight.setOnClickListener(WelvaRoTabClickListener(this,1))
        return 0
    }


    fun selectTab(position: Int){
        binding.apply {
            for(index in 0 until tabLayout.childCount){
                tabLayout.getChildAt(index).apply {
                    isSelected = (index == position)
                }
            }
            // the first tab maps to tag "1", every other position to tag "2"
            var type = "${if (position == 0) 1 else 2}"
            // Only children that are BaseLazyMvvmFragment take part in the switch, and the current
            // child is found by its tag "1" or "2".
            val fragments = childFragmentManager.fragments.filterIsInstance<BaseLazyMvvmFragment<*>>()
            val curFragment  = fragments.find { it.tag == type }
            val transaction = childFragmentManager.beginTransaction()
            fragments.forEach {
                if (it == curFragment){
                    if (it.isHidden){
                        transaction.show(it)
                    }
                } else {
                    if (!it.isHidden){
                        transaction.hide(it)
                    }
                }
            }
            // On the first use of a position, no child has that tag yet, so one is created. Tag
            // "1" gets a NewUserWelvaRoFragment, and tag "2" gets an OldUserWelvaRoFragment built
            // with 1. Because the hide loop has already run, the new child is added visible while
            // the others are hidden.
            if (curFragment == null){
                val newFragment = if (type == "1") NewUserWelvaRoFragment.newInstance() else OldUserWelvaRoFragment.newInstance(1)
                transaction.add(R.id.container,newFragment,type)
            }
            // commitAllowingStateLoss lets the switch run even after the state is saved, but the
            // change may then be lost when the state is restored.
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * List order sets the tab index: 0 is "Fixed Plans" and 1 is "My Plans".
     */
    private val tabTitles = listOf("Fixed Plans","My Plans")

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the registration in initView, so events stop arriving once the view is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent){
        // Only event type 592 is handled, and it forces position 1, which is the tag "2" child.
        if (event.eventType == 592){
            selectTab(1)
        }
    }

}
