package com.galviza.jalrevo.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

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

    /**
     * A layout shown above the page's own view, or 0 for none.
     */
    open fun getHeaderLayoutId(): Int {
        return 0
    }

    /**
     * Builds the page's view as the base does; a [getHeaderLayoutId] layout, when given, is put
     * above it and the page's view takes the rest of the height.
     */
    override fun createViewBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.createViewBinding(inflater, container, savedInstanceState)
        val headerLayoutId = getHeaderLayoutId()
        val content = rootView
        if (inflater == null || headerLayoutId == 0 || content == null) {
            return
        }
        rootView = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(inflater.inflate(headerLayoutId, this, false))
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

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
