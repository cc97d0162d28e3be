/*
 * Text input with a title that can be hidden through the cv_te_show_title attribute, and an error
 * view that also tints the input background. showTitle is read once at construction and reapplied
 * after focus changes and text updates. Changes in error visibility go to the optional
 * errorListener.
 */
package com.galviza.jalrevo.custom_view.wheelview

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import com.galviza.jalrevo.custom_view.StyleableAttrs
import com.galviza.jalrevo.custom_view.TitleEditView

class TitleEditViewV3 : TitleEditView {

    private var showTitle: Boolean = true
    var errorListener: OnErrorViewVisibleListener? = null

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * The attribute defaults to true when the context is null or the attribute is absent, and the
     * error view starts hidden.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context?.obtainStyledAttributes(
            attrs,
            StyleableAttrs.CvTitleEditView,
            defStyleAttr,
            0
        )
        showTitle = typedArray?.getBoolean(
            StyleableAttrs.CvTitleEditView_cv_te_show_title, true
        ) ?: true
        typedArray?.recycle()
        titleView?.visibility = if (showTitle) View.VISIBLE else View.GONE
        errorView.visibility = View.GONE
        errorListener?.onErrorViewVisible(false)
    }

    /**
     * Does nothing when showError is false; null or empty text hides the error view and clears the
     * background tint.
     */
    override fun showErrorText(text: CharSequence?) {
        if (!showError) {
            return
        }

        if (TextUtils.isEmpty(text)) {
            errorView.visibility = View.GONE
            errorListener?.onErrorViewVisible(false)
            editText?.background?.setColorFilter(null)
        } else {
            errorView.visibility = View.VISIBLE
            errorTextView.text = text
            // mutate() keeps the error-colour filter from spreading to other views that share the
            // same background drawable state.
            editText?.background
                ?.mutate()
                ?.setColorFilter(
                    ContextCompat.getColor(context, ColorRes2.ppColorError),
                    PorterDuff.Mode.SRC_ATOP
                )
            errorListener?.onErrorViewVisible(true)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Visibility is set last, so showTitle overrides whatever setTitle or the callback did to
        // the title view.
        setTitle(title)
        callBack?.onFocusChange(v, hasFocus)
        titleView?.visibility = if (showTitle) View.VISIBLE else View.GONE
    }

    override fun setEditText(text: String?) {
        super.setEditText(text)
        titleView?.visibility = if (showTitle) View.VISIBLE else View.GONE
    }

    interface OnErrorViewVisibleListener {
        fun onErrorViewVisible(errorViewVisibility: Boolean)
    }
}
