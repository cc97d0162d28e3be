/*
 * Inflates a title text over a second text view into this view. The first tap on the second text
 * shrinks the title to 70% and lifts it by 15dp in a 200 ms animation. Every tap, the first
 * included, is then passed to an optional Callback. mZoomOuted records that the animation has
 * started; this class only ever sets it to true, so the title shrinks once and is not restored.
 * The title comes from the CvTitleEditView styleable in initAttrs and is applied in inflateView.
 */
package com.galviza.jalrevo.custom_view.model;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources7.LayoutIds;
import app.resource.ids.StyleableRes;
import com.blankj.utilcode.util.SizeUtils;

/***
 * 点击 mTextView 时 将動畫應用到上面的 title textview 上面
 */
public class TitleTextView1 extends BaseModel {

    public TextView mTitleTv;
    public TextView mTextView;
    public CharSequence title;
    /**
     * Public, so a caller can clear it; this class only sets it to true, after the first tap.
     */
    public boolean mZoomOuted = false;
    public Callback callback;

    public TitleTextView1(Context context) {
        super(context);
    }

    public TitleTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleTextView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyleAttr, 0);
        title = array.getText(StyleableRes.CvTitleEditView_cv_te_title);
        boolean mRequired = array.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, true);
        array.recycle();
        super.initAttrs(context, attrs, defStyleAttr);
    }

    @Override
    public View inflateView(Context context) {
        LinearLayout.inflate(context, LayoutIds.cv_title_textview1, this);
        mTitleTv = findViewById(CustomViewIds.tt_title_tv);
        mTextView = findViewById(CustomViewIds.tt_text);
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }


        // The listener reads callback at tap time, so setCallback may be called before or after
        // inflateView.
        mTextView.setOnClickListener((v) -> {
            AutoTrackHelper.trackViewOnClick(v);
            if (!mZoomOuted) {
                // Starts from the current translationY, so the title ends 15dp above wherever it
                // already sits, e.g. from 0 to -45 px at a density of 3.
                float beforeScaleTranslation = mTitleTv.getTranslationY();
                float afterScaleTranslation = beforeScaleTranslation - SizeUtils.dp2px(15);

                ObjectAnimator translationY = ObjectAnimator.ofFloat(mTitleTv, "translationY", beforeScaleTranslation, afterScaleTranslation);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(mTitleTv, "scaleY", 1f, 0.7f);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(mTitleTv, "scaleX", 1f, 0.7f);
                AnimatorSet animatorSet = new AnimatorSet();
                // All three animators run together for 200 ms. Because the pivots are at 0,0, the
                // title shrinks toward its top-left corner.
                animatorSet.play(scaleX).with(scaleY).with(translationY);
                animatorSet.setDuration(200);
                animatorSet.start();

                // Set as soon as the animation starts, not when it ends, so a quick second tap
                // cannot start an overlapping animation.
                mZoomOuted = true;
            }

            // The callback fires on every tap, not only the first one.
            if (null != callback) {
                callback.onTextTvClick();
            }
        });

        // Top-left pivots keep the shrinking title aligned to its left and top edges instead of
        // its center. They are set here so they are already in place before any tap.
        mTitleTv.setPivotX(0);
        mTitleTv.setPivotY(0);

        return this;
    }

    /****************************public method************************************/
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /****************************inner class &interface************************************/
    public interface Callback{
        /**
         * Called on each tap of mTextView, after the first-tap animation has been started.
         */
        void onTextTvClick();
    }
}
