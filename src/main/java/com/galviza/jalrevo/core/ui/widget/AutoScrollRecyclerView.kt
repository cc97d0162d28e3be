/*
 * A RecyclerView whose setListAdapter attaches a BaseQuickAdapter and gives it an empty header
 * view and an empty footer view.
 */
package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter

class AutoScrollRecyclerView : RecyclerView {

    private val handler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Sets the adapter first, then adds blank header and footer views that fill the width and wrap
     * their empty content. Each call creates a new pair of views.
     */
    fun setListAdapter(
        adapter: BaseQuickAdapter<*, *>
    ) {
        this@AutoScrollRecyclerView.adapter = adapter

        val headerView = View(context)
        headerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        val footerView = View(context)
        footerView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        adapter.addHeaderView(headerView)
        adapter.addFooterView(footerView)
    }
}
