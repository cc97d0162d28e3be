/*
 * Autocomplete field that, each time its suggestion list opens, reaches into the framework's
 * private popup by reflection to restyle the list and pass its touches to a caller-supplied
 * listener. The background-id supplier and the touch listener can be set at any time. The supplier
 * is read when the list is shown and the listener when the list is touched. Picking a suggestion
 * leaves the typed text unchanged.
 */
package com.galviza.jalrevo.custom_view.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import android.widget.ListView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class CustomAutoCompleteTextView : AppCompatAutoCompleteTextView {

    /**
     * Cached from the framework field on each showDropDown, so getPopup returns null until the
     * list has been shown once, or whenever the reflection fails.
     */
    private var mPopup: ListPopupWindow? = null
    internal var onDropDownListTouchListener: View.OnTouchListener? = null
    /**
     * Called on every showDropDown; only a result above zero is applied as the list background.
     */
    private var mBackGroundId: () -> Int = {
        android.R.color.transparent
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun getPopup(): ListPopupWindow? {
        return mPopup
    }

    // Reads the framework's private popup and its drop-down list through reflection
    private fun getDropDownListView(): ListView? {
        // A missing or inaccessible field throws, is printed and gives null; a value of another
        // type also gives null through the safe casts, and then every styling step in showDropDown
        // does nothing.
        return try {

            val mPopupField = AutoCompleteTextView::class.java.getDeclaredField("mPopup")
            mPopupField.isAccessible = true
            val mPopup = mPopupField[this]
            this@CustomAutoCompleteTextView.mPopup = mPopup as? ListPopupWindow

            val dropDownListField = mPopup?.javaClass?.getDeclaredField("mDropDownList")
            dropDownListField?.isAccessible = true
            val dropDownListView = dropDownListField?.get(mPopup)
            dropDownListView as? ListView?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun setDropDownListBackgroundResource(resId: () -> Int) {
        mBackGroundId = resId
    }

    fun setOnDropDownListTouchListener(listener: View.OnTouchListener?) {
        onDropDownListTouchListener = listener
    }

    override fun showDropDown() {
        super.showDropDown()
        // Looked up after super.showDropDown so the popup has built its list, and looked up again
        // on every show.
        val dropDownListView = getDropDownListView()
        dropDownListView?.run {
            setSelector(android.R.color.transparent)
        }
        mBackGroundId().takeIf {
            it > 0
        }?.let {
            dropDownListView?.run {
                setBackgroundResource(it)
            }
        }
        dropDownListView?.isHorizontalScrollBarEnabled = false
        dropDownListView?.isVerticalScrollBarEnabled = false
        // The listener's result is returned, so it can consume touches; with no listener, false
        // lets the list handle them as usual.
        dropDownListView?.setOnTouchListener m@ { v, e ->
            onDropDownListTouchListener?.run {
                return@m onTouch(v, e)
            }
            return@m false
        }
    }

    override fun replaceText(text: CharSequence?) {
        // Left empty so picking an item from the dropdown does not replace the text
    }
}
