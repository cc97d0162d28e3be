package com.galviza.jalrevo.custom_view.model;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.custom_view.DrawableIds;
import com.galviza.jalrevo.util.ScreenUtils;

import app.theme.ColorRes2;

/**
 * Title bar of a person: back arrow and a right icon on top, then the avatar (with the verified
 * badge, id authIv) beside two lines of text. Style 0 is the large header, style 1 the compact
 * one.
 */
public class ModelAvatarTitleBar extends LinearLayout {
    public final ImageView mBackIv;
    public final ImageView mRightIv;
    public final ImageView mAvatarIv;
    private final ImageView mAuthIv;
    public final TextView mText1Tv;
    public final TextView mText2Tv;
    private final FrameLayout mAvatarLayout;
    private final View mDivider;

    public ModelAvatarTitleBar(Context context) {
        this(context, null);
    }

    public ModelAvatarTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModelAvatarTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int iconPadding = ScreenUtils.dip2px(12);

        FrameLayout topLayout = new FrameLayout(context);
        addView(topLayout, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(48)));
        mBackIv = new ImageView(context);
        mBackIv.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        mBackIv.setImageResource(DrawableIds.cv_arrow_back_black);
        mBackIv.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        topLayout.addView(mBackIv, new FrameLayout.LayoutParams(ScreenUtils.dip2px(48), ScreenUtils.dip2px(48),
                Gravity.START | Gravity.CENTER_VERTICAL));
        mRightIv = new ImageView(context);
        mRightIv.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        mRightIv.setImageResource(DrawableIds.cv_more);
        topLayout.addView(mRightIv, new FrameLayout.LayoutParams(ScreenUtils.dip2px(48), ScreenUtils.dip2px(48),
                Gravity.END | Gravity.CENTER_VERTICAL));

        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(HORIZONTAL);
        infoLayout.setGravity(Gravity.CENTER_VERTICAL);
        int side = ScreenUtils.dip2px(16);
        infoLayout.setPadding(side, 0, side, ScreenUtils.dip2px(12));
        addView(infoLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mAvatarLayout = new FrameLayout(context);
        mAvatarIv = new ImageView(context);
        mAvatarIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAvatarIv.setImageResource(DrawableIds.cv_avatar_default);
        mAvatarLayout.addView(mAvatarIv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAuthIv = new ImageView(context);
        mAuthIv.setId(com.galviza.jalrevo.R.id.authIv);
        mAuthIv.setImageResource(DrawableIds.cv_icon_authed);
        mAuthIv.setVisibility(GONE);
        mAvatarLayout.addView(mAuthIv, new FrameLayout.LayoutParams(ScreenUtils.dip2px(16), ScreenUtils.dip2px(16),
                Gravity.END | Gravity.BOTTOM));
        infoLayout.addView(mAvatarLayout, new LayoutParams(ScreenUtils.dip2px(56), ScreenUtils.dip2px(56)));

        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(VERTICAL);
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = ScreenUtils.dip2px(12);
        infoLayout.addView(textLayout, textParams);
        mText1Tv = new TextView(context);
        mText1Tv.setTypeface(Typeface.DEFAULT_BOLD);
        mText1Tv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
        mText1Tv.setSingleLine();
        textLayout.addView(mText1Tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mText2Tv = new TextView(context);
        mText2Tv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextNormal));
        mText2Tv.setSingleLine();
        textLayout.addView(mText2Tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mDivider = new View(context);
        mDivider.setBackgroundColor(ContextCompat.getColor(context, ColorRes2.ppColorDividerLine));
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(1)));
        switchStyle(0);
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 0: large header (56dp avatar, 20sp name); any other value: compact (40dp avatar, 16sp name).
     */
    public void switchStyle(int style) {
        boolean large = style == 0;
        int avatar = ScreenUtils.dip2px(large ? 56 : 40);
        LayoutParams params = (LayoutParams) mAvatarLayout.getLayoutParams();
        params.width = avatar;
        params.height = avatar;
        mAvatarLayout.setLayoutParams(params);
        mText1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, large ? 20 : 16);
        mText2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, large ? 14 : 12);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
