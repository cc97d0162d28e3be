/*
 * Builds AlertDialogs that can carry a custom title row with a close icon. When shown through this
 * builder's show(), the dialog sits at the bottom of the screen at full width and uses a slide
 * animation. show() calls create(), shows the dialog and only then adjusts its window. create()
 * adds the title row only when a title was set, either through setTitle(int) or by assigning the
 * public title field. OnConfirmCallback declares a result for a two-column pick, reporting an
 * index and a value for each column.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.AnimIds;
import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources7.LayoutIds;
import com.galviza.jalrevo.util.ScreenUtils;

public class PayDoubleWheelViewDialog extends AlertDialog {
    protected PayDoubleWheelViewDialog() {
        super(null);
    }

    public static class Builder extends AlertDialog.Builder {
        public CharSequence title;
        @Override
        public AlertDialog create() {
            AlertDialog alertDialog = super.create();
            // With no title, the plain AlertDialog is returned unchanged and has no close icon.
            if (TextUtils.isEmpty(title)){
                return alertDialog;
            }
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(LayoutIds.cv_layout_dialog_title_with_close_icon, null);
            TextView titleTv = view.findViewById(CustomViewIds.textViewText);
            titleTv.setText(title);
            view.findViewById(CustomViewIds.imageViewIcon).setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackHelper.trackViewOnClick(v);
                    // The listener checks that the dialog exists and is still showing before it
                    // calls dismiss.
                    if (alertDialog != null && alertDialog.isShowing()){
                        alertDialog.dismiss();
                    }
                }
            });
            alertDialog.setCustomTitle(view);
            return alertDialog;
        }

        /**
         * Turns the resource into a string right away and stores it in title, which create() reads
         * later. The base builder's title is not set. The CharSequence overload is not overridden
         * here, so only this overload fills title.
         */
        @Override
        public AlertDialog.Builder setTitle(@StringRes int titleId) {
            title = getContext().getString(titleId);
            return this;
        }

        @Override
        public AlertDialog show() {
            final AlertDialog dialog = create();
            dialog.show();
            Window window = dialog.getWindow();
            // The window is styled only after dialog.show(), so these gravity, animation and size
            // settings apply to the dialog once it has been shown.
            window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);//确保设置窗口样式在 show 后面
            window.setWindowAnimations(AnimIds.dialog_bottom_in_out);
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ScreenUtils.getScreenWidth();
            layoutParams.horizontalMargin = 0;
            layoutParams.verticalMargin = 0;
            layoutParams.x = 0;
            // A minimum width far larger than any screen forces the decor view to stretch to the
            // full width the window allows.
            window.getDecorView().setMinimumWidth(1000000);//通过此方法撑开弹框，以达到宽度最大化 (否则为屏幕宽度)
            window.setAttributes(layoutParams);
            return dialog;
        }

        protected Builder() {
            super(null);
        }
    }



    public interface OnConfirmCallback {
        void onConfirm(int index1,String value1,int index2,String value2);
    }
}
