package com.galviza.jalrevo.core.base

import android.os.Bundle
import android.view.View

/**
 * A fragment driven by a presenter: [createPresenter] runs once the view exists, the fragment
 * attaches itself to it, and the presenter is detached when the view is destroyed.
 */
abstract class BaseMVPFragment<P : IBasePresenter<*>> : BaseFragment() {

    lateinit var presenter: P

    /**
     * The same presenter as [presenter], under the name some screens use.
     */
    lateinit var mPresenter: P

    abstract fun createPresenter(): IBasePresenter<*>

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val created = createPresenter() as P
        presenter = created
        mPresenter = created
        (created as IBasePresenter<Any?>).attachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        if (this::presenter.isInitialized) {
            presenter.detachView()
        }
        super.onDestroyView()
    }
}
