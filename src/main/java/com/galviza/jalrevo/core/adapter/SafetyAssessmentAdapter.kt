package com.galviza.jalrevo.core.adapter

import provider.RecommendItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.core.bean.verify.VerifySafetyAssessmentResultGroup

/**
 * 风险评估
 */
class SafetyAssessmentAdapter : BaseProviderMultiAdapter<Any?>() {
    init {
        a(RecommendItemProvider(4))
        a(RecommendItemProvider(5))
    }

    /**
     * VerifySafetyAssessmentResultGroup items get type 1. Every other item, null included, gets
     * type 2.
     */
    override fun c(position: Int, data: List<Any?>): Int {
       return when (data[position]) {
            is VerifySafetyAssessmentResultGroup -> 1
            else -> 2
        }
    }

}
