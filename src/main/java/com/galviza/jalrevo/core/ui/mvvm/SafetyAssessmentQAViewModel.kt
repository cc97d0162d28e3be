package com.galviza.jalrevo.core.ui.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A plain ViewModel with no Application; both holders accept null values.
 */
class SafetyAssessmentQAViewModel : ViewModel() {
    val questionLiveData = MutableLiveData<Any?>()
    val answerLiveData = MutableLiveData<Any?>()
}
