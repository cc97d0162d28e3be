/*
 * Shows a centred tips dialog with a title, subtitle, content text, action button and a gift image
 * loaded from a URL, and closes it again after a delay. Each setter stores its value and writes to
 * the view only once initViews has bound it; initViews then applies every non-empty stored value.
 * The button opens the stored jump link through IntentFactory when one is set and then dismisses
 * the dialog. show() starts a one-shot RxJava timer whose emission dismisses the dialog on the
 * main thread.
 */
package com.galviza.jalrevo.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.galviza.jalrevo.core.util.ImageLoader;
import app.util.IntentFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import com.galviza.jalrevo.custom_view.Style;
import app.resources9.ResourceIds;

import mainres.MainIds;
import mainres.LayoutRes2;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class PalmZoneTipsDialog extends BaseDialog {

    private String mTitleText;
    private TextView mTitleTv;

    private String mSubTitleText;
    private TextView mSubTitleTv;

    private String mContentText;
    private TextView mContentTv;

    private String mBtnText;
    private TextView mBtnTv;

    private String mImageUrl;
    public ImageView mGiftIv;

    private String jumpLink;


    public PalmZoneTipsDialog(Context context){
        super(context);
    }

    public PalmZoneTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PalmZoneTipsDialog(Context context, int themeResId, int extra) {
        super(context, themeResId, extra);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes2.main_dialog_palm_zone_tips);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(Style.dialog_bottom_in_out);
        WindowManager.LayoutParams attr = window.getAttributes();
        // The width is the screen width less 32 dp. For example, a 1080 px screen at density 3
        // gives 1080 - 96 = 984 px, and the height wraps the content.
        attr.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32);
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        View.OnClickListener listener = new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                int id = v.getId();
                if (id == MainIds.cdpz_btn_tv) {
                    // The link is opened only when it is non-empty, with the fixed arguments "0"
                    // and "". The dialog is dismissed in both cases.
                    if(!TextUtils.isEmpty(jumpLink)){
                        IntentFactory.jump(jumpLink, "0", "");
                    }
                    dismiss();
                }
            }
        };
        mBtnTv = findViewById(MainIds.cdpz_btn_tv);
        mTitleTv = findViewById(MainIds.cdpz_title_tv);
        mContentTv = findViewById(MainIds.cdpz_content3_tv);
        mGiftIv = findViewById(MainIds.cdpz_gift_iv);
        mSubTitleTv = findViewById(MainIds.cdpz_content9_tv);

        if(!TextUtils.isEmpty(mTitleText)){
            mTitleTv.setText(mTitleText);
        }
        if(!TextUtils.isEmpty(mContentText)){
            mContentTv.setText(mContentText);
        }

        if(!TextUtils.isEmpty(mSubTitleText)){
            mSubTitleTv.setText(mSubTitleText);
        }
        // This call replaces any custom text given earlier through setBtnText, so with a jump link
        // only a setBtnText call made after initViews keeps custom text on the button.
        if(!TextUtils.isEmpty(jumpLink)){//如果有跳转链接，默认显示 “立即使用”
            setBtnText(mContext.getString(ResourceIds.core_use_now_right));
        }
        if(!TextUtils.isEmpty(mBtnText)){
            mBtnTv.setText(mBtnText);
        }
        if (!TextUtils.isEmpty(mImageUrl)) {
            ImageLoader.load(mGiftIv, mImageUrl);
        }
        mBtnTv.setOnClickListener(listener);
    }



    @Override
    public void show() {
        // The no-argument show always uses a 3000 ms auto-dismiss delay.
        show(3000L);
    }

    /**
     * super.show() runs first, so the dialog is up before the timer starts. Observable.timer emits
     * one item after timeMillis and is observed on the main thread, so dismiss runs on the UI
     * thread. onError is empty, so a failed timer leaves the dialog open until something else
     * dismisses it.
     */
    public void show(long timeMillis){
        super.show();
        Observable.timer(timeMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onNext(@NotNull Object o) {
                        dismiss();
                    }

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        addSubscription(d);
                    }
                });
    }

    public void loadImg(String url){
        mImageUrl = url;
        if(mGiftIv!=null){
            ImageLoader.load(mGiftIv, url);
        }
    }

    public void setTitleText(String text){
        mTitleText = text;
        if(mTitleTv!=null){
            mTitleTv.setText(text);
        }
    }

    public void setSubTitleText(String text){
        mSubTitleText = text;
        if(mSubTitleTv!=null){
            mSubTitleTv.setText(text);
        }
    }

    public void setContentText(String text){
        mContentText = text;
        if(mContentTv!=null){
            mContentTv.setText(text);
        }
    }

    public void setBtnText(String text){
        mBtnText = text;
        if(mBtnTv!=null){
            mBtnTv.setText(text);
        }
    }

    /**
     * Always sets the button text to the "use now" string, even for a null or empty link. The
     * string is resolved through the application context rather than mContext.
     */
    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
        //如果有跳转链接，默认显示 “立即使用”
        setBtnText(BaseApplication.getContext().getString(ResourceIds.core_use_now_right));
    }

}
