/*
 * Presenter for the risk-control OTP check. sendSms asks the server to send a verification code,
 * and checkSms submits the code for verification. Both show loading first, run the request on the
 * IO scheduler and hand the result on the main thread to a callback built with this presenter.
 */
package app.payment;

import app.bridge.NetworkClients;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.req.RiskControlOtcReq;
import com.galviza.jalrevo.core.bean.req.VerifyRiskControlSmsReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.mvp.contract.RiskControlCheckOtcContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RiskControlCheckOtcPresenter extends BasePresenter<RiskControlCheckOtcContact.View> implements RiskControlCheckOtcContact.Presenter {

    @Override
    public final void checkSms(VerifyRiskControlSmsReq verifyRiskControlReq) {
        // The view is used without a null check, so it must be attached before either method is
        // called.
        view.showLoadingView(true);
        NetworkClients.instance.payApiService.verifyRiskControlSms(verifyRiskControlReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RiskControlVerifySmsCallback(this));
    }

    @Override
    public final void sendSms(int scene, int voiceSms) {
        view.showLoadingView(true);
        // The request is built here from the two ints, so callers pass only scene and voiceSms.
        RiskControlOtcReq bean = new RiskControlOtcReq();
        bean.scene = scene;
        // voiceSms is passed through as given; the presenter applies no range check to it or to
        // scene.
        bean.voiceSms = voiceSms;
        NetworkClients.instance.payApiService.sendPayVerifySms(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RiskControlCheckOtcCallback(this));
    }

}
