/*
 * Copies TransferToCommonAccountActivity's intent extras into its three injected fields when
 * ARouter passes the activity to inject. Each field keeps its declared default when its extra is
 * missing; the two strings also keep it when the intent has no extras bundle at all.
 */
package com.galviza.jalrevo.send_money.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransferToCommonAccountActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TransferToCommonAccountActivity
        // The null-bundle check comes before the non-null assertion, and Bundle.getString returns
        // the given default when the key is absent.
        substitute.accountNo = if (null == substitute.intent.extras) substitute.accountNo else substitute.intent.extras!!.getString(
            "extra_data", substitute.accountNo
        )
        // Intent.getIntExtra handles a missing bundle itself, so an intent without "extra_type"
        // leaves businessType at 14.
        substitute.businessType = substitute.intent.getIntExtra(
            "extra_type", substitute.businessType
        )
        substitute.orderSourceType =
            if (substitute.intent.extras == null) substitute.orderSourceType else substitute.intent.extras!!.getString(
                "core_order_source_type", substitute.orderSourceType
            )
    }
}
