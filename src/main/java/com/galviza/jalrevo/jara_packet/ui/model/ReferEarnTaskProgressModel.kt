/*
 * A progress bar with three numbered cash levels, each a pair of TextViews, built on BaseModel.
 * The fields are public and lateinit, so callers set progress and labels directly after
 * inflateView has filled them. offSet gives callers a fixed 24dp measure in pixels.
 */
package com.galviza.jalrevo.jara_packet.ui.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.resources11.IdRes
import app.resources11.LayoutRes
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.blankj.utilcode.util.SizeUtils

class ReferEarnTaskProgressModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {
    /**
     * Reading any of these lateinit fields before inflateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProgress: ProgressBar
    lateinit var mIvLevel1: TextView
    lateinit var mIvLevel2: TextView
    lateinit var mIvLevel3: TextView

    lateinit var mTvLevel1: TextView
    lateinit var mTvLevel2: TextView
    lateinit var mTvLevel3: TextView

    /**
     * Computed once at construction from the screen density; the class itself never reads it.
     */
    val offSet = SizeUtils.dp2px(24f)
    override fun inflateView(context: Context): View {
        // Inflated with this as root, so the returned view is the model itself.
        val layout = View.inflate(context, LayoutRes.jp_layout_re_progress, this)
        mProgress = layout.findViewById(IdRes.seekBarProgress)
        mIvLevel1 = layout.findViewById(IdRes.ivCashLevel1)
        mIvLevel2 = layout.findViewById(IdRes.ivCashLevel2)
        mIvLevel3 = layout.findViewById(IdRes.ivCashLevel3)

        mTvLevel1 = layout.findViewById(IdRes.tvCashLevel1)
        mTvLevel2 = layout.findViewById(IdRes.tvCashLevel2)
        mTvLevel3 = layout.findViewById(IdRes.tvCashLevel3)

        return layout
    }
}
