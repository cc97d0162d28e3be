package com.galviza.jalrevo.contacts.contract;

import android.graphics.Bitmap;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.base.IBasePresenter;

public interface PersonalQRCodeContract {
    interface IView extends IBaseView {

        /**
         * 生成二维码图片
         */
        void showQrcodeImg(Bitmap bitmap);

        /**
         * 保存成功后的路径返回
         */
        void showSavePath(String path);

        /**
         * 显示错误提示
         */
        void showError(String msg);

        /**
         * Receives the CommonResult as is, not a dedicated bean.
         */
        void showPersonalQRCodeInfo(CommonResult result);
    }

    /**
     * The view type is fixed to PersonalQRCodeContract.IView rather than a type parameter.
     */
    interface IPresenter extends IBasePresenter<PersonalQRCodeContract.IView> {

        /**
         * 生成二维码
         */
        void generateQrcodeImg(String content);

        /**
         * 保存图片
         */
        void savePicture(Bitmap bitmap);

        /**
         * 获取个人信息
         */
        void getPersonalQRCodeInfo();
    }
}
