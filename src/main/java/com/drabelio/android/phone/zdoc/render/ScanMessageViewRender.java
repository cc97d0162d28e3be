/*
 * Applies themed drawables, colors and strings to the scan message view held by BaseRender.
 * renderBg and renderColor look up their views without null checks, so the layout has to contain
 * btn_X, btn_ok, remind_text and tv_main_message. renderLabel skips any of its five views that the
 * layout lacks.
 */
package com.drabelio.android.phone.zdoc.render;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabelio.android.phone.zdoc.ZR;
import com.drabelio.android.phone.zdoc.utils.HotReloadLiteDrawable;

public class ScanMessageViewRender extends BaseRender {
    public ScanMessageViewRender(View view) {
        super(view);
    }

    @Override // com.drabelio.android.phone.zdoc.render.BaseRender
    public void renderBg() {
        // Each call builds new background drawables from the view's own context.
        this.view.findViewById(ZR.id.btn_X).setBackground(HotReloadLiteDrawable.zdoc_scan_x_bg(this.view.getContext()));
        this.view.findViewById(ZR.id.btn_ok).setBackground(HotReloadLiteDrawable.zdoc_scan_confirm_bg(this.view.getContext()));
    }

    @Override // com.drabelio.android.phone.zdoc.render.BaseRender
    public void renderColor() {
        ((TextView) this.view.findViewById(ZR.id.remind_text)).setTextColor(com.drabelio.android.phone.zdoc.R2.color.zdoc_frame_tips_color());
        ((TextView) this.view.findViewById(ZR.id.tv_main_message)).setTextColor(com.drabelio.android.phone.zdoc.R2.color.zdoc_message_tips_color());
    }

    @Override // com.drabelio.android.phone.zdoc.render.BaseRender
    public void renderLabel() {
        // The capture and confirm labels share the message tips color with tv_main_message.
        TextView textView = (TextView) this.view.findViewById(ZR.id.zdoc_capture);
        if (textView != null) {
            textView.setText(com.drabelio.android.phone.zdoc.R2.string.zdoc_capture());
            textView.setTextColor(com.drabelio.android.phone.zdoc.R2.color.zdoc_message_tips_color());
        }
        TextView textView2 = (TextView) this.view.findViewById(ZR.id.tv_confirm_msg);
        if (textView2 != null) {
            textView2.setText(com.drabelio.android.phone.zdoc.R2.string.zdoc_confirm());
            textView2.setTextColor(com.drabelio.android.phone.zdoc.R2.color.zdoc_message_tips_color());
        }
        Button button = (Button) this.view.findViewById(ZR.id.zdoc_submit_text);
        // btn_X_label gets the retry string, pairing it with the btn_X background set in renderBg.
        Button button2 = (Button) this.view.findViewById(ZR.id.btn_X_label);
        // Submit and retake take their text from the shared zdoc strings but their colors from the
        // scan module's resources.
        if (button != null) {
            button.setText(com.drabelio.android.phone.zdoc.R2.string.zdoc_submit());
            button.setTextColor(com.drabelio.android.phone.zdoc.scan.R2.color.zdoc_scan_submit_text_color());
        }
        if (button2 != null) {
            button2.setText(com.drabelio.android.phone.zdoc.R2.string.zdoc_retry());
            button2.setTextColor(com.drabelio.android.phone.zdoc.scan.R2.color.zdoc_scan_retake_text_color());
        }
        TextView textView3 = (TextView) this.view.findViewById(ZR.id.tv_branding);
        if (textView3 != null) {
            // The branding text uses the toolkit's brand color rather than a zdoc color.
            textView3.setText(com.drabelio.android.phone.zdoc.R2.string.drabelio_brand());
            textView3.setTextColor(drabelio.ap.com.toolkit.R2.color.brand_text_color());
        }
    }
}
