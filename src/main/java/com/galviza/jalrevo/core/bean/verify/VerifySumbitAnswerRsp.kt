/*
 * Reply to a submitted answer, with an end flag, a final result and the next question.
 */
package com.galviza.jalrevo.core.bean.verify

class VerifySumbitAnswerRsp {
    @JvmField
    var isEnd: Boolean? = null
    @JvmField
    var finallyResultDTO: FinallyResultDTO? = null
    @JvmField
    var nextQuestionDTO: VerifyQuestionNodeBean? = null

}
