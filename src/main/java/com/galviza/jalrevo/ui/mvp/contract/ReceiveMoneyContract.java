package com.galviza.jalrevo.ui.mvp.contract;

import android.graphics.Bitmap;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.req.QrcodeGenerateReq;
import com.galviza.jalrevo.core.bean.rsp.QrcodeGenerateResp;

/**
 * The receive-money QR code pages: the code is generated, drawn as an image and can be saved.
 */
public interface ReceiveMoneyContract {

    interface IView extends IBaseView {
        void onFail(String errorMsg);

        void showQrcodeData(QrcodeGenerateResp rsp);

        void showQrcodeImg(Bitmap bitmap);

        void showSetAmountQrcodeImg(Bitmap bitmap, QrcodeGenerateReq req);

        void showSaveResult(String path);

        void queryRefreshDurationSuccess(long duration);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void generateQrcodeData(QrcodeGenerateReq req, boolean refresh);

        void generateQrcodeImg(String content);

        void saveQrcodeImg(Bitmap bitmap);
    }
}
