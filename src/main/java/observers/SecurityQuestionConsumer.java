package observers;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.bean.question.QuestionBean;
import com.galviza.jalrevo.account.bean.question.QuestionRsp;
import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.ui.fragment.PinSettingsFragment;
import com.galviza.jalrevo.util.ToastUtils;

import java.util.List;

/**
 * The change-PIN row's security-question lookup: with questions set, the account verification for
 * a PIN change opens (as the payment settings' change-PIN row does); with none, the question setup
 * opens first. A failure shows its message.
 */
public final class SecurityQuestionConsumer extends ApiObserver<QuestionRsp> {
    public final PinSettingsFragment fragment;

    public SecurityQuestionConsumer(PinSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(QuestionRsp result) {
        fragment.showLoading(false);
        if (!result.isSuccess()) {
            ToastUtils.showShort(result.getRespMsg());
            return;
        }
        List<QuestionBean> question = result.question;
        if (question != null && !question.isEmpty()) {
            ARouter.getInstance().build("/account/verifyAccount")
                    .withString("extra_type", "modifyPin")
                    .navigation(fragment.getActivity());
        } else {
            ARouter.getInstance().build("/account/security_question").navigation(fragment.getActivity());
        }
    }

    @Override
    public void onError(String errorMsg) {
        fragment.showLoading(false);
        ToastUtils.showShort(errorMsg);
    }
}
