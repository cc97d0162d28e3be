/*
 * Collects first, optional middle and last names for a real-name check, using an MVP presenter for
 * the server calls. processLogic asks the presenter for the server's name rules. handleRegularRule
 * stores them and, when told isNext, validates the fields and calls submitVerification. verifyType
 * chooses the path throughout: 65535 sends a ModifyMemberInfoReq and answers with a success
 * dialog. Any other value sends a VerifyRealNameReq carrying the routed token and, on success,
 * posts an event and opens the result screen. The next button is enabled only while both first and
 * last names are non-empty.
 */
package com.galviza.jalrevo.account.ui.activity;

import app.account.res.LayoutIds;
import app.account.res.ResourceIds;
import app.account.res.StringIds;
import app.common.filters.MaxLengthInputFilter;
import app.common.filters.RegexInputFilter;
import app.resources9.DimenIds;

import app.theme.ColorRes2;
import app.dialog3.Builder;

import account.callbacks.VerifyRealNameClickListener;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.account.bean.RegularRuleRsp;
import com.galviza.jalrevo.account.bean.req.ModifyMemberInfoReq;
import com.galviza.jalrevo.account.bean.req.VerifyRealNameReq;
import com.galviza.jalrevo.account.ui.mvp.contract.VerifyRealNameContract;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseMVPActivity;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.custom_view.TitleEditView;
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder;
import com.galviza.jalrevo.util.RegexUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.account.presenter.VerifyRealNamePresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/account/verify_real_name")
public class VerifyRealNameActivity extends BaseMVPActivity<VerifyRealNamePresenter> implements VerifyRealNameContract.View, TitleEditView.OnTextInputListener {

    public static final int defaultCode = 0;

    /**
     * Route extra that selects the flow. In setupView, 65535 and 4 change the texts; 65535 also
     * selects the request type and the response handling.
     */
    @Autowired(name = "extra_type")
    public int verifyType;
    /**
     * Sent only with VerifyRealNameReq, on the path where verifyType is not 65535.
     */
    @Autowired(name = "extra_data")
    public String token;

    public TitleEditView firstNameInput;
    public TitleEditView middleNameInput;
    public TitleEditView lastNameInput;
    public TextView nextButton;
    public TextView titleView;
    public TextView messageView;

    /**
     * Rules from the last successful rule response. Each one pairs a regex with the expected match
     * outcome and an error message. checkRegularRules expects this to be set before it runs.
     */
    public List<RegularRuleRsp.DataBean> regularRules;


    @Override
    public final int getLayoutId() {
        return LayoutIds.ac_activity_verify_real_name;
    }

    @Override
    public final void setupView() {
        // Injection runs first so verifyType is set before the checks below read it.
        ARouter.getInstance().inject(this);
        firstNameInput = findViewById(ResourceIds.inputFirstName);
        middleNameInput = findViewById(ResourceIds.inputMiddleName);
        lastNameInput = findViewById(ResourceIds.inputLastName);
        if (BaseApplication.isNG()) lastNameInput.setTitle(getString(StringIds.ac_legal_surname));
        nextButton = findViewById(ResourceIds.textViewNext);
        titleView = findViewById(ResourceIds.tvTitle);
        messageView = findViewById(ResourceIds.tvMessage);
        // With 65535 the title changes and the message view is hidden. With 4 only the message
        // text changes. Any other type keeps the layout's texts.
        if (verifyType == 65535) {
            titleView.setText(StringIds.ac_msg_authenticate_name);
            messageView.setVisibility(TextView.GONE);
        } else if (verifyType == 4) {
            messageView.setText(StringIds.ac_msg_edit_your_name_for_id_verify);
        }
    }

    @Override
    public final void initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorPrimary));
    }

    @Override
    public final void initData() {
        if (BaseApplication.isNG()) lastNameInput.setTitle(getString(StringIds.ac_legal_surname));

        // Each name field gets the same two filters: a length cap read from an integer resource,
        // then RegexInputFilter(0).
        firstNameInput.setInputFilter(new InputFilter[]{
                new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_name_length)),
                new RegexInputFilter(0)
        });
        middleNameInput.setInputFilter(new InputFilter[]{
                new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_name_length)),
                new RegexInputFilter(0)
        });
        lastNameInput.setInputFilter(new InputFilter[]{
                new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_name_length)),
                new RegexInputFilter(0)
        });
        // The next-button listener is tagged 0. All three fields report edits to OnTextInput,
        // which recomputes whether the button is enabled.
        nextButton.setOnClickListener(new VerifyRealNameClickListener(this,0));
        lastNameInput.setOnTextInputListener(this);
        middleNameInput.setOnTextInputListener(this);
        firstNameInput.setOnTextInputListener(this);
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // false asks for the rules alone, so handleRegularRule only stores them and no submission
        // follows.
        presenter.getRegularRule(false);
    }

    @Override
    public final IBasePresenter createPresenter() {
        return new VerifyRealNamePresenter();
    }

    /**
     * Reads the three fields and sends one of two requests. The middle name falls back to an empty
     * string when its view is missing, just as getFirstName and getLastName do.
     */
    public final void submitVerification() {
        String middleName = "";
        if (middleNameInput != null) {
            middleName = middleNameInput.getEditText();
        }
        // Example: verifyType 65535 builds a ModifyMemberInfoReq with the names only. Any other
        // value, such as 4, builds a VerifyRealNameReq that also carries token.
        if (verifyType == 65535) {
            ModifyMemberInfoReq req = new ModifyMemberInfoReq();
            req.firstName = getFirstName();
            req.middleName = middleName;
            req.lastName = getLastName();
            presenter.verifyMobileNumberRealName(req);
        } else {
            VerifyRealNameReq req = new VerifyRealNameReq();
            req.firstName = getFirstName();
            req.middleName = middleName;
            req.lastName = getLastName();
            req.token = token;
            presenter.verifyName(req);
        }
    }
    /**
     * Handles the presenter's answer to whichever request submitVerification sent, branching on
     * verifyType the same way.
     */
    @Override
    public final void handleVerifyName(CommonResult result) {
        // On the 65535 path, success shows a dialog with a confirm button using listener code 2.
        // Failure shows the server's message in an error dialog.
        if (verifyType == 65535) {
            if (result.isSuccess()) {
                SuccessFailBuilder builder = new SuccessFailBuilder(this);
                builder.applySuccess();
                builder.nextListener = new VerifyRealNameClickListener(this,2);
                builder.buttonText = builder.context.getString(app.resources9.ResourceIds.core_confirm);
                builder.buildAutoDismiss(true);
            } else {
                showErrorMessageDialog(result.getRespMsg());
            }
        } else {
            if (result.isSuccess()) {
                // Event type 9 with an empty payload goes to EventBus subscribers before
                // navigating to the result screen with the same extra_type. This screen then
                // finishes, so back does not return to it.
                MessageEvent event = new MessageEvent(9, "");
                EventBus.getDefault().post(event);
                ARouter.getInstance().build("/account/verify_real_name_result")
                        .withInt("extra_type", verifyType)
                        .navigation();
                finish();
            } else {
                // Response code CFRONT_800027, compared ignoring case, ends on the common failure
                // screen with the server message and one complete button. Any other failure shows
                // a dialog with a try-again button that has no listener and a cancel button with
                // listener code 1.
                if ("CFRONT_800027".equalsIgnoreCase(result.getRespCode())) {
                    ScreenHelpers.buildRouteWithInt(3, "/core/common_result", "extra_result")
                            .withString("extra_title",getString(app.resources9.ResourceIds.core_failed))
                            .withString("extra_message",result.getRespMsg())
                            .withString("extra_Btn1Text",getString(app.resources9.ResourceIds.core_complete))
                            .withInt("extra_Btn1Text_action",2)
                            .navigation();
                    finish();
                }else {
                    Builder builder = new Builder(this);
                    builder.setTitle(app.resources9.ResourceIds.core_title_error_info);
                    builder.message = result.getRespMsg();
                    builder.setPositiveButton(app.resources9.ResourceIds.core_try_again, null);
                    builder.setNegativeButton(app.resources9.ResourceIds.core_cancel, new VerifyRealNameClickListener(this,1));
                    builder.show();
                }
            }
        }
    }

    @Override
    public final void handleRegularRule(RegularRuleRsp rsp, boolean isNext) {
        // A null response is ignored, leaving any previously stored rules in place.
        if (rsp == null) {
            return;
        }
        // When isNext is true, a passing validation submits straight away. A failed response only
        // shows its message in a long toast.
        if (rsp.isSuccess()) {
            regularRules = rsp.data;
            if (isNext) {
                if (checkRegularRules()) {
                    submitVerification();
                }
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    /**
     * Applies each rule in order to the first name, the middle name (only when it is non-empty)
     * and the last name. It stops at the first mismatch and puts that rule's message on the field.
     * A rule with pass=true requires isMatch to be true; pass=false requires it to be false.
     * Example: if isMatch(rule, "Ann2") is true for a rule with pass=false, a first name of "Ann2"
     * fails with that rule's message and the later names are not checked. An empty rule list
     * returns true.
     */
    public final boolean checkRegularRules() {
        String firstName = getFirstName();
        String middleName = "";
        if (middleNameInput != null) {
            middleName = middleNameInput.getEditText();
        }
        String lastName = getLastName();
        for (RegularRuleRsp.DataBean dataBean : regularRules) {
            if (RegexUtils.isMatch(dataBean.rule, firstName) != dataBean.pass) {
                firstNameInput.setError(dataBean.msg);
                return false;
            }
            if (!TextUtils.isEmpty(middleName)) {
                if (RegexUtils.isMatch(dataBean.rule, middleName) != dataBean.pass) {
                    middleNameInput.setError(dataBean.msg);
                    return false;
                }
            }
            if (RegexUtils.isMatch(dataBean.rule, lastName) != dataBean.pass) {
                lastNameInput.setError(dataBean.msg);
                return false;
            }
        }
        return true;
    }

    @NonNull
    public final String getLastName() {
        String lastName = "";
        if (lastNameInput != null) {
            lastName = lastNameInput.getEditText();
        }
        return lastName;
    }

    @NonNull
    public final String getFirstName() {
        String firstName = "";
        if (firstNameInput != null) {
            firstName = firstNameInput.getEditText();
        }
        return firstName;
    }

    @Override
    public final void OnTextInput(String s) {
        // Ignores s and rechecks both required fields. For example, clearing the first name
        // disables next even when the last name is filled. The middle name never affects the
        // result.
        boolean nextAvail = !(TextUtils.isEmpty(getLastName()) || TextUtils.isEmpty(getFirstName()));
        nextButton.setEnabled(nextAvail);
    }


}
