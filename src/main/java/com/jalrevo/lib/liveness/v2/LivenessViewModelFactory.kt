package com.jalrevo.lib.liveness.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalrevo.lib.liveness.task.IDetectionTask

class LivenessViewModelFactory(
    val tasks: ArrayList<IDetectionTask>,
    val fileType: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LivenessViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LivenessViewModel(tasks, fileType) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
