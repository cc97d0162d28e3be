package api;

import com.galviza.jalrevo.account.bean.SignUpReq;
import com.galviza.jalrevo.account.bean.SignUpRsp;
import com.galviza.jalrevo.account.bean.question.AnswerBean;
import com.galviza.jalrevo.account.bean.question.QuestionRsp;
import com.galviza.jalrevo.account.bean.question.SecurityAnswerReq;
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp;
import com.galviza.jalrevo.account.bean.rsp.SettingSwitchRsp;
import com.galviza.jalrevo.account.business.IApiAccountService;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

import io.reactivex.Observable;
import util.CommonUtils;

/**
 * The account requests as observables, over the shared account Retrofit service.
 */
public final class AccountService {
    private static volatile AccountService instance;

    public final IApiAccountService service;

    private AccountService(IApiAccountService service) {
        this.service = service;
    }

    public static AccountService getInstance() {
        if (instance == null) {
            synchronized (AccountService.class) {
                if (instance == null) {
                    instance = new AccountService(CommonUtils.getAccountService());
                }
            }
        }
        return instance;
    }

    /**
     * The signed-in member's security questions.
     */
    public Observable<QuestionRsp> queryMySecurityQuestion() {
        return service.queryMySecurityQuestion();
    }

    /**
     * Every security question a member can choose from.
     */
    public Observable<QuestionRsp> queryAllSecurityQuestion() {
        return service.queryAllSecurityQuestion();
    }

    /**
     * The member's security questions, asked from the page pageFrom.
     */
    public Observable<QuestionRsp> queryMyQuestion(String pageFrom) {
        return service.queryMyQuestion(pageFrom);
    }

    /**
     * Sets the member's security questions and their answers.
     */
    public Observable<CommonResult> setSecurityQuestion(List<AnswerBean> answers) {
        return service.setSecurityQuestion(new SecurityAnswerReq(answers, null));
    }

    /**
     * Checks the member's answers to their security questions, asked from the page pageFrom.
     */
    public Observable<CommonResult> checkMyQuestion(List<AnswerBean> answers, String pageFrom) {
        return service.checkMyQuestion(new SecurityAnswerReq(answers, pageFrom));
    }
    /**
     * Which settings rows the member sees (merchants, login authorization, minor accounts).
     */
    public Observable<CommonBeanResult<SettingSwitchRsp>> querySettingSwitch() {
        return service.querySettingSwitchObservable();
    }
    /**
     * The security-verification flow for the number in a scene (the OTP type); canReceiveOtp tells
     * whether the member says the number can receive the code.
     */
    public Observable<CommonBeanResult<GetSecurityFlowRsp>> getSecurityFlow(boolean canReceiveOtp, String mobileNo, int scene) {
        return service.getSecurityFlow(canReceiveOtp, mobileNo, scene);
    }

    /**
     * Registers the member with the sign-up request (PIN encrypted).
     */
    public Observable<CommonBeanResult<SignUpRsp>> registerV2(SignUpReq req) {
        return service.registerV2(req);
    }
}
