/*
 * Shows the result of a USSD top-up. setupView parses the "extra_data" JSON into the dial code,
 * guide and optional tips, reads the pay type and order id, and gives both buttons a
 * USSDResultClickListener. That listener reads dialCodeTextView, payType and orderId back from
 * this activity.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.rsp.USSDFundResp
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.resources9.ViewIds
import app.util.HandlerWrapper
import com.galviza.jalrevo.core.R

/**
 * USSD充值的结果页
 */
@Route(path = "/core/ussd_pay_result")
class USSDPayResultActivity : BaseImmersionActivity() {

    private val actionButton by lazy {
        findViewById<Button>(R.id.buttonCompleted)
    }

    private val dialButton by lazy {
        findViewById<Button>(R.id.buttonDial)
    }

    private val tipsTextView by lazy {
        findViewById<TextView>(R.id.textViewTips)
    }

    private val guideTextView by lazy {
        findViewById<TextView>(R.id.textGuide)
    }

    val dialCodeTextView by lazy {
        findViewById<TextView>(R.id.textDialCode)
    }

    private var ussdData:USSDFundResp.USSDDataBean? = null

    var payType: String? = ""
    var orderId: String? = ""

    override fun getLayoutId(): Int {
        return LayoutIds.core_activity_ussd_pay_result
    }

    override fun setupView() {

        val resultStr = intent.getStringExtra("extra_data")
        // When ussdData ends up null, the reads below set null text and the tips view is hidden.
        ussdData = HandlerWrapper.fromJson2(resultStr, USSDFundResp.USSDDataBean::class.java)

        payType = intent.getStringExtra("extra_type")
        orderId = intent.getStringExtra("orderId")

        dialCodeTextView.text = ussdData?.dialCode
        guideTextView.text = ussdData?.opGuide


        //有tips时显示,否则隐藏
        var visibleTips =  !TextUtils.isEmpty(ussdData?.opTips)

        if (visibleTips){
            tipsTextView.text = ussdData?.opTips
        }else{
            tipsTextView.visibility = View.GONE
        }

        // payType "01" marks the completed case. "01" labels the button core_back_fun_page, and
        // any other value, null included, labels it core_complete.
        val completed =("01" == payType)
        //设置按钮文字
        if (!completed) {
            actionButton.setText(ResourceIds.core_complete)
        } else {
            actionButton.setText(ResourceIds.core_back_fun_page)
        }

        // Action 0 opens the dialer for the shown code, and action 1 handles the main button.
        dialButton.setOnClickListener(USSDResultClickListener(this, 0))
        actionButton.setOnClickListener(USSDResultClickListener(this, 1))
    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }


    companion object{
        const val DEFAULT_CODE = 0
    }
}
