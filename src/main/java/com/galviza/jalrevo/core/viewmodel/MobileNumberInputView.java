/*
 * Builds a vertical phone-number entry widget with a country row (flag, dialling code, name), a
 * number field, a counter, a title and a short-lived error line. The selected country lives in
 * countryCode, countryLocale and countryName. The constructor fills them from the repository
 * default, and setCountryCode or setCountryLocale replace them and redraw the flag, code, name,
 * hint, counter and length filter. Typing flows through a TextWatcher that refreshes the counter
 * and notifies the entered-number listener when the field is full. Country-row taps go to a
 * host-set listener, and error text is cleared by a posted task that detaching cancels.
 */
package com.galviza.jalrevo.core.viewmodel;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.galviza.jalrevo.core.bean.CountryCode;
import app.util.CountryCodeRepository;
import com.galviza.jalrevo.core.util.MobileNumberRules;
import com.galviza.jalrevo.custom_view.ColorRes;

import java.lang.ref.WeakReference;

import res.CoreStringIds;
import app.res.ids2.IdResources;
import app.resources8.LayoutIds;

public class MobileNumberInputView extends LinearLayout {

    private static final String TAG = "MobileNumberInputView";
    public static final int DEFAULT_FLAG = 0;
        public TextView mTextViewCounter;
        public TextView mTextViewCountryCode;
        public TextView mTextViewCountryName;
        public TextView mTextViewError;
        public TextView mTextViewTitle;
        public ImageView mImageViewCountry;
        public AppCompatEditText mEditTextMobile;
        public ImageView mArrowDownIv;
        public View mViewCountryCode;
        /**
         * When false, setEditTextMobileEnable keeps the number field disabled whatever it is asked
         * to do.
         */
        public boolean editable = true;
        /**
         * Dialling code without a plus sign; the views prefix it with '+' and getFullMobileNumber
         * pads it with zeros.
         */
        public String countryCode;
        public String countryName;
        /**
         * Country code string that picks the flag and hint and decides whether the counter is
         * shown.
         */
        public String countryLocale;
        public CountryCodeRepository countryHelper;
        /**
         * Created once per view so setError and onDetachedFromWindow remove the same Runnable
         * instance from the error view's queue.
         */
        public ClearErrorTask clearErrorTask;
        /**
         * Called from the TextWatcher; null means nobody is notified.
         */
        public OnPhoneNumberEnteredListener phoneNumberEnteredListener;

        public MobileNumberInputView(Context context) {
            this(context, null);
        }

        public MobileNumberInputView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public MobileNumberInputView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setOrientation(LinearLayout.VERTICAL);
            // Inflates into this layout, so every findViewById below searches the inflated
            // children; those lookups depend on this running first.
            LayoutInflater.from(context).inflate(LayoutIds.core_layout_mobile_number_input, this);
            clearErrorTask = new ClearErrorTask(this);

            // The default country seeds the three country fields before any view is filled, since
            // the flag, code text, name text and hint below all read them.
            countryHelper = new CountryCodeRepository();
            CountryCode.CountriesBean country = countryHelper.getDefaultCountry();
            countryCode = String.valueOf(country.code);
            countryName = country.en;
            countryLocale = countryHelper.getDefaultCountry().locale;

            mTextViewCounter = (TextView) findViewById(IdResources.textViewCounter);
            mTextViewCountryCode = (TextView) findViewById(IdResources.textViewCountryCode);
            mTextViewCountryName = (TextView) findViewById(IdResources.textViewCountryName);
            mTextViewError = (TextView) findViewById(IdResources.textViewError);
            mTextViewTitle = (TextView) findViewById(IdResources.textViewTitle);
            mTextViewTitle.setText(CoreStringIds.core_mobile_number);
            mImageViewCountry = (ImageView) findViewById(IdResources.imageViewCountry);
            mImageViewCountry.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale));
            mTextViewCountryCode.setText(String.format("+%s", countryCode));
            mTextViewCountryName.setText(countryName);
            mArrowDownIv = (ImageView) findViewById(IdResources.arrow_down_iv);

            mEditTextMobile = (AppCompatEditText) findViewById(IdResources.editTextMobile);
            mEditTextMobile.setHint(getHintResId(countryLocale));
            mEditTextMobile.setSupportBackgroundTintList(
                    getResources().getColorStateList(ColorRes.cv_edit_underline_color));
            // Caps typed and set text at the shared maximum length; setCountryCode and
            // setCountryLocale reinstall the same filter after a country change.
            mEditTextMobile.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(getMaxNumberLength())
            });
            // Blocks the copy/paste action mode on the number field
            mEditTextMobile.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning false stops the action mode from starting, so no selection menu
                    // appears.
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
            mEditTextMobile.setLongClickable(false);

            mViewCountryCode = findViewById(IdResources.viewCountryCode);
            mViewCountryCode.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener field is read at click time, so one set after construction
                    // through setCountryCodeClickListener is still used; with none set the tap
                    // does nothing.
                    if (countryCodeClickListener != null) {
                        countryCodeClickListener.onClick(view);
                    }
                }
            });

            mEditTextMobile.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Runs on every edit, including setText from setMobileNumber, so the counter
                    // tracks the field's real length.
                    updateCounter(charSequence.length());
                    if (phoneNumberEnteredListener != null) {
                        // Fires each time a change leaves the text at exactly the maximum length,
                        // e.g. replacing one digit of a full number notifies again; the length
                        // filter blocks longer text, so this is where the number is complete.
                        if (charSequence.length() == getMaxNumberLength()) {
                            phoneNumberEnteredListener
                                    .onNumberEntered(getCountryCode(), getMobileNumber());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            // Shows the starting count, e.g. '0/max' for a counter-enabled locale, before anything
            // is typed.
            updateCounter(0);
        }

        /**
         * Only setEditable calls this; when editable is false the field is disabled whatever
         * enabled says.
         */
        private void setEditTextMobileEnable(boolean enabled) {
            if (editable) {
                mEditTextMobile.setEnabled(enabled);
            } else {
                mEditTextMobile.setEnabled(false);
            }
        }

        /**
         * Matches ignoring case; the literal is the receiver, so a null locale does not throw and,
         * like any unlisted locale, falls through to the final branch.
         */
        public final int getHintResId(String countryLocale) {
            if ("NG".equalsIgnoreCase(countryLocale)) {
                return CoreStringIds.core_hint_ng_number;
            } else if ("TZ".equalsIgnoreCase(countryLocale)) {
                return CoreStringIds.core_hint_tz_number;
            } else if ("GH".equalsIgnoreCase(countryLocale)) {
                return CoreStringIds.core_hint_gh_number;
            } else if ("AO".equalsIgnoreCase(countryLocale)) {
                return CoreStringIds.core_hint_gh_number;
            } else {
                return CoreStringIds.core_hint_ng_number;
            }
        }

        private int getMaxNumberLength() {
            return MobileNumberRules.getMaxLength();
        }

        /**
         * Shows 'typed/max' only for the three listed locales and a positive maximum, e.g. 7
         * digits with a maximum of 10 gives '7/10'; any other case shows empty text.
         */
        public final void updateCounter(int current) {
            if ("NG".equals(getCountryLocale())
            || "TZ".equals(getCountryLocale())
            || "GH".equals(getCountryLocale())) {
                int max = getMaxNumberLength();
                mTextViewCounter.setText(
                        max > 0 ? current + "/" + max : "");
            } else {
                mTextViewCounter.setText("");
            }
        }

        public void setTitle(String title) {
            if (mTextViewTitle != null) {
                mTextViewTitle.setText(title);
            }
        }

        /**
         * Returns the raw field text, or an empty string if the field was never found.
         */
        public String getMobileNumber() {
            return mEditTextMobile != null ? mEditTextMobile.getText().toString() : "";
        }

        /**
         * Joins a zero-padded country code and the local number into one string; either part empty
         * gives an empty string.
         */
        public String getFullMobileNumber() {
            String mobileNumber = getMobileNumber();
            String countryCode = getCountryCode();
            if (TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(countryCode)) {
                return "";
            }
            String complement = "";
            // Pads the code to four characters, e.g. code '44' becomes '0044' and number '7123'
            // gives '00447123'; a code of four or more characters gets no padding.
            if (countryCode.length() == 1) {
                complement = "000";
            } else if (countryCode.length() == 2) {
                complement = "00";
            } else if (countryCode.length() == 3) {
                complement = "0";
            }
            return complement + countryCode + mobileNumber;
        }

        /**
         * Reverses getFullMobileNumber by reading the first four characters as the padded country
         * code and the rest as the local number; an empty argument or missing field changes
         * nothing.
         */
        public void setFullMobileNumber(String fullMobileNumber) {
            if (TextUtils.isEmpty(fullMobileNumber)) {
                return;
            }
            if (mEditTextMobile != null) {
                String countryCode = fullMobileNumber.substring(0, 4);
                String mobileNumnber = fullMobileNumber.substring(4);
                // setCountryCode turns the padded prefix back into a plain code, e.g. '0044' is
                // stored as '44'.
                setCountryCode(countryCode);
                setMobileNumber(mobileNumnber);
            }
        }

        /**
         * Switches the country by dialling code and refreshes every country-dependent view; an
         * empty code is ignored.
         */
        public void setCountryCode(String code) {
            if (TextUtils.isEmpty(code)) {
                return;
            }
            // Any exception from here on is logged and skips the view updates that follow it.
            try {
                // Parsing strips leading zeros, so '0044' and '44' select the same country.
                countryCode = formatCountryCode(code);
                int intCode = Integer.parseInt(code);
                // The lookup needs an int, so a non-numeric code throws at the parse just above
                // and is caught below.
                CountryCode.CountriesBean country = countryHelper.getCountryByCode(intCode);
                countryLocale = country.locale;
                countryName = country.en;
                mImageViewCountry.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale));
                mTextViewCountryCode.setText(String.format("+%s", countryCode));
                mTextViewCountryName.setText(countryName);
                mEditTextMobile.setHint(getHintResId(countryLocale));
                // Recounts the text already typed so the counter follows the new locale's rule.
                updateCounter(getMobileNumber().length());
                // The reinstalled filter limits later edits only; it does not cut text already in
                // the field.
                mEditTextMobile.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(getMaxNumberLength())
                });
            } catch (Exception e) {
                Log.e(TAG, "setCountryCode: ", e);
            }
        }

        /**
         * Same refresh as setCountryCode but looked up by locale; the locale is stored before the
         * lookup, and the code becomes the found country's plain numeric string.
         */
        public void setCountryLocale(String locale) {
            if (TextUtils.isEmpty(locale)) {
                return;
            }
            try {
                countryLocale = locale;
                CountryCode.CountriesBean country = countryHelper.getCountryByLocale(countryLocale);
                countryCode = String.valueOf(country.code);
                countryName = country.en;
                mImageViewCountry.setImageResource(CountryCodeRepository.getFlagResourceId(countryLocale));
                mTextViewCountryCode.setText(String.format("+%s", countryCode));
                mTextViewCountryName.setText(countryName);
                mEditTextMobile.setHint(getHintResId(countryLocale));
                updateCounter(getMobileNumber().length());
                mEditTextMobile.setFilters(new InputFilter[] {
                        new InputFilter.LengthFilter(getMaxNumberLength())
                });
            } catch (Exception e) {
                Log.e(TAG, "setCountryLocale: ", e);
            }
        }

        @Nullable
        public EditText getEditTextMobile() {
            return mEditTextMobile;
        }

        /**
         * The length filter caps the text, so in practice this tests for exactly full length.
         */
        public boolean isFullLengthMobileNumber() {
            String mobileNumber = getMobileNumber();
            int maxLength = getMaxNumberLength();
            return !TextUtils.isEmpty(mobileNumber) && mobileNumber.length() >= maxLength;
        }

        /**
         * Only the local part is checked; the country code is not passed to the rule.
         */
        public boolean isValidMobileNumber() {
            String mobileNumber = getMobileNumber();
            return MobileNumberRules.isValidNumber(mobileNumber);
        }

        public void setError(String msg) {
            if (mTextViewError != null) {
                mTextViewError.setText(msg);
                // The message is cleared about 2 seconds later. Each call replaces any pending
                // clear task.
                mTextViewError.removeCallbacks(clearErrorTask);
                mTextViewError.postDelayed(clearErrorTask, 2000);
            }
        }

        /**
         * Stores the flag before applying it, so setEditTextMobileEnable sees the new value.
         */
        public void setEditable(boolean editable) {
            this.editable = editable;
            setEditTextMobileEnable(editable);
        }

        /**
         * Strips spaces before setting the text; TextView runs input filters on setText too, so an
         * overlong number is cut to the maximum.
         */
        public void setMobileNumber(String mobileNumber) {
            if (mEditTextMobile != null) {
                if (!TextUtils.isEmpty(mobileNumber)) {
                    mobileNumber = mobileNumber.replace(" ","");
                }
                mEditTextMobile.setText(mobileNumber);
                if (!TextUtils.isEmpty(mobileNumber)) {
                    // Moves the cursor to the end of what the field actually holds, not of the
                    // argument, which matters when the filter shortened it.
                    mEditTextMobile.setSelection(mEditTextMobile.getText().toString().length());
                }
                // setText has already run the TextWatcher, which may also notify the
                // entered-number listener if the new number is full length.
                updateCounter(getMobileNumber().length());
            }
        }

        public String getCountryCode() {
            return this.countryCode;
        }

        public String getCountryLocale() {
            return this.countryLocale;
        }


        /**
         * Clears the error line after setError's delay; it is static and holds the view weakly so
         * a queued task does not keep the view reachable.
         */
        public static class ClearErrorTask implements Runnable {

            public @Nullable WeakReference<MobileNumberInputView> errorView;

            public ClearErrorTask(@NonNull MobileNumberInputView view) {
                errorView = new WeakReference<>(view);
            }

            @Override
            public void run() {
                // If the view was collected before the task ran, nothing happens.
                MobileNumberInputView view = errorView != null ? errorView.get() : null;
                if (view != null && view.mTextViewError != null) {
                    view.mTextViewError.setText("");
                }
            }
        }

        /**
         * Drops any pending clear task so it does not run after the view leaves the window.
         */
        @Override
        public void onDetachedFromWindow() {
            if (mTextViewError != null) {
                mTextViewError.removeCallbacks(clearErrorTask);
            }
            super.onDetachedFromWindow();
        }

        public View.OnClickListener countryCodeClickListener;

        public void setCountryCodeClickListener(final View.OnClickListener countryCodeClickListener) {
            this.countryCodeClickListener = countryCodeClickListener;
        }

        /**
         * Receives the stored country code (no '+') and the local number once the field reaches
         * full length.
         */
        public interface OnPhoneNumberEnteredListener {

        void onNumberEntered(String code, String number);

        }

        public void setOnPhoneNumberEnteredListener(
                OnPhoneNumberEnteredListener mOnPhoneNumberEnteredListener) {
            phoneNumberEnteredListener = mOnPhoneNumberEnteredListener;
        }

        /**
         * Normalizes a numeric code by parsing it, e.g. '0044' becomes '44'; an empty code is
         * returned as is, and one that fails to parse is logged and returned as is.
         */
        private String formatCountryCode(String code) {
            String mCountryCode = code;
            if (!TextUtils.isEmpty(code)) {
                try {
                    mCountryCode = String.valueOf(Integer.parseInt(code));
                } catch (Exception e) {
                    Log.e(TAG, "formatCountryCode: ", e);
                }
            }
            return mCountryCode;

        }

        public void setHint(CharSequence hint) {
            if (mEditTextMobile != null) {
                mEditTextMobile.setHint(hint);
            }
        }

        /**
         * GONE frees the arrow's space rather than leaving a gap.
         */
        public void setArrowViewVisible(boolean visible) {
            if (mArrowDownIv != null) {
                mArrowDownIv.setVisibility(visible ? View.VISIBLE : View.GONE );
            }
        }

    }
