/*
 * Lets the user pick three different security questions from a list loaded from the server, type
 * an answer to each, and submit the chosen question and answer pairs through
 * SecurityQuestionPresenter. initView builds the three SecurityQuestionView slots and fills them
 * with placeholder questions whose id is 0. initData sends the cached and remote question lists to
 * the presenter's AllQuestionObserver, and showQuestion loads the spinners from that list. The
 * three questionBean fields hold each slot's current choice. They are shared by
 * buildSpinnerOptions, which leaves out the other two slots' choices, and by updateCompleteButton,
 * which gates submission.
 */
package com.galviza.jalrevo.account.ui.fragment.security;

import presenter.SecurityQuestionPresenter;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.FragmentActivity;

import com.galviza.jalrevo.account.bean.question.AnswerBean;
import com.galviza.jalrevo.account.bean.question.QuestionBean;
import com.galviza.jalrevo.account.bean.question.QuestionRsp;
import com.galviza.jalrevo.account.ui.activity.SecurityQuestionActivity;
import com.galviza.jalrevo.account.ui.mvp.contract.SecurityQuestionContract;
import com.galviza.jalrevo.account.ui.view.SecurityQuestionView;
import com.galviza.jalrevo.core.base.BaseMVPFragment;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.util.ToastUtils;

import app.util.CacheStore;
import com.galviza.jalrevo.core.util.ContactsCacheTransformer;
import com.galviza.jalrevo.core.util.ResponseCache;

import mainres.LayoutRes2;
import app.account.res.ResourceIds;
import app.account.res.StringIds;

import java.util.ArrayList;
import java.util.List;

import api.AccountService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetSecurityQuestionFragment extends BaseMVPFragment
        implements SecurityQuestionContract.View, SecurityQuestionView.OnTextInputListener, SecurityQuestionView.OnSpinnerEventsListener, SecurityQuestionView.OnItemSelectListener {
    /**
     * Answers shorter than this keep the complete button disabled, for example "ab" (2) fails and
     * "abc" (3) passes.
     */
    private static final int MIN_ANSWER_LENGTH = 3;

    /**
     * Current choice for each slot, starting as a placeholder with id 0 and code "0". OnItemSelect
     * replaces them with the views' selections, and the submit handler, the button check and the
     * spinner filters read them.
     */
    public QuestionBean questionBean1;
    public QuestionBean questionBean2;
    public QuestionBean questionBean3;

    public TextView textViewMessage;
    public TextView textViewComplete;

    /**
     * Slot views tagged 0, 1 and 2 in initView; the tag is the slot index passed to
     * buildSpinnerOptions.
     */
    public SecurityQuestionView viewQuestion1;
    public SecurityQuestionView viewQuestion2;
    public SecurityQuestionView viewQuestion3;

    public View mScrollView;

    //服务端加载的问题列表
    public List<QuestionBean> questionBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return LayoutRes2.ac_fragment_set_security_question;
    }

    @Override
    public void initData() {
        super.initData();
        //动态去加载问题列表
        SecurityQuestionPresenter presenter = (SecurityQuestionPresenter) mPresenter;
        presenter.mView.showLoading(true);
        String cacheKey = CacheStore.buildKey("loadAllQuestion");
        // The remote request goes through ContactsCacheTransformer under the cache key; whatever
        // that stores is what ResponseCache.load reads back under the same key on a later load.
        Observable<QuestionRsp> remote = AccountService.getInstance().queryAllSecurityQuestion().compose(new ContactsCacheTransformer<>(cacheKey));
        // concat emits the cached response before the remote one, so the observer can get two
        // results. The remote stream goes through ContactsCacheTransformer with the same key that
        // ResponseCache reads.
        Observable.concat(ResponseCache.load(cacheKey, QuestionRsp.class), remote).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SecurityQuestionPresenter.AllQuestionObserver(presenter));
    }

    @Override
    public int initView() {
        View mRootView = rootView;
        textViewMessage = mRootView.findViewById(ResourceIds.textViewMessage);
        textViewComplete = mRootView.findViewById(ResourceIds.textViewComplete);
        viewQuestion1 = mRootView.findViewById(ResourceIds.viewQuestion1);
        viewQuestion2 = mRootView.findViewById(ResourceIds.viewQuestion2);
        viewQuestion3 = mRootView.findViewById(ResourceIds.viewQuestion3);
        mScrollView = mRootView.findViewById(ResourceIds.scrollView);

        // The tags must be Integers because onSpinnerOpened casts getTag() straight to int.
        viewQuestion1.setTag(0);
        viewQuestion2.setTag(1);
        viewQuestion3.setTag(2);

        viewQuestion1.setTitle(StringIds.ac_question1);
        viewQuestion2.setTitle(StringIds.ac_question2);
        viewQuestion3.setTitle(StringIds.ac_question3);
        viewQuestion1.setTitle2(StringIds.ac_answer1);
        viewQuestion2.setTitle2(StringIds.ac_answer2);
        viewQuestion3.setTitle2(StringIds.ac_answer3);
        // Only the third answer field gets the Done action, since it is the last input on the
        // form.
        viewQuestion3.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Placeholders are set before any list arrives, so the button check and the submit handler
        // never meet a null bean and treat every slot as unselected.
        questionBean1 = createPlaceholderQuestion(1);
        questionBean2 = createPlaceholderQuestion(2);
        questionBean3 = createPlaceholderQuestion(3);
        viewQuestion1.setQuestions(questionBean1);
        viewQuestion2.setQuestions(questionBean2);
        viewQuestion3.setQuestions(questionBean3);
        viewQuestion1.setOnTextInputListener(this);
        viewQuestion2.setOnTextInputListener(this);
        viewQuestion3.setOnTextInputListener(this);
        // Slots still on a placeholder (id 0) are skipped, so the list has between zero and three
        // answers, each paired with its chosen question code.
        textViewComplete.setOnClickListener(v -> {
            List<AnswerBean> list = new ArrayList<>();
            if (questionBean1.id != 0) {
                list.add(buildSecurityAnswer(viewQuestion1, questionBean1));
            }
            if (questionBean2.id != 0) {
                list.add(buildSecurityAnswer(viewQuestion2, questionBean2));
            }
            if (questionBean3.id != 0) {
                list.add(buildSecurityAnswer(viewQuestion3, questionBean3));
            }
            //提交用户选择的问题
            ((SecurityQuestionPresenter) mPresenter).commitSecurityQuestions(list);
        });
        // Returns 0 as the view result.
        return 0;
    }

    @Override
    public void OnItemSelect(SecurityQuestionView questionView, int position) {
        // All three selections are read again, not only the slot that fired, so the fields always
        // match what the spinners show.
        questionBean1 = viewQuestion1.getSelectQuestion();
        questionBean2 = viewQuestion2.getSelectQuestion();
        questionBean3 = viewQuestion3.getSelectQuestion();
        updateCompleteButton();
    }

    /**
     * 输入框内容变化
     */
    @Override
    public void OnTextInput(String text) {
        // Any text change re-checks the answer lengths and selections.
        updateCompleteButton();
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
        // Delegates to the base fragment's loading dialog.
        showLoadingDialog(b);
    }

    @Override
    public void showMyQuestion(List<QuestionBean> list) {

    }

    /**
     * 展示问题列表
     */
    @Override
    public void showQuestion(List<QuestionBean> list) {
      
        // The response can arrive after the fragment is detached, when resources and views should
        // not be touched.
        if (!isAdded()) {
            return;
        }
        // A null or empty list hides the form and shows a network error toast.
        if (list == null || list.isEmpty()) {
            if (null != mScrollView) {
                mScrollView.setVisibility(View.INVISIBLE);
            }
            ToastUtils.showLong(StringIds.ac_network_error);
            return;
        }
        if (null != mScrollView) {
            mScrollView.setVisibility(View.VISIBLE);
        }
        // The contents are replaced in place, so buildSpinnerOptions always filters the newest
        // server list.
        questionBeanList.clear();
        questionBeanList.addAll(list);

        // When the list first loads, every slot holds a placeholder with code "0". Only server
        // items with code "0" are excluded, so each spinner gets its placeholder plus the whole
        // list.
        List<QuestionBean> options1 = buildSpinnerOptions(0);
        AppCompatSpinner spinner1 = viewQuestion1.spinner;
        if (spinner1 != null) {
            spinner1.setAdapter(viewQuestion1.new QuestionAdapter(options1));
            // Position 0 is the placeholder, so each slot starts out unselected.
            viewQuestion1.setSelection(0);
        }
        List<QuestionBean> options2 = buildSpinnerOptions(1);
        AppCompatSpinner spinner2 = viewQuestion2.spinner;
        if (spinner2 != null) {
            spinner2.setAdapter(viewQuestion2.new QuestionAdapter(options2));
            viewQuestion2.setSelection(0);
        }
        List<QuestionBean> options3 = buildSpinnerOptions(2);
        AppCompatSpinner spinner3 = viewQuestion3.spinner;
        if (spinner3 != null) {
            spinner3.setAdapter(viewQuestion3.new QuestionAdapter(options3));
            viewQuestion3.setSelection(0);
        }


        // Listeners are attached only after the adapters are set, so filling the spinners does not
        // trigger selection handling.
        viewQuestion1.setOnItemSelectedListener(this);
        viewQuestion2.setOnItemSelectedListener(this);
        viewQuestion3.setOnItemSelectedListener(this);

        viewQuestion1.setSpinnerEventsListener(this);
        viewQuestion2.setSpinnerEventsListener(this);
        viewQuestion3.setSpinnerEventsListener(this);
    }

    @Override
    public void showResult(boolean b, String str) {
        // Finishes the host with the success flag only when it is a SecurityQuestionActivity; the
        // message string is not used.
        FragmentActivity activity = mActivity;
        SecurityQuestionActivity securityQuestionActivity = null;
        if (activity instanceof SecurityQuestionActivity) {
            securityQuestionActivity = (SecurityQuestionActivity) activity;
        }
        if (securityQuestionActivity != null) {
            securityQuestionActivity.finishWithResult(b);
        }
    }

    // 下拉框打开时重新构建选项，并定位到当前已选的问题
    @Override
    public void onSpinnerOpened(SecurityQuestionView selectQuestion) {
        if (selectQuestion == null) {
            return;
        }
        // The slot index set in initView chooses which two other selections to exclude.
        int placeholderSelected = (int)selectQuestion.getTag();
        // Finds where the current choice sits in the rebuilt list. For example, with server codes
        // A, B, C and D, slot 0 holding B and slot 1 holding C, the options are [placeholder, A,
        // B, D], so B is at position 2.
        List<QuestionBean> selectedQuestions = buildSpinnerOptions(placeholderSelected);
        int spinnerSelectPosition = 0;
        String questionId = selectQuestion.getQuestionId();
        if (!TextUtils.isEmpty(questionId)) {
            for (int i = 0; i < selectedQuestions.size(); i++) {
                QuestionBean bean = selectedQuestions.get(i);
                if (questionId.equals(bean.code)) {
                    spinnerSelectPosition = i;
                    break;
                }
            }
        }
        // Built the same way as the list searched above, so the position found there indexes the
        // same item in this adapter.
        List<QuestionBean> options = buildSpinnerOptions((int)selectQuestion.getTag());
        AppCompatSpinner spinner = selectQuestion.spinner;
        if (spinner != null) {
            spinner.setAdapter(selectQuestion.new QuestionAdapter(options));
            selectQuestion.setSelection(spinnerSelectPosition);
        }
    }

    @Override
    public void onSpinnerClosed(SecurityQuestionView selectQuestion) {

    }

    // 占位项 + 排除另外两个已选问题后的问题列表
    public final List<QuestionBean> buildSpinnerOptions(int placeholder) {
        List<QuestionBean> list = new ArrayList<>();
        // The placeholder is numbered from 1, so slot 0 shows the select-question text followed by
        // " 1".
        list.add(createPlaceholderQuestion(placeholder + 1));
        if (questionBeanList == null) {
            return list;
        }
        // A slot index outside 0 to 2 gets only the placeholder.
        switch (placeholder) {
            case 0:
                list.addAll(filterQuestionsByCode(questionBeanList, questionBean2, questionBean3));
                break;
            case 1:
                list.addAll(filterQuestionsByCode(questionBeanList, questionBean1, questionBean3));
                break;
            case 2:
                list.addAll(filterQuestionsByCode(questionBeanList, questionBean1, questionBean2));
                break;
        }
        return list;
    }

    /**
     * Pairs the raw typed text with the code of the chosen question.
     */
    public final AnswerBean buildSecurityAnswer(SecurityQuestionView view, QuestionBean ques) {
        AnswerBean bean = new AnswerBean();
        bean.answer = view.getEditText();
        bean.code = ques.code;
        return bean;
    }

    /**
     * Id 0 marks "nothing chosen" for the button check and the submit handler; code "0" is what
     * the filter compares.
     */
    public final QuestionBean createPlaceholderQuestion(int index) {
        QuestionBean questionBean = new QuestionBean();
        String ht = getResources().getString(StringIds.ac_msg_select_question);
        questionBean.code = String.valueOf(0);
        questionBean.question = ht + " " + index;
        questionBean.id = 0;
        return questionBean;
    }

    /**
     * Keeps each entry whose code matches none of the excluded beans' codes and keeps the original
     * order.
     */
    public final List<QuestionBean> filterQuestionsByCode(List<QuestionBean> list, QuestionBean... excludes) {
        ArrayList<QuestionBean> result = new ArrayList<>();
        for (QuestionBean entry: list) {
            boolean filter = true;
            for (QuestionBean q : excludes) {
                if (q.code.equals(entry.code)) {
                    filter = false;
                    break;
                }
            }
            if (filter) {
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Enabled only when every slot has a real question (id not 0) and an answer of at least
     * MIN_ANSWER_LENGTH characters.
     */
    public final void updateCompleteButton() {
        if(getEditTextLength(viewQuestion1) >= MIN_ANSWER_LENGTH && questionBean1.id != 0
                && getEditTextLength(viewQuestion2) >= MIN_ANSWER_LENGTH && questionBean2.id != 0
                && getEditTextLength(viewQuestion3) >= MIN_ANSWER_LENGTH && questionBean3.id != 0) {
            textViewComplete.setEnabled(true);
        } else {
            textViewComplete.setEnabled(false);
        }
    }

    public final int getEditTextLength(SecurityQuestionView view) {
        // A null view or empty text counts as length 0.
        return view != null && !TextUtils.isEmpty(view.getEditText()) ? view.getEditText().length() : 0;
    }
}
