package com.galviza.jalrevo.account.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import account.api.coroutine.addUserExtraInfo
import account.callbacks.ExtraInfoResultNavigator
import app.account.res.ResourceIds
import com.galviza.jalrevo.account.bean.RegularRuleRsp
import com.galviza.jalrevo.account.bean.req.AddUserExtraInfoReq
import com.galviza.jalrevo.account.ui.fragment.sva.ApplyBalanceNGFragment
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.launch
import util.CommonUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.resources9.ResourceIds as CoreResourceIds

/**
 * Apply-for-balance page: hosts the name, birthday and gender form ([ApplyBalanceNGFragment],
 * which gets this page's extras as its arguments). Next fetches the server's name rules and hands
 * them to the form; when the form passes them, its details go to the server as the user's extra
 * information, and the server's answer opens the extra-info result page.
 */
class ApplyBalanceActivity : BaseActivity() {

    /**
     * A form that checks the server's name rules once they arrive.
     */
    interface OnRulesListener {
        fun OnRulesReceived(rules: List<@JvmSuppressWildcards RegularRuleRsp.DataBean>?)
    }

    override fun getLayoutId(): Int {
        // The content is a plain fragment container, made in createViewBinding.
        return 0
    }

    override fun createViewBinding(savedInstanceState: Bundle?) {
        setContentView(FrameLayout(this).apply { id = ResourceIds.fragmentContainer })
    }

    override fun setupView() {
        setTitle(CoreResourceIds.core_apply_for_balance)
    }

    override fun initData() {
        // A form restored after recreation is kept.
        if (supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) is ApplyBalanceNGFragment) {
            return
        }
        val form = ApplyBalanceNGFragment()
        form.arguments = intent?.extras
        supportFragmentManager.beginTransaction()
            .replace(ResourceIds.fragmentContainer, form)
            .commitAllowingStateLoss()
    }

    /**
     * Fetches the name rules (rule type 0, as the sign-up name step) and hands them to the form;
     * when the form's names pass them, the details are sent.
     */
    fun checkRulesAndApply(form: ApplyBalanceNGFragment) {
        lifecycleScope.launch {
            showLoadingDialog(true)
            try {
                val rsp = CommonUtils.getAccountService().getRegularRuleMvvm(0)
                if (rsp == null || !rsp.isSuccess) {
                    ToastUtils.showLong(rsp?.respMsg)
                    return@launch
                }
                val rules = rsp.data.orEmpty()
                form.OnRulesReceived(rules)
                if (!form.validateRules(rules)) {
                    return@launch
                }
                val result = buildRequest(form).addUserExtraInfo()
                if (result != null && result.isSuccess) {
                    result.data?.let {
                        ExtraInfoResultNavigator.start(this@ApplyBalanceActivity, it)
                    }
                    finish()
                } else {
                    ToastUtils.showLong(result?.respMsg)
                }
            } catch (e: Exception) {
                ToastUtils.showLong(e.message)
            } finally {
                showLoadingDialog(false)
            }
        }
    }

    /**
     * The form's names, birthday ("yyyy-MM-dd" when a date was picked or parsed, else the text as
     * shown) and gender ("0" male, "1" female: the index in the gender entries, as sign-up sends it).
     */
    private fun buildRequest(form: ApplyBalanceNGFragment): AddUserExtraInfoReq {
        val birthdayTag = form.birthdayInput?.tag
        return AddUserExtraInfoReq().apply {
            firstName = form.firstName
            middleName = form.middleName.takeUnless { TextUtils.isEmpty(it) }
            lastName = form.lastName
            birthday = if (birthdayTag is Calendar) {
                SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(birthdayTag.time)
            } else {
                form.birthdayInput?.getEditText()
            }
            gender = form.selectedIndex.takeIf { it >= 0 }?.toString()
        }
    }
}
