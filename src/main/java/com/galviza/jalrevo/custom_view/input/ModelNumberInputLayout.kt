package com.galviza.jalrevo.custom_view.input

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.StyleableAttrs
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.custom_view.utils.setTextAndSelection
import kotlin.jvm.JvmOverloads
import app.theme.ColorRes2 as ColorRes

/**
 * 号码输入框：标题、输入框(可带历史记录下拉)、清除与联系人图标、下划线和错误提示，子视图在代码中创建。
 */
class ModelNumberInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val titleTv: TextView = TextView(context)
    val numberEdit: AppCompatAutoCompleteTextView = AppCompatAutoCompleteTextView(context)
    val clearIv: ImageView = ImageView(context)
    val contactIv: ImageView = ImageView(context)
    val lineView: View = View(context)
    val errorTv: TextView = TextView(context)

    private var onNumberInputListener: OnNumberInputListener? = null
    private var errorListener: OnErrorViewVisibleListener? = null
    private var focusCallback: ((Boolean) -> Unit)? = null
    private var focusChangeListener: View.OnFocusChangeListener? = null
    private var pendingFilters: Array<InputFilter> = emptyArray()
    private var lengthFilters: Array<InputFilter> = emptyArray()
    private var showErrorText = true
    private var hasError = false

    init {
        orientation = VERTICAL

        titleTv.setTextColor(ContextCompat.getColor(context, ColorRes.ppColorTextPrimary))
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        addView(titleTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        val inputRow = LinearLayout(context)
        inputRow.orientation = HORIZONTAL
        inputRow.gravity = Gravity.CENTER_VERTICAL
        numberEdit.background = null
        numberEdit.setSingleLine()
        numberEdit.setPadding(0, 8.dp, 0, 8.dp)
        numberEdit.setTextColor(ContextCompat.getColor(context, ColorRes.ppColorTextPrimary))
        numberEdit.setHintTextColor(ContextCompat.getColor(context, ColorRes.ppColorTextDisable))
        numberEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        numberEdit.threshold = 0
        numberEdit.setDropDownBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        numberEdit.dropDownWidth = ViewGroup.LayoutParams.MATCH_PARENT
        inputRow.addView(numberEdit, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        clearIv.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        clearIv.visibility = View.GONE
        inputRow.addView(clearIv, LayoutParams(20.dp, 20.dp).apply { marginStart = 8.dp })
        inputRow.addView(contactIv, LayoutParams(24.dp, 24.dp).apply { marginStart = 12.dp })
        addView(inputRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        lineView.setBackgroundColor(ContextCompat.getColor(context, ColorRes.ppColorDividerLine))
        addView(lineView, LayoutParams(LayoutParams.MATCH_PARENT, 1.dp))

        errorTv.setTextColor(ContextCompat.getColor(context, ColorRes.ppColorError))
        errorTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        errorTv.visibility = View.GONE
        addView(errorTv, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = 4.dp })

        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CVModelNumberInput)
        titleTv.text = typedArray.getString(StyleableAttrs.CVModelNumberInput_cv_title)
        titleTv.visibility =
            if (typedArray.getBoolean(StyleableAttrs.CVModelNumberInput_cv_title_visible, true)) View.VISIBLE else View.GONE
        numberEdit.hint = typedArray.getString(StyleableAttrs.CVModelNumberInput_cv_hint)
        val maxLength = typedArray.getInt(StyleableAttrs.CVModelNumberInput_cv_mni_max_length, 0)
        showErrorText = typedArray.getBoolean(StyleableAttrs.CVModelNumberInput_cv_show_error_text, true)
        contactIv.setImageResource(
            typedArray.getResourceId(StyleableAttrs.CVModelNumberInput_cv_contacts_icon, DrawableIds.cv_contact_icon2)
        )
        // 0 shows the contacts icon, as in ModelMobileWithIconInputLayout; any other value hides it.
        contactIv.visibility =
            if (typedArray.getInt(StyleableAttrs.CVModelNumberInput_cv_contacts_icon_visible, 1) == 0) View.VISIBLE else View.GONE
        typedArray.recycle()
        if (maxLength > 0) {
            lengthFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            numberEdit.filters = lengthFilters
        }

        numberEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                clearIv.visibility = if (numberEdit.hasFocus() && !s.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (hasError) {
                    setErrorMessage("")
                }
                onNumberInputListener?.onNumberEditing(number)
            }
        })
        numberEdit.setOnFocusChangeListener { view, hasFocus -> onInputFocusChange(this, view, hasFocus) }
        clearIv.setOnClickListener { view -> handleClick(this, view) }
    }

    var number: String
        get() = numberEdit.text?.toString()?.trim() ?: ""
        set(value) {
            numberEdit.setTextAndSelection(value)
        }

    fun setHint(hint: String?) {
        numberEdit.hint = hint
    }

    /**
     * An empty message hides the error line and gives the underline its focus colour back.
     */
    fun setErrorMessage(message: String?) {
        hasError = !TextUtils.isEmpty(message)
        if (hasError && showErrorText) {
            errorTv.text = message
            errorTv.visibility = View.VISIBLE
        } else {
            errorTv.visibility = View.GONE
        }
        changeLineColor(numberEdit.hasFocus())
        errorListener?.onErrorViewVisible(errorTv.visibility == View.VISIBLE)
    }

    fun setOnNumberInputListener(listener: OnNumberInputListener?) {
        onNumberInputListener = listener
    }

    /** [onNumberChange] gets the number while it is edited and when its editing completes. */
    fun setOnNumberInputListener(onNumberChange: (String?) -> Unit) {
        onNumberInputListener = object : OnNumberInputListener {
            override fun onNumberEditing(number: String?) = onNumberChange(number)

            override fun onNumberEditComplete(number: String?) = onNumberChange(number)
        }
    }

    fun setErrorListener(listener: OnErrorViewVisibleListener?) {
        errorListener = listener
    }

    /** The rules the typed number is checked against by the rule listener; none by default. */
    var inputRules: List<RuleTextWatcher.Rule> = emptyList()
        set(value) {
            field = value
            setErrorListener(ruleErrorListener)
        }

    private var ruleWatcher: RuleTextWatcher? = null
    private var ruleErrorListener: RuleTextWatcher.ErrorListener? = null

    /**
     * Checks the number against [inputRules] after each edit and tells [listener] whether it
     * keeps them (empty text is not checked). Replaces an earlier rule listener.
     */
    fun setErrorListener(listener: RuleTextWatcher.ErrorListener?) {
        ruleWatcher?.let { numberEdit.removeTextChangedListener(it) }
        ruleErrorListener = listener
        ruleWatcher = listener?.let { RuleTextWatcher(inputRules, it) }
        ruleWatcher?.let { numberEdit.addTextChangedListener(it) }
    }

    fun setFocusListener(listener: (Boolean) -> Unit) {
        focusCallback = listener
    }

    fun setFocusListener(listener: View.OnFocusChangeListener?) {
        focusChangeListener = listener
    }

    fun showClearIv(show: Boolean) {
        clearIv.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Filters are kept until [build] puts them on the input.
     */
    fun setFilter(vararg filters: InputFilter): ModelNumberInputLayout {
        pendingFilters = arrayOf(*filters)
        return this
    }

    @JvmName("setFilterArray")
    fun setFilter(filters: Array<InputFilter>): ModelNumberInputLayout {
        pendingFilters = filters
        return this
    }

    fun build(): ModelNumberInputLayout {
        numberEdit.filters = pendingFilters + lengthFilters
        return this
    }

    /**
     * Earlier entries offered as a dropdown under the input; an empty list keeps the current one.
     */
    fun <T : InputSelectImpl> initModelInputRegexData(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val adapter = ModelNumberInputAdapter(context, list)
        numberEdit.setAdapter(adapter)
        numberEdit.setOnItemClickListener { _, _, position, _ ->
            val item = adapter.getItem(position)
            numberEdit.setTextAndSelection(item.itemName ?: "")
            numberEdit.dismissDropDown()
            onNumberInputListener?.onNumberEditComplete(number)
        }
    }

    private fun changeLineColor(hasFocus: Boolean) {
        val color = when {
            hasError -> ColorRes.ppColorError
            hasFocus -> ColorRes.ppColorTextPrimary
            else -> ColorRes.ppColorDividerLine
        }
        lineView.setBackgroundColor(ContextCompat.getColor(context, color))
    }

    interface OnNumberInputListener {
        fun onNumberEditing(number: String?)

        fun onNumberEditComplete(number: String?)
    }

    interface OnErrorViewVisibleListener {
        fun onErrorViewVisible(visible: Boolean)
    }

    companion object {
        @JvmStatic
        fun onInputFocusChange(layout: ModelNumberInputLayout, view: View?, hasFocus: Boolean) {
            layout.changeLineColor(hasFocus)
            layout.clearIv.visibility = if (hasFocus && layout.number.isNotEmpty()) View.VISIBLE else View.GONE
            if (!hasFocus) {
                layout.onNumberInputListener?.onNumberEditComplete(layout.number)
            }
            layout.focusCallback?.invoke(hasFocus)
            layout.focusChangeListener?.onFocusChange(view, hasFocus)
        }

        @JvmStatic
        fun handleClick(layout: ModelNumberInputLayout, view: View?) {
            if (view === layout.clearIv) {
                layout.number = ""
                layout.numberEdit.requestFocus()
            }
        }
    }
}
