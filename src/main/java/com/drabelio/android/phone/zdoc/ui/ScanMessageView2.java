/*
 * Scan-mode message overlay built on MessageView with its own layout. It adds a detail line under
 * the main tips and a footer holding the retake and confirm controls. The footer starts hidden, is
 * shown by toogleScanView(false) or the USER_CONFIRM state, and is hidden again while scanning.
 * updateUI and updateTipsView let the base class act first, then override visibility, colors and
 * text for the scan flow. The detail view is optional, so every use of it is null-checked.
 */
package com.drabelio.android.phone.zdoc.ui;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabelio.android.phone.zdoc.ZR;

public class ScanMessageView2 extends MessageView {
    /**
     * Stored for callers only; nothing in this class reads it.
     */
    private RectF frameRect;
    private Button okBtnLabel;
    private Button retakeBtnLabel;
    private TextView tipsDetailView;

    public ScanMessageView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScan();
    }

    /**
     * Depends on mBottomLayout already being set when the base constructor returns.
     */
    private void initScan() {
        // The footer starts hidden.
        this.mBottomLayout.setVisibility(View.GONE);
        this.tipsDetailView = (TextView) findViewById(ZR.id.remind_text_hint);
        TextView textView = this.tipsDetailView;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
        }
        this.retakeBtnLabel = (Button) findViewById(ZR.id.btn_X_label);
        this.okBtnLabel = (Button) findViewById(ZR.id.zdoc_submit_text);
    }

    public RectF getFrameRect() {
        return this.frameRect;
    }

    @Override // com.drabelio.android.phone.zdoc.ui.MessageView
    public int getLayoutId() {
        return ZR.layout.layout_scan_message_2;
    }

    /**
     * Stacked height of the main and detail tips, for example 48 + 36 = 84 px. It returns 0 if
     * either view is missing, and measured heights stay 0 until a layout pass has run.
     */
    public int getTipsHeight() {
        TextView textView = this.mTipsTextView;
        if (textView == null || this.tipsDetailView == null) {
            return 0;
        }
        return textView.getMeasuredHeight() + this.tipsDetailView.getMeasuredHeight();
    }

    public void setFrameRect(RectF frameRect) {
        this.frameRect = frameRect;
    }

    public void toogleScanView(boolean scanning) {
        if (scanning) {
            this.mBottomLayout.setVisibility(View.GONE);
        } else {
            this.mBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override // com.drabelio.android.phone.zdoc.ui.MessageView
    public void updateFooterLayout(int x, int y, int width, int height) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mBottomLayout.getLayoutParams();
        layoutParams.height = height;
        this.mBottomLayout.setLayoutParams(layoutParams);
    }

    public void updateTipText(String text) {
        // Null or empty text leaves the current tip unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        this.mTipsTextView.setText(text);
    }

    @Override // com.drabelio.android.phone.zdoc.ui.MessageView
    public void updateTipsView(int code, String message, int subCode, int offset, int bottomMargin, int extra) {
        // Base handling runs first, so its main text is then replaced by the scan-specific
        // message.
        super.updateTipsView(code, message, subCode, offset, bottomMargin, extra);
        // The detail line's bottom margin is offset by the main tips height: a bottomMargin of 200
        // with main tips measured at 48 gives the detail view 152.
        if (this.tipsDetailView != null) {
            ((RelativeLayout.LayoutParams) this.tipsDetailView.getLayoutParams()).bottomMargin = bottomMargin - this.mTipsTextView.getMeasuredHeight();
        }
        this.mTipsTextView.setText(UIFacade.getScanMainMessage(getContext(), code, message, subCode));
    }

    @Override // com.drabelio.android.phone.zdoc.ui.MessageView
    public void updateUI(UIState state, int code, int extra) {
        super.updateUI(state, code, extra);
        // States without a case here get only the base class handling.
        switch (state) {
            // Scanning hides the footer and confirm text, shows the tips, capture hint and scan
            // detail text, and colors them with the frame tips color.
            case SCANNING:
                this.mBottomLayout.setVisibility(View.GONE);
                this.mConfirmTextView.setVisibility(View.GONE);
                this.mTipsTextView.setVisibility(View.VISIBLE);
                this.mCaptureTips.setVisibility(View.VISIBLE);
                if (this.tipsDetailView != null) {
                    this.tipsDetailView.setVisibility(View.VISIBLE);
                }
                this.mTipsTextView.setTextColor(com.drabelio.android.phone.zdoc.R2.color.zdoc_frame_tips_color());
                if (this.tipsDetailView != null) {
                    this.tipsDetailView.setTextColor(com.drabelio.android.phone.zdoc.R2.color.zdoc_frame_tips_color());
                    this.tipsDetailView.setText(com.drabelio.android.phone.zdoc.R2.string.zdoc_scan_tips_detail());
                    break;
                }
                break;
            // Uploading only makes sure both tip lines stay visible; colors and text from the
            // previous state carry over.
            case UPLOADING:
                if (this.tipsDetailView != null) {
                    this.tipsDetailView.setVisibility(View.VISIBLE);
                }
                this.mTipsTextView.setVisibility(View.VISIBLE);
                break;
            case UPLOAD_END_SUCCESS:
                this.mTipsTextView.setVisibility(View.VISIBLE);
                break;
            // Confirmation shows the footer with the retake and confirm controls and hides the
            // main text, press image and capture hint. It also switches the tips to the scan
            // module's colors and the confirm detail text.
            case USER_CONFIRM:
                this.mBottomLayout.setVisibility(View.VISIBLE);
                this.mMainTextView.setVisibility(View.GONE);
                this.mPressImageView.setVisibility(View.GONE);
                this.mRetakePhoto.setVisibility(View.VISIBLE);
                this.mConfirmPhoto.setVisibility(View.VISIBLE);
                this.mConfirmTextView.setVisibility(View.GONE);
                this.mTipsTextView.setVisibility(View.VISIBLE);
                this.mCaptureTips.setVisibility(View.GONE);
                this.mTipsTextView.setTextColor(com.drabelio.android.phone.zdoc.scan.R2.color.zdoc_scan_frame_tips_color());
                if (this.tipsDetailView != null) {
                    this.tipsDetailView.setTextColor(com.drabelio.android.phone.zdoc.scan.R2.color.zdoc_scan_frame_tips_color());
                    this.tipsDetailView.setText(com.drabelio.android.phone.zdoc.scan.R2.string.zdoc_scan_confirm_detail());
                    break;
                }
                break;
        }
    }
}
