package app.provider

import kotlin.jvm.internal.Lambda

/**
 * Creates a new empty list on every call; used as the initializer of lazily created lists.
 */
class ArrayListSupplier(arity: Int, @JvmField val kind: Int) : Lambda<ArrayList<Any>>(arity), Function0<ArrayList<Any>> {
    override fun invoke(): ArrayList<Any> {
        return when (kind) {
            0 -> ArrayList<Any>()
            else -> ArrayList<Any>()
        }
    }

    /**
     * Shared instances: first backs items, second backs checkedItems; each invoke still returns a
     * fresh list.
     */
    companion object {
        @JvmField
        val first = ArrayListSupplier(0, 0)

        @JvmField
        val second = ArrayListSupplier(0, 1)
    }
}
