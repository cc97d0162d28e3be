package com.galviza.jalrevo.custom_view.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.galviza.jalrevo.custom_view.Layout
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.Style

class CommonTipsDialog(context: Context) : Dialog(context, Style.CommonDialogStyle) {

    /**
     * Lookups are lazy, so they run on first access, after init has set the content view.
     */
    val titleView by lazy { findViewById<TextView>(R.id
        .cv_common_tips_title) }
    val messageView by lazy { findViewById<TextView>(R.id
        .cv_common_tips_message) }
    val positiveButton by lazy { findViewById<Button>(R.id
        .cv_common_tips_positive) }
    val negativeButton by lazy { findViewById<Button>(R.id
        .cv_common_tips_negative) }
    val closeButton by lazy { findViewById<ImageButton>(R.id
        .cv_common_tips_close) }

    /**
     * Must stay in init so the lazy lookups above find views from this layout.
     */
    init {
        setContentView(Layout.cv_dialog_fragment_common_tips)
    }

}
