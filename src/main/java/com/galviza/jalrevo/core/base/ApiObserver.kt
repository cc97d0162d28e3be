package com.galviza.jalrevo.core.base

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import logging.Logger2

/**
 * Typed observer of one API call: the response goes to [onSuccess], and a failed call goes to
 * [onFail] with the same user-facing message [BaseObserver] gives for that error.
 */
abstract class ApiObserver<T> : Observer<T> {

    private val errorMapper = object : BaseObserver<Any>() {
        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(data: Any) {
            this@ApiObserver.onSuccess(data as T)
        }

        override fun onFailure(message: String?) {
            onFail(message ?: "")
        }

        override fun onSubscribe(d: Disposable) {
            this@ApiObserver.onSubscribe(d)
        }
    }

    abstract fun onSuccess(data: T)

    /**
     * Called with the message to show for a failed call; an empty message means nothing should
     * be shown.
     */
    open fun onFail(message: String) {
        onError(message)
    }

    /**
     * The failure message under the name some screens override instead of [onFail]; the default
     * [onFail] hands it here, and it is logged unless overridden.
     */
    open fun onError(errorMsg: String) {
        Logger2.e("ApiObserver", "onFail: ", errorMsg)
    }

    override fun onSubscribe(d: Disposable) {
        Logger2.log("ApiObserver", 3, "onSubscribe: ")
    }

    override fun onNext(t: T & Any) {
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        errorMapper.onError(e)
    }

    override fun onComplete() {
        Logger2.log("ApiObserver", 3, "onComplete: ")
    }
}
