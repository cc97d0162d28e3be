package com.galviza.jalrevo.contacts.contract;

import android.graphics.Bitmap;

import com.galviza.jalrevo.core.base.IBasePresenter;

/**
 * The view type is fixed to PersonalQRCodeContract$IView rather than a type parameter.
 */
public interface PersonalQRCodeContract$IPresenter extends IBasePresenter<PersonalQRCodeContract$IView> {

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
