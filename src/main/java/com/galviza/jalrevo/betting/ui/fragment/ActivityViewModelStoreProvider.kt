/*
 * Supplies the host activity's ViewModelStore on demand, so view models are shared with the
 * activity; throws when detached.
 */
package com.galviza.jalrevo.betting.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
