package com.galviza.jalrevo.core.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds the attached view and the subscriptions of the requests the presenter started; detaching
 * the view disposes them, so no result reaches a destroyed screen.
 */
open class BasePresenter<V> : IBasePresenter<V>, IBaseSubscription {

    /**
     * The attached view; null before attachView and after detachView.
     */
    @JvmField
    var view: V? = null

    private var mCompositeDisposable: CompositeDisposable? = null

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        view = null
        unSubscribe()
    }

    override fun addSubscription(disposable: Disposable) {
        // A disposed CompositeDisposable disposes whatever is added later, so a new one is made.
        val composite = mCompositeDisposable?.takeIf { !it.isDisposed } ?: CompositeDisposable()
        mCompositeDisposable = composite
        composite.add(disposable)
    }

    private fun unSubscribe() {
        mCompositeDisposable?.dispose()
        mCompositeDisposable = null
    }
}
