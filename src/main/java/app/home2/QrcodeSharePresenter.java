/*
 * Backs the QR code sharing screen. It reuses or fetches the invitation code, requests an invite
 * URL, builds a QR bitmap from a URL and saves a bitmap. Each runs on the io scheduler with
 * results handled on the main thread. The first three report through QrcodeShareCallback with
 * types 0, 2 and 1, and savePicture uses an OrderSubscriber whose disposable the presenter keeps.
 */
package app.home2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.base.BaseMvpPresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.network.api.MemberApiService;
import com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract;
import com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract.IView;

import app.bridge.NetworkClients;
import app.update.LocationManager2;
import app.util.OrderSubscriber;
import airtime.ListenerDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class QrcodeSharePresenter extends BaseMvpPresenter<QrcodeShareContract.IView> implements QrcodeShareContract.IPresenter<QrcodeShareContract.IView> {
    @Override // com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract.IPresenter
    public final void queryInvitationCode() {
        // a cached invitation code is shown without a request
        if (!TextUtils.isEmpty(LocationManager2.getInstance().mmkv.getString("key_invitation_code", ""))) {
            // With no view attached, the cached code is not shown and no request is made either.
            IBaseView iBaseView = (IBaseView) this.view;
            if (iBaseView != null) {
                ((QrcodeShareContract.IView) iBaseView).showInvitationCode(LocationManager2.getInstance().mmkv.getString("key_invitation_code", ""));
                return;
            }
            return;
        }
        // On success, QrcodeShareCallback type 0 writes the code to the same MMKV key, so this
        // request is made only until a code has been stored.
        NetworkClients.instance.memberService.queryInvitationCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QrcodeShareCallback(this, 0));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract.IPresenter
    public final void getInviteUrl(CommonShareReq item) {
        // QrcodeShareCallback type 2 dismisses this dialog on both success and failure.
        this.view.showLoadingDialog(true);
        NetworkClients.instance.payService.commonShare(item).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QrcodeShareCallback(this, 2));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract.IPresenter
    public final void generateQrcodeImg(String url) {
        // The bitmap is built off the main thread by QrcodeImageGenerator and delivered through
        // type 1; no loading dialog is involved.
        Observable.create(new QrcodeImageGenerator(url, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QrcodeShareCallback(this, 1));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract.IPresenter
    public final void savePicture(Bitmap bitmap) {
        // The save work built from the bitmap runs on io, and its subscription is added to the
        // presenter's subscriptions like the other requests.
        Observable observable = Observable.create(new ListenerDispatcher(bitmap, 13)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        addSubscription(observable.subscribe(new OrderSubscriber(this, 11)));
    }
}
