/*
 * Builds a phone number field that shows a country flag, a dialing code, a hint, an error line and
 * an underline divider. The constructor defaults to the "NG" country and wires a TextWatcher that
 * hides the hint and notifies a listener once the typed digits reach the valid length.
 * setCountryCode and setCountryLocale keep the code, locale, flag, label and input length filter
 * in step. fullMobileNumber packs the code, zero-padded to four characters, in front of the
 * digits, and setFullMobileNumber splits a string of that form back apart. setError shows a
 * message and schedules errorClearRunnable, and onDetachedFromWindow cancels it.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import app.callback3.SelectionActionCallback
import logging.Logger2
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.update.LocationManager2
import app.ui.verify.CountdownTask
import app.util.CommonUtils
import app.util.CountryCodeRepository
import app.view.setVisibleOrGone
import app.view.setupEditText
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.util.PhoneBaseNumberUtils

class MobileNumberInputV4View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This listener is called with the dialing code and the space-free digits whenever an edit
     * leaves mobileNumber exactly maxNumberLength long.
     */
    var phoneNumberEnteredListener: OnPhoneNumberEnteredListener? = null

    private val countryHelper: CountryCodeRepository

    /**
     * setError posts this task on errorTextView, and onDetachedFromWindow removes it so nothing
     * stays queued after the view leaves the window.
     */
    private val errorClearRunnable: CountdownTask

    /**
     * Holds the dialing code as digits without the plus sign, and the label adds "+" when it shows
     * the code.
     */
    @get:JvmName("getCountryCodeProperty") @set:JvmName("setCountryCodeProperty") var countryCode: String? = null

    @get:JvmName("getCountryLocaleProperty") @set:JvmName("setCountryLocaleProperty") var countryLocale: String? = null

    val errorLayout: View?

    private val counterView: TextView?

    private val countryCodeView: TextView?

    @set:JvmName("setCountryCodeClickListenerProperty") var countryCodeClickListener: OnClickListener? = null

    val hintView: TextView?

    @get:JvmName("getErrorTextViewProperty") val errorTextView: TextView?

    private val countryFlagView: ImageView?

    val mobileEditText: AppCompatEditText?

    private var editable = false

    @get:JvmName("getParentLayoutProperty") val parentLayout: RelativeLayout?

    private val dividerView: View?

    init {
        editable = true
        orientation = VERTICAL
        View.inflate(getContext(), LayoutIds.core_layout_mobile_number_input_v4, this) //初始化view
        errorClearRunnable = CountdownTask(this)
        countryHelper = CountryCodeRepository()
        (LocationManager2.getInstance().mmkv as MMKV).encode("key_default_language", "NG")
        val country = countryHelper.getCountryByLocale("NG")
        countryCode = country?.code.toString()
        countryLocale = country?.locale

        counterView = findViewById(ViewIds.textViewCounter)
        countryCodeView = findViewById(ViewIds.textViewCountryCode)
        hintView = findViewById(ViewIds.tvHint)
        errorTextView = findViewById(ViewIds.textViewError)
        errorLayout = findViewById(ViewIds.layoutError)
        countryCodeView?.text = "+$countryCode"
        countryFlagView = findViewById(ViewIds.imageViewCountry)
        countryFlagView?.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale))
        mobileEditText = findViewById<AppCompatEditText?>(ViewIds.editTextMobile)
        parentLayout = findViewById<RelativeLayout?>(ViewIds.layoutParent)
        dividerView = findViewById<View?>(ViewIds.dividerView)

        // handle background color
        val colorStateList: ColorStateList? =
            resources.getColorStateList(ColorIds.cv_edit_underline_color)
        mobileEditText?.supportBackgroundTintList = colorStateList

        // The cap is the valid digit count plus two, which leaves room for spaces; for example, a
        // valid length of 10 allows 12 characters, and mobileNumber strips the spaces again.
        mobileEditText?.filters = arrayOf(InputFilter.LengthFilter(maxNumberLengthWithSpace))


        // Long press is turned off, and the selection action mode uses SelectionActionCallback in
        // place of the default one.
        mobileEditText?.setCustomSelectionActionModeCallback(SelectionActionCallback())
        mobileEditText?.setLongClickable(false)
        // The listener field is read at click time, so a listener set after construction still
        // receives the clicks.
        countryCodeView?.setOnClickListener {
            countryCodeClickListener?.onClick(countryCodeView)
        }
        mobileEditText?.setupEditText(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
            val number = mobileNumber
            // The check uses equality, not at least. With a length of 10 the listener fires when
            // the tenth digit is typed, and again on any later edit that leaves ten digits.
            if (!TextUtils.isEmpty(number) && number?.length == maxNumberLength) {
                phoneNumberEnteredListener?.onNumberEntered(countryCode, number)
            }
            clearCounter()
            hintView?.let {
                it.visibility = if (!TextUtils.isEmpty(number)) View.GONE else View.VISIBLE
            }
            }
        }, null)
        // The same counter and hint logic runs once here, so the first layout matches the field's
        // starting content.
        clearCounter()
        hintView?.apply {
            val number = mobileNumber
            this.visibility = if (!TextUtils.isEmpty(number)) View.GONE else View.VISIBLE
        }
    }

    val editTextMobile: EditText?
        get() = mobileEditText

    fun getErrorTextView(): TextView? {
        return errorTextView
    }

    override fun onDetachedFromWindow() {
        errorTextView?.removeCallbacks(errorClearRunnable)
        super.onDetachedFromWindow()
    }

    /**
     * Both branches set empty text, so the counter is blank for every locale.
     */
    fun clearCounter() {
        when (getCountryLocale()) {
            "NG", "TZ", "GH" -> {
                counterView?.text = ""
            }

            else -> {
                counterView?.text = ""
            }
        }
    }

    /**
     * The length comes from BaseApplication's country locale, not from this view's countryLocale
     * field.
     */
    val maxNumberLength: Int
        get() = PhoneBaseNumberUtils.getMobileNumberValidLength(BaseApplication.getCountryLocale())

    private val maxNumberLengthWithSpace: Int
        get() = PhoneBaseNumberUtils.getMobileNumberValidLength(BaseApplication.getCountryLocale()) + 2

    /**
     * This returns "" when the edit text is missing or empty. Otherwise it removes spaces and
     * passes the rest through CommonUtils.getValidMobileNumber; for example, "803 123 4567" goes
     * in as "8031234567".
     */
    val mobileNumber: String?
        get() {
            if (mobileEditText == null) {
                return ""
            }
            val etMobileStr = mobileEditText?.getText().toString()
            return if (TextUtils.isEmpty(etMobileStr)) "" else CommonUtils.getValidMobileNumber(etMobileStr.replace(" ", ""))
        }

    /**
     * The code is left-padded with zeros to four characters before the number; code "234" with
     * "8031234567" gives "02348031234567". Codes longer than three characters get no padding, and
     * an empty code or number gives "".
     */
    val fullMobileNumber: String?
        get() {
            val mobileNumber = this.mobileNumber
            val countryCodeString = countryCode
            var fullNumber = ""
            if (TextUtils.isEmpty(mobileNumber) || countryCodeString.isNullOrEmpty()) {
                return ""
            }
            fullNumber = when {
                countryCodeString.length == 1 -> {
                    "000${countryCodeString}${mobileNumber}"
                }

                countryCodeString.length == 2 -> {
                    "00${countryCodeString}${mobileNumber}"
                }

                countryCodeString.length == 3 -> {
                    "0${countryCodeString}${mobileNumber}"
                }

                else -> {
                    "${countryCodeString}${mobileNumber}"
                }
            }
            return fullNumber
        }

    /**
     * This reverses fullMobileNumber by taking the first four characters as the code;
     * "02348031234567" becomes code "0234", which setCountryCode turns into "234". A non-empty
     * string shorter than four characters makes substring throw here.
     */
    fun setFullMobileNumber(fullNumber: String?) {
        var newNumber = fullNumber
        if (newNumber.isNullOrEmpty() || mobileEditText == null) {
            return
        }

        val countryCode = newNumber.substring(0, 4)
        newNumber = newNumber.substring(4)

        setCountryCode(countryCode)
        setMobileNumber(newNumber)
    }


    /**
     * Any exception is logged and swallowed, so the fields assigned before the failing step keep
     * their new values.
     */
    fun setCountryLocale(countryLocale: String?) {
        try {
            if (countryLocale.isNullOrEmpty()) {
                return
            }
            this.countryLocale = countryLocale
            countryCode = countryHelper.getCountryByLocale(countryLocale)?.code.toString()
            countryFlagView?.setImageResource(CountryCodeRepository.getFlagResourceId(this.countryLocale))
            countryCodeView?.text = "+$countryCode"
            mobileNumber
            clearCounter()

            // The input filter is rebuilt so the maximum length follows the current valid length.
            mobileEditText?.filters = arrayOf(InputFilter.LengthFilter(maxNumberLengthWithSpace))
        } catch (e: Exception) {
            Logger2.e(TAG, "setCountryLocale: ", e)
        }
    }

    fun setCountryCode(countryCode: String?) {
        try {
            if (countryCode.isNullOrEmpty()) {
                return
            }
            // Parsing removes leading zeros, so "0234" becomes 234 and then "234". A non-numeric
            // code is logged and stored unchanged.
            this.countryCode = countryCode.let {code->
                try {
                    if (code.isNullOrEmpty()) code else code.toInt().toString()
                } catch (e: Exception) {
                    Logger2.e(TAG, "formatCountryCode: ", e)
                    code
                }
            }
            // This parses the parameter, not the field. For a non-numeric code, toInt throws into
            // the outer catch, which leaves this.countryCode already set while the locale, flag
            // and label stay unchanged.
            countryLocale = countryHelper.getCountryByCode(countryCode?.toInt() ?: 0)?.locale
            countryFlagView?.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale))
            countryCodeView?.text = "+${this.countryCode}"
            mobileNumber
            clearCounter()
            //find max length
            mobileEditText?.filters = arrayOf(InputFilter.LengthFilter(maxNumberLengthWithSpace))
        } catch (e: Exception) {
            Logger2.e(TAG, "setCountryCode: ", e)
        }
    }

    fun setOnPhoneNumberEnteredListener(listener: OnPhoneNumberEnteredListener?) {
        phoneNumberEnteredListener = listener
    }

    fun setCountryCodeClickListener(listener: OnClickListener?) {
        countryCodeClickListener = listener
    }

    @Deprecated("")
    fun setTitle(title: String?) {
    }

    /**
     * Spaces are removed before the text is set, and the cursor moves to the end only when the
     * number is non-empty.
     */
    fun setMobileNumber(number: String?) {
        mobileEditText?.let {
            var mobile: String? = number
            if (!mobile.isNullOrEmpty()) {
                mobile = mobile?.replace(" ", "")
            }
            mobileEditText?.setText(mobile)
            if (!mobile.isNullOrEmpty()) {
                mobileEditText?.setSelection(mobileEditText!!.getText().toString().length)
            }
            mobileNumber
            clearCounter()
        }
    }

    fun getCountryCode(): String? {
        return countryCode
    }

    fun setHint(hint: CharSequence?) {
        hintView?.text = hint
    }

    fun setHint(textId: Int) {
        hintView?.setText(textId)
    }

    fun setError(error: String?) {
        errorTextView?.let {textView->
            textView.text = error
            textView.visibility = View.VISIBLE
            // Each call removes any pending clear task and posts a new one after 2000 ms, so each
            // message stays for its full two seconds.
            textView.removeCallbacks(errorClearRunnable)
            textView.postDelayed(errorClearRunnable, 2000L)
            // The surrounding error layout is shown as well, and nothing here hides it again.
            errorLayout?.setVisibleOrGone(true)
        }
    }

    companion object {
        const val TAG = "MobileInputV4View"
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        setEditTextMobileEnable(editable)
    }

    /**
     * This sets the message with no clear timer and hides the counter. An empty message hides the
     * text view, yet the error layout is still made visible.
     */
    fun setErrorWithoutAutoClear(error:String?) {
        errorTextView?.let { textView->
            textView.text = error
            counterView?.visibility = View.GONE
            errorTextView?.visibility = if (error.isNullOrEmpty()) View.GONE else View.VISIBLE
            errorLayout?.setVisibleOrGone(true)
        }
    }

    /**
     * Because setEditable stores its argument in editable first, the enabled state ends up equal
     * to that argument.
     */
    private fun setEditTextMobileEnable(isEnable: Boolean) {
        if (editable) {
            mobileEditText?.isEnabled = isEnable
        } else {
            mobileEditText?.isEnabled = false
        }
    }

    /** Shows or hides the line under the input. */
    fun showBottomDivider(show: Boolean) {
        dividerView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * This overloads View.setBackground with a resource id and styles the inner parentLayout, not
     * this LinearLayout.
     */
    fun setBackground(@DrawableRes background: Int) {
        parentLayout?.setBackgroundResource(background)
    }

    fun getParentLayout(): RelativeLayout? {
        return parentLayout
    }

    fun getCountryLocale(): String? {
        return countryLocale
    }

    interface OnPhoneNumberEnteredListener {
        fun onNumberEntered(code: String?, number: String?)
    }
}
