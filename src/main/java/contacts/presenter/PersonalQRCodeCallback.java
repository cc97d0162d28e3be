/*
 * Observer for the personal QR code screen with two stages chosen by type. Type 0 receives the
 * member QR response and, on success, asks the presenter to turn its data into an image. Type 1
 * receives that Bitmap and shows it. Both stages hand their subscription to the presenter and send
 * error text to the view when one is attached.
 */
package contacts.presenter;

import android.graphics.Bitmap;

import com.galviza.jalrevo.contacts.bean.resp.MemberQRCode;
import com.galviza.jalrevo.contacts.contract.PersonalQRCodeContract;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;

import io.reactivex.disposables.Disposable;

public final class PersonalQRCodeCallback extends BaseObserver {
    public final int type;

    public final PersonalQRCodePresenter presenter;

    public PersonalQRCodeCallback(PersonalQRCodePresenter personalQRCodePresenter, int i) {
        this.type = i;
        this.presenter = personalQRCodePresenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver, io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.type) {
            case 0:
                this.presenter.addSubscription(disposable);
                return;
            default:
                this.presenter.addSubscription(disposable);
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                MemberQRCode memberQRCode = (MemberQRCode) obj;
                // On success, this starts the image-building stage instead of updating the view
                // here. Because the presenter concatenates a cached and a fresh response, this can
                // run twice and build the image each time. On failure, the response message is
                // shown, or nothing happens if the view is gone.
                if (memberQRCode.isSuccess()) {
                    this.presenter.generateQrcodeImg(memberQRCode.data);
                    return;
                }
                IBaseView iBaseView = (IBaseView) this.presenter.view;
                if (iBaseView != null) {
                    ((PersonalQRCodeContract.IView) iBaseView).showError(memberQRCode.getRespMsg());
                    return;
                }
                return;
            default:
                // Type 1 receives the Bitmap emitted by the QrcodeImageGenerator chain that
                // generateQrcodeImg starts.
                Bitmap bitmap = (Bitmap) obj;
                IBaseView iBaseView2 = (IBaseView) this.presenter.view;
                if (iBaseView2 != null) {
                    ((PersonalQRCodeContract.IView) iBaseView2).showQrcodeImg(bitmap);
                    return;
                }
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String str) {
        switch (this.type) {
            case 0:
                // Both types show the failure text in the same way.
                IBaseView iBaseView = (IBaseView) this.presenter.view;
                if (iBaseView != null) {
                    ((PersonalQRCodeContract.IView) iBaseView).showError(str);
                    return;
                }
                return;
            default:
                IBaseView iBaseView2 = (IBaseView) this.presenter.view;
                if (iBaseView2 != null) {
                    ((PersonalQRCodeContract.IView) iBaseView2).showError(str);
                    return;
                }
                return;
        }
    }
}
