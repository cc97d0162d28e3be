/*
 * Acts as a property delegate that refreshes the fragment's views after each wallet assignment. It
 * shows the wallet's tips in the operator message view, or clears and hides that view when the
 * wallet is null or its tips are empty. For a non-null wallet it then sets the phone input hint
 * from userIdTips, or from the default enter-mobile-number string when userIdTips is null.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.galviza.jalrevo.core.bean.MobileWalletResp.MobileWallet
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout

import resources.IdRes

import app.resources9.ResourceIds as CoreStringRes

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

// the delegate always starts without a wallet
class WalletTipsObservable(value: MobileWallet?,
                            val fragment: DataBundleHomePageNgFragment
)
    : ObservableProperty<MobileWallet?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: MobileWallet?,
        newValue: MobileWallet?,
    ) {
        // Precondition: the operator message view must be cached, because the visibility lines
        // cast it to a non-null TextView.
        if (newValue != null
            && !TextUtils.isEmpty(newValue.tips)
        ) {
            (fragment.getCachedView(IdRes.bundle_home_operator_msg) as TextView?)
                ?.let {
                    it.text = newValue.tips
                    }
            (fragment.getCachedView(IdRes.bundle_home_operator_msg) as TextView).visibility = View.VISIBLE
        } else {
            // clear old text
            fragment.getCachedView(IdRes.bundle_home_operator_msg)
                ?.let {
                    (it as TextView).text = ""
                }
            (fragment.getCachedView(IdRes.bundle_home_operator_msg) as TextView).visibility = View.GONE
        }
        // A null wallet leaves the phone input hint as it was; only the message view is reset.
        if (newValue != null) {
            if (newValue.userIdTips != null) {
                (fragment.getCachedView(IdRes.bundle_phone_num_input)as ModelMobileWithIconInputLayout).setInputHint(newValue.userIdTips) ?: (fragment.getCachedView(IdRes.bundle_phone_num_input)as ModelMobileWithIconInputLayout).setInputHint(fragment.getString(
                    CoreStringRes.core_enter_mobile_number))
            } else {
                (fragment.getCachedView(IdRes.bundle_phone_num_input)as ModelMobileWithIconInputLayout).setInputHint(fragment.getString(
                    CoreStringRes.core_enter_mobile_number))
            }
        }
    }
}
