/*
 * Hands out the host activity's default ViewModel factory, so a fragment can build activity-scoped
 * view models.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(private val fragment: Fragment) : () ->  ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Looked up on each call, and throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
