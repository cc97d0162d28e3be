/*
 * Resolves the owner through ownerProducer at each call, not at construction, and hands back that
 * owner's ViewModelStore.
 */
package com.galviza.jalrevo.teller.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
