/*
 * Form that collects first, middle and last name, birthday and gender for ApplyBalanceActivity.
 * initView binds the views and header texts. initData depends on those views: it sets name input
 * filters, prefills from the stored user and locks fields that must not change. initListener
 * routes every text change into refreshNextEnabled, which enables the next button only when the
 * required fields are filled. Remote regex rules arrive through OnRulesReceived and are checked by
 * validateRules. Clicks on birthday, gender and next go to separate listener objects, and
 * getBirthdayCalendar supplies a Calendar for the birthday, either the parsed stored date or a
 * fallback.
 */
package com.galviza.jalrevo.account.ui.fragment.sva;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.account.bean.RegularRuleRsp;
import com.galviza.jalrevo.account.ui.activity.ApplyBalanceActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.custom_view.TitleEditView;
import app.resources.DrawableRes2;
import com.galviza.jalrevo.util.RegexUtils;

import app.resources2.LayoutRes;
import app.account.res.StringIds;
import app.resourceids.ViewIds;

import balancelistener.BalanceClickListener;

import app.resources9.ArrayIds;
import app.resources9.ResourceIds;
import app.resources9.DimenIds;

import genderlistener.GenderClickListener;

import com.galviza.jalrevo.custom_view.input.MaxLengthFilter;
import inputfilter.NameInputFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ApplyBalanceNGFragment extends BaseFragment implements ApplyBalanceActivity.OnRulesListener
        , TitleEditView.OnTextInputListener {
    public static final int DEFAULT_MODE = 0;

    public TitleEditView firstNameInput;
    public TitleEditView middleNameInput;
    public TitleEditView lastNameInput;
    public TitleEditView birthdayInput;
    public TitleEditView genderInput;
    public TextView nextButton;

    /**
     * Starts at 0 but initData sets it to -1 before any gender is chosen.
     */
    public int selectedIndex = 0;
    public String[] genderEntries;
    /**
     * Header views; their text comes from the arguments, and an empty argument keeps the layout
     * text.
     */
    public TextView headerTitleView;
    public TextView headerMessageView;
    public String headerTitle;
    public String headerMessage;


    @Override
    public void OnRulesReceived(List<RegularRuleRsp.DataBean> rules) {
        // Rules are checked only when a non-empty list arrives while all required fields are
        // filled; validateRules marks the first failing field with the rule message.
        if (nextButton != null && nextButton.isEnabled() && !(rules == null || rules.isEmpty())) {
            if (!validateRules(rules)) {
                return;
            }
        }

    }

    @Override
    public void OnTextInput(String text) {
        // justCheck true only toggles the button and shows no field errors while the user types.
        refreshNextEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.ac_fragment_apply_balance_ng;
    }

    @Override
    public int initData() {

        selectedIndex = -1;
        genderEntries = getResources().getStringArray(ArrayIds.core_gender_entries);

        //限制输入字符长度
        firstNameInput.setInputFilter(new InputFilter[]{
                new MaxLengthFilter(getResources().getInteger(DimenIds.max_name_length))
                , new NameInputFilter()});

        // Each name field gets the same length limit from an integer resource plus
        // NameInputFilter.
        middleNameInput.setInputFilter(new InputFilter[]{
                new MaxLengthFilter(getResources().getInteger(DimenIds.max_name_length))
                , new NameInputFilter()});

        lastNameInput.setInputFilter(new InputFilter[]{
                new MaxLengthFilter(getResources().getInteger(DimenIds.max_name_length))
                , new NameInputFilter()});

        // Birthday and next share BalanceClickListener, told apart by the codes 0 and 1.
        birthdayInput.setOnClickListener(new BalanceClickListener(this, 0));

        //auto fill user info
        User userInfo = BaseApplication.get().getUser();
        // Without a stored user nothing is prefilled and every field stays editable.
        if (userInfo != null) {
            firstNameInput.setEditText(userInfo.getFirstName());
            middleNameInput.setEditText(userInfo.getMiddleName());
            lastNameInput.setEditText(userInfo.getLastName());
            //birthday
            String birthdayStr = userInfo.getBirthday();
            if (!TextUtils.isEmpty(birthdayStr)) {
                Date date = null;
                try {
                    // Tries dd/MM/yyyy first, then yyyy-MM-dd: "05/03/1990" parses with the first;
                    // "1990-03-05" fails it on the separator and parses with the second.
                    date = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(birthdayStr);
                } catch (ParseException e1) {
                    Log.e(TAG, "parseDate: ", e1);
                    try {
                        date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(birthdayStr);
                    } catch (ParseException e2) {
                        Log.e(TAG, "parseDate: ", e2);
                    }
                }
                // If neither format parses, no tag is set and getBirthdayCalendar falls back to
                // its computed default.
                Calendar calendar = date == null ? null : Calendar.getInstance();
                if (calendar != null) {
                    calendar.setTime(date);
                }
                if (calendar != null) {
                    birthdayInput.setTag(calendar);
                }
                // Any stored birthday locks the field: disabled, shown as the raw stored string,
                // and with its click listener removed.
                birthdayInput.setEnabled(false);
                birthdayInput.setEditText(birthdayStr);
                birthdayInput.setOnClickListener(null);
            }

            // For tier-2 users first and last names are locked; first name shows an info icon with
            // a touch listener instead.
            if (userInfo.isTier2User()) {
                // support editing middle name is only available when middle name is not set
                lastNameInput.setEnabled(false);
                lastNameInput.setShowClearButton(false);
                lastNameInput.setDrawableRight(null);
                if (!TextUtils.isEmpty(userInfo.getMiddleName())) {
                    middleNameInput.setEnabled(false);
                    middleNameInput.setShowClearButton(false);
                    middleNameInput.setDrawableRight(null);
                }
                firstNameInput.setEnabled(false);
                firstNameInput.setDrawableRight(ContextCompat.getDrawable(getContext(), DrawableRes2.cv_info_icon));
                firstNameInput.setOnTouchListener(new androidx.core.view.b_2(this));
            }

        }

        genderInput.setOnClickListener(new GenderClickListener(this));

        nextButton.setOnClickListener(new BalanceClickListener(this, 1));

        return 0;
    }

    @Override
    public void initListener() {
        firstNameInput.setOnTextInputListener(this);
        middleNameInput.setOnTextInputListener(this);
        lastNameInput.setOnTextInputListener(this);
        genderInput.setOnTextInputListener(this);
        birthdayInput.setOnTextInputListener(this);
        // Sets the initial button state from whatever was prefilled.
        refreshNextEnabled(true);
    }

    @Override
    public int initView() {
        if (getArguments() != null) {
            headerTitle = getArguments().getString("mHeaderTitle");
            headerMessage = getArguments().getString("mHeaderMessage");
        }
        firstNameInput = rootView.findViewById(ViewIds.inputFirstName);
        middleNameInput = rootView.findViewById(ViewIds.inputMiddleName);
        lastNameInput = rootView.findViewById(ViewIds.inputLastName);
        birthdayInput = rootView.findViewById(ViewIds.inputBirthday);
        genderInput = rootView.findViewById(ViewIds.inputGender);
        nextButton = rootView.findViewById(ViewIds.textViewNext);
        headerTitleView = rootView.findViewById(ViewIds.textViewHeaderTitle);
        headerMessageView = rootView.findViewById(ViewIds.textViewHeaderMessage);

        if (!TextUtils.isEmpty(headerTitle)) {
            headerTitleView.setText(headerTitle);
        }
        if (!TextUtils.isEmpty(headerMessage)) {
            headerMessageView.setText(headerMessage);
        }
        return 0;
    }

    /**
     * 校验远程规则
     *
     * @param rules 规则
     * @return 通过
     */
    public final boolean validateRules(List<RegularRuleRsp.DataBean> rules) {

        // The middle name is checked only when non-empty; first and last names are checked against
        // every rule.
        String firstName = getFirstName();
        String middleName = getMiddleName();
        String lastName = getLastName();

        // rule.pass gives the expected match result: with pass true a non-matching name fails,
        // with pass false a matching name fails. The first failing field gets rule.msg and stops
        // the loop; an empty list returns true.
        for (RegularRuleRsp.DataBean rule : rules) {

            //校验 checkName 规则
            boolean firstNameMatch = RegexUtils.isMatch(rule.rule, firstName);
            if (firstNameMatch != rule.pass) {
                firstNameInput.setError(rule.msg);
                return false;
            } else if (!TextUtils.isEmpty(getMiddleName())) {
                boolean middleNameMatch = RegexUtils.isMatch(rule.rule, middleName);
                if (middleNameMatch != rule.pass) {
                    middleNameInput.setError(rule.msg);
                    return false;
                }
            }

            //校验 checkName 规则
            boolean lastNameMatch = RegexUtils.isMatch(rule.rule, lastName);
            if (lastNameMatch != rule.pass) {
                lastNameInput.setError(rule.msg);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    /**
     * Prefers the Calendar tagged during prefill; otherwise returns now minus 18 years, minus one
     * day.
     */
    public final Calendar getBirthdayCalendar() {
        Object birthday = birthdayInput.getTag();
        if (birthday instanceof Calendar) {
            return (Calendar) birthday;
        } else {
            Calendar calendar = Calendar.getInstance();
            //age limit to 18
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 18);
            // Subtracts one day in milliseconds: a fallback taken on the 10th of a month gives the
            // 9th of that month 18 years earlier.
            calendar.setTimeInMillis(calendar.getTimeInMillis() - 86400000L);
            return calendar;
        }

    }


    public final String getFirstName() {
        // These getters return "" until initView has bound the inputs.
        return firstNameInput != null ? firstNameInput.getEditText() : "";
    }

    public final String getLastName() {
        return lastNameInput != null ? lastNameInput.getEditText() : "";
    }

    public final String getMiddleName() {
        return middleNameInput != null ? middleNameInput.getEditText() : "";
    }

    /**
     * 判断必填字段是否已填写
     *
     * @return true  字段已填写
     */
    public final boolean refreshNextEnabled(boolean justCheck) {
        // The do-while(false) stops at the first missing field, in the order first name, last
        // name, birthday, gender; middle name is optional. If only the last name is empty, only it
        // gets an error (when justCheck is false), the button is disabled and false is returned.
        boolean enabled = true;

        do {
            if (TextUtils.isEmpty(getFirstName())) {

                if (!justCheck) {
                    firstNameInput.setError(
                            getString(ResourceIds.core_msg_sth_is_empty, getString(StringIds.ac_first_name))
                    );
                }

                enabled = false;
                break;
            }
            if (TextUtils.isEmpty(getLastName())) {

                if (!justCheck) {
                    lastNameInput.setError(
                            getString(ResourceIds.core_msg_sth_is_empty, getString(StringIds.ac_last_name))
                    );
                }

                enabled = false;
                break;
            }
            if (TextUtils.isEmpty(birthdayInput != null ? birthdayInput.getEditText() : "")) {

                if (!justCheck) {
                    birthdayInput.setError(
                            getString(ResourceIds.core_msg_sth_is_empty, getString(StringIds.ac_date_of_birth))
                    );
                }

                enabled = false;
                break;
            }
            if (TextUtils.isEmpty(genderInput != null ? genderInput.getEditText() : "")) {

                if (!justCheck) {
                    genderInput.setError(
                            getString(ResourceIds.core_msg_sth_is_empty, getString(StringIds.ac_gender))
                    );
                }

                enabled = false;
                break;
            }
        } while (false);

        // The button state is updated whether or not justCheck is set.
        if (nextButton != null) {

            nextButton.setEnabled(enabled);
        }

        return enabled;
    }

}
