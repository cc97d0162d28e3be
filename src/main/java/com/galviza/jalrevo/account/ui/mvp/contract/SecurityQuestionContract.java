package com.galviza.jalrevo.account.ui.mvp.contract;

import com.galviza.jalrevo.account.bean.question.AnswerBean;
import com.galviza.jalrevo.account.bean.question.QuestionBean;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;

import java.util.List;

/**
 * View and Presenter pair of the security-question pages: the questions to choose from or the
 * member's own questions are shown, and the answers are set or checked.
 */
public interface SecurityQuestionContract {
    interface View extends IBaseView {
        void showLoading(boolean show);

        /** The member's own questions, to be answered. */
        void showMyQuestion(List<QuestionBean> list);

        /** Every question the member can choose from; null or empty when none could be loaded. */
        void showQuestion(List<QuestionBean> list);

        /** The outcome of setting or checking the answers, with the server's message. */
        void showResult(boolean success, String message);
    }

    interface Presenter extends IBasePresenter<View> {
        /** Its result is delivered to View.showResult. */
        void commitSecurityQuestions(List<AnswerBean> answers);

        /** Its result is delivered to View.showResult. */
        void checkMyQuestion(List<AnswerBean> answers, String pageFrom);
    }
}
