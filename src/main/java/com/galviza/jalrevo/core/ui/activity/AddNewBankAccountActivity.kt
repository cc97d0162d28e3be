/*
 * Hosts the bank-account binding flow in one fragment container. processLogic places the
 * select-bank fragment first, and later steps are stacked through the fragment back stack. On back
 * press, the select-bank step finishes the activity, and any other step pops one entry. Leaving
 * the OTP step also sets the header back to the bind-account texts.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountOtpFragment
import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountSelectBankFragment
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2

@Route(path = "/coreImpl/add_new_bank_account")
class AddNewBankAccountActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "extra_data_1")
    var extraData1: String? = null

    val subtitleView: TextView by lazy { findViewById(ViewIds.tvSubtitle) }
    val titleView: TextView by lazy { findViewById(ViewIds.tvTitle) }

    override fun setupView() {
        // Fills extraData1 from the "extra_data_1" extra.
        ARouter.getInstance().inject(this@AddNewBankAccountActivity)
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int = LayoutIds.core_activity_add_new_bank_account_v2

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorPrimary, this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The first fragment is also added to the back stack, which is why onBackPressed finishes
        // the activity itself on that step instead of popping. commitAllowingStateLoss does not
        // throw after the state has been saved.
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, AddBankAccountSelectBankFragment())
            .addToBackStack(null).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        val currentFragment: Fragment? =
            supportFragmentManager.findFragmentById(ViewIds.fragmentContainer)
        if (currentFragment is AddBankAccountSelectBankFragment) {
            finish()
        } else {
            // popBackStack is asynchronous, so the header check below uses the fragment found
            // before the pop.
            supportFragmentManager.popBackStack()
            if (currentFragment is AddBankAccountOtpFragment) {
                titleView.setText(CoreResourceRefs.core_bind_bank_account_title)
                subtitleView.setText(CoreResourceRefs.core_msg_select_bank_account)
            }
        }
    }

}
