package presenter;

import com.galviza.jalrevo.account.bean.question.AnswerBean;
import com.galviza.jalrevo.account.bean.question.QuestionRsp;
import com.galviza.jalrevo.account.ui.mvp.contract.SecurityQuestionContract;
import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.util.ToastUtils;

import java.util.List;

import api.AccountService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The security-question pages' requests: the answers are set or checked through AccountService,
 * and the question lists the pages load arrive through {@link AllQuestionObserver} and
 * {@link MyQuestionObserver}. Each reply goes to the attached view; none reaches a detached one.
 */
public final class SecurityQuestionPresenter extends BasePresenter<SecurityQuestionContract.View>
        implements SecurityQuestionContract.Presenter {

    /** The attached view, as the pages read it; null once detached. */
    public SecurityQuestionContract.View mView;

    @Override
    public void attachView(SecurityQuestionContract.View view) {
        super.attachView(view);
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
        super.detachView();
    }

    @Override
    public void commitSecurityQuestions(List<AnswerBean> answers) {
        if (mView != null) {
            mView.showLoading(true);
        }
        AccountService.getInstance().setSecurityQuestion(answers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, true));
    }

    @Override
    public void checkMyQuestion(List<AnswerBean> answers, String pageFrom) {
        if (mView != null) {
            mView.showLoading(true);
        }
        AccountService.getInstance().checkMyQuestion(answers, pageFrom)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver(this, false));
    }

    /**
     * The questions to choose from: a failed reply shows as an empty list, which the page
     * reports.
     */
    public static final class AllQuestionObserver extends ApiObserver<QuestionRsp> {
        public final SecurityQuestionPresenter presenter;

        public AllQuestionObserver(SecurityQuestionPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.addSubscription(d);
        }

        @Override
        public void onSuccess(QuestionRsp result) {
            SecurityQuestionContract.View view = presenter.mView;
            if (view == null) {
                return;
            }
            view.showLoading(false);
            view.showQuestion(result.isSuccess() ? result.question : null);
        }

        @Override
        public void onError(String errorMsg) {
            SecurityQuestionContract.View view = presenter.mView;
            if (view == null) {
                return;
            }
            view.showLoading(false);
            view.showQuestion(null);
        }
    }

    /**
     * The member's own questions; a failure shows its message.
     */
    public static final class MyQuestionObserver extends ApiObserver<QuestionRsp> {
        public final SecurityQuestionPresenter presenter;

        public MyQuestionObserver(SecurityQuestionPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.addSubscription(d);
        }

        @Override
        public void onSuccess(QuestionRsp result) {
            SecurityQuestionContract.View view = presenter.mView;
            if (view == null) {
                return;
            }
            view.showLoading(false);
            if (result.isSuccess()) {
                view.showMyQuestion(result.question);
            } else {
                ToastUtils.showShort(result.getRespMsg());
            }
        }

        @Override
        public void onError(String errorMsg) {
            SecurityQuestionContract.View view = presenter.mView;
            if (view == null) {
                return;
            }
            view.showLoading(false);
            ToastUtils.showShort(errorMsg);
        }
    }

    /**
     * The reply of setting (showFailMessage: a failure's message is shown too) or checking the
     * answers, handed to the view's showResult.
     */
    public static final class ResultObserver extends ApiObserver<CommonResult> {
        public final SecurityQuestionPresenter presenter;
        public final boolean showFailMessage;

        public ResultObserver(SecurityQuestionPresenter presenter, boolean showFailMessage) {
            this.presenter = presenter;
            this.showFailMessage = showFailMessage;
        }

        @Override
        public void onSubscribe(Disposable d) {
            presenter.addSubscription(d);
        }

        @Override
        public void onSuccess(CommonResult result) {
            SecurityQuestionContract.View view = presenter.mView;
            if (view == null) {
                return;
            }
            view.showLoading(false);
            if (!result.isSuccess() && showFailMessage) {
                ToastUtils.showShort(result.getRespMsg());
            }
            view.showResult(result.isSuccess(), result.getRespMsg());
        }

        @Override
        public void onError(String errorMsg) {
            SecurityQuestionContract.View view = presenter.mView;
            if (view == null) {
                return;
            }
            view.showLoading(false);
            if (showFailMessage) {
                ToastUtils.showShort(errorMsg);
            }
            view.showResult(false, errorMsg);
        }
    }
}
