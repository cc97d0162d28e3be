package com.galviza.jalrevo.core.base

/**
 * Click on the copy icon of an order detail row: copies the number [LazyProvider] copies for
 * [kind] (8: the cash box order's transaction id, 9: the interest's original order number) and
 * confirms with a toast.
 */
class CopyIconClick(private val owner: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        LazyProvider(owner, kind).invoke()
    }
}
