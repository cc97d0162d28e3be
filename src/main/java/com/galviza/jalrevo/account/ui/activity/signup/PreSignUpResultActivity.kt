package com.galviza.jalrevo.account.ui.activity.signup

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.rsp.PreCheckPhoneRsp
import com.galviza.jalrevo.account.bean.rsp.PreSignUpRsp
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import app.theme.ColorRes2 as AppColors
import app.update.LocationManager2
import app.util.HandlerWrapper

/**
 * Result of the pre-sign-up: the profile is created, and Next goes on to identity verification
 * with the number, the pre-check answer and the temporary token. When the answer already carries
 * a session token, the token and member id are stored first.
 */
class PreSignUpResultActivity : BaseActivity() {

    companion object {
        private const val EXTRA_NUMBER = "_number"
        private const val EXTRA_PRE_SIGN_UP = "pre_sign_up_data"
        private const val EXTRA_PRE_CHECK = "extra_data"

        @JvmStatic
        fun start(
            activity: Activity?,
            mobileNo: String?,
            data: PreSignUpRsp?,
            preCheckPhoneRsp: PreCheckPhoneRsp?
        ) {
            activity ?: return
            val gson = HandlerWrapper.getInstance().gson as Gson
            val intent = Intent(activity, PreSignUpResultActivity::class.java)
            intent.putExtra(EXTRA_NUMBER, mobileNo)
            data?.let { intent.putExtra(EXTRA_PRE_SIGN_UP, gson.toJson(it)) }
            preCheckPhoneRsp?.let { intent.putExtra(EXTRA_PRE_CHECK, gson.toJson(it)) }
            activity.startActivity(intent)
        }
    }

    private var preSignUpRsp: PreSignUpRsp? = null

    override fun getLayoutId(): Int = R.layout.ac_activity_pre_sign_up_result

    override fun setupView() {
        supportActionBar?.hide()
        initStatusBar(ContextCompat.getColor(this, AppColors.ppColorBackgroundLight))
        preSignUpRsp = intent?.getStringExtra(EXTRA_PRE_SIGN_UP)?.let {
            (HandlerWrapper.getInstance().gson as Gson).fromJson(it, PreSignUpRsp::class.java)
        }
        findViewById<TextView>(R.id.tvTitle)?.text = "Your profile has been created"
        findViewById<TextView>(R.id.tvMessage)?.text =
            "Please complete identity verification to start your JalreVo journey"
    }

    override fun initData() {
        val rsp = preSignUpRsp
        // A session token means the account exists already: it and the member id are kept.
        if (rsp != null && !TextUtils.isEmpty(rsp.token)) {
            BaseApplication.get().token = rsp.token
            (LocationManager2.getInstance().mmkv as MMKV).encode("member_id", rsp.memberId)
        }
        findViewById<TextView>(R.id.tvNext)?.setOnClickListener { goToIdentityVerification() }
    }

    private fun goToIdentityVerification() {
        val next = Intent(this, IdentityVerificationActivity::class.java)
        next.putExtra("source", "FROM_REGISITER_PAGE")
        next.putExtra("_number", intent?.getStringExtra(EXTRA_NUMBER))
        intent?.getStringExtra(EXTRA_PRE_CHECK)?.let { next.putExtra("extra_data", it) }
        next.putExtra("_token", preSignUpRsp?.temporaryToken)
        startActivity(next)
        // Back from verification does not come back to this result.
        finish()
    }
}
