/*
 * Dialog with a title, a text input, an operation button and optional skip and close controls,
 * sized to the full screen width. The title, operation text and skip flag are stored by setters
 * and applied in initViews. Later changes are not pushed to the views. The close, skip and
 * operation views share one VoucherMsgClickListener, which reaches this dialog's listener and
 * input field through the static accessors.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.util.ScreenUtils;

public class VoucherMsgDialog extends BaseDialog {

    private ImageView mCloseIcon;
    private TextView mSkipTv;
    private EditText mMsgInputEt;
    private TextView mMsgOperation;
    private TextView mTextViewTitle;
    private OnVoucherMsgClickLister mListener;

    private String mTitle;
    private String mOperation;
    private boolean showSkip;

    /**
     * Created when the instance is initialized, so the same listener object serves all three
     * clickable views.
     */
    private View.OnClickListener onClickListener = new VoucherMsgClickListener(this);


    public VoucherMsgDialog(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * Static accessors that give the shared click listener access to the private listener and
     * input field.
     */
    public static OnVoucherMsgClickLister getListener(VoucherMsgDialog dialog) {
        return dialog.mListener;
    }

    public static EditText getMsgInputEt(VoucherMsgDialog dialog) {
        return dialog.mMsgInputEt;
    }

    @Override
    public void initViews() {
        mCloseIcon = findViewById(IdResources.msg_close_iv);
        mTextViewTitle = findViewById(IdResources.msg_title_tv);
        mSkipTv = findViewById(IdResources.msg_skip_tv);
        mMsgInputEt = findViewById(IdResources.msg_input_et);
        mMsgOperation = findViewById(IdResources.msg_operation);
        mCloseIcon.setOnClickListener(onClickListener);
        mSkipTv.setOnClickListener(onClickListener);
        mMsgOperation.setOnClickListener(onClickListener);

        mMsgOperation.setText(mOperation);
        mTextViewTitle.setText(mTitle);
        // The skip view is hidden unless setShowSkip(true) was called before creation.
        mSkipTv.setVisibility(showSkip ?View.VISIBLE :View.GONE);

        // Runs after setContentView, so the width set here is the full screen width in pixels,
        // with the height wrapping its content.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    public void setOnVoucherMsgClickLister(OnVoucherMsgClickLister lister) {
        this.mListener = lister;
    }

    /**
     * Callbacks for the three actions; onConfirm takes the message as a String.
     */
    public interface OnVoucherMsgClickLister {
        void onConfirm(String msg);
        void onSkip();
        void onClose();
    }

    public String getmOperation() {
        return mOperation;
    }

    public void setmOperation(String mOperation) {
        this.mOperation = mOperation;
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public boolean isShowSkip() {
        return showSkip;
    }

    public void setShowSkip(boolean showSkip) {
        this.showSkip = showSkip;
    }
}
