/*
 * Multi-type list that tags VerifySafetyAssessmentResultGroup items as type 1 and every other item
 * as type 2.
 */
package com.galviza.jalrevo.core.adapter

import providers.RecommendItemProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.galviza.jalrevo.core.bean.verify.VerifySafetyAssessmentResultGroup

/**
 * 风险评估
 */
class SafetyAssessmentAdapter : BaseProviderMultiAdapter<Any?>() {
    init {
        addItemProvider(RecommendItemProvider(4))
        addItemProvider(RecommendItemProvider(5))
    }

    /**
     * The type is chosen by each item's runtime class; a null entry falls to else and gets 2.
     */
    override fun getItemType(data: List<Any?>, position: Int): Int {
       return when (data[position]) {
            is VerifySafetyAssessmentResultGroup -> 1
            else -> 2
        }
    }

}
