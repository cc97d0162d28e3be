/*
 * Presenter for the personal QR code screen. getPersonalQRCodeInfo fetches the member QR data,
 * first from cache and then from the service. Its type 0 callback passes successful data back into
 * generateQrcodeImg, whose type 1 callback puts the Bitmap on the view. savePicture runs a
 * separate background job for a given Bitmap.
 */
package contacts.presenter;

import android.graphics.Bitmap;

import com.galviza.jalrevo.contacts.api.ContactsApiService;
import com.galviza.jalrevo.contacts.bean.resp.MemberQRCode;
import com.galviza.jalrevo.contacts.contract.PersonalQRCodeContract;
import com.galviza.jalrevo.core.base.BasePresenter;

import contacts.api.ContactsApis;

import app.common.view.TypedDelegate;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.update.LocationManager2;

import app.home2.QrcodeImageGenerator;

import app.util.CommonUtils;
import app.util.OrderSubscriber;
import app.util.CacheStore;
import app.util.IoTransformer;

public final class PersonalQRCodePresenter extends BasePresenter<PersonalQRCodeContract.IView> implements PersonalQRCodeContract.IPresenter {
    @Override // com.galviza.jalrevo.contacts.contract.PersonalQRCodeContract.IPresenter
    public final void generateQrcodeImg(String str) {
        // Image building runs on the io scheduler so the main thread stays free; only delivery
        // happens on the main thread.
        Observable.create(new QrcodeImageGenerator(str, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PersonalQRCodeCallback(this, 1));
    }

    @Override // com.galviza.jalrevo.contacts.contract.PersonalQRCodeContract.IPresenter
    public final void getPersonalQRCodeInfo() {
        // The cache key includes the user id, so one user's cached code is kept apart from
        // another's.
        String cacheKey = CacheStore.toCacheKey(LocationManager2.getInstance().getUserId() + "_personal_qrcode");
        Observable compose = ContactsApis.contactsClient.submitButton.createMemberQRCode().compose(new IoTransformer(cacheKey, 1));
        Observable.concat(app.util.CacheStore.readCache(MemberQRCode.class, cacheKey), compose).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PersonalQRCodeCallback(this, 0));
    }

    @Override // com.galviza.jalrevo.contacts.contract.PersonalQRCodeContract.IPresenter
    public final void savePicture(Bitmap bitmap) {
        // Here the disposable returned by subscribe is added to the presenter directly, while the
        // other two chains pass theirs through their callback's onSubscribe.
        addSubscription(Observable.create(new TypedDelegate(bitmap, 10)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderSubscriber(this, 7)));
    }
}
