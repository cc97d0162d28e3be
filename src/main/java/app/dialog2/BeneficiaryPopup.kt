/*
 * Shows a popup of wrap-content size built from an inflated layout, holding an edit view and a
 * delete view. Each view is fetched through PopupViewProvider and given a PopupClickListener, both
 * using index 0 for edit and 1 for delete. The listener passed in is kept for those helpers to
 * use.
 */
package app.dialog2

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.callbacks4.TaskDispatcher
import app.resources2.LayoutRes
import app.lazy.LazyFactory

class BeneficiaryPopup
/**
 * BeneficiaryPopup  constructor
 * @param context PopupWindow 依附的宿主 context
 * @param listener 回调接口
 */(context: Context, val listener: TaskDispatcher) : PopupWindow(
    LayoutInflater.from(context).inflate(LayoutRes.qt_edit_beneficiaries_popu, null),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {
    private val mLayoutEdit: LinearLayout by LazyFactory.create(PopupViewProvider(this, 0))
    private val mLayoutDelete: LinearLayout by LazyFactory.create(PopupViewProvider(this, 1))
    init {
        // A transparent background is set together with outside touchability, which PopupWindow
        // uses so that taps outside the popup can dismiss it.
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        mLayoutEdit.setOnClickListener(PopupClickListener(this,0))
        mLayoutDelete.setOnClickListener(PopupClickListener(this,1))
    }



}
