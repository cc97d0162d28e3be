/*
 * Lists bank-account beneficiaries in a tabbed pager. In setupView, ARouter first fills the two
 * routed fields from the intent. Those values are then copied into each tab fragment's arguments
 * and into the add button's navigation to the to-bank screen. The fragment list and the title list
 * are matched by index, so together they fix the tab order.
 */
package com.galviza.jalrevo.send_money.ui.activity.tobank

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.adapter.CommonViewPagerAdapter
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import app.resources9.ResourceIds
import app.util4.AppUtils2 as AppUtils
import icons.jalrevo.IconResources
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.view.setVisibleOrGone

/**
 * Three tabs: all beneficiaries, favorites and JalreVo contacts. Callers must use this route path
 * exactly as spelled.
 */
@Route(path = "/sm/back_account_beneficiary")
class BankAccountBeneficiaryActivity : BaseActivity() {
    /**
     * Defaults to false when the extra is missing, and is handed unchanged to all three fragments
     * under the same key.
     */
    @Autowired(name =  "extra_data")
    @JvmField
    var extraData : Boolean = false
    /**
     * Stays "COMMON" unless the intent carries a string under this key. It goes to the first two
     * fragments and the add button, but not to the contacts fragment.
     */
    @Autowired(name  = "core_order_source_type")
    @JvmField
    var orderSourceType = "COMMON"

    private val titleBar by lazy { findViewById<PpTitleBar>(ViewIds.title_bar) }
    private val tabLayout by lazy { findViewById<TabLayout>(ViewIds.tab_layout) }
    private val viewPager by lazy { findViewById<ViewPager>(ViewIds.vp_beneficiary_frame) }

    @JvmField
    val emptyValue: String = ""

    override fun getLayoutId(): Int = LayoutIds.sm_bank_account_beneficiary_activity

    override fun isForceNoNightMode(): Boolean = false

    override fun setupView() {
        // Must run before the fields are read below; otherwise the fragments and the add button
        // receive only the defaults.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // The right title icon is shown as a 24f add glyph tinted with the primary text colour.
        titleBar.rightImageView1.setVisibleOrGone(true)
        titleBar.rightImageView1.setImageDrawable(
            AppUtils.createIconDrawable(
                this,
                IconResources.pay_AddOutline,
                null,
                ColorRes2.ppColorTextPrimary.colorInt(this),
                24f
            )
        )
        // Starts a new to-bank transfer carrying the same order source type this screen received.
        titleBar.rightImageView1.setOnClickListener {
            ARouter.getInstance().build("/sm/trans_to_bank")
                .withString("core_order_source_type", orderSourceType)
                .navigation()
        }
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs does not rebuild fragments.
        viewPager.offscreenPageLimit = 2

        // Page i gets title i. For example, index 2 pairs the contacts fragment with the contacts
        // string, so both lists must be reordered together.
        viewPager.adapter = CommonViewPagerAdapter(
            supportFragmentManager,
            arrayListOf(
                BankAccountBeneficiaryFragment().apply { arguments = bundleOf("extra_data" to extraData,"core_order_source_type" to orderSourceType) },
                BankAccountFavoriteFragment().apply { arguments = bundleOf("extra_data" to extraData,"core_order_source_type" to orderSourceType) },
                BankAccountJalreVoContactFragment().apply { arguments = bundleOf("extra_data" to extraData) }
            ),
            arrayListOf(
                getString(ResourceIds.core_all),
                getString(ResourceIds.core_favorites),
                getString(StringResources.sm_jalrevo_contacts)
            ),
        )
        // Creates one tab per adapter page, using the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    companion object {
        const val defaultValue = 0
    }
}
