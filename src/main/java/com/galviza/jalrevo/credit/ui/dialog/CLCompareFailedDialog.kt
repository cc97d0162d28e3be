/*
 * Shows a failure dialog with a title, content, optional bottom text and up to two buttons whose
 * labels come from the constructor. initViews fills the views, hiding the try-again button when
 * its label is empty, and then setListener attaches debounced click handlers to the close icon and
 * both buttons. Each handler calls a companion function. The two button handlers run the
 * caller-set listener, if any, before dismissing. Every handler dismisses the dialog and then
 * records a click statistic that names the element.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.view.setDebouncedClickListener
import app.util.StatisticsUtil

class CLCompareFailedDialog(
    context: Context,
    private val leftBtText: String?,
    private val rightBtText: String?,
    private val title: String?,
    private val content: String?,
    private val bottomContent: String? = null,
) : BaseDialog(context, R.layout.cs_cl_compare_img_failed_dialog_layout) {
    /**
     * Invoked from onTryAgainClick with the clicked view before the dialog dismisses; when null,
     * the button only dismisses and records the click.
     */
    var tryAgainListener:View.OnClickListener? = null
    var skipListener:View.OnClickListener? = null
    override fun initViews() {
        // An empty or null label hides the try-again button. The skip button and the bottom text
        // below are only ever made visible, never hidden, so with empty text they keep whatever
        // visibility the layout gives them.
        if (!TextUtils.isEmpty(leftBtText)) {
            tryAgainBt?.text = leftBtText
            tryAgainBt?.visibility = View.VISIBLE
        } else {
            tryAgainBt?.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(rightBtText)) {
            skipBt?.text = rightBtText
            skipBt?.visibility = View.VISIBLE
        }
        // Title and content are assigned even when null, which leaves the TextView showing no
        // text.
        titleTv?.text = title
        contentTv?.text = content

        if (!TextUtils.isEmpty(bottomContent)) {
            bottomTv?.text = bottomContent
            bottomTv?.visibility = View.VISIBLE
        }
        // Listeners are attached only after the views are filled; setListener reads the same
        // lazily cached views.
        setListener()
    }

    /**
     * Each view is looked up on first access and then cached; a null result turns every safe-call
     * step on that view into a no-op, including its click listener.
     */
    private val bottomTv: TextView? by lazy { findViewById<TextView>(R.id.bottom_tv) }
    private val skipBt: Button? by lazy { findViewById<Button>(R.id.skip_bt) }
    private val tryAgainBt: Button? by lazy { findViewById<Button>(R.id.try_again_bt) }
    private val contentTv: TextView? by lazy { findViewById<TextView>(R.id.content_tv) }
    private val titleTv: TextView? by lazy { findViewById<TextView>(R.id.title_tv) }
    private val ivClose: ImageView? by lazy { findViewById<ImageView>(R.id.ivClose) }
    private fun setListener() {
        ivClose?.let { closeView ->
            setDebouncedClickListener(View.OnClickListener { onCloseClick(this, it) }, closeView)
        }
        tryAgainBt?.let { tryAgainView ->
            setDebouncedClickListener(View.OnClickListener { onTryAgainClick(this, it) }, tryAgainView)
        }

        skipBt?.let { skipView ->
            setDebouncedClickListener(View.OnClickListener { onSkipClick(this, it) }, skipView)
        }
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: CLCompareFailedDialog, view: View?) {
            dialog.dismiss()
            StatisticsUtil.getInstance().trackClickElement(
                "CLCompareFailedDialog_element_click",
                "close_img",
                ""
            )
        }

        @JvmStatic
        fun onTryAgainClick(dialog: CLCompareFailedDialog, view: View?) {
            dialog.tryAgainListener?.onClick(view)
            dialog.dismiss()
            StatisticsUtil.getInstance().trackClickElement(
                "CLCompareFailedDialog_element_click",
                "try_again_bt",
                ""
            )
        }

        @JvmStatic
        fun onSkipClick(dialog: CLCompareFailedDialog, view: View?) {
            dialog.skipListener?.onClick(view)
            dialog.dismiss()
            StatisticsUtil.getInstance().trackClickElement(
                "CLCompareFailedDialog_element_click",
                "skip_bt",
                ""
            )
        }
    }
}
