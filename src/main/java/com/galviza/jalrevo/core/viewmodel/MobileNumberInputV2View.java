/*
 * Builds a vertical compound input for a mobile number, with a country row showing a flag, "+code"
 * and the English country name above an edit field. The country is held in three string fields
 * that start from the repository default and are changed together by setCountryCode or
 * setCountryLocale, each of which also refreshes the row and the length filter. The number is read
 * back by stripping spaces from the field and passing it through MobileNumberRules.normalize.
 * getFullMobileNumber and setFullMobileNumber convert between that split form and one string with
 * a zero-padded four-character country prefix. Errors set through setError clear themselves after
 * two seconds through a posted task that is cancelled on detach, and text, selection, focus and
 * country-row clicks go to helper objects built with this view.
 */
package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.galviza.jalrevo.core.bean.CountryCode;
import app.util.CountryCodeRepository;
import com.galviza.jalrevo.core.util.MobileNumberRules;
import com.galviza.jalrevo.custom_view.ColorRes;

import java.lang.ref.WeakReference;

import listeners.CountryCodeClickListener;
import coreres.CoreLayoutIds;
import res.CoreStringIds;
import app.res.ids2.IdResources;

public class MobileNumberInputV2View extends LinearLayout {

    //==================== config ====================
    public boolean editable = true;

    //==================== views ====================
    public View mViewLine;
    /**
     * Always left blank by updateCounter, whatever the locale or length.
     */
    public TextView mTextViewCounter;
    public ImageView mImageViewCountry;
    public TextView mTextViewCountryCode;
    public TextView mTextViewCountryName;
    public TextView mTextViewHint;
    public TextView mTextViewError;
    public AppCompatEditText mEditTextMobile;
    public View mViewCountryCode;
    public ImageView mArrowDownIv;


    //==================== data ====================
    public static final int DEFAULT_INT = 0;

    /**
     * Gives the default country at construction and resolves countries by numeric code or by
     * locale.
     */
    public CountryCodeRepository countryHelper;
    /**
     * Held without leading zeros, for example "234", so it can be shown after "+" and passed to
     * the listener as is.
     */
    public String countryCode;
    public String countryName;
    /**
     * Drives the flag image and the locale checks in updateCounter; setCountryLocale stores the
     * caller's locale here rather than the bean's.
     */
    public String countryLocale;
    public OnPhoneNumberEnteredListener phoneNumberListener;
    /**
     * Only stored by setCountryCodeClickListener; the country row itself gets a
     * CountryCodeClickListener built with this view.
     */
    public OnClickListener countryCodeClickListener;

    /**
     * Created once so setError and onDetachedFromWindow remove the same Runnable instance from the
     * error view's queue.
     */
    public ErrorClearTask errorClearTask;

    public MobileNumberInputV2View(Context context) {
        this(context, null);
    }

    public MobileNumberInputV2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order of steps matters: the hint view must be found before setHint, and the edit field
     * before the filter, the watchers and updateHintVisibility, or those calls would hit null
     * fields or read an empty number.
     */
    public MobileNumberInputV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, CoreLayoutIds.core_layout_mobile_number_input_v2, this);

        errorClearTask = new ErrorClearTask(this);

        // Every country field starts from the repository default, so the getters return a country
        // even if no setter is ever called.
        countryHelper = new CountryCodeRepository();
        final CountryCode.CountriesBean defaultCountry = countryHelper.getDefaultCountry();
        countryCode = String.valueOf(defaultCountry.code);
        countryName = defaultCountry.en;
        countryLocale = defaultCountry.locale;

        mViewLine = findViewById(IdResources.viewLine);
        mTextViewCounter = findViewById(IdResources.textViewCounter);
        mTextViewCountryCode = findViewById(IdResources.textViewCountryCode);
        mTextViewCountryName = findViewById(IdResources.textViewCountryName);
        mTextViewHint = findViewById(IdResources.tvHint);
        mTextViewError = findViewById(IdResources.textViewError);
        mImageViewCountry = findViewById(IdResources.imageViewCountry);

        mImageViewCountry.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale));
        mTextViewCountryCode.setText(
                ("+"
                + countryCode)
        );
        mTextViewCountryName.setText(countryName);
        mArrowDownIv = findViewById(IdResources.arrow_down_iv);

        mEditTextMobile = findViewById(IdResources.editTextMobile);
        setHint(CoreStringIds.core_mobile_number);

        mEditTextMobile.setSupportBackgroundTintList(getResources().getColorStateList(ColorRes.cv_edit_underline_color));
        // The LengthFilter counts raw characters, spaces included; for example, if the rules give
        // a maximum of 10, the field accepts 12 characters.
        mEditTextMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});

        mEditTextMobile.setCustomSelectionActionModeCallback(new SelectionCallback(this));
        // Long-press is turned off and a custom action-mode callback is attached to the field.
        mEditTextMobile.setLongClickable(false);

        mViewCountryCode = findViewById(IdResources.viewCountryCode);
        mViewCountryCode.setOnClickListener(new CountryCodeClickListener(this));

        mEditTextMobile.addTextChangedListener(new PhoneTextWatcher(this));

        updateCounter(DEFAULT_INT);
        updateHintVisibility();

        // The 7 is passed through unchanged to the handler.
        mEditTextMobile.setOnFocusChangeListener(new app.orderresult.FocusChangeHandler(this, 7));
    }

    /**
     * The WeakReference lets a task that is still posted run after the view has been garbage
     * collected, in which case it does nothing.
     */
    public static class ErrorClearTask implements Runnable {

        public WeakReference<MobileNumberInputV2View> viewRef;

        public ErrorClearTask(MobileNumberInputV2View view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            MobileNumberInputV2View view = null;
            if (viewRef != null) {
                view = viewRef.get();
            }
            if (view != null && view.mTextViewError != null) {
                view.mTextViewError.setText("");
            }
        }
    }

    /**
     * Passes the current country code and mobile number to the listener, if one is set.
     */
    public static void notifyNumberEntered(MobileNumberInputV2View view) {
        OnPhoneNumberEnteredListener listener = view.phoneNumberListener;
        if (listener != null) {
            listener.onNumberEntered(view.getCountryCode(), view.getMobileNumber());
        }
    }

    /**
     * Compared against the normalized, space-free number in isFullLengthMobileNumber.
     */
    final int getMaxNumberLength() {
        return MobileNumberRules.getMaxLength();
    }

    int getMaxNumberLengthWithSpace() {
        // The extra 2 leaves room for two space characters, which getMobileNumber strips out
        // again.
        return MobileNumberRules.getMaxLength() + 2;
    }

    private void setEditTextMobileEnable(boolean enable){
        // While editable is false the field stays disabled whatever enable says, so
        // setEditable(false) cannot be overridden here.
        if (editable) {
            mEditTextMobile.setEnabled(enable);
        } else {
            mEditTextMobile.setEnabled(false);
        }
    }

    /**
     * Updates the counter text; it is currently left blank for every country.
     */
    public final void updateCounter(int length) {
        if ("NG".equals(getCountryLocale())
                || "TZ".equals(getCountryLocale())
                || "GH".equals(getCountryLocale())) {
            mTextViewCounter.setText("");
        } else {
            mTextViewCounter.setText("");
        }
    }

    /**
     * Shows the hint only while no number is entered.
     */
    public final void updateHintVisibility() {
        if (mTextViewHint == null) return;
        final String mobileNumber = getMobileNumber();
        mTextViewHint.setVisibility(TextUtils.isEmpty(mobileNumber) ? VISIBLE : GONE);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryLocale() {
        return countryLocale;
    }

    public EditText getEditTextMobile() {
        return mEditTextMobile;
    }

    /**
     * @return fullMobileNumber contains country code ex. 0023480xxxxxxxx
     */
    public String getFullMobileNumber() {
        String mobileNumber = getMobileNumber();
        String countryCode = getCountryCode();
        // An empty number or an empty code gives "" rather than a bare prefix.
        if (TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(countryCode)) {
            return "";
        }
        String number;
        int len = countryCode.length();
        // Pads the code with zeros to four characters: "234" becomes "0234", so with "8012345678"
        // the result is "02348012345678"; codes of four or more characters are used unpadded.
        if (len == 1) {
            number = "000" + countryCode + mobileNumber;
        } else if (len == 2) {
            number = "00" + countryCode + mobileNumber;
        } else if (len == 3) {
            number = "0" + countryCode + mobileNumber;
        } else {
            number = countryCode + mobileNumber;
        }
        return number;
    }

    /**
     * @return mobile number without country code , ex. 80xxxxxxxx
     */
    public String getMobileNumber() {
        if (mEditTextMobile != null) {
            String number = mEditTextMobile.getText().toString();
            if (TextUtils.isEmpty(number)) {
                return "";
            }
            // Spaces are removed before normalize, so a field reading "801 234 5678" is passed on
            // as "8012345678".
            return MobileNumberRules.normalize(number.replace(" ", ""));
        }
        return "";
    }

    public boolean isFullLengthMobileNumber() {
        String number = getMobileNumber();
        // A number longer than the maximum also counts as full.
        return !TextUtils.isEmpty(number) && number.length() >= getMaxNumberLength();
    }

    public boolean isValidMobileNumber() {
        final String number = getMobileNumber();
        return MobileNumberRules.isValid(number);
    }

    @Override
    public void onDetachedFromWindow() {
        if (mTextViewError != null) {
            // Drops a pending clear so the task does not run against a detached view.
            mTextViewError.removeCallbacks(errorClearTask);
        }
        super.onDetachedFromWindow();
    }

    public void setArrowViewVisible(boolean visible){
        if(mArrowDownIv!= null){
            mArrowDownIv.setVisibility(visible ? VISIBLE : GONE);
        }

    }

    public void setCountryCode(String countryCode){
        if(TextUtils.isEmpty(countryCode)){
            return;
        }
        try{
            String safeCode = countryCode;
            if (!TextUtils.isEmpty(countryCode)) {
                try {
                    // Parsing drops leading zeros, so the padded "0234" from setFullMobileNumber
                    // is stored as "234".
                    safeCode = String.valueOf(Integer.parseInt(countryCode));
                } catch (Exception e) {
                    Log.e("MobileNumberInputV2View", "formatCountryCode: ",e);
                }
            }
            // A non-numeric code throws here, before any field changes, and is only logged by the
            // outer catch, so the previous country stays in place.
            CountryCode.CountriesBean bean = countryHelper.getCountryByCode(Integer.parseInt(countryCode));
            this.countryLocale = bean.locale;
            this.countryName = bean.en;
            this.countryCode = safeCode;
            mImageViewCountry.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale));
            mTextViewCountryCode.setText("+" + this.countryCode);
            mTextViewCountryName.setText(this.countryName);
            setHint(CoreStringIds.core_mobile_number);
            updateCounter(getMobileNumber().length());
            // apply country rules to length filter
            mEditTextMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        }catch (Exception e){
            Log.e("MobileNumberInputV2View", "setCountryCode: ", e);
        }
    }

    public void setCountryCodeClickListener(final OnClickListener listener){
        this.countryCodeClickListener = listener;
    }

    public void setCountryLocale(String locale){
        if(TextUtils.isEmpty(locale)){
            return;
        }
        try{
            // The country is found by locale, and its numeric code is stored as a string without
            // padding.
            CountryCode.CountriesBean bean = countryHelper.getCountryByLocale(locale);
            this.countryCode = String.valueOf(bean.code);
            this.countryName = bean.en;
            this.countryLocale = locale;
            mImageViewCountry.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale));
            mTextViewCountryCode.setText("+" + this.countryCode);
            mTextViewCountryName.setText(this.countryName);
            setHint(CoreStringIds.core_mobile_number);
            updateCounter(getMobileNumber().length());
            // apply country rules to length filter
            mEditTextMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getMaxNumberLengthWithSpace())});
        }catch (Exception e){
            Log.e("MobileNumberInputV2View", "setCountryLocale: ", e);
        }
    }

    public void setEditable(boolean able){
        this.editable = able;
        setEditTextMobileEnable(able);
    }

    /**
     * Each call cancels the pending clear and posts a new one, so repeated errors restart the
     * two-second window instead of being cleared early.
     */
    public void setError(String error){
        if(mTextViewError != null){
            mTextViewError.removeCallbacks(errorClearTask);
            mTextViewError.setText(error);
            mTextViewError.postDelayed(errorClearTask, 2000);
        }
    }

    /**
     * @param number the full number with 4 digits country code prefix , ex. 00234549813288
     */
    public void setFullMobileNumber(String number){
        if(TextUtils.isEmpty(number) || mEditTextMobile== null ){
            return;
        }
        // The first four characters are taken as the country code, matching the format produced by
        // getFullMobileNumber; a number shorter than four characters makes substring throw. For
        // "02348012345678", "0234" goes to setCountryCode and "8012345678" goes to the field.
        final String countryCode = number.substring(0, 4);
        final String mobile = number.substring(4);
        setCountryCode(countryCode);
        setMobileNumber(mobile);
    }

    public void setHint(int stringId){
        if(mTextViewHint != null){
            mTextViewHint.setText(stringId);
        }
    }

    public void setHint(CharSequence c){
        if(mTextViewHint != null){
            mTextViewHint.setText(c);
        }
    }

    public void setMobileNumber(String number){
        if(mEditTextMobile != null){
            if (!TextUtils.isEmpty(number)) {
                // Spaces are stripped before setText, so the field holds digits only even though
                // its filter allows two extra characters.
                number = number.replace(" ", "");
            }
            mEditTextMobile.setText(number);
            if (!TextUtils.isEmpty(number)) {
                // Moves the cursor to the end of the new text; for an empty number the cursor is
                // left where it is.
                mEditTextMobile.setSelection(mEditTextMobile.getText().toString().length());
            }
            updateCounter(getMobileNumber().length());
        }
    }

    public void setOnPhoneNumberEnteredListener(OnPhoneNumberEnteredListener l) {
        this.phoneNumberListener = l;
    }

    /**
     * Only makes the field focusable in touch mode and requests focus; there is no input-method
     * call here.
     */
    public void showKeyBoard(){
        if(mEditTextMobile !=  null){
            mEditTextMobile.setFocusable(true);
            mEditTextMobile.setFocusableInTouchMode(true);
            mEditTextMobile.requestFocus();
        }
    }

    /**
     * Has no effect; use setHint instead.
     */
    @Deprecated
    public void setTitle(String title) {

    }

    /**
     * Called only through notifyNumberEntered, with the stored code and the normalized number.
     */
    public static interface OnPhoneNumberEnteredListener {
        /**
         *
         * @param countryCode country code without leading zeros, ex. 234
         * @param mobile 81xxxxxxxxx
         */
        void onNumberEntered(String countryCode,String mobile);

    }

}
