/*
 * Shows the account-activation success fragment inside the common fragment container. launch puts
 * extra_path and _number into the intent. processLogic reads them back with getQueryParameter and
 * copies them into the fragment's arguments under the same keys.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.theme.ColorRes2
import app.view.replaceFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAccountActivateSuccessFragment
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt

class AccountActivateSuccessActivity : BaseActivity() {
    companion object {
        /**
         * Either value may be null, and both are stored as String extras.
         */
        fun launch(context: Context, extraPath: String?, number: String?) {
            context.startActivity(
                Intent(context, AccountActivateSuccessActivity::class.java)
                    .putExtra("extra_path", extraPath)
                    .putExtra("_number", number)
            )
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundDark, this))
    }

    override fun setupView() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val fragment = IdentityVerificationAccountActivateSuccessFragment()
        fragment.arguments = Bundle().apply {
            // These keys must match the ones launch writes, because each value is looked up by the
            // same name.
            putString("extra_path", getQueryParameter("extra_path"))
            putString("_number", getQueryParameter("_number"))
        }
        replaceFragment(ResourceIds.fragmentContainer, fragment)
    }

    override fun getLayoutId(): Int = LayoutIds.ac_activity_common_fragment_container

    override fun initData() {
        // The callback is added with enabled set to false, so back presses keep their default
        // handling unless it is enabled.
        onBackPressedDispatcher.addCallback(this, false) {
            finish()
        }
    }

}
