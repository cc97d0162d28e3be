/*
 * Copies TransferToMobileActivity's seven injected fields from its intent when ARouter passes the
 * activity to inject. The three strings are read from the extras bundle behind a null-bundle check
 * and keep their current values when the bundle or key is missing. The int and the two booleans go
 * through Intent getters that use the field as the default. Because memberId and phoneNumber
 * decide processLogic's path, an intent with "phone_number" but no "MEMBER_ID" leads to the local
 * recipient path.
 */
package com.galviza.jalrevo.send_money.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferToMobileActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TransferToMobileActivity
        // The null-bundle check comes before the non-null assertion; a missing key returns the
        // current field value.
        substitute.memberId = if (null == substitute.intent.extras) substitute.memberId else substitute.intent.extras!!.getString(
            "MEMBER_ID",
            substitute.memberId
        )
        substitute.phoneNumber = if (null == substitute.intent.extras) substitute.phoneNumber else substitute.intent.extras!!.getString(
            "phone_number",
            substitute.phoneNumber
        )
        substitute.extraData = if (null == substitute.intent.extras) substitute.extraData else substitute.intent.extras!!.getString(
            "extra_data",
            substitute.extraData
        )
        // Without "extra_type", businessType stays 2, so the lookup uses memberId and the order
        // uses the recipient's phone.
        substitute.businessType = substitute.intent.getIntExtra(
            "extra_type",
            substitute.businessType
        )
        substitute.hideInfo = substitute.intent.getBooleanExtra(
            "isHideInfo",
            substitute.hideInfo
        )
        // isSend defaults to true, so an intent without "is_send" sends money rather than
        // requesting it.
        substitute.isSend = substitute.intent.getBooleanExtra(
            "is_send",
            substitute.isSend
        )
        substitute.orderSourceType =
            if (substitute.intent.extras == null) substitute.orderSourceType else substitute.intent.extras!!.getString(
                "core_order_source_type", substitute.orderSourceType
            )
    }
}
