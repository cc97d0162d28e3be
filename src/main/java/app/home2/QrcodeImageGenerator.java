/*
 * Builds a QR code bitmap for a given text, with the current user's avatar as its logo. It is the
 * source of the Observable created by ReceiveMoneyPresenter.generateQrcodeImg. subscribe emits one
 * bitmap and then completes. If the Glide load fails, the exception is thrown out of subscribe,
 * and Observable.create reports it as onError.
 */
package app.home2;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.DrawableIds;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ExecutionException;

import app.image.loader.ImageRequestOptions;
import util.CommonUtils;

public final class QrcodeImageGenerator implements ObservableOnSubscribe<Bitmap> {
    /**
     * Used only by toString: 1 puts the content in angle brackets, and any other value falls back
     * to Object.toString. The presenter passes 0.
     */
    public final int variant;
    public final String content;

    public QrcodeImageGenerator(String str, int variant) {
        this.variant = variant;
        this.content = str;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<Bitmap> it) throws InterruptedException, ExecutionException {
        String avatar = BaseApplication.getInstance().getUser().getAvatar();
        // The code's sides are 176 dp; the logo is fetched at 45 dp square either way.
        int qrcodeSize = SizeUtils.dp2px(176.0f);
        // Use the user's avatar as the QR code logo, or the default avatar when none is set
        Bitmap logo = TextUtils.isEmpty(avatar) ? com.bumptech.glide.Glide.with(BaseApplication.getContext()).asBitmap().load(DrawableIds.cv_avatar_default).submit(SizeUtils.dp2px(45.0f), SizeUtils.dp2px(45.0f)).get() : com.bumptech.glide.Glide.with(BaseApplication.getContext()).asBitmap().load(avatar).apply(new ImageRequestOptions().transform()).submit(SizeUtils.dp2px(45.0f), SizeUtils.dp2px(45.0f)).get();
        Bitmap qrCodeBitmap = CommonUtils.createQrCodeBitmap(this.content, qrcodeSize, qrcodeSize, logo);
        // Because get() blocks above, this emits only after the logo is ready.
        it.onNext(qrCodeBitmap);
        it.onComplete();
    }

    public final String toString() {
        switch (this.variant) {
            case 1:
                StringBuilder sb2 = new StringBuilder();
                sb2.append('<');
                sb2.append(this.content);
                sb2.append('>');
                return sb2.toString();
            default:
                return super.toString();
        }
    }
}
