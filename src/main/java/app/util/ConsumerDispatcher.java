package app.util;

import com.galviza.jalrevo.contacts.contract.LocalContactsListContract;
import com.galviza.jalrevo.contacts.contract.PersonalQRCodeContract;
import com.galviza.jalrevo.contacts.contract.RequestContactListContract;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.contacts.contract.MobileContactListContract;
import com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract;
import com.google.gson.Gson;

import java.util.List;

import app.home2.QrcodeSharePresenter;
import contacts.presenter.LocalContactsPresenter;
import contacts.presenter.MobileContactPresenter;
import contacts.presenter.PersonalQRCodePresenter;
import contacts.presenter.RequestContactPresenter;

import io.reactivex.functions.Consumer;

/**
 * One Consumer for several streams; the kind picks what is done with each item and what owner is:
 * 0 and 4 show the loading dialog of a LoadingTransformer's fragment (0) or activity (4) on
 * subscribe; 1 to 3 cache a successful result of an IoTransformer stream as JSON under its key;
 * 5, 6 and 8 hand a contact list to the presenter's view; 7 and 11 hand a saved picture's path to
 * the presenter's view. A view that has detached gets nothing.
 */
public final class ConsumerDispatcher implements Consumer {

    public final Object owner;
    public final int kind;

    public ConsumerDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object item) {
        switch (this.kind) {
            case 0: {
                BaseFragment fragment = (BaseFragment) ((LoadingTransformer) this.owner).ref.get();
                // A fragment that was already collected has no dialog to show.
                if (fragment != null) {
                    fragment.showLoadingDialog(true);
                }
                return;
            }
            case 4: {
                BaseActivity activity = (BaseActivity) ((LoadingTransformer) this.owner).ref.get();
                if (activity != null) {
                    activity.showLoadingDialog(true);
                }
                return;
            }
            case 1:
            case 2:
            case 3: {
                // Only a successful response is cached, so a failure never replaces the last good
                // copy that the cache source of the same key reads.
                if (item instanceof CommonResult && ((CommonResult) item).isSuccess()) {
                    String key = ((IoTransformer) this.owner).tag;
                    CacheStore.getInstance(com.blankj.utilcode.util.Utils.getApp()).put(key, new Gson().toJson(item));
                }
                return;
            }
            case 5: {
                LocalContactsListContract.IView view = (LocalContactsListContract.IView) ((LocalContactsPresenter) this.owner).view;
                if (view != null) {
                    view.showLikeQueryPhoneContactList((List) item);
                }
                return;
            }
            case 6: {
                MobileContactListContract.IView view = (MobileContactListContract.IView) ((MobileContactPresenter) this.owner).view;
                if (view != null) {
                    view.showLikeQueryPhoneContact((List) item);
                }
                return;
            }
            case 7: {
                PersonalQRCodeContract.IView view = (PersonalQRCodeContract.IView) ((PersonalQRCodePresenter) this.owner).view;
                if (view != null) {
                    view.showSavePath((String) item);
                }
                return;
            }
            case 8: {
                RequestContactListContract.IView view = (RequestContactListContract.IView) ((RequestContactPresenter) this.owner).view;
                if (view != null) {
                    view.showRequestContactsList((List) item);
                }
                return;
            }
            default: {
                // Kind 11.
                QrcodeShareContract.IView view = (QrcodeShareContract.IView) ((QrcodeSharePresenter) this.owner).view;
                if (view != null) {
                    view.showSavePath((String) item);
                }
                return;
            }
        }
    }
}
