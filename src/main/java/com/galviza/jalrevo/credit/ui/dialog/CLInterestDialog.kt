/*
 * Shows a dialog that displays the text given at construction and closes from either its close
 * icon or its OK button, both through debounced click listeners; the views are looked up lazily on
 * their first use in initViews.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class CLInterestDialog(context: Context, private val mContent: String?) : BaseDialog(
    context, LayoutIds.cs_cl_interest_dialog_layout
) {
    private val interest_ok_bt: Button? by lazy { findViewById<Button>(ViewIds.interest_ok_bt) }
    private val interest_desc_content_tv: TextView? by lazy { findViewById<TextView>(ViewIds.interest_desc_content_tv) }
    private val interest_close_img: ImageView? by lazy { findViewById<ImageView>(ViewIds.interest_close_img) }
    override fun initViews() {
        // A null mContent leaves the text view empty.
        interest_desc_content_tv?.text = mContent
        interest_close_img?.let { closeView -> setDebouncedClickListener({ dismiss() }, closeView) }
        interest_ok_bt?.let { okButton -> setDebouncedClickListener({ dismiss() }, okButton) }
    }


}
