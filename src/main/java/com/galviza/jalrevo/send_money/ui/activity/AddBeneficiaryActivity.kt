/*
 * Hosts one of three add-recipient fragments in the content_view container and tags it
 * "fragment_tag"; the "beneficiary_type" extra picks which one. For types 1 and 2, the
 * "beneficiary_bean" extra is parsed from JSON into a RecipientBean and handed to the fragment
 * before the commit. Type 0 needs no bean. The shared tag lets onActivityResult find the hosted
 * fragment and pass results on to it.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.fragment.AddBeneficiaryFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankAddBankAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoAddMobileAccountFragment
import app.util.CommonUtils
import util.JsonUtils
import app.resources9.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.theme.ColorRes2

@Route(path = "/sm/add_beneficiary")
class AddBeneficiaryActivity : BaseActivity() {
    private val titleBar by lazy { findViewById<PpTitleBar>(ViewIds.title_bar) }

    companion object {
        /**
         * Fallback used when the extra is absent, so a plain launch opens the new-beneficiary
         * screen.
         */
        const val defaultType = 0
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun getLayoutId(): Int {
        return LayoutIds.sm_add_beneficiary_activity
    }

    override fun initData() {

        val intExtra = intent.getIntExtra("beneficiary_type", defaultType)
        val json = intent.getStringExtra("beneficiary_bean")
        // Each branch commits with commitAllowingStateLoss, so a commit after the state is saved
        // does not throw, at the cost that the change may not survive a restore.
        supportFragmentManager.beginTransaction().apply {
            // 0: new beneficiary, 1: JalreVo mobile account, 2: bank account; other types show nothing
            when (intExtra) {
                2 -> {
                    titleBar.setTitle(CommonUtils.getString(StringResources.sm_add_favorite))
                    val entity: RecipientListResp.RecipientBean? =
                        JsonUtils.getInstance().fromJson(json, RecipientListResp.RecipientBean::class.java)
                    replace(
                        ViewIds.content_view,
                        TransferToBankAddBankAccountFragment.newInstance().apply {
                            selectedRecipient = entity
                        }, "fragment_tag"
                    ).commitAllowingStateLoss()
                }
                1 -> {
                    titleBar.setTitle(CommonUtils.getString(StringResources.sm_add_favorite))
                    val entity: RecipientListResp.RecipientBean? =
                        JsonUtils.getInstance().fromJson(json, RecipientListResp.RecipientBean::class.java)
                    // This is set after the favorite title, so type 1 ends up showing the
                    // mobile-contact title.
                    titleBar.setTitle(CommonUtils.getString(StringResources.sm_add_mobile_contact))
                    replace(
                        ViewIds.content_view,
                        TransferToJalreVoAddMobileAccountFragment.newInstance().apply {
                            this.recipient= entity
                        }, "fragment_tag"
                    ).commitAllowingStateLoss()
                }
                0 -> {
                    titleBar.setTitle(CommonUtils.getString(StringResources.sm_add_beneficiaries))
                    // Type 0 builds the fragment directly rather than through newInstance and
                    // passes no bean, so "beneficiary_bean" is ignored here.
                    replace(
                        ViewIds.content_view,
                        AddBeneficiaryFragment(),
                        "fragment_tag"
                    ).commitAllowingStateLoss()
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fragment under "fragment_tag" gets the result, and only while it is added. For
        // an unknown type no fragment was placed, so the result goes no further.
        supportFragmentManager.findFragmentByTag("fragment_tag")?.let {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun setupView() {
        // Tints the status bar with the light background colour resolved against this activity.
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }
}
