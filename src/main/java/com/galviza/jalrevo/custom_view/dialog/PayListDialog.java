package com.galviza.jalrevo.custom_view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.util.ScreenUtils;

import app.theme.ColorRes2;

/**
 * 底部列表弹窗：标题加一列选项(可带图标)；单选模式下当前项以主题色显示。点击选项回调 DialogInterface.OnClickListener。
 */
public class PayListDialog extends Dialog {
    private CharSequence mTitle;
    private CharSequence[] mItems;
    private int[] mIcons;
    private int mCheckedItem = -1;
    private DialogInterface.OnClickListener mListener;

    public PayListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void build() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        float radius = ScreenUtils.dip2px(16);
        background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        root.setBackground(background);

        if (!TextUtils.isEmpty(mTitle)) {
            TextView titleTv = new TextView(context);
            titleTv.setText(mTitle);
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleTv.setTypeface(Typeface.DEFAULT_BOLD);
            titleTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary));
            titleTv.setGravity(Gravity.CENTER);
            int padding = ScreenUtils.dip2px(16);
            titleTv.setPadding(padding, padding, padding, padding);
            root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ScrollView scrollView = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        int count = mItems == null ? 0 : mItems.length;
        for (int i = 0; i < count; i++) {
            list.addView(createRow(context, i), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dip2px(52)));
        }
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // At most 60% of the screen; longer lists scroll.
            if (count * ScreenUtils.dip2px(52) > ScreenUtils.getScreenHeight() * 0.6f) {
                attributes.height = (int) (ScreenUtils.getScreenHeight() * 0.6f);
            }
            window.setAttributes(attributes);
        }
    }

    private View createRow(Context context, int index) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dip2px(16);
        row.setPadding(padding, 0, padding, 0);
        if (mIcons != null && index < mIcons.length && mIcons[index] != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(mIcons[index]);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(24), ScreenUtils.dip2px(24));
            iconParams.setMarginEnd(ScreenUtils.dip2px(12));
            row.addView(icon, iconParams);
        }
        TextView textView = new TextView(context);
        textView.setText(mItems[index]);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        boolean checked = index == mCheckedItem;
        textView.setTextColor(ContextCompat.getColor(context, checked ? ColorRes2.ppColorPrimary : ColorRes2.ppColorTextPrimary));
        textView.setTypeface(checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        row.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(PayListDialog.this, index);
            } else {
                dismiss();
            }
        });
        return row;
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private CharSequence title;
        private CharSequence[] items;
        private int[] icons;
        private int checkedItem = -1;
        private DialogInterface.OnClickListener listener;

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public void setTitle(int titleRes) {
            this.title = context.getString(titleRes);
        }

        public void setTitleRes(int titleRes) {
            setTitle(titleRes);
        }

        public Builder setItems(CharSequence[] items, int[] icons, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.icons = icons;
            this.checkedItem = -1;
            this.listener = listener;
            return this;
        }

        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.icons = null;
            this.checkedItem = checkedItem;
            this.listener = listener;
            return this;
        }

        public PayListDialog create() {
            PayListDialog dialog = new PayListDialog(context, themeResId);
            dialog.mTitle = title;
            dialog.mItems = items;
            dialog.mIcons = icons;
            dialog.mCheckedItem = checkedItem;
            dialog.mListener = listener;
            dialog.build();
            return dialog;
        }

        public PayListDialog show() {
            PayListDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
