/*
 * Shows a full-width dialog at the bottom of the screen with a single wheel of strings for picking
 * one item. initViews sets up the layout, the window, the wheel and its adapter, and wires the
 * confirm and close buttons. setLeftChoiceItems fills the wheel only after that has run. On
 * confirm, the selected position, the selected string and the caller-set dataType are passed to
 * OnConfirmCallback, and then the dialog closes. The dialog never changes dataType itself, so one
 * callback can use it to tell several uses of the dialog apart.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.ColorRes;
import com.galviza.jalrevo.custom_view.CustomViewIds;
import app.resources7.LayoutIds;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;
import wheelview.state.WheelTheme;
import com.galviza.jalrevo.custom_view.AnimIds;
import com.galviza.jalrevo.util.ScreenUtils;

import app.ui.loop.LoopPagerAdapter;

import java.util.List;

public class SingleWheelViewDialog extends BaseDialog {
    /**
     * Null until setConfirmCallback is called. While it is null, the confirm button only dismisses
     * the dialog.
     */
    private OnConfirmCallback mConfirmCallback;
    private WheelView<String> mLeftView;
    private TextView mTextViewConfirm;
    /**
     * Tag that is returned unchanged in onConfirm. It stays 0 when setDataType is never called.
     */
    private int dataType = 0;

    private TextView mTitleTv;
    private ImageView mCloseIv;
    private String mTitleText;
    private CharSequence mTitle;

    public SingleWheelViewDialog(Context context) {
        super(context);
    }

    public SingleWheelViewDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SingleWheelViewDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId, layoutResId);
    }

    /**
     * Sets the wheel's look: a transparent background (colour int 0), gray divider lines, and
     * purple text for both normal and selected rows. The selected row is drawn 1.2 times larger.
     */
    private WheelView.WheelViewStyle getStyle(Context context) {
        int textColorPurple = context.getResources().getColor(ColorRes.text_color_purple);
        int lineColor = context.getResources().getColor(ColorRes.text_color_gray3);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = 0;
        style.borderColor = lineColor;
        style.selectedTextColor = textColorPurple;
        style.textColor = textColorPurple;
        style.selectedTextZoom = 1.2f;
        return style;
    }

    /**
     * Reads mLeftView, so it may be called only after initViews has created the wheel.
     */
    public boolean hasData() {
        return mLeftView.getWheelCount() > 0;
    }

    @Override
    public void initViews() {
        setContentView(LayoutIds.cv_layout_single_wheelview);
        Window window = getWindow();
        // Bottom gravity, screen width and WRAP_CONTENT height together make the dialog a
        // full-width sheet whose height fits its content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(app.res.StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        mLeftView = (WheelView<String>) findViewById(CustomViewIds.leftView);
        mLeftView.setWheelAdapter(new SimpleWheelAdapter(mContext));
        mLeftView.setWheelSize(3);
        mLeftView.setSkin(WheelTheme.Holo);
        mLeftView.setStyle(getStyle(mContext));

        mTextViewConfirm =  (TextView) findViewById(CustomViewIds.textViewConfirm);
        mTitleTv = findViewById(CustomViewIds.clsw_title_tv);
        mCloseIv = findViewById(CustomViewIds.clsw_close_iv);

        // A null or empty title keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(mTitleText)){
            mTitleTv.setText(mTitleText);
        }


        mTextViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                if (mConfirmCallback != null){
                    // Position and item are read at tap time, so the callback gets the row
                    // selected at that moment. The callback runs before the dialog is dismissed.
                    mConfirmCallback.onConfirm(mLeftView.getCurrentPosition(), mLeftView.getSelectionItem(), dataType);
                }
                // Dismisses only if the dialog is still showing after the callback.
                if (isShowing()){
                    dismiss();
                }
            }
        });

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                dismiss();
            }
        });
    }

    public void setConfirmCallback(OnConfirmCallback confirmCallback) {
        mConfirmCallback = confirmCallback;
    }

    public void setDataType(int dataType) {
        this.dataType =  dataType;
    }

    /**
     * Does nothing before initViews, because mLeftView is still null until then. Here the
     * selection position is set before the data list is given to the wheel.
     */
    public void setLeftChoiceItems(List<String> leftChoiceItems, int position) {
        if (mLeftView != null){
            mLeftView.setSelection(position);
            mLeftView.setWheelData(leftChoiceItems);
        }
    }

    /**
     * Works before or after initViews. Before, initViews applies the stored text later; after, the
     * existing title view is updated at once.
     */
    public void setTitleText(String title) {
        mTitleText = title;
        if (mTitleTv != null){
            mTitleTv.setText(title);
        }
    }




    public interface OnConfirmCallback {
        void onConfirm(int index, String item, int dataType);
    }

    /**
     * Adapter that shows each wheel item as a single TextView.
     */
    public static class SimpleWheelAdapter extends LoopPagerAdapter {
        public Context context;

        public SimpleWheelAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // Reuses a recycled TextView when one is passed in. Otherwise it inflates the item
            // layout, whose root must be a TextView because of the cast.
            if (convertView instanceof TextView) {
                textView = (TextView) convertView;
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(LayoutIds.cv_layout_simple_wheel_view_item, null);
                textView = (TextView) convertView;
            }
            // items belongs to LoopPagerAdapter, and each entry is cast to String, so the list
            // must hold strings.
            textView.setText((String) items.get(position));
            return convertView;
        }
    }
}
