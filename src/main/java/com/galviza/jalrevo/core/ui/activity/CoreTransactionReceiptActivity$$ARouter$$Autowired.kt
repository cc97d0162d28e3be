/*
 * Fills the receipt activity's fields from its launch intent when ARouter injection runs, one
 * extra per field. String and long fields fall back to their current value when the extra or the
 * whole extras bundle is missing, so an absent key leaves the field unchanged.
 */
package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoreTransactionReceiptActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as CoreTransactionReceiptActivity
        val intentExtras: Bundle? = substitute.intent.extras
        substitute.title = if (null == intentExtras) substitute.title else intentExtras.getString("extra_title", substitute.title)
        substitute.amount = substitute.intent.getLongExtra("extra_amount", substitute.amount)
        substitute.iconUrl = if (null == intentExtras) substitute.iconUrl else intentExtras.getString("extra_title_icon", substitute.iconUrl)
        substitute.dataValue = substitute.intent.getLongExtra("extra_data", substitute.dataValue)
        // The list extras have no fallback: an absent extra sets the field to null, and an extra
        // that is not a list fails the cast.
        substitute.labels = substitute.intent.getSerializableExtra("extra_data_1") as ArrayList<String?>?
        substitute.values = substitute.intent.getSerializableExtra("extra_data_2") as ArrayList<String?>?
        substitute.message = if (null == intentExtras) substitute.message else intentExtras.getString("extra_message", substitute.message)
    }
}
