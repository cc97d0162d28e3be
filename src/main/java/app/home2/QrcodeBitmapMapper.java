/*
 * Turns a QR code generation reply into a bitmap for the receive-money screen, as the map step in
 * ReceiveMoneyPresenter.generateQrcodeData. It sits upstream of observeOn(mainThread), so its
 * blocking Glide load runs before results move to the main thread.
 */
package app.home2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.rsp.QrcodeGenerateResp;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.ui.mvp.contract.ReceiveMoneyContract;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.functions.Function;

import java.util.concurrent.ExecutionException;

import util.CommonUtils;

public final class QrcodeBitmapMapper implements Function {
    public final ReceiveMoneyPresenter presenter;

    public QrcodeBitmapMapper(ReceiveMoneyPresenter receiveMoneyPresenter) {
        this.presenter = receiveMoneyPresenter;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws InterruptedException, ExecutionException {
        ReceiveMoneyPresenter owner = this.presenter;
        QrcodeGenerateResp it = (QrcodeGenerateResp) obj;
        Bitmap bitmap = null;
        // An empty qrcodeKey skips all the work and returns null; RxJava 2 turns a null map result
        // into onError.
        if (!TextUtils.isEmpty(it.data.qrcodeKey)) {
            // Both sides of the code are 176 dp converted to pixels; the logo is requested at 45
            // dp square.
            int qrcodeSize = SizeUtils.dp2px(176.0f);
            // submit(...).get() blocks until Glide has decoded the logo, which is why apply
            // declares InterruptedException and ExecutionException.
            Bitmap logo = com.bumptech.glide.Glide.with(BaseApplication.getContext()).asBitmap().load(DrawableIds.cv_qrcode_logo_icon).submit(SizeUtils.dp2px(45.0f), SizeUtils.dp2px(45.0f)).get();
            ReceiveMoneyContract.IView receiveMoneyView = owner.view;
            if (receiveMoneyView != null) {
                // The view receives the code's expiredate here, during mapping, before it receives
                // the bitmap.
                receiveMoneyView.queryRefreshDurationSuccess(it.data.expiredate);
            }
            bitmap = CommonUtils.createQrCodeBitmap(it.data.qrcodeKey, qrcodeSize, qrcodeSize, logo);
        }
        return bitmap;
    }
}
