/*
 * Builds a mobile-number input row: an autocomplete number field with a contact icon, a clear
 * icon, an error line, a divider and an optional operator selector with a popup list. The init
 * block inflates the children and applies the styled attributes. initModelMobileInputLayout then
 * wires the filters, space grouping, number checks and the focus and keyboard handling, and
 * reports results through onNumberInputListener. Operator rows come either as a list handed to
 * that call or one at a time through initializeSelectMobileOperatorDisplay and
 * addBundleCategoryDataItem. Both paths store the pick with updateSelectItem. showContactIv always
 * sets the contact and clear icons to opposite states.
 */
package com.galviza.jalrevo.custom_view.input

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.StyleableAttrs
import com.galviza.jalrevo.custom_view.utils.dealInputAccountWithSpace
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.custom_view.utils.setTextAndSelection
import com.galviza.jalrevo.custom_view.utils.softKeyBoardChangeListener
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.PhoneBaseNumberUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import kotlin.jvm.JvmOverloads
import app.theme.ColorRes2 as ColorRes

class ModelMobileWithIconInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 0 shows the contacts icon, 2 keeps it hidden
    var contactsIconVisible = 0

    // 0 shows the operator selector
    var operatorIconVisible: Int

    /**
     * Holds the operator last passed to updateSelectItem. It stays null until one is picked and
     * becomes null again after cleanData.
     */
    private var selectImpl: OperatorSelectImpl? = null

    /**
     * The first keyboard callback sets this to whether the number field had focus at that moment.
     * The second callback, and handleKeyboardHidden, act only when it is true and then reset it,
     * so a keyboard opened for another field never runs the number check.
     */
    private var isCurrentViewKeyboardShown = false

    /**
     * onIconIndexChanged indexes into this list. It is set either from the list given to
     * initModelMobileInputLayout or to bundleCategoryItems.
     */
    private var mOperatorList: List<OperatorSelectImpl>? = null

    /**
     * Each child is looked up on first use and is nullable, because findViewById gives null when
     * the inflated layout has no view with that id.
     */
    val phoneNumberEdit: AppCompatAutoCompleteTextView? by lazy {
        findViewById(IdResources.et_phone_number)
    }
    val errorTv: TextView? by lazy { findViewById(IdResources.tv_error) }
    val dividerIv: ImageView? by lazy { findViewById(IdResources.iv_divider) }
    val clearIv: ImageView? by lazy { findViewById(IdResources.iv_clear) }
    val contactIv: ImageView? by lazy { findViewById(IdResources.iv_contacts) }
    val arrowIv: ImageView? by lazy { findViewById(IdResources.iv_select_operator_arrow) }
    val selectOperatorLayout: LinearLayout? by lazy { findViewById(IdResources.ll_operator) }
    val iv_select_operator_icon: ImageView? by lazy { findViewById(IdResources.iv_select_operator_icon) }

    /**
     * Receives the select, complete and editing events from the suggestion list, the text watcher,
     * the Done action and the keyboard step. Its type is the package-level listener, not the
     * nested interface taken by setOnNumberInputListener.
     */
    var onNumberInputListener: com.galviza.jalrevo.custom_view.input.OnNumberInputListener? = null
    /**
     * Handed to every OperatorAdapter and checked in updateSelectItem. A suspended operator is
     * dimmed only while this is true.
     */
    var canSuspend: Boolean = false
    /**
     * While false, taps on the operator selector return at once, so the popup never opens.
     */
    var operatorIconClickable: Boolean = true


    /**
     * Told about each focus change of the number field, after this layout's own handling has run.
     */
    var focusListener: View.OnFocusChangeListener? = null

    /** The logo at the end of the number row (the detected bank or operator). */
    @get:JvmName("getBankLogoIvProperty") private val bankLogoIv: ImageView? by lazy { findViewById(com.galviza.jalrevo.custom_view.R.id.iv_bank_logo) }

    /**
     * Pairs with the JvmName rename above, so Java callers get getBankLogoIv() without clashing
     * with the property's generated getter.
     */
    fun getBankLogoIv(): ImageView? = bankLogoIv

    /**
     * Tells [listener] the length of the typed number (spaces left out) after every edit, and
     * passes it the taps on the number field.
     */
    fun setOnNumberInputListener(listener: OnNumberInputListener) {
        // doAfterTextChanged adds a watcher, so each call stacks one more instead of replacing the
        // last. For example, "138 0013 8000" reports 11.
        phoneNumberEdit?.doAfterTextChanged { s ->
            listener.onNumberInput(s?.toString()?.replace(" ", "")?.length ?: 0)
        }
        // Replaces any earlier click listener. initModelMobileInputLayout also sets one, and
        // whichever runs last wins.
        phoneNumberEdit?.setOnClickListener(listener)
    }

    /**
     * Hands [onNumberComplete] the typed number (spaces left out) each time an edit leaves a valid
     * mobile number in the field, as the default number check of [initModelMobileInputLayout]
     * judges it.
     */
    fun setOnNumberInputListener(onNumberComplete: (String?) -> Unit) {
        phoneNumberEdit?.doAfterTextChanged { s ->
            val number = s?.toString()?.replace(" ", "")
            // Passes null as the country here, while the default check in
            // initModelMobileInputLayout passes its countryCode.
            if (PhoneBaseNumberUtils.isValidMobileNumber(number, null, true)) {
                onNumberComplete(number)
            }
        }
    }

    /** Number-length changes and taps of the number field. */
    interface OnNumberInputListener : View.OnClickListener {
        fun onNumberInput(length: Int)
    }

    /**
     * Does nothing with the default false. With true, it closes the soft keyboard and clears
     * focus, which fires the field's focus listener with hasFocus false.
     */
    fun hideKeyboard(hideKeyboard: Boolean = false) {
        if (hideKeyboard) {
            phoneNumberEdit?.let { KeyboardUtils.hideSoftInput(it) }
            phoneNumberEdit?.clearFocus()
        }
    }

    fun <T : InputMobileImpl> initModelInputRegexData(
        list: MutableList<T>? = null, deleteRecordListener: ((data: T, success: () -> Unit) -> Unit)? = null
    ) {
        // A null or empty list returns early and leaves any earlier adapter attached.
        if (list.isNullOrEmpty()) return
        val adapter = ModelMobileInputAdapter(context, list)
        adapter.deleteRecordListener = deleteRecordListener
        phoneNumberEdit?.setAdapter(adapter)
        // The platform raises thresholds below 1 to 1.
        phoneNumberEdit?.threshold = 0
        // The row is read from the adapter's mData at the tapped position. The number is written
        // with the cursor at the end, which runs the text watchers. Then the contact icon shows,
        // the keyboard closes and the row is reported.
        phoneNumberEdit?.setOnItemClickListener { _, _, position, _ ->
            val item = adapter.mData[position]
            phoneNumberEdit?.let { editText -> editText.setTextAndSelection(item.phoneNumber ?: "") }
            showContactIv(show = true, hideKeyboard = true)
            onNumberInputListener?.onSelectNumber(item)
        }
    }

    /**
     * Each call stacks another text watcher and another keyboard listener, while it replaces the
     * click, focus, editor-action and validator listeners. The default filter caps input at the
     * accepted length plus 2. For example, if the accepted length is 11, the cap is 13, which fits
     * the 3, 4, 4 grouping and its two spaces.
     */
    fun <T : OperatorSelectImpl> initModelMobileInputLayout(
        activity: Activity?,
        list: MutableList<T>? = null,
        listener: OnOperatorItemClickListener<T?>? = null,
        countryCode: String? = null,
        inputFilters: Array<InputFilter>? = arrayOf(MaxLengthFilter(
            PhoneBaseNumberUtils.getMobileNumberAcceptedLength(countryCode) + 2
        )),
        checkNumber: ((String?) -> Boolean)? = { number ->
            PhoneBaseNumberUtils.isValidMobileNumber(number, countryCode, true)
        },
        splitCounts: ArrayList<Int>? = arrayListOf(3, 4, 4),
        isDarkTheme: Boolean = false
    ) {
        // With the selector enabled, a null or empty list returns here. That skips all of the
        // number-field wiring below, not only the popup.
        if (operatorIconVisible == 0) {
            if (list.isNullOrEmpty()) {
                return
            }
            mOperatorList = list
            val adapter = OperatorAdapter(list, isDarkTheme, canSuspend)
            // Built once per call and captured by both the row listener and the selector listener.
            val newPopWindow = OperatorSelectNewPopWindow(context, adapter)
            adapter.setOnItemClickListener { _, _, position ->
                val selectItem = list[position]
                updateSelectItem(selectItem)
                listener?.onOperatorItemClick(selectItem)
                newPopWindow.dismiss()
            }
            selectOperatorLayout?.setOnClickListener {
                if (!operatorIconClickable) {
                    return@setOnClickListener
                }
                // Shows the contact icon, hides the clear icon and closes the keyboard before the
                // popup drops below the selector.
                showContactIv(show = true, hideKeyboard = true)

                newPopWindow.showAsDropDown(
                    it, 0, 0, Gravity.BOTTOM,
                )
            }
            selectOperatorLayout?.visibility = View.VISIBLE
        } else {
            selectOperatorLayout?.visibility = View.GONE
        }

        // isValid accepts any text, so fixText is never reached.
        phoneNumberEdit?.validator = object : AutoCompleteTextView.Validator {
            override fun isValid(text: CharSequence): Boolean {
                return true
            }

            override fun fixText(invalidText: CharSequence): CharSequence {
                return ""
            }
        }

        // A null array keeps the field's current filters. A given array replaces all of them.
        inputFilters?.let {
            phoneNumberEdit?.filters = inputFilters
        }
        phoneNumberEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // While typing, spaces are inserted in the group sizes from splitCounts. A null
                // splitCounts leaves the text unformatted.
                splitCounts?.let { splits ->
                    val editText = phoneNumberEdit
                    if (editText != null) {
                        editText.dealInputAccountWithSpace(s, start, before, splits)
                    }
                }
            }

            // Runs after every change, including the space insertion, the clear button and the
            // texts set by the suggestion list and the phoneNumber setter.
            override fun afterTextChanged(s: Editable?) {
                // Ignore changes once the context can no longer be used
                if (!ActivityUtils.isValidGlideContext(context)) {
                    return
                }

                // Any edit hides the error and resets the divider to the focus colour.
                setError("")
                val number = s?.toString()?.replace(" ", "")
                // For example: a focused field with "" shows the contact icon, a focused field
                // with "138" shows the clear icon, and an unfocused field always shows the contact
                // icon.
                if (phoneNumberEdit?.isFocused == true) {
                    if (number != null) {
                        val isShowContactIv = number.isEmpty()
                        showContactIv(show = isShowContactIv && true)
                    } else {
                        showContactIv(show = true)
                    }
                } else {
                    showContactIv(show = true)
                }

                // checkNumber gets the text with spaces removed. The Done and keyboard steps pass
                // phoneNumber instead, which also drops dashes and the two directional marks.
                if (checkNumber != null) {
                    if (checkNumber.invoke(number)) {
                        onNumberInputListener?.onNumberEditComplete(number)
                    } else {
                        onNumberInputListener?.onNumberEditing(number)
                    }
                }
            }
        })
        // Only the Done action returns true and is consumed. Other actions return false and are
        // left to the platform.
        phoneNumberEdit?.setOnEditorActionListener { _, actionId, _ ->
            var enableBtn = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                enableBtn = true
                showContactIv(show = true, hideKeyboard = true)

                if (checkNumber != null) {
                    if (checkNumber.invoke(phoneNumber)) {
                        onNumberInputListener?.onNumberEditComplete(phoneNumber)
                    } else {
                        onNumberInputListener?.onNumberEditing(phoneNumber)
                    }
                }
            }
            enableBtn
        }
        if (activity != null) {
            // The first callback records whether this field had focus. The second runs the same
            // closing and check steps as Done, but only when that record is true.
            activity.softKeyBoardChangeListener(
                { _ ->
                    isCurrentViewKeyboardShown = phoneNumberEdit?.isFocused == true
                },
                { _ ->
                    if (isCurrentViewKeyboardShown) {
                        showContactIv(show = true, hideKeyboard = true)

                        if (checkNumber != null) {
                            if (checkNumber.invoke(phoneNumber)) {
                                onNumberInputListener?.onNumberEditComplete(phoneNumber)
                            } else {
                                onNumberInputListener?.onNumberEditing(phoneNumber)
                            }
                        }
                    }
                    isCurrentViewKeyboardShown = false
                }
            )
        }
        phoneNumberEdit?.setOnClickListener {
            // Opens the suggestion list on a tap, but only when initModelInputRegexData attached
            // an adapter and the list is not already showing.
            if (phoneNumberEdit?.isPopupShowing != true && phoneNumberEdit?.adapter != null) {
                phoneNumberEdit?.showDropDown()
            }
        }
        // Runs the same steps as onInputFocusChange below. Gaining focus shows the clear icon, and
        // losing it shows the contact icon.
        phoneNumberEdit?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            // Ignore focus changes once the context can no longer be used
            if (!ActivityUtils.isValidGlideContext(context)) {
                return@OnFocusChangeListener
            }
            // A visible error with text keeps its colour on the divider. Only an empty or hidden
            // error lets the colour follow focus.
            if (errorTv?.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(errorTv?.text)) {
                    changeLineColor(hasFocus)
                }
            } else {
                changeLineColor(hasFocus)
            }
            showContactIv(show = !hasFocus)
            focusListener?.onFocusChange(view, hasFocus)
        }
        clearIv?.setOnClickListener {
            // Setting empty text goes through the watcher, so the error clears and checkNumber
            // runs on "".
            phoneNumberEdit?.setText("")
        }
    }

    fun getSelectOperator(): OperatorSelectImpl? {
        return selectImpl
    }

    /** One row of the operator list that a page fills item by item; [obj] is the page's own item. */
    class BundleCategoryDataItem(
        override val itemName: String?,
        override val itemId: String?,
        val drawable: Drawable?,
        override val icon: String?,
        val obj: Any?,
    ) : OperatorSelectImpl {
        /**
         * Returns false, so canSuspend never dims a bundle row.
         */
        override fun isSuspend(): Boolean? = false
    }

    /**
     * Rows filled by addBundleCategoryDataItem. cleanData and each add notify the adapter built in
     * initializeSelectMobileOperatorDisplay.
     */
    private val bundleCategoryItems = mutableListOf<BundleCategoryDataItem>()
    private var bundleCategoryAdapter: OperatorAdapter<BundleCategoryDataItem>? = null
    private var operatorItemClickListener: OnOperatorItemClickListener<*>? = null

    /** Empties the row list and the current choice before a page fills the list again. */
    fun cleanData() {
        bundleCategoryItems.clear()
        bundleCategoryAdapter?.notifyDataSetChanged()
        // Before initializeSelectMobileOperatorDisplay has run, the adapter is null, so
        // onIconIndexChanged has no list to pick from.
        mOperatorList = if (bundleCategoryAdapter != null) bundleCategoryItems else null
        selectImpl = null
    }

    /**
     * Shows the operator selector over the rows added with [addBundleCategoryDataItem]; [titleRes]
     * is read out as the selector's description.
     */
    fun initializeSelectMobileOperatorDisplay(@StringRes titleRes: Int) {
        // Each call builds a new adapter and popup and replaces the selector's click listener.
        val adapter = OperatorAdapter(bundleCategoryItems, false, canSuspend)
        bundleCategoryAdapter = adapter
        mOperatorList = bundleCategoryItems
        val popWindow = OperatorSelectNewPopWindow(context, adapter)
        adapter.setOnItemClickListener { _, _, position ->
            val selectItem = bundleCategoryItems[position]
            updateSelectItem(selectItem)
            // The stored listener is star-projected, so it is cast to take Any?. It receives the
            // row's obj, whereas the list path in initModelMobileInputLayout hands over the row
            // itself.
            @Suppress("UNCHECKED_CAST")
            (operatorItemClickListener as? OnOperatorItemClickListener<Any?>)?.onOperatorItemClick(selectItem.obj)
            popWindow.dismiss()
        }
        selectOperatorLayout?.contentDescription = context.getString(titleRes)
        selectOperatorLayout?.setOnClickListener {
            if (!operatorIconClickable) {
                return@setOnClickListener
            }
            showContactIv(show = true, hideKeyboard = true)
            popWindow.showAsDropDown(it, 0, 0, Gravity.BOTTOM)
        }
        selectOperatorLayout?.visibility = View.VISIBLE
    }

    /** Receives the row object ([BundleCategoryDataItem.obj]) of the row the user picks. */
    fun setOnOperatorItemClickListener(listener: OnOperatorItemClickListener<*>?) {
        operatorItemClickListener = listener
    }

    /** Adds one operator row; a row without a logo address shows [drawable] when chosen. */
    fun addBundleCategoryDataItem(
        operatorName: String?,
        operatorCode: String?,
        drawable: Drawable?,
        logoUrl: String?,
        obj: Any?,
    ) {
        bundleCategoryItems.add(BundleCategoryDataItem(operatorName, operatorCode, drawable, logoUrl, obj))
        // The new row's position is the size after adding minus one. For example, the third row is
        // announced at position 2.
        bundleCategoryAdapter?.notifyItemInserted(bundleCategoryItems.size - 1)
    }

    /**
     * An empty or null message hides the error and restores the focus colour. Any other text shows
     * the message and paints the divider in the error colour until the next edit or an empty
     * setError.
     */
    fun setError(error: String?) {
        if (TextUtils.isEmpty(error)) {
            errorTv?.visibility = View.GONE
            changeLineColor(phoneNumberEdit?.hasFocus() == true)
        } else {
            errorTv?.visibility = View.VISIBLE
            errorTv?.text = error
            dividerIv?.setBackgroundColor(ContextCompat.getColor(context, ColorRes.ppColorError))
        }
    }

    /**
     * Sets the hint as spanned text with a fixed font family and a 16dp size, and returns this so
     * calls can be chained.
     */
    fun setInputHint(hintStr: String): ModelMobileWithIconInputLayout {
        val builder = SpanUtils().append(hintStr)
            .setFontFamily("sans-serif")
            .setFontSize(16f.dp)
            .create()
        phoneNumberEdit?.hint = builder
        return this
    }

    fun showClearIv(show: Boolean, hideKeyboard: Boolean = false) {
        clearIv?.visibility = if (show) View.VISIBLE else View.GONE
        hideKeyboard(hideKeyboard)
    }

    /**
     * Shows the clear icon exactly when the contact icon is asked to hide. With
     * contactsIconVisible at 2, show=true hides both icons.
     */
    fun showContactIv(show: Boolean, hideKeyboard: Boolean = false) {
        contactIv?.visibility = if (show && contactsIconVisible != 2) View.VISIBLE else View.GONE
        showClearIv(!show)
        hideKeyboard(hideKeyboard)
    }

    fun <T : OperatorSelectImpl> updateSelectItem(selectImpl: T) {
        this.selectImpl = selectImpl
        // Glide loads the icon address when present, and otherwise a bundle row's drawable. When
        // the load fails, the grey fallback drawable shows.
        iv_select_operator_icon?.let {
            Glide.with(it.context)
                .load(selectImpl.icon ?: (selectImpl as? BundleCategoryDataItem)?.drawable)
                .error(DrawableIds.cv_coupon_icon_gray)
                .into(it)
            // A null from isSuspend counts as not suspended.
            if (canSuspend && selectImpl.isSuspend() == true) {
                iv_select_operator_icon?.alpha = 0.5f
            } else {
                iv_select_operator_icon?.alpha = 1f
            }
        }
    }

    /**
     * The getter strips dashes, spaces and the U+202D and U+202C marks. The setter writes the
     * formatted number with the cursor at the end, which runs the text watchers.
     */
    var phoneNumber: String?
        get() = phoneNumberEdit?.text?.toString()?.replace("-", "")?.replace(" ", "")?.replace(
            "\u202D", ""
        )?.replace("\u202C", "")
        set(value) {
            phoneNumberEdit?.setTextAndSelection(
                PhoneBaseNumberUtils.formatMobileNumber(value, false)
            )
        }

    private fun changeLineColor(hasFocus: Boolean) {
        if (hasFocus) {
            dividerIv?.setBackgroundColor(
                ContextCompat.getColor(
                    context, ColorRes.ppColorTextPrimary
                )
            )
        } else {
            dividerIv?.setBackgroundColor(
                ContextCompat.getColor(
                    context, ColorRes.ppColorDividerLine
                )
            )
        }
    }

    init {
        // Inflates first, so the lazy view lookups used below have children to find.
        inflate(context, Layout2.cv_layout_mobile_input_with_operator, this)

        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableAttrs.CVModelNumberInput)
        val hint =
            typedArray.getString(StyleableAttrs.CVModelNumberInput_cv_hint)
                ?: context.getString(com.galviza.jalrevo.custom_view.Strings.cv_msg_enter_mobile_number)
        val contactsIcon = typedArray.getResourceId(
            StyleableAttrs.CVModelNumberInput_cv_contacts_icon, DrawableIds.cv_contact_icon2
        )
        // Attribute defaults: contacts icon 0, operator selector 0 (shown), arrow shown, and a
        // full-width drop-down.
        contactsIconVisible =
            typedArray.getInt(StyleableAttrs.CVModelNumberInput_cv_contacts_icon_visible, 0)
        operatorIconVisible =
            typedArray.getInt(StyleableAttrs.CVModelNumberInput_cv_operator_icon_visible, 0)
        val controlArrowIconVisible =
            typedArray.getBoolean(StyleableAttrs.CVModelNumberInput_cv_arrow_icon_visible, true)
        val listItemFullScreen =
            typedArray.getBoolean(StyleableAttrs.CVModelNumberInput_cv_list_item_full_screen, true)
        // The typed array is read completely before recycle, because it must not be used after it.
        typedArray.recycle()

        setInputHint(hint)

        phoneNumberEdit?.setDropDownBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (listItemFullScreen) {
            // 设置PopupWindows宽度为全屏幕
            phoneNumberEdit?.dropDownWidth = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // Otherwise the drop-down is the screen width minus 32dp and is placed against
            // rootView.
            phoneNumberEdit?.dropDownWidth = ScreenUtils.getScreenWidth() - 32.dp
            // 从指定边缘定位PopupWindow
            phoneNumberEdit?.dropDownAnchor = IdResources.rootView
        }
        // 调整其在垂直方向上与锚点视图的偏移
        phoneNumberEdit?.dropDownVerticalOffset = 2.dp

        contactIv?.setImageResource(contactsIcon)
        // Only 0 shows the contact icon at start. Later calls to showContactIv(true) bring it back
        // for any value except 2.
        if (contactsIconVisible == 0) {
            showContactIv(show = true)
        } else {
            showContactIv(show = false)
        }
        if (operatorIconVisible == 0) {
            selectOperatorLayout?.visibility = View.VISIBLE
        } else {
            selectOperatorLayout?.visibility = View.GONE
        }
        // The clear icon starts hidden, whatever the branch above set.
        showClearIv(show = false)
        arrowIv?.visibility = if (!controlArrowIconVisible) View.GONE else View.VISIBLE

        // 如果屏幕高度 的三分之一 小于 item 数量 * item 高度
        // 则按屏幕高度的三分之一计算可显示的 item 数量
        if (ScreenUtils.getScreenHeight() / 3 < 5 * 56.dp) {
            maxItemSize = ScreenUtils.getScreenHeight() / 3 / 56.dp.toInt()
        }
    }

    /**
     * These functions take the layout as an argument and reach its private members on its behalf.
     */
    companion object {
        /**
         * The number field's focus change handed through a shared listener, as the field's own
         * focus listener does: the divider colour follows focus unless a non-empty error shows,
         * the contact icon returns on blur, and the outer focus listener is told.
         */
        @JvmStatic
        fun onInputFocusChange(layout: ModelMobileWithIconInputLayout, view: View?, hasFocus: Boolean) {
            if (!ActivityUtils.isValidGlideContext(layout.context)) {
                return
            }
            if (layout.errorTv?.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(layout.errorTv?.text)) {
                    layout.changeLineColor(hasFocus)
                }
            } else {
                layout.changeLineColor(hasFocus)
            }
            layout.showContactIv(show = !hasFocus)
            layout.focusListener?.onFocusChange(view, hasFocus)
        }

        /**
         * The operator icon at [index] of [layout]'s operator list chosen through a shared
         * callback: that operator becomes the selected one, as a click in the operator popup does.
         * An index outside the list changes nothing.
         */
        @JvmStatic
        fun onIconIndexChanged(layout: ModelMobileWithIconInputLayout, index: Int) {
            layout.mOperatorList?.getOrNull(index)?.let { layout.updateSelectItem(it) }
        }

        /**
         * The keyboard-hidden step of [layout] handed through a shared callback, as its own
         * keyboard listener does: when the keyboard was shown for this field, the contact icon
         * shows and the number is reported as complete or still being edited.
         */
        @JvmStatic
        fun handleKeyboardHidden(layout: ModelMobileWithIconInputLayout, checkNumber: ((String?) -> Any?)?, diffHeight: Int) {
            if (layout.isCurrentViewKeyboardShown) {
                layout.showContactIv(show = true, hideKeyboard = true)
                if (checkNumber != null) {
                    // Only an exact true result reports completion. Any other result, null
                    // included, reports editing.
                    if (checkNumber.invoke(layout.phoneNumber) == true) {
                        layout.onNumberInputListener?.onNumberEditComplete(layout.phoneNumber)
                    } else {
                        layout.onNumberInputListener?.onNumberEditing(layout.phoneNumber)
                    }
                }
            }
            layout.isCurrentViewKeyboardShown = false
        }

        /**
         * Shared by all instances. Each init on a short screen lowers it, and nothing here raises
         * it back to 5.
         */
        var maxItemSize = 5
    }
}
