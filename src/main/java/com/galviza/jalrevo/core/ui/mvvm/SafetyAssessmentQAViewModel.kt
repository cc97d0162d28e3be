/*
 * Holds the safety-assessment Q&A's current question node and final result as nullable
 * MutableLiveData that observers watch.
 */
package com.galviza.jalrevo.core.ui.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.jalrevo.core.bean.verify.FinallyResultDTO
import com.galviza.jalrevo.core.bean.verify.VerifyQuestionNodeBean

class SafetyAssessmentQAViewModel : ViewModel() {
    val questionLiveData = MutableLiveData<VerifyQuestionNodeBean?>()
    val answerLiveData = MutableLiveData<FinallyResultDTO?>()
}
