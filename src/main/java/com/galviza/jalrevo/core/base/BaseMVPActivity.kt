package com.galviza.jalrevo.core.base

import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/**
 * An activity driven by a presenter: [createPresenter] runs before the page is set up, the
 * activity attaches itself to it, and the presenter is detached in onDestroy.
 */
abstract class BaseMVPActivity<P : IBasePresenter<*>> : BaseActivity() {

    lateinit var presenter: P

    /**
     * The same presenter as [presenter], under the name some screens use.
     */
    lateinit var mPresenter: P

    /**
     * Creates the page's presenter; by default the one [bindPresenter] gives. A page overrides
     * one of the two.
     */
    open fun createPresenter(): IBasePresenter<*> = bindPresenter()

    /**
     * The page's presenter under the name some screens override instead of [createPresenter].
     */
    open fun bindPresenter(): P =
        throw IllegalStateException(javaClass.name + " overrides neither createPresenter nor bindPresenter")

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        // BaseActivity.onCreate calls setupView, initData and processLogic, which already use
        // the presenter.
        val created = createPresenter() as P
        presenter = created
        mPresenter = created
        (created as IBasePresenter<Any?>).attachView(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (this::presenter.isInitialized) {
            presenter.detachView()
        }
        super.onDestroy()
    }

    /**
     * The scope the presenter launches this page's requests in; it is cancelled when the activity
     * is destroyed.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope? {
        return lifecycleScope
    }
}
