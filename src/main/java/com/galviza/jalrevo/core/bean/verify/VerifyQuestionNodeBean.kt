/*
 * One question with its code, title, content and list of options, plus the id of the chosen
 * option; @JvmField exposes each one as a plain Java field.
 */
package com.galviza.jalrevo.core.bean.verify

class VerifyQuestionNodeBean {
    @JvmField
    var selectedOptionId: String? = null
    @JvmField
    var questionContent: String? = null
    @JvmField
    var questionTitle: String? = null
    @JvmField
    var questionCode: String? = null
    @JvmField
    var optionDTOList: List<VerifyQuestionOptionBean>? = null

}
