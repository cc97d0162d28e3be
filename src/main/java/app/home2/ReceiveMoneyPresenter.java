/*
 * Presents the receive-money screen: it fetches QR code data from the pay service, draws a QR
 * image for any given text and saves a bitmap. The work runs on the io scheduler, and results are
 * observed on the main thread.
 */
package app.home2;

import android.graphics.Bitmap;

import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.req.QrcodeGenerateReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.ui.mvp.contract.ReceiveMoneyContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.bridge.NetworkClients;
import app.remoteconfig.ImageTransitionOptions;

public final class ReceiveMoneyPresenter extends BasePresenter<ReceiveMoneyContract.IView> implements ReceiveMoneyContract.IPresenter<ReceiveMoneyContract.IView> {
    @Override // com.galviza.jalrevo.ui.mvp.contract.ReceiveMoneyContract.IPresenter
    public final void generateQrcodeData(QrcodeGenerateReq req, boolean refresh) {
        Observable generateQrcode = NetworkClients.instance.payApiService.generateQrcode(req);
        // A null Observable from the service ends the call without touching the view.
        if (generateQrcode == null) {
            return;
        }
        // The fetched reply passes through QrcodeBitmapMapper, and then ReceiveMoneyQrcodeCallback
        // receives the bitmap together with the refresh flag and the original request.
        generateQrcode.map(new QrcodeBitmapMapper(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiveMoneyQrcodeCallback(this, refresh, req));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.ReceiveMoneyContract.IPresenter
    public final void generateQrcodeImg(String content) {
        Disposable subscribe = Observable.create(new QrcodeImageGenerator(content, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiveMoneyResultConsumer(this, 0));
        // subscribe with a Consumer returns the Disposable directly, so it is registered here and
        // not in an onSubscribe callback.
        addSubscription(subscribe);
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.ReceiveMoneyContract.IPresenter
    public final void saveQrcodeImg(Bitmap bitmap) {
        // Consumer variant 1 expects this source to emit a String, which reaches showSaveResult.
        Disposable subscribe = Observable.create(new ImageTransitionOptions(bitmap, 20)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiveMoneyResultConsumer(this, 1));
        addSubscription(subscribe);
    }
}
