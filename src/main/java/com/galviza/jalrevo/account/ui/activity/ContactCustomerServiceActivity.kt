/*
 * Shows a customer-service page reached through the router path
 * "/account/contact_customer_service". setupView sets the status bar colour, hides the contact-us
 * icon and attaches shared click listeners to the back icon and to the tvCs text. initData and
 * processLogic do nothing.
 */
package com.galviza.jalrevo.account.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import viewutil.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.theme.ColorRes2 as AppColors
import app.resources2.LayoutRes
import app.account.res.ResourceIds
import nc.ContactUsClickListener2
import nc.CsClickListener

@Route(path = "/account/contact_customer_service")
class ContactCustomerServiceActivity : BaseActivity() {

    companion object {
        const val NO_VALUE : Int = 0
    }

    override fun getLayoutId(): Int {
        return LayoutRes.ac_activity_contact_customer_service
    }

    override fun setupView() {
        initStatusBar(colorInt(AppColors.ppColorBackgroundLight, this))

        ViewUtils.setVisible(findViewById<AppCompatImageView>(ResourceIds.ivContactUs), false)

        // The back icon and the tvCs text get shared singleton listeners, so no per-screen state
        // is captured.
        findViewById<ImageView>(ResourceIds.ivBack).setOnClickListener(ContactUsClickListener2.INSTANCE)

        findViewById<TextView>(ResourceIds.tvCs).setOnClickListener(CsClickListener.INSTANCE)

        // Hides the contact-us icon again, after the listeners are set.
        ViewUtils.setVisible(findViewById<AppCompatImageView>(ResourceIds.ivContactUs), false)

    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }
}
