/*
 * Shows a centred reclaim tips dialog with a title, a message, an icon loaded from a URL, an
 * action button and a close icon. Setters store their values and update the views only once
 * initViews has bound them; initViews applies the non-empty stored values. The action button
 * notifies the optional ButtonClickCallback and then dismisses, while the close icon only
 * dismisses.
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
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.galviza.jalrevo.core.util.ImageLoader;

import com.galviza.jalrevo.custom_view.Style;

import mainres.MainIds;
import mainres.LayoutRes2;

public class ReclaimTipsDialog extends BaseDialog {

    private String mTitleText;
    private TextView mTitleTv;

    private String mSubTitleText;
    private TextView mSubTitleTv;


    private String mBtnText;
    private TextView mBtnTv;
    private ImageView mIvClose;

    private String mImageUrl;
    public ImageView mGiftIv;


    /**
     * Optional: when it is null, the action button still dismisses the dialog.
     */
    private ButtonClickCallback mCallback;

    public ReclaimTipsDialog(Context context){
        super(context);
    }


    public ReclaimTipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ReclaimTipsDialog(Context context, int themeResId, int extra) {
        super(context, themeResId, extra);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes2.main_dialog_re_claim_tips);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(Style.dialog_bottom_in_out);
        WindowManager.LayoutParams attr = window.getAttributes();
        // The width is the screen width less 80 dp. For example, 1080 px at density 3 gives 1080 -
        // 240 = 840 px, and the height wraps the content.
        attr.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80);
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        View.OnClickListener listener = new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                int id = v.getId();
                // The callback runs before dismiss, so it fires while the dialog is still showing.
                if (id == MainIds.btnNext) {
                    if(mCallback!=null){
                        mCallback.onBtnClick();
                    }
                    dismiss();
                }else if(id == MainIds.ivClose){
                    dismiss();
                }
            }
        };
        mBtnTv = findViewById(MainIds.btnNext);
        mIvClose = findViewById(MainIds.ivClose);
        mTitleTv = findViewById(MainIds.tvTitle);
        mGiftIv = findViewById(MainIds.ivIcon);
        mSubTitleTv = findViewById(MainIds.tvMsg);

        if(!TextUtils.isEmpty(mTitleText)){
            mTitleTv.setText(mTitleText);
        }

        if(!TextUtils.isEmpty(mSubTitleText)){
            mSubTitleTv.setText(mSubTitleText);
        }

        // Empty stored values are skipped here, so whatever the layout defines remains. A setter
        // called after binding writes even an empty value.
        if(!TextUtils.isEmpty(mBtnText)){
            mBtnTv.setText(mBtnText);
        }
        if (!TextUtils.isEmpty(mImageUrl)) {
            ImageLoader.load(mGiftIv, mImageUrl);
        }
        mBtnTv.setOnClickListener(listener);
        mIvClose.setOnClickListener(listener);
    }


    /**
     * If called before binding, the URL is only stored and initViews loads it later. Once the
     * views are bound, it loads at once, without the emptiness check that initViews applies.
     */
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

    public void setBtnText(String text){
        mBtnText = text;
        if(mBtnTv!=null){
            mBtnTv.setText(text);
        }
    }

    public interface ButtonClickCallback{
        void onBtnClick();
    }

    public void setCallback(ButtonClickCallback callback) {
        this.mCallback = callback;
    }
}
