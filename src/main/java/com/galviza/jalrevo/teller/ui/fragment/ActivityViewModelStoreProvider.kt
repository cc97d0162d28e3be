/*
 * Returns the activity's ViewModelStore, looked up on each call; requireActivity throws if the
 * fragment is detached.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
