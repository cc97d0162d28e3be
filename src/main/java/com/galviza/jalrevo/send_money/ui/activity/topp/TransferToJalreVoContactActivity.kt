/*
 * Lets the user choose a payment recipient from two tabs, all contacts and favourites. setupView
 * fills sourceType and memberId through ARouter, puts an add icon on the title bar, and builds a
 * ViewPager2 with one fragment per tab. The all-contacts fragment gets the source type and member
 * id as arguments; the favourites fragment gets only the source type. TabLayoutMediator links the
 * tabs to the pager and leaves each tab's setup to a CallbackDispatcher.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.callbacks3.CallbackDispatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.adapter.CommonViewPager2Adapter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel
import app.util4.AppUtils2 as DrawableUtils
import icons.jalrevo.IconResources
import app.sendmoney2.ActionClickListener

/**
 * Description：收款人选择页面
 */
@Route(path = "/sm/transfer_to_jalrevo_contact")
class TransferToJalreVoContactActivity :
        BaseMvvmActivity<TransferToJalreVoContactViewModel>() {

    private val viewPager by lazy { findViewById<ViewPager2>(R.id.vp_recipients) }
    private val tabLayout by lazy { findViewById<TabLayout>(R.id.tab_recipients) }
    private val titleBar by lazy { findViewById<PpTitleBar>(R.id.pp_title_bar) }

    /**
     * Defaults to "COMMON" when the "core_order_source_type" extra is absent, and this value is
     * passed on to both tab fragments.
     */
    @JvmField
    @Autowired(name = "core_order_source_type")
    var sourceType: String = "COMMON"

    @JvmField
    @Autowired(name = "MEMBER_ID")
    var memberId: String? = null

    private val placeholderView by lazy { findViewById<TextView>(R.id.pp_tv_search_input) }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_transfer_to_jalrevo_contact
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setupView() {
        super.setupView()
        // Must run before the adapter below, because the fragment arguments copy sourceType and
        // memberId at creation.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        // The icon is drawn in the primary text colour at size 24.
        titleBar.rightImageView1.setImageDrawable(
            DrawableUtils.createIconDrawable(
                this,
                IconResources.pay_AddOutline,
                null,
                colorInt(R.color.ppColorTextPrimary, this),
                24f
            )
        )
        // Code 2 selects what the shared action listener does for this icon.
        titleBar.rightImageView1.setOnClickListener(ActionClickListener(this, 2))
        viewPager.adapter = CommonViewPager2Adapter(
            supportFragmentManager, lifecycle,
            arrayListOf<Fragment>(
                TransferToJalreVoContactAllFragment().apply {
                    arguments = bundleOf(
                        "core_order_source_type" to sourceType,
                        "MEMBER_ID" to (memberId ?: "")
                    )
                },
                TransferToJalreVoContactFavoriteFragment().apply {
                    arguments = bundleOf(
                        "core_order_source_type" to sourceType
                    )
                }
            ))
        // attach links tab selection to the pager pages; CallbackDispatcher with code 6 is given
        // each tab to set up.
        TabLayoutMediator(
            tabLayout, viewPager,
            CallbackDispatcher(this, 6)
        ).attach()
    }

    override fun isForceNoNightMode() = false

    companion object {
        const val ZERO_VALUE = 0
    }
}
