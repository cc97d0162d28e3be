package com.drabelio.android.phone.zdoc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabelio.android.phone.zdoc.ZR;

import resources.ResourceLoader;

/**
 * The message area of a document capture: the main tip above the frame, the capture button with
 * its tip, and the footer with retake / confirm. Subclasses give the layout and adjust each step.
 */
public class MessageView extends RelativeLayout {
    public View mBottomLayout;
    public TextView mTipsTextView;
    public TextView mMainTextView;
    public TextView mConfirmTextView;
    public TextView mCaptureTips;
    public ImageView mPressImageView;
    public View mRetakePhoto;
    public View mConfirmPhoto;

    public MessageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        ResourceLoader.init(context);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        mBottomLayout = findViewById(ZR.id.bottom_layout);
        mTipsTextView = (TextView) findViewById(ZR.id.remind_text);
        mMainTextView = (TextView) findViewById(ZR.id.tv_main_message);
        mConfirmTextView = (TextView) findViewById(ZR.id.tv_confirm_msg);
        mCaptureTips = (TextView) findViewById(ZR.id.zdoc_capture);
        mPressImageView = (ImageView) findViewById(ZR.id.btn_press);
        mRetakePhoto = findViewById(ZR.id.btn_X);
        mConfirmPhoto = findViewById(ZR.id.btn_ok);
    }

    public int getLayoutId() {
        return ZR.layout.layout_message;
    }

    /** Places the footer at (x, y) with the given size. */
    public void updateFooterLayout(int x, int y, int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBottomLayout.getLayoutParams();
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        layoutParams.width = width;
        layoutParams.height = height;
        mBottomLayout.setLayoutParams(layoutParams);
    }

    /** Shows the message as the main tip, bottomMargin above the bottom edge. */
    public void updateTipsView(int code, String message, int subCode, int offset, int bottomMargin, int extra) {
        mTipsTextView.setText(message);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTipsTextView.getLayoutParams();
        layoutParams.bottomMargin = bottomMargin;
        mTipsTextView.setLayoutParams(layoutParams);
    }

    /** The capture button and main text show only while scanning. */
    public void updateUI(UIState state, int code, int extra) {
        int scanning = state == UIState.SCANNING ? View.VISIBLE : View.GONE;
        mMainTextView.setVisibility(scanning);
        mPressImageView.setVisibility(scanning);
    }
}
