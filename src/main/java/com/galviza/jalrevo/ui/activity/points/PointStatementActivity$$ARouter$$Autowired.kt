/*
 * Copies the "extra_type" string from the launching intent's extras into
 * PointStatementActivity.statementType, leaving the field's current value in place when there are
 * no extras at all.
 */
package com.galviza.jalrevo.ui.activity.points

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PointStatementActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PointStatementActivity
        // The cast expects target to be a PointStatementActivity, and getString falls back to the
        // current statementType when the key is absent.
        substitute.statementType =
            if (target.getIntent().getExtras() == null) substitute.statementType else target.getIntent().getExtras()!!
                .getString("extra_type", substitute.statementType)
    }
}
