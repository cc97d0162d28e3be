/*
 * Lets the user edit a first name, an optional middle name and a last name, prefilled from the
 * stored user. On start the presenter fetches the name rules with needSubmit false.
 * handleRegularRule stores those rules, and when needSubmit is true it also validates the three
 * fields and sends a ChangeUserInfoReq. handleVerifyName receives a CommonResult: on success it
 * posts MessageEvent(4) and shows a success dialog that dismisses itself, and on failure it shows
 * the error message. The Next button is enabled only while the first and last names are both
 * non-empty.
 */
package com.galviza.jalrevo.account.ui.activity;

import app.callback.DismissDispatcher;

import app.common.filters.RegexInputFilter;
import app.common.filters.MaxLengthInputFilter;

import app.account.res.ResourceIds;
import app.account.res.LayoutIds;
import app.account.res.StringIds;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.bean.RegularRuleRsp;
import com.galviza.jalrevo.account.bean.req.ChangeUserInfoReq;
import com.galviza.jalrevo.account.ui.mvp.contract.VerifyRealNameContract;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.custom_view.TitleEditView;
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder;
import com.galviza.jalrevo.util.RegexUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.DimenIds;

import app.theme.ColorRes2;

import app.account.ui.DispatchClickListener;

import app.account.presenter.VerifyRealNamePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/edit_name")
public class EditUserNameActivity extends BaseMVPActivity<VerifyRealNamePresenter> implements TitleEditView.OnTextInputListener, VerifyRealNameContract.View {
    public TitleEditView firstNameView;
    public TitleEditView middleNameView;
    public TitleEditView lastNameView;
    public TextView nextView;
    /**
     * Holds the rules from the last successful fetch. It is null until handleRegularRule stores
     * them, and validateInputs reads it.
     */
    public List<RegularRuleRsp.DataBean> regularRules;
    public User user;

    @Override
    public final int getLayoutId() {
        return LayoutIds.ac_activity_edit_user_name;
    }

    @Override
    public final void setupView() {
        ARouter.getInstance().inject(this);
        firstNameView = findViewById(ResourceIds.inputFirstName);
        middleNameView = findViewById(ResourceIds.inputMiddleName);
        lastNameView = findViewById(ResourceIds.inputLastName);
        nextView = findViewById(ResourceIds.textViewNext);

        middleNameView.setTitle(getString(StringIds.ac_middle_name_opt));
    }

    @Override
    public final void initData() {
        user = BaseApplication.get().getUser();
        // Each name field gets the same two filters: a maximum length taken from the
        // max_name_length integer resource, and RegexInputFilter(0).
        firstNameView.setInputFilter(new InputFilter[]{new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_name_length)), new RegexInputFilter(0)});
        middleNameView.setInputFilter(new InputFilter[]{new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_name_length)), new RegexInputFilter(0)});
        lastNameView.setInputFilter(new InputFilter[]{new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_name_length)), new RegexInputFilter(0)});

        nextView.setOnClickListener(new DispatchClickListener(this, 23));
        lastNameView.setOnTextInputListener(this);
        middleNameView.setOnTextInputListener(this);
        firstNameView.setOnTextInputListener(this);

        // Needs a stored user, because the fields start with that user's current names.
        firstNameView.setEditText(user.getFirstName());
        middleNameView.setEditText(user.getMiddleName());
        lastNameView.setEditText(user.getLastName());

    }

    @Override
    public final void initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorPrimary));
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // Fetches the rules without submitting, so that validateInputs has rules to check once a
        // fetch succeeds.
        presenter.getRegularRule(false);
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new VerifyRealNamePresenter();
    }

    @Override
    public final void OnTextInput(String text) {
        // The middle name is optional and is not checked here, and a null view counts as empty.
        // Example: first name Ana with an empty last name keeps Next disabled.
        boolean enable = true;
        enable = enable && !TextUtils.isEmpty(lastNameView != null ? lastNameView.getEditText() : "");

        enable = enable && !TextUtils.isEmpty(firstNameView != null ? firstNameView.getEditText() : "");

        nextView.setEnabled(enable);
    }

    /**
     * Keeps the name rules and, when asked, validates the inputs and submits the new name.
     */
    @Override
    public final void handleRegularRule(RegularRuleRsp response, boolean needSubmit) {
        // A null response is ignored, and the stored rules stay as they were.
        if (response == null){
            return;
        }

        if (response.isSuccess()){
            regularRules = response.data;
            // validateInputs runs only after regularRules has been replaced, so it checks the
            // newly fetched rules.
            if (needSubmit && validateInputs()) {
                ChangeUserInfoReq changeUserInfoReq = new ChangeUserInfoReq();
                changeUserInfoReq.firstName = firstNameView != null ? firstNameView.getEditText() : "";
                changeUserInfoReq.middleName = middleNameView != null ? middleNameView.getEditText() : "";
                changeUserInfoReq.lastName = lastNameView != null ? lastNameView.getEditText() : "";

                presenter.changeName(changeUserInfoReq);
            }
        }else {
            // A failed fetch keeps the previous rules and only shows the server message.
            ToastUtils.showLong(response.getRespMsg());
        }
    }

    @Override
    public final void handleVerifyName(CommonResult response) {
        if(response.isSuccess()){
            // On success, subscribers learn of the change through MessageEvent(4). The dialog's
            // dismissal is routed through DismissDispatcher with code 6.
            EventBus.getDefault().post(new MessageEvent(4));
            SuccessFailBuilder builder = new SuccessFailBuilder(this);
            builder.applySuccess();
            builder.dismissListener = new DismissDispatcher(this, 6);
            builder.buildAutoDismiss(true);
        }else {
            showErrorMessageDialog(response.getRespMsg());
        }


    }


    /**
     * Applies each rule in list order to the first name, then to the middle name if it is
     * non-empty, then to the last name. A rule passes when its match result equals its pass flag.
     * The first failure puts that rule's msg on the field and returns false. Example: a rule with
     * pass false whose pattern matches the first name gives true against false, so the first name
     * shows the error. An empty rule list returns true.
     */
    public final boolean validateInputs() {

        String firstName = firstNameView != null ? firstNameView.getEditText() : "";
        String middleName = middleNameView != null ? middleNameView.getEditText() : "";
        String lastName = lastNameView != null ? lastNameView.getEditText() : "";

        boolean isMatch = true;
        for (RegularRuleRsp.DataBean regularRule : regularRules) {
            isMatch = RegexUtils.isMatch(regularRule.rule, firstName);

            if (isMatch != regularRule.pass) {
                firstNameView.setError(regularRule.msg);
                return false;
            }
            if (!TextUtils.isEmpty(middleName)) {
                isMatch = RegexUtils.isMatch(regularRule.rule, middleName);
                if (isMatch != regularRule.pass) {
                    middleNameView.setError(regularRule.msg);
                    return false;
                }
            }
            isMatch = RegexUtils.isMatch(regularRule.rule, lastName);
            if (isMatch != regularRule.pass) {
                lastNameView.setError(regularRule.msg);
                return false;
            }
        }
        return true;
    }

}
