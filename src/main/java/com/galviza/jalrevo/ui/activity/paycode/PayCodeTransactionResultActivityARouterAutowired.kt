/*
 * Copies the pay_result_data, orderType and linkUrl extras from the activity's intent into its
 * JvmField properties when ARouter injection runs. Each property keeps its current value when the
 * intent has no extras or does not contain that key.
 */
package com.galviza.jalrevo.ui.activity.paycode

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayCodeTransactionResultActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast has no check, so a target of any other type throws ClassCastException.
        val targetRef = target as PayCodeTransactionResultActivity
        targetRef.payResultData =
            if (null == targetRef.getIntent().getExtras()) targetRef.payResultData else targetRef.getIntent()
                .getExtras()!!.getString("pay_result_data", targetRef.payResultData)
        targetRef.orderType =
            if (null == targetRef.getIntent().getExtras()) targetRef.orderType else targetRef.getIntent()
                .getExtras()!!.getString("orderType", targetRef.orderType)
        targetRef.linkUrl =
            if (null == targetRef.getIntent().getExtras()) targetRef.linkUrl else targetRef.getIntent()
                .getExtras()!!.getString("linkUrl", targetRef.linkUrl)
    }

}
