/*
 * Shows the details of one recipient for a permission request. initData reads the recipient id
 * from the "RECIPIENT_ID" extra, processLogic queries that recipient on the io scheduler, and
 * PermissionDetailCallback receives the result on the main thread. Clicks on the contact-saving
 * layout and on the checkbox go to one shared listener.
 */
package com.galviza.jalrevo.send_money.ui.activity.topp

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.LinearLayout
import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientDetailResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.sendmoney2.ActionClickListener
import app.sendmoney2.PermissionDetailCallback
import app.view.setClickListeners

/**
 * Description：请求权限详情页
 */
@Suppress("DEPRECATION")
class RequestPermissionDetailsActivity : BaseActivity() {

    /**
     * lateinit, so it must be set in initData before queryRecipient reads it; a missing extra
     * stores an empty string.
     */
    lateinit var mRecipientMemberId: String
    internal var recipientDetail: RecipientDetailResp? = null

    val layoutContainer by lazy { findViewById<LinearLayout>(R.id.saveLocalContact) }
    val checkBox by lazy { findViewById<CheckBox>(R.id.cb) }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_request_permission_details
    }

    override fun initData() {
        mRecipientMemberId = intent.getStringExtra("RECIPIENT_ID") ?: ""
    }

    fun queryRecipient() {
        // An empty id sends no request and shows no loading dialog.
        if (TextUtils.isEmpty(mRecipientMemberId)) {
            return
        }
        showLoadingDialog(true)
        (SendMoneyApis.instance.service as SendMoneyApiService)
            .queryRecipients(mRecipientMemberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PermissionDetailCallback(this, 1))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        queryRecipient()
    }

    override fun setupView() {
        initStatusBar(true)
        setClickListeners(clickListener, layoutContainer, checkBox)
    }

    override fun isForceNoNightMode() = false

    companion object {
        fun startActivity(context: Context, recipientId: String?) {
            context.startActivity(Intent(context, RequestPermissionDetailsActivity::class.java).putExtra("RECIPIENT_ID", recipientId))
        }
    }



    /**
     * Created at construction, so it exists before setupView registers it.
     */
    private val clickListener = ActionClickListener(this, 1)
}
