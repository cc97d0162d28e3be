package com.galviza.jalrevo.core.base

import io.reactivex.disposables.Disposable

/**
 * Owner of request subscriptions: what is added here is disposed when the owner goes away.
 */
interface IBaseSubscription {
    fun addSubscription(disposable: Disposable)
}
