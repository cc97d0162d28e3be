/*
 * Fills an EchatActivity's fields from the extras of the intent that launched it. Each field keeps
 * its current value when the intent has no extras or no entry for that key.
 */
package com.galviza.jalrevo.echat

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService

class `EchatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than an EchatActivity throws ClassCastException here.
        val substitute = `object` as EchatActivity
        // The null check guards the extras!! call. getString with a default returns the field's
        // own value when the key is missing, so extraType stays "default" unless an "extra_type"
        // extra is present.
        substitute.orderNo =
            if (null == substitute.intent.extras) substitute.orderNo else substitute.intent.extras!!
                .getString("orderNo", substitute.orderNo)
        val orderInfo =
            substitute.intent.getParcelableExtra<Parcelable>("extra_data") as OrderInfoForCustomerService?
        substitute.extraType =
            if (null == substitute.intent.extras) substitute.extraType else substitute.intent.extras!!
                .getString("extra_type", substitute.extraType)
        substitute.linkUrl = if (null == substitute.intent.extras) substitute.linkUrl else substitute.intent.extras!!
            .getString("linkUrl", substitute.linkUrl)
    }
}
