package com.galviza.jalrevo.ui.mvp.contract;

import android.graphics.Bitmap;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.req.CommonShareReq;

/**
 * The invitation share page: the invitation code, its QR image and the share link.
 */
public interface QrcodeShareContract {

    interface IView extends IBaseView {
        void showInvitationCode(String invitationCode);

        void showQrcodeImg(Bitmap img);

        void showError(String error);

        void showSavePath(String path);

        void handleInviteUrl(String inviteUrl);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryInvitationCode();

        void getInviteUrl(CommonShareReq item);

        void generateQrcodeImg(String url);

        void savePicture(Bitmap bitmap);
    }
}
