package com.galviza.jalrevo.core.base

/**
 * A [BasePresenter] whose view can also be bound as a plain [IBaseView], for screens that hold the
 * presenter before they know its contract type.
 */
open class BaseMvpPresenter<V> : BasePresenter<V>() {

    @Suppress("UNCHECKED_CAST")
    open fun bindView(baseView: IBaseView?) {
        view = baseView as V?
    }
}
