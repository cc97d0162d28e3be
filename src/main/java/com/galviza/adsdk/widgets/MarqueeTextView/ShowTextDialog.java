/*
 * Dialog that shows a text message with a single confirm button that dismisses it; MarqueeView
 * opens it for jump type "04". onCreate builds the untitled layout, binds the text and sizes the
 * window. Both static helpers route the confirm click to dismiss.
 */
package com.galviza.adsdk.widgets.MarqueeTextView;

import account.callbacks.SwitchClickListener;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galviza.adsdk.R;
import com.galviza.adsdk.utils.AppUtils;

public class ShowTextDialog extends Dialog {
    private CharSequence mMessage;

    public ShowTextDialog(@NonNull Context context, CharSequence mMessage) {
        super(context);
        this.mMessage = mMessage;
    }

    public static void handleConfirmClick(ShowTextDialog dialog, View view) {
        dialog.onConfirmClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if(window != null){
            // Window features must be requested before setContentView, so this comes first; the
            // transparent background leaves only the inflated layout visible.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.lib_ad_show_text_layout, null);
        setContentView(layout);
        layout.findViewById(R.id.tvConfirm).setOnClickListener(new SwitchClickListener(this, 23));

        TextView tvMessage = layout.findViewById(R.id.tvMessage);
        tvMessage.setText(mMessage);
        if(window != null){
            WindowManager.LayoutParams lp = window.getAttributes();
            // The window is 80% of the screen width, for example 864 px on a 1080 px screen, and
            // its height wraps the message.
            lp.width = (int) (AppUtils.getScreenWidth() * 0.8f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Dismisses the dialog; reached from both handleConfirmClick and onViewClick.
     */
    private void onConfirmClick(View view) {
        dismiss();
    }

    /** The confirm button's click (SwitchClickListener 23). */
    public static void onViewClick(ShowTextDialog dialog, View v) {
        dialog.onConfirmClick(v);
    }
}
