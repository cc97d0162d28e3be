/*
 * Builds a FaceViewModel with the task list and start index passed in, because ViewModelProvider
 * cannot supply constructor arguments itself.
 */
package com.jalrevo.lib.liveness.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalrevo.lib.liveness.task.IDetectionTask

class FaceViewModelFactory(
    val tasks: ArrayList<IDetectionTask>,
    val startIndex: Int
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true for FaceViewModel or any supertype such as ViewModel; any other class
        // throws.
        if (modelClass.isAssignableFrom(FaceViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FaceViewModel(tasks, startIndex) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
