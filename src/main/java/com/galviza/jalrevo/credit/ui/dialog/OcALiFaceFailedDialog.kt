/*
 * Shows a failure message with a title, body text, a close icon and up to two buttons whose labels
 * are given at construction. Callers attach optional click actions with setLeftListener and
 * setRightListener. Those fields are read only when a button is tapped, so they can be set at any
 * time before the tap. Every button, the close icon included, dismisses the dialog. The left
 * button also runs the left listener first, and the right button runs the right listener first.
 * When the left label is empty, the left button and its divider are hidden, leaving a single right
 * button.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import creditres.R

class OcALiFaceFailedDialog(
    context: Context, private val leftBtText: String?, private val rightBtText: String?, private val title: String?, private val content: String?
) :
    BaseDialog(context, R.layout.cs_oc_ali_face_failed_dialog_layout) {

    private var leftListener: View.OnClickListener? = null
    private var rightListener: View.OnClickListener? = null

    /**
     * Each view is looked up lazily on first access, which happens in initViews after the base
     * class has set the layout. Calls use ?. in case an id is missing from the layout.
     */
    private val right_tv by lazy { findViewById<TextView>(R.id.right_tv) }

    private val divider_view by lazy { findViewById<View>(R.id.divider_view) }

    private val left_tv by lazy { findViewById<TextView>(R.id.left_tv) }

    private val failed_content_tv by lazy { findViewById<TextView>(R.id.failed_content_tv) }

    private val failed_title_tv by lazy { findViewById<TextView>(R.id.failed_title_tv) }

    private val ivClose by lazy { findViewById<ImageView>(R.id.ivClose) }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The caller's action runs before dismiss, so it sees the dialog still showing. A null
     * listener just closes it.
     */
    private fun onLeftClick(view: View) {
        leftListener?.onClick(view)
        dismiss()
    }

    private fun onRightClick(view: View) {
        rightListener?.onClick(view)
        dismiss()
    }

    private fun setListener() {
        ivClose?.let { target ->
            setDebouncedClickListener(View.OnClickListener {
                onCloseClick(it)
            }, target)
        }
        left_tv?.let { target ->
            setDebouncedClickListener(View.OnClickListener {
                onLeftClick(it)
            }, target)
        }
        right_tv?.let { target ->
            setDebouncedClickListener(View.OnClickListener {
                onRightClick(it)
            }, target)
        }
    }

    override fun initViews() {
        failed_title_tv?.text = title
        failed_content_tv?.text = content
        // A null label counts as empty here too, so passing null hides the left button and the
        // divider beside it.
        if (TextUtils.isEmpty(leftBtText)) {
            left_tv?.visibility = View.GONE
            divider_view?.visibility = View.GONE
        } else {
            left_tv?.text = leftBtText
        }
        // The right button is never hidden. A null label just leaves it blank.
        right_tv?.text = rightBtText
        setListener()
    }

    fun setLeftListener(l: View.OnClickListener?) {
        leftListener = l
    }

    fun setRightListener(l: View.OnClickListener?) {
        rightListener = l
    }
}
