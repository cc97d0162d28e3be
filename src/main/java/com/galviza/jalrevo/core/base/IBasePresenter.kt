package com.galviza.jalrevo.core.base

/**
 * A presenter of the MVP screens: the screen attaches itself when the presenter is created and
 * detaches when it is destroyed.
 */
interface IBasePresenter<V> {
    fun attachView(view: V)

    fun detachView()
}
