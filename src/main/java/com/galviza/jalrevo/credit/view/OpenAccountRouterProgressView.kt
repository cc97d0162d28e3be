/*
 * inflateView inflates the router progress layout and keeps its RecyclerView in mProgressRV, while
 * initAttrs reads the business type from XML attributes. mCurRouterIndex starts at 0 and
 * mBusinessType at 1.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.model.BaseModel
import app.account.res.ResourceIds
import creditres.ResourceLayouts
import lg.ResourceStyleables

class OpenAccountRouterProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseModel(context, attrs) {

    var mBusinessType = 1

    var mCurRouterIndex = 0

    lateinit var mProgressRV: RecyclerView
    override fun initAttrs(context: Context?, set: AttributeSet?, defStyleAttr: Int) {
        setup(context)
        // Attributes are read after setup(context), and the TypedArray is recycled once the value
        // is taken, so nothing may read typedArray after recycle().
        val typedArray = getContext().obtainStyledAttributes(
            set,
            ResourceStyleables.OpenAccountRouterProgressView
        )
        // When the XML sets no oarp_businessType, the current mBusinessType, 1 by default, is
        // kept.
        mBusinessType = typedArray.getInt(
            ResourceStyleables.OpenAccountRouterProgressView_oarp_businessType,
            mBusinessType
        )
        typedArray.recycle()
    }

    override fun inflateView(context: Context?): View {
        return LinearLayout.inflate(
            context,
            ResourceLayouts.cs_layout_open_account_router_progress,
            this
        )
            .apply {
                // mProgressRV is lateinit and set only here. Reading it before inflateView runs
                // throws UninitializedPropertyAccessException.
                mProgressRV = findViewById(ResourceIds.router_progress_rv)
            }
    }

}
