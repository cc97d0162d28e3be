/*
 * Fills CoreCommentActivity's orderNo from the "orderNo" extra and its commentType from the
 * "COMMENT_TYPE" extra when ARouter injects it. A missing extra or a missing extras bundle leaves
 * the field unchanged, and the target must be a non-null CoreCommentActivity.
 */
package com.galviza.jalrevo.core.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CoreCommentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val substitute = target as CoreCommentActivity?
        substitute!!.orderNo = substitute.intent.extras?.getString(
            "orderNo",
            substitute.orderNo
        ) ?: substitute.orderNo
        substitute.commentType = substitute.intent.extras?.getString(
            "COMMENT_TYPE",
            substitute.commentType
        ) ?: substitute.commentType
    }
}
