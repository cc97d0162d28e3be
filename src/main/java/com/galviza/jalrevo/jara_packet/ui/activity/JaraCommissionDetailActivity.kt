package com.galviza.jalrevo.jara_packet.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.jara_packet.R
import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import com.galviza.jalrevo.jara_packet.bean.resp.CommissionDetailsResp
import app.resources11.LayoutRes
import app.theme.ColorRes2 as ThemeColorRes
import app.util.CommonUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import jara.JaraPacketHolder

/**
 * Commission payment detail of one order; the bill list opens it with the order number under
 * "orderId".
 */
@Route(path = "/jara_packet/commission_detailS")
class JaraCommissionDetailActivity : BaseActivity() {

    var orderId: String? = null

    private val totalCommissionView by lazy { findViewById<TextView>(R.id.tv_total_commission) }
    private val memberNameView by lazy { findViewById<TextView>(R.id.tv_member_name) }
    private val memberPhoneView by lazy { findViewById<TextView>(R.id.tv_member_phone) }
    private val payTimeView by lazy { findViewById<TextView>(R.id.tv_pay_time) }
    private val periodView by lazy { findViewById<TextView>(R.id.tv_transaction_period) }
    private val billNoView by lazy { findViewById<TextView>(R.id.tv_rewards_bill_no) }
    private val remarkView by lazy { findViewById<TextView>(R.id.tv_remark) }

    override fun getLayoutId(): Int {
        return LayoutRes.jp_jara_commission_detail_activity
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ThemeColorRes.ppColorBackgroundLight))
        orderId = intent.getStringExtra("orderId")
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        queryCommissionDetails(orderId)
    }

    /**
     * With no order number no request is sent.
     */
    fun queryCommissionDetails(orderNo: String?) {
        if (orderNo.isNullOrEmpty()) {
            return
        }
        showLoadingDialog(true)
        (JaraPacketHolder.client.service as JaraPacketApiService).queryCommissionDetails(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<CommonBeanResult<CommissionDetailsResp>>() {
                override fun onSuccess(data: CommonBeanResult<CommissionDetailsResp>) {
                    showLoadingDialog(false)
                    val detail = data.data
                    if (data.isSuccess && detail != null) {
                        showDetails(detail)
                    } else {
                        showErrorMessageDialog(data.respMsg)
                    }
                }

                override fun onFailure(message: String?) {
                    showLoadingDialog(false)
                    showErrorMessageDialog(message)
                }

                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }
            })
    }

    fun showDetails(detail: CommissionDetailsResp) {
        totalCommissionView?.text = CommonUtils.formatCurrency(detail.totalCommission, true)
        memberNameView?.text = detail.memberName
        memberPhoneView?.text = detail.memberPhone
        payTimeView?.text = CommonUtils.formatDateTime(detail.payTime)
        periodView?.text = CommonUtils.formatDate(detail.transationBeginTime) + " - " +
            CommonUtils.formatDate(detail.transationEndTime)
        billNoView?.text = detail.rewardsBillNo
        remarkView?.text = detail.remark
    }
}
