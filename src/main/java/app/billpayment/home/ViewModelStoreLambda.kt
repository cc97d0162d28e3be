/*
 * Returns the ViewModelStore of a lazily resolved owner, which lets several view-model delegates
 * share one implementation.
 */
package app.billpayment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerProducer: Lazy<*>, private val type: Int) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Every type, the listed 0 to 10 and any other value alike, reads the same owner's
        // viewModelStore, so type does not change the result; a non-ViewModelStoreOwner value
        // throws on the cast.
        return when (type) {
            1 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            2 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            3 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            4 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            5 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            6 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            0 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            7 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            8 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            9 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            10 -> (ownerProducer.value as ViewModelStoreOwner).viewModelStore
            else ->  (ownerProducer.value as ViewModelStoreOwner).viewModelStore
        }
    }
}
