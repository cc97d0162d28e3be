/*
 * Asks the user to answer the three security questions already stored for the account and sends
 * the answers to be checked. initView reads two fragment arguments and sets up length-limited
 * answer fields with a shared text watcher. initData asks for the user's own questions, using a
 * different query when pageFrom is set, and passes the result to the presenter's
 * MyQuestionObserver. showMyQuestion shows each question and stores its code as the tag of the
 * matching answer field, and submission pairs each field's text with that tag. showResult then
 * shows a retry dialog on failure, or a success dialog whose dismissal finishes the host with
 * true.
 */
package com.galviza.jalrevo.account.ui.fragment.security;

import presenter.SecurityQuestionPresenter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.account.bean.question.AnswerBean;
import com.galviza.jalrevo.account.bean.question.QuestionBean;
import com.galviza.jalrevo.account.ui.activity.SecurityQuestionActivity;
import com.galviza.jalrevo.account.ui.mvp.contract.SecurityQuestionContract;
import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.TitleEditView;
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder;

import mainres.LayoutRes2;
import app.account.res.ResourceIds;
import app.account.res.StringIds;

import java.util.ArrayList;
import java.util.List;

import api.AccountService;

import app.common.filters.MaxLengthInputFilter;
import app.common.filters.RegexInputFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc 验证安全问题
 */
public class VerifySecurityQuestionFragment
        extends BaseMVPFragment
        implements TextWatcher, SecurityQuestionContract.View {

    public TextView textViewMessage;
    public TextView textViewComplete;

    /**
     * Each TitleEditView shows one stored question; the EditText after it holds the answer and, as
     * its tag, that question's code.
     */
    public TitleEditView viewQuestion1;
    public EditText editTextQuestion1;

    public TitleEditView viewQuestion2;
    public EditText editTextQuestion2;

    public TitleEditView viewQuestion3;
    public EditText editTextQuestion3;


    /**
     * Read from "extra_data_1"; when it is non-empty, the header switches to the reset-PIN
     * message.
     */
    public String actionType;
    /**
     * Read from "extra_data_2"; it chooses the query in initData and is passed to checkMyQuestion.
     */
    public String pageFrom;

    @Override
    public int getLayoutId() {
        return LayoutRes2.ac_fragment_verify_security_question;
    }

    @Override
    public void initData() {
        super.initData();
        SecurityQuestionPresenter presenter = (SecurityQuestionPresenter) mPresenter;
        // pageFrom is set in initView, so which query is used depends on initView having run
        // before this.
        String pageFrom = this.pageFrom;
        presenter.mView.showLoading(true);
        (TextUtils.isEmpty(pageFrom) ? AccountService.getInstance().queryMySecurityQuestion() : AccountService.getInstance().queryMyQuestion(pageFrom))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SecurityQuestionPresenter.MyQuestionObserver(presenter));
    }

    @Override
    public int initView() {
        View mRootView = rootView;
        if (getArguments() != null) {
            actionType = getArguments().getString("extra_data_1");
            pageFrom = getArguments().getString("extra_data_2");
        }

        textViewMessage = mRootView.findViewById(ResourceIds.textViewMessage);
        textViewComplete = mRootView.findViewById(ResourceIds.textViewComplete);
        viewQuestion1 = mRootView.findViewById(ResourceIds.viewQuestion1);
        editTextQuestion1 = mRootView.findViewById(ResourceIds.editTextQuestion1);
        viewQuestion2 = mRootView.findViewById(ResourceIds.viewQuestion2);
        editTextQuestion2 = mRootView.findViewById(ResourceIds.editTextQuestion2);
        viewQuestion3 = mRootView.findViewById(ResourceIds.viewQuestion3);
        editTextQuestion3 = mRootView.findViewById(ResourceIds.editTextQuestion3);

        // Answers are capped at 40 characters and also pass through RegexInputFilter.
        editTextQuestion1.setFilters(new InputFilter[]{new MaxLengthInputFilter(40),new RegexInputFilter()});
        editTextQuestion2.setFilters(new InputFilter[]{new MaxLengthInputFilter(40),new RegexInputFilter()});
        editTextQuestion3.setFilters(new InputFilter[]{new MaxLengthInputFilter(40),new RegexInputFilter()});
        editTextQuestion1.addTextChangedListener(this);
        editTextQuestion2.addTextChangedListener(this);
        editTextQuestion3.addTextChangedListener(this);
        if (!TextUtils.isEmpty(actionType)) {
            textViewMessage.setText(StringIds.ac_msg_reset_pin_verification_security_question);
        }

        // Always sends three answers; a field whose tag was never set gives an answer with a null
        // code.
        textViewComplete.setOnClickListener(v -> {
            List<AnswerBean> answers = new ArrayList<>();
            answers.add(buildAnswerForSlot(1));
            answers.add(buildAnswerForSlot(2));
            answers.add(buildAnswerForSlot(3));
            //校验用户问题
            ((SecurityQuestionPresenter) mPresenter).checkMyQuestion(answers, pageFrom);
        });
        return 0;
    }


    @Override
    public IBasePresenter createPresenter() {
        return new SecurityQuestionPresenter();
    }

    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLoading(boolean b) {
        showLoadingDialog(b);
    }

    @Override
    public void showMyQuestion(List<QuestionBean> list) {
        // If fewer than three questions arrive, the get call throws, the exception is logged, and
        // the earlier titles stay. For example, with two items titles 1 and 2 are set, but no tags
        // are, because the tags are set after all three titles.
        try {
            viewQuestion1.setEditText(list.get(0).question);
            viewQuestion2.setEditText(list.get(1).question);
            viewQuestion3.setEditText(list.get(2).question);
            editTextQuestion1.setTag(list.get(0).code);
            editTextQuestion2.setTag(list.get(1).code);
            editTextQuestion3.setTag(list.get(2).code);
        } catch (Exception e) {
            Log.e(TAG, "showMyQuestion: ", e);
        }
    }

    @Override
    public void showQuestion(List<QuestionBean> list) {

    }

    @Override
    public void showResult(boolean success, String str) {
        // Nothing is shown once the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        if (!success) {
            // The fail dialog shows the server's message with a try-again button; its click only
            // records the tap for tracking.
            SuccessFailBuilder builder = new SuccessFailBuilder(getActivity());
            builder.applyFail();
            builder.message = str;
            builder.nextListener = new View.OnClickListener(){
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                }
            };
            String title = getResources().getString(StringIds.ac_msg_try_again);
            builder.buttonText = title;
            builder.buildAutoDismiss(false);
        } else {
            // On success, the host is finished with true only after the success dialog is
            // dismissed.
            SuccessFailBuilder builder = new SuccessFailBuilder(getActivity());
            builder.applySuccess();
            builder.setMessageRes(StringIds.ac_msg_security_question_verify_ok);
            builder.dismissListener = dialog -> {
                FragmentActivity activity = mActivity;
                SecurityQuestionActivity securityQuestionActivity = null;
                if (activity instanceof SecurityQuestionActivity) {
                    securityQuestionActivity = (SecurityQuestionActivity) activity;
                }
                if (securityQuestionActivity != null) {
                    securityQuestionActivity.finishWithResult(true);
                }
            };
            builder.build(2000);
        }
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All three answers need at least 3 characters. The fields are checked in order, so
        // lengths 5, 2 and 9 stop at the second field and disable the button.
        if(getTextLength(editTextQuestion1) < 3){
            textViewComplete.setEnabled(false);
        }else if(getTextLength(editTextQuestion2) < 3){
            textViewComplete.setEnabled(false);
        }else if(getTextLength(editTextQuestion3) < 3){
            textViewComplete.setEnabled(false);
        }else{
            textViewComplete.setEnabled(true);
        }
    }


    /**
     * A slot outside 1 to 3 returns an empty bean, and a non-String tag makes the cast throw,
     * which is caught and logged, leaving the answer set and the code null.
     */
    public final AnswerBean buildAnswerForSlot(int slot) {
        AnswerBean bean = new AnswerBean();
        try {
            switch (slot) {
                case 1:
                    bean.answer = editTextQuestion1.getText().toString();
                    bean.code = (String) editTextQuestion1.getTag();
                    break;
                case 2:
                    bean.answer = editTextQuestion2.getText().toString();
                    bean.code = (String) editTextQuestion2.getTag();
                    break;
                case 3:
                    bean.answer = editTextQuestion3.getText().toString();
                    bean.code = (String) editTextQuestion3.getTag();
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "getAnswerBean: ", e);
        }
        return bean;
    }

    public final int getTextLength(EditText editText){
            // A null field or null text counts as length 0.
            return editText != null && editText.getText() != null ? editText.getText().length() : 0;
    }
}
