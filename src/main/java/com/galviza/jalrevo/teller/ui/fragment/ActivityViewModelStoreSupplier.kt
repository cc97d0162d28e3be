/*
 * Hands out the host activity's ViewModelStore, so view models live at activity scope.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // Throws if the fragment is not yet attached.
        return fragment.requireActivity().viewModelStore
    }
}
