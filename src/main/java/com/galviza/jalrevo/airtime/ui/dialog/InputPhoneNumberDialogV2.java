/*
 * Asks the user for a phone number in a centered dialog prefilled with the signed-in user's
 * number. The input view's callback toggles the confirm button: disabled while the number is being
 * edited, enabled once input is complete. Confirm passes the entered number to the Callback34 set
 * through setCallback and does not dismiss the dialog. The close icon only dismisses it.
 */
package com.galviza.jalrevo.airtime.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1;
import com.galviza.jalrevo.custom_view.dialog.BaseDialog;
import com.galviza.jalrevo.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import com.galviza.jalrevo.custom_view.Style;

import resources.IdRes;
import app.resources2.LayoutRes;

public class InputPhoneNumberDialogV2 extends BaseDialog {
    public ModelEnterPhoneNumber1 mEnterPhoneNumberEt;
    private ImageView mCloseIv;
    private TextView mConfirmTv;

    public InputPhoneNumberDialogV2(@NonNull Context context) {
        super(context);
    }

    public InputPhoneNumberDialogV2(@NonNull Context context, int layoutId) {
        super(context, layoutId);
    }

    public InputPhoneNumberDialogV2(@NonNull Context context, int layoutId, int styleId) {
        super(context, layoutId, styleId);
    }

    @Override
    public void initViews() {
        setContentView(LayoutRes.qt_dialog_input_phone_number_v2);
        Window window = getWindow();
        // The window is centered and uses the dialog's slide animation style. Its width is the
        // screen width less 30 dp, roughly 15 dp on each side. On a 1080 px wide screen at density
        // 3 that is 1080 - 90 = 990 px. Its height wraps the content.
        window.setGravity( Gravity.CENTER );
        window.setWindowAnimations(Style.dialog_bottom_in_out);
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px( 30 );
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        mEnterPhoneNumberEt = findViewById(IdRes.cdipn_enter_phone_num);
        mCloseIv = findViewById(IdRes.cdipn_iv);
        mConfirmTv = findViewById(IdRes.cdipn_confirm);
        // The prefilled text is the account's phone number passed through AccountNoFormatter, so
        // the field starts with the formatted form rather than the raw stored value.
        mEnterPhoneNumberEt.phoneNumberInput.setText(AccountNoFormatter.formatPhoneNumber(
                BaseApplication.getInstance().getUser().getPhoneNumber()));
        mEnterPhoneNumberEt.setCallBack(new ModelEnterPhoneNumber1.CallBack() {
            @Override
            public void onNumberEditing(String num) {
                mConfirmTv.setEnabled(false);
            }

            @Override
            public void onNumberInputComplete(String num) {
                mConfirmTv.setEnabled(true);
            }
        });
        // One listener serves both the close icon and the confirm button, and it tells them apart
        // by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackHelper.trackViewOnClick(v);
                if (v.getId() == IdRes.cdipn_iv){
                    dismiss();
                }else if (v.getId() == IdRes.cdipn_confirm){
                    // Confirm leaves the dialog open, so the callback decides when to dismiss it.
                    // With no callback set, the click is only tracked.
                    if (mCallback != null){
                        String phoneNum = mEnterPhoneNumberEt.getPhoneNumInput();
                        mCallback.onConfirmClick(phoneNum);
                    }
                }
            }
        };
        mCloseIv.setOnClickListener(listener);
        mConfirmTv.setOnClickListener(listener);
    }
    /**
     * Read only when confirm is clicked, so it may be set before or after initViews.
     */
    private Callback34 mCallback;

    public void setCallback(Callback34 callback) {
        mCallback = callback;
    }

    public interface Callback34{
        void onConfirmClick(String phoneNumber);
    }
}
