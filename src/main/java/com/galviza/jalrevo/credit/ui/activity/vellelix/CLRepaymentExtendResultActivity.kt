/*
 * Shows the outcome of an extension repayment from the payStatus, orderNo and orderDesc intent
 * extras. setupView picks one of three states: success for "1", failure for "2", and pending for
 * any other value, including a missing one. It sets the icon, texts and buttons, and posts a
 * MessageEvent (358, 360 or 359) that closes the preview screen. processLogic asks the credit API
 * for the result of orderNo and hands it to RepaymentExtendResultCallback on the main thread.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.vellelix.RepaymentExtendResultCallback
import app.vellelix.RepaymentResultClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import app.resources9.ResourceIds as CoreStringIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.account.res.StringIds
import app.resources7.ViewIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import app.cache.CreditRepository
import app.theme.ColorRes2 as ThemeColors
import app.view.setDebouncedClickListener

@Route(
    path = "/credit_score/cl_repayment_extend_result__activity",
    name = "Credit展期还款结果页"
)
class CLRepaymentExtendResultActivity : BaseActivity() {
    var orderNo: String? = null
    var payStatus: String? = null
    var orderDesc: String? = null
    @JvmField var extraInfo: String? = null
    private val adView by lazy { findViewById<SingleAdView>(ViewIds.adView) }
    val tvActionUp: Button by lazy { findViewById<Button>(ViewIds.tvActionUp) }
    private val tvActionDown by lazy { findViewById<Button>(ViewIds.tvActionDown) }
    private val tvActionDown2 by lazy { findViewById<Button>(ViewIds.tvActionDown2) }

    private val layoutRepaySuccess by lazy { findViewById<LinearLayout>(ViewIds.layoutRepaySuccess) }
    private val tvDesc by lazy { findViewById<TextView>(ViewIds.tvDesc) }
    private val tvTitle by lazy { findViewById<TextView>(ViewIds.tvTitle) }
    private val ivResultIcon by lazy { findViewById<ImageView>(ViewIds.ivResultIcon) }

    override fun getLayoutId() = LayoutIds.cs_cl_repayment_extend_result_layout

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ThemeColors.ppColorBackgroundLight))

        payStatus = intent.getStringExtra("payStatus")
        orderNo = intent.getStringExtra("orderNo")
        orderDesc = intent.getStringExtra("orderDesc")
        // The status is compared as text, so "1" matches but " 1" or null do not.
        val isSuccess = payStatus == 1.toString()

        // Only the success state hides the top action button and sets the ad slot.
        if (isSuccess) {
            EventBus.getDefault().post(MessageEvent(358))
            ivResultIcon.setImageResource(DrawableIds.cs_cl_borrow_success_icon)
            tvTitle.text = getString(StringIds.cs_cl_repayment_success)
            tvDesc.text = getString(StringIds.cs_cl_all_repay_success_content)
            layoutRepaySuccess.visibility = View.VISIBLE
            tvActionUp.visibility = View.GONE
            adView.setSlotId(getString(StringIds.cl_repayment_extend_result_slot_id))
        } else if (payStatus == 2.toString()) {
            EventBus.getDefault().post(MessageEvent(360))
            ivResultIcon.setImageResource(DrawableIds.cs_operation_fail_icon)
            tvTitle.text = getString(StringIds.cs_cl_repayment_failed)
            tvDesc.text = getString(StringIds.cs_cl_check_your_bank_account)
            tvActionUp.text = getString(CoreStringIds.core_back)
            layoutRepaySuccess.visibility = View.GONE
            tvActionUp.visibility = View.VISIBLE
        } else {
            EventBus.getDefault().post(MessageEvent(359))
            ivResultIcon.setImageResource(DrawableIds.cs_cl_borrow_pending_icon)
            tvTitle.text = getString(StringIds.cs_cl_sixty_sec)
            tvDesc.text = getString(StringIds.cs_cl_borrow_pending_content)
            tvActionUp.text = getString(CoreStringIds.core_back)
            layoutRepaySuccess.visibility = View.GONE
            tvActionUp.visibility = View.VISIBLE
        }

        // orderDesc is JSON whose amountInfo field holds a second JSON string. If amountInfo is
        // missing, optString returns an empty string, JSONObject("") throws, and the exception is
        // caught here.
        if (!TextUtils.isEmpty(orderDesc)) {
            try {
                val jsonObject = JSONObject(orderDesc!!)
                val amountInfo = jsonObject.optString("amountInfo")
                val amoutInfoJson = JSONObject(amountInfo)
                val payType = jsonObject.optInt("payType")
                val transAmount = amoutInfoJson.optLong("transAmount")
                val bankName = jsonObject.optString("bankName")
                val bankCard = jsonObject.optString("bankCard")
                val receiveAccount = jsonObject.optString("receiveAccount")
                val billId = jsonObject.optLong("billId")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // The three buttons share one listener class, told apart by codes 0, 1 and 2.
        setDebouncedClickListener(
            RepaymentResultClickListener(this, 0),
            tvActionUp
        )
        setDebouncedClickListener(
            RepaymentResultClickListener(this, 1),
            tvActionDown
        )
        setDebouncedClickListener(
            RepaymentResultClickListener(this, 2),
            tvActionDown2
        )
    }

    /**
     * The request runs on the io scheduler, and the callback runs on the main thread. It uses
     * orderNo read from the intent in setupView.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        CreditRepository.getInstance().api.getOcRepayResult(orderNo, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RepaymentExtendResultCallback(this))
    }

    override fun initData() {
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
