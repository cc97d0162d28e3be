/*
 * Shows the signed-in user's account number and phone number, each in its own number font, and
 * copies a value to the clipboard when its text view is tapped. The binding is created in
 * initViewBinding and filled in initData. When BaseApplication has no user, the views keep their
 * layout contents and get no click listeners.
 */
package com.galviza.jalrevo.ui.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.theme.ColorRes2
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainActivityAccountNumberBinding

@Route(path = "/main/accountNumber")
class AccountNumberActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountNumberActivity::class.java))
        }

        private const val FONT_PATH_BOLD: String = "fonts/JalreVoNum-Bold.ttf"
        private const val FONT_PATH_REGULAR: String = "fonts/JalreVoNum-Regular.ttf"
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        binding = MainActivityAccountNumberBinding.inflate(layoutInflater)
        return binding
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        val user: User? = BaseApplication.get().user
        if (user != null) {
            //修改字体
            CommonUtils.applyFontByName(binding?.tvAccountNo, FONT_PATH_BOLD)
            CommonUtils.applyFontByName(binding?.tvMobile, FONT_PATH_REGULAR)

            binding?.tvAccountNo?.text = user.formatAccountNumber
            // The account number copy uses user.formatAccountNumber directly.
            binding?.tvAccountNo?.setOnClickListener { v ->
                CommonUtils.copyToClipboard(v.context, user.formatAccountNumber)
            }
            binding?.tvMobile?.text = CommonUtils.formatNumberAfterPrefix(user.phoneNumber)
            // The phone copy reads the view's current text, so it copies the number exactly as
            // formatNumberAfterPrefix shows it.
            binding?.tvMobile?.setOnClickListener { v ->
                CommonUtils.copyToClipboard(v.context, (v as TextView).text.toString())
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setupView() {
    }

    override fun initStatusBar() {
        // Colours the status bar with the light background colour, the same call AboutActivity
        // makes in setupView.
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    /**
     * Stays null until initViewBinding assigns it. Every access goes through ?., so calls made
     * before then do nothing.
     */
    private var binding: MainActivityAccountNumberBinding? = null
}
