/*
 * Shows a single settings fragment picked by a string pageId, with its title in the custom title
 * bar. The id comes from the intent extra that launch writes. When that extra is null or empty, it
 * comes from getQueryParameter under the same key. Ids 0, 1 and 4 select the PIN, payment and
 * login settings pages; any other value, including null, leaves the container empty. Both launch
 * overloads end in the String one.
 */
package com.galviza.jalrevo.ui.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.ui.fragment.settings.LoginSettingsFragment
import com.galviza.jalrevo.ui.fragment.settings.PaymentSettingsFragment
import com.galviza.jalrevo.ui.fragment.PinSettingsFragment
import views.replaceFragment
import logging.LogUtils

@Route(path = "/main/sub_settings", name = "子设置页面")
class SubSettingsActivity : BaseActivity() {
    var binding: com.galviza.jalrevo.main.databinding.MainActivitySubSettingsBinding? = null
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        binding =
            com.galviza.jalrevo.main.databinding.MainActivitySubSettingsBinding.inflate(layoutInflater)
        return binding
    }

    override fun getLayoutId() = 0

    override fun processLogic(savedInstanceState: Bundle?) {
        // getStringExtra returns null when the extra is absent, which TextUtils.isEmpty treats the
        // same as an empty string.
        var fragmentId = intent.getStringExtra("pageId")
        if (TextUtils.isEmpty(fragmentId)) {
            fragmentId = getQueryParameter("pageId")
        }
        //判断 0: pin页面, 1: 支付偏好
        when (fragmentId) {
            "0" -> {
                // A failure to set the title or swap the fragment is logged under TAG and not
                // rethrown, as in the other two branches.
                try {
                    // Activity.setTitle(int) resolves the text and calls setTitle(CharSequence),
                    // so the overridden method below puts it in the title bar.
                    setTitle(R.string.main_pin)
                    replaceFragment(
                        containerId = R.id.fragmentContainer,
                        fragment = PinSettingsFragment()
                    )
                } catch (e: Exception) {
                    LogUtils.e(TAG, "launchSettingsPinPage: ", e)
                }
            }
            "1" -> {
                try {
                    setTitle(R.string.main_payment_setting)
                    replaceFragment(
                        containerId = R.id.fragmentContainer,
                        fragment = PaymentSettingsFragment()
                    )

                } catch (e: Exception) {
                    LogUtils.e(TAG, "launchSettingsPayPage: ", e)
                }
            }
            "4" -> {
                try {
                    setTitle(R.string.main_login_settings)
                    replaceFragment(
                        containerId = R.id.fragmentContainer,
                        fragment = LoginSettingsFragment()
                    )
                } catch (e: Exception) {
                    LogUtils.e(TAG, "launchLoginSettingsPinPage: ", e)
                }
            }
        }

    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, com.galviza.jalrevo.core.R.color.ppColorBackgroundLight));
    }

    override fun setupView() {

    }

    /**
     * Does not call super, so only the title bar changes, not the window title; with no binding
     * nothing happens.
     */
    override fun setTitle(title: CharSequence?) {
        binding?.titleBar?.setTitle(title)
    }

    override fun initData() {
    }

    override fun isForceNoNightMode() = false


    companion object {
        @JvmStatic
        fun launch(context: Context?, pageId: String) {
            context?.startActivity(Intent(context, SubSettingsActivity::class.java).putExtra("pageId", pageId))
        }

        @JvmStatic
        fun launch(context: Context?, pageId: Int) = launch(context, pageId.toString())
    }

}
