package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.orderresult.BillRecordViewFinder
import com.galviza.jalrevo.custom_view.R

/**
 * Row for one bill record (the newer layout): icon, title, time, amount, state and a tag. Each
 * child view is looked up on first use.
 */
class ModelBillRecordItemV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val defaultStyle = 0
    }

    private val titleTvLazy = lazy(BillRecordViewFinder(this, 0))
    val titleTv: TextView?
        get() = titleTvLazy.value as TextView?

    private val timeTvLazy = lazy(BillRecordViewFinder(this, 1))
    val timeTv: TextView?
        get() = timeTvLazy.value as TextView?

    private val amountTvLazy = lazy(BillRecordViewFinder(this, 2))
    val amountTv: TextView?
        get() = amountTvLazy.value as TextView?

    private val stateTvLazy = lazy(BillRecordViewFinder(this, 3))
    val stateTv: TextView?
        get() = stateTvLazy.value as TextView?

    private val tagTvLazy = lazy(BillRecordViewFinder(this, 4))
    val tagTv: TextView?
        get() = tagTvLazy.value as TextView?

    private val iconIvLazy = lazy(BillRecordViewFinder(this, 5))
    val iconIv: ImageView?
        get() = iconIvLazy.value as ImageView?

    private val rootLayoutLazy = lazy(BillRecordViewFinder(this, 6))
    val rootLayout: ConstraintLayout?
        get() = rootLayoutLazy.value as ConstraintLayout?

    init {
        inflate(context, R.layout.cv_model_bill_record_item_v2, this)
    }
}
