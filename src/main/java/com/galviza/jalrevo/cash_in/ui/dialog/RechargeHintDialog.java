/*
 * Shows a hint dialog with an optional title, message, formatted amount, close icon and up to two
 * buttons. Callers supply text, amount and listeners through setters, which only store fields.
 * initViews later reads those fields once to fill each view and to show or hide it. Each button
 * and the close icon records a tracked click, runs its optional listener and then dismisses. show
 * attaches the title and message as tracking properties. It shows only when the context is not an
 * activity or that activity is still alive.
 */
package com.galviza.jalrevo.cash_in.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.util.AmountFormatUtils;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

import java.util.HashMap;

import app.resources12.ViewIds;

public class RechargeHintDialog extends BaseDialog {
    private final static String TAG = RechargeHintDialog.class.getSimpleName();
    private int mIconId = -1;
    private String mTitle;
    private CharSequence mMessage;
    private String mPositiveButton;
    private String mNegativeButton;
    private View.OnClickListener mPositiveButtonListener;
    private View.OnClickListener mNegativeButtonListener;

    private TextView mTextViewTitle;
    private TextView mTextViewMessage;
    private TextView mTextViewOk;
    private TextView mTextViewCancel;

    private View mBtnContainer;
    private int mMessageGravity;
    private ImageView mCloseImg;
    private boolean hideCloseImg;
    private View.OnClickListener mCloseListener;
    /**
     * Passed unchanged to AmountFormatUtils.formatAmount; it stays 0 if setAmount is never called,
     * so a zero amount is still displayed.
     */
    private long mAmount;

    private TextView mAmountTv;

    public void setAmount(long amount) {
        mAmount = amount;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        mCloseListener = closeListener;
    }

    public void setHideCloseImg(boolean hideCloseImg) {
        this.hideCloseImg = hideCloseImg;
    }

    public void setIcon(int iconId) {
        mIconId = iconId;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    public void setMessageGravity(int messageGravity) {
        mMessageGravity = messageGravity;
    }

    /**
     * Replaces the context that show checks, so an activity that is no longer alive set here keeps
     * the dialog from appearing.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    public void setPositiveButton(String positiveButton) {
        mPositiveButton = positiveButton;
    }

    public void setNegativeButton(String negativeButton) {
        mNegativeButton = negativeButton;
    }

    public void setPositiveButtonListener(View.OnClickListener positiveButtonListener) {
        mPositiveButtonListener = positiveButtonListener;
    }

    public void setNegativeButtonListener(View.OnClickListener negativeButtonListener) {
        mNegativeButtonListener = negativeButtonListener;
    }

    public RechargeHintDialog(Context context, int layoutResId) {
        super(context, layoutResId);
    }



    /**
     * Ties the close icon to cancelability: passing false hides it. setHideCloseImg writes the
     * same field, so whichever of the two is called last decides.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        hideCloseImg = !flag;
    }

    private void setBtnContainerPadding(int padding) {
        mBtnContainer.setPadding(padding, 0, padding, 0);
    }

    /**
     * Reads the fields stored by the setters once, so a setter called after this has run changes
     * no view.
     */
    @Override
    public void initViews() {
        mTextViewTitle = findViewById(ViewIds.textViewTitle);
        mTextViewMessage = findViewById(ViewIds.textViewMessage);
        mTextViewOk = findViewById(ViewIds.textViewOk);
        mTextViewCancel = findViewById(ViewIds.textViewCancel);
        mBtnContainer = findViewById(ViewIds.clad_btn_container);
        mCloseImg = findViewById(ViewIds.imageViewClose);
        mAmountTv = findViewById(ViewIds.textViewTitleAmount);

        // The caller's close listener runs first and dismiss always follows, even when no listener
        // was set.
        mCloseImg.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            if (mCloseListener != null) {
                mCloseListener.onClick(v);
            }
            dismiss();
        });

        mTextViewMessage.setText(mMessage);
        // 0 means unset and falls back to CENTER_HORIZONTAL; a value such as Gravity.START passed
        // to setMessageGravity is kept as given.
        if (mMessageGravity == 0) {
            mMessageGravity = Gravity.CENTER_HORIZONTAL;
        }
        mTextViewMessage.setGravity(mMessageGravity);

        mTextViewTitle.setText(mTitle);
        // A null or empty title removes the title row; the message row is shown either way.
        if (TextUtils.isEmpty(mTitle)) {
            mTextViewTitle.setVisibility(View.GONE);
        }
        // INVISIBLE keeps the icon's space in the layout, unlike the GONE used for the title and
        // the buttons.
        mCloseImg.setVisibility(hideCloseImg ? View.INVISIBLE : View.VISIBLE);
        mAmountTv.setText(AmountFormatUtils.formatAmount(mAmount));

        // A null or empty label hides the button, and no click listener is attached to it.
        if (TextUtils.isEmpty(mPositiveButton)) {
            mTextViewOk.setVisibility(View.GONE);
        } else {
            mTextViewOk.setVisibility(View.VISIBLE);
            mTextViewOk.setText(mPositiveButton);
            mTextViewOk.setOnClickListener(v -> {
                AutoTrackHelper.trackViewOnClick(v);
                if (mPositiveButtonListener != null) {
                    mPositiveButtonListener.onClick(v);
                }
                dismiss();
            });
        }
        if (TextUtils.isEmpty(mNegativeButton)) {
            mTextViewCancel.setVisibility(View.GONE);
        } else {
            mTextViewCancel.setVisibility(View.VISIBLE);
            mTextViewCancel.setText(mNegativeButton);
            mTextViewCancel.setOnClickListener(v -> {
                AutoTrackHelper.trackViewOnClick(v);
                if (mNegativeButtonListener != null) {
                    mNegativeButtonListener.onClick(v);
                }
                dismiss();
            });
        }
        // With neither label set, the whole button row is removed, leaving the close icon as the
        // only way out unless it is hidden too.
        if (TextUtils.isEmpty(mPositiveButton) && TextUtils.isEmpty(mNegativeButton)) {
            mBtnContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Skip showing when the host activity is no longer usable
        if (!(mContext instanceof Activity) || AccountNoFormatter.isActivityAlive((Activity) mContext)) {
            // The tracking map carries the raw title and message as given, so either may be null.
            HashMap<String, Object> map = new HashMap<>();
            map.put("element_title", mTitle);
            map.put("element_message", mMessage);
            addTrackProperty(map);
            super.show();
        }
    }
}
