/*
 * Collects a numeric share PIN in a non-cancelable bottom dialog and passes it to a Listener for
 * checking. initViews binds the views and fills the title with a fixed operator name. It also adds
 * a TextWatcher so that the confirm button is enabled at four or more characters and disabled
 * below that. The caller drives the loading state: startLoading puts the confirm button into
 * loading, and stopLoading ends it and runs the length check again, because that check is skipped
 * while loading. The eye icon switches the PIN between masked and plain text. The already-set link
 * opens a DetainDialog whose action goes to Listener.setPin.
 */
package com.galviza.jalrevo.airtime.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.airtime.ui.view.PCDButton;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.custom_view.ColorRes;
import app.resources.DrawableRes2;
import com.blankj.utilcode.util.KeyboardUtils;
import com.galviza.jalrevo.util.ScreenUtils;
import com.galviza.jalrevo.util.Utils;

import com.galviza.jalrevo.custom_view.Style;

import resources.IdRes;
import app.resources2.LayoutRes;
import app.resources4.StringRes2;

public class PinInputDialog extends BaseDialog {

    /**
     * This is the context given to the constructor. showKeyboard casts it to Activity, so it must
     * be an Activity whenever that method is used.
     */
    private Context mContext;
    private PCDButton mConfirmBtn;
    private ImageView mCloseBtn, mEyeImg;
    private TextView mHasSetSharePinBtn;
    private TextView mTipsTx;
    private TextView mTitleTx;
    private AppCompatEditText mPinEdit;
    private Listener mListener;
    /**
     * Flipped by handleEye. True means the plain-text transformation is applied; false means the
     * password transformation is applied.
     */
    private boolean isShowPassword;

    public PinInputDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public PinInputDialog(Context context, int layoutId) {
        super(context, layoutId);
        this.mContext = context;
    }

    public PinInputDialog(Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
        this.mContext = context;
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_airtime_pin_input_dialog_layout);
        setCancelable(false);
        renderWindow();

        mCloseBtn = findViewById(IdRes.airtime_close);
        mTitleTx = findViewById(IdRes.airtime_title);
        mTipsTx = findViewById(IdRes.airtime_tips);
        mConfirmBtn = findViewById(IdRes.airtime_confirm);
        mPinEdit = findViewById(IdRes.airtime_pin_edit);
        mEyeImg = findViewById(IdRes.airtime_eye);
        mHasSetSharePinBtn = findViewById(IdRes.airtime_has_set_share_pin);

        mCloseBtn.setOnClickListener(v -> {
            dismiss();
            dismiss();
        });

        // The operator name is passed as a format argument into the title string resource.
        mTitleTx.setText(mContext.getString(StringRes2.qt_airtime_input_share_pin, "MTN"));
        // setRawInputType changes only the content type, which brings up a numeric keyboard while
        // leaving the transformation method that handleEye controls untouched.
        mPinEdit.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mPinEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit checks again whether confirm can be pressed.
                observeConfirmBtn();
            }
        });

        mEyeImg.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            handleEye();
        });

        mHasSetSharePinBtn.setOnClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            // A new DetainDialog is created on each tap. Its leave button is forwarded to setPin and
            // does not dismiss this dialog.
            DetainDialog dialog = new DetainDialog(mContext);
            dialog.show();

            dialog.setListener(() -> {
                if(null != mListener){
                    mListener.setPin();
                }
            });
        });

        mConfirmBtn.setOnPCDClickListener(v -> {
            AutoTrackHelper.trackViewOnClick(v);
            if(null != mListener){
                // The current text is sent exactly as it is; no length check happens at this
                // point.
                mListener.check(mPinEdit.getText().toString());
            }
        });

        renderTips();
    }

    private void handleEye() {
        // The selection is saved here and restored below, because swapping the transformation
        // method would otherwise move the caret.
        int selectionStart = mPinEdit.getSelectionStart();
        int selectionEnd = mPinEdit.getSelectionEnd();
        // The assignment flips the flag, and its new value picks the branch: true shows the digits
        // in plain text, false masks them.
        if (isShowPassword = !isShowPassword) {
            mPinEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mPinEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        mPinEdit.setSelection(selectionStart, selectionEnd);
        // The icon follows the flag, showing an open eye while the PIN is visible.
        mEyeImg.setImageResource(isShowPassword ? DrawableRes2.cv_icon_eye_opened : DrawableRes2.cv_icon_eye_closed);
    }

    private void observeConfirmBtn() {
        // While the button is loading, its state belongs to the loading cycle; stopLoading calls
        // this method again once loading ends.
        if (mConfirmBtn.isLoading()) return;

        String pin = mPinEdit.getText().toString();

        // For example, "123" disables the button, while "1234" or anything longer enables it;
        // there is no upper limit here.
        if (pin.length() >= 4) {
            mConfirmBtn.enable();
        } else {
            mConfirmBtn.disable();
        }
    }

    private void renderTips() {
        String tip = mContext.getString(StringRes2.qt_airtime_str_input_share_tips);
        SpannableString tipSpannable = new SpannableString(tip);
        // Colors the first occurrence of the literal word once with the primary color. The span
        // runs from that index to the index plus four.
        int onceStartIndex = tip.indexOf("once");
        String once = "once";
        tipSpannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, ColorRes.base_colorPrimary)), onceStartIndex, onceStartIndex + once.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTipsTx.setText(tipSpannable);
    }

    /**
     * Uses the same bottom placement, slide animation and full-width, content-height window as the
     * other dialogs in this package.
     */
    private void renderWindow() {
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(Style.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * The confirm button stays in loading until stopLoading is called, and typing does not change
     * its enabled state during that time.
     */
    public void startLoading() {
        mConfirmBtn.loading();
    }

    public void stopLoading() {
        // After loading ends, the enabled state is recomputed from the current PIN length.
        mConfirmBtn.loaded();
        observeConfirmBtn();
    }

    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != inputMethodManager) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            inputMethodManager.hideSoftInputFromWindow(mPinEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard() {
        // Focus is requested first, and the show request is posted so that it runs after the focus
        // change has been processed.
        mPinEdit.requestFocus();
        mPinEdit.post(() -> {
            InputMethodManager inputMethodManager = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != inputMethodManager) {
                inputMethodManager.showSoftInput(mPinEdit, 0);
            }
        });
        // retry later in case the keyboard did not come up
        mPinEdit.postDelayed(() -> {
            // This check casts mContext to Activity after 500 ms, so the dialog must be built with
            // an Activity context.
            if (false == KeyboardUtils.isSoftInputVisible(((Activity) mContext))) {
                InputMethodManager inputMethodManager = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null != inputMethodManager) {
                    inputMethodManager.showSoftInput(mPinEdit, 0);
                }
            }
        }, 500L);
    }

    /**
     * check receives the typed PIN when confirm is pressed; setPin is called from the DetainDialog
     * action.
     */
    public interface Listener {
        void check(String pin);
        void setPin();
    }
}
