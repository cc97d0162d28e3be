/*
 * Shows the state of one close request, named by an applyNo passed in the intent, and lets the
 * user fetch it again while it is pending. initData reads applyNo, processLogic fetches the
 * detail, and each successful fetch stores it in detail and redraws through updateView. The
 * refresh button runs the same fetch. updateView picks the image, texts, group visibility and
 * refresh button from applyStatus, so the same views serve every state.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.OcCloseDetail
import com.blankj.utilcode.util.SpanUtils

import app.cache.CreditRepository

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.credit.bean.resp.OcCloseDetailResp
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/oc_remove_plugin_result_activity")
class OcRemovePluginResultActivity : BaseActivity() {
    /**
     * Set from the intent in initData; loadDetail reads it, so it must be set first, since reading
     * an unset lateinit throws.
     */
    lateinit var applyNo: String
    /**
     * Null until the first successful response; updateView draws a null detail the same way as any
     * status other than 0 or 1.
     */
    var detail: OcCloseDetail? = null
    /**
     * Only chooses the color of the pending text in updateView.
     */
    var refreshTipsEnabled = true
    companion object {
        /**
         * Intent extra key; the list screen puts the tapped applyNo under it.
         */
        const val OC_REMOVE_PLUGIN_APPLY_NO = "oc_remove_plugin_apply_no"
    }

    /**
     * Every branch sets the refresh button and both groups, so a second call after a status change
     * leaves nothing visible from the earlier state. Status 0 is pending, 1 is success with the
     * update time shown, and any other value, a null status included, is failure with the status
     * group hidden.
     */
    fun updateView() {
        when(detail?.applyStatus) {
            0 -> {
                findViewById<ImageView>(R.id.remove_status_img).setImageResource(R.drawable.cs_remove_plugin_pending)
                findViewById<TextView>(R.id.title_tv).text = getString(R.string.cs_remove_processing)
                // A highlight color of 0 makes the highlight on tapped text transparent.
                findViewById<TextView>(R.id.content_tv).highlightColor = 0
                findViewById<TextView>(R.id.content_tv).movementMethod = LinkMovementMethod.getInstance()
                // The color comes from refreshTipsEnabled and is applied to the whole pending text
                // through the span below.
                val color = if (refreshTipsEnabled) ContextCompat.getColor(this, R.color.cs_remove_tips_refresh_color)
                             else ContextCompat.getColor(this, R.color.cs_remove_tips_normal_color)

                val span = SpanUtils()
                    .append(getString(R.string.cs_remove_processing_content))
                    .setForegroundColor(color)
                findViewById<TextView>(R.id.content_tv).text = span.create()
                findViewById<Group>( R.id.account_process_group).visibility = View.GONE
                findViewById<Group>( R.id.account_status_group).visibility = View.GONE
                findViewById<Button>(R.id.refresh_bt).visibility = View.VISIBLE

            }
            1 -> {
                findViewById<ImageView>(R.id.remove_status_img).setImageResource(R.drawable.cs_remove_plugin_success)
                findViewById<TextView>(R.id.title_tv).text = getString(R.string.cs_approval_successed)
                findViewById<TextView>(R.id.content_tv).text = getString(R.string.cs_approval_successed_content)
                // A missing updateTime is passed to formatDate as 0L.
                findViewById<TextView>(R.id.process_tv).text = DateUtils.formatDate(detail?.updateTime ?: 0L, "HH:mm MMM dd, yyyy")
                findViewById<Group>( R.id.account_process_group).visibility = View.VISIBLE
                findViewById<Group>( R.id.account_status_group).visibility = View.VISIBLE
                findViewById<Button>(R.id.refresh_bt).visibility = View.GONE
            }
            else -> {
                findViewById<ImageView>(R.id.remove_status_img).setImageResource(R.drawable.cs_oc_submit_failed_img)
                findViewById<TextView>(R.id.title_tv).text = getString(R.string.cs_approval_failed)
                findViewById<TextView>(R.id.content_tv).text = getString(R.string.cs_approval_failed_content)
                val view = findViewById<TextView>( R.id.process_tv)
                view.text = DateUtils.formatDate(detail?.updateTime ?: 0L, "HH:mm MMM dd, yyyy")
                findViewById<Group>( R.id.account_process_group).visibility = View.VISIBLE
                // Unlike success, failure hides the account status group but keeps the process
                // group.
                findViewById<Group>( R.id.account_status_group).visibility = View.GONE
                findViewById<Button>(R.id.refresh_bt).visibility = View.GONE
            }
        }

        // The submit time is shown for every status, and a missing createTime is passed as 0L.
        findViewById<TextView>(R.id.submit_time_tv).text = DateUtils.formatDate(detail?.createTime ?: 0L, "HH:mm MMM dd, yyyy")
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_remove_plugin_result_layout
    }

    override fun initData() {
        // orEmpty turns a missing intent or extra into an empty string, so applyNo is initialized
        // either way.
        applyNo = intent?.getStringExtra(OC_REMOVE_PLUGIN_APPLY_NO).orEmpty()
    }

    override fun processLogic(bundle: Bundle?) {
        loadDetail()
    }

    /**
     * Asks for the close request's detail and redraws the screen from it. A failure or a
     * non-success response only shows a toast and keeps the current detail.
     */
    fun loadDetail() {
        CreditRepository.instance.creditService.queryOcCloseDetail(applyNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<Any?>() {
                    override fun onSubscribe(d: Disposable) {
                        addSubscription(d)
                    }

                    override fun onFailure(msg: String?) {
                        ToastUtils.showShort(msg)
                    }

                    override fun onSuccess(obj: Any?) {
                        val resp = obj as OcCloseDetailResp?
                        if (resp?.isSuccess == true) {
                            // On success, detail is replaced even when data is null, and
                            // updateView then takes its else branch.
                            detail = resp.data
                            updateView()
                        } else {
                            ToastUtils.showShort(resp?.respMsg)
                        }
                    }
                })
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        // The refresh button, shown only while the request is pending, asks for the detail again.
        findViewById<Button>(R.id.refresh_bt).setOnClickListener { loadDetail() }
    }
}
