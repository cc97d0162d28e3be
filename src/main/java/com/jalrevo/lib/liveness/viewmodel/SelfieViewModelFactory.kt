/*
 * Lets ViewModelProvider build a SelfieViewModel with the given mode, which it cannot pass to the
 * constructor itself.
 */
package com.jalrevo.lib.liveness.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelfieViewModelFactory(val mode: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches SelfieViewModel or a supertype such as ViewModel; other classes throw.
        if (modelClass.isAssignableFrom(SelfieViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SelfieViewModel(mode = mode) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
