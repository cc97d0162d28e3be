/*
 * Runs fingerprint authentication through FingerPrintHelper while the screen is in the foreground
 * and reacts to its callbacks. onResume starts listening if a fingerprint is available. Otherwise
 * it shows an attention dialog whose buttons and cancel go to listener objects tagged with numeric
 * codes. onPause stops listening and clears the handler, so no delayed task fires after the screen
 * leaves the foreground. An error or failed match swaps the message view for the error view and
 * posts a task three seconds later. Success records a tracking event and shows a success dialog
 * built to dismiss itself.
 */
package com.galviza.jalrevo.account.ui.activity;

import app.account.res.LayoutIds;
import app.account.res.ResourceIds;
import app.account.res.StringIds;
import app.util.StatisticsUtil;

import app.dialog3.Builder;
import app.dialog3.MessageDialog;
import app.task.TaskRunnable;
import app.theme.ColorRes2;

import account.callbacks.DialogCancelListener;
import account.callbacks.DialogDismissListener;
import account.callbacks.SetTouchIdClickListener;
import account.callbacks.SwitchClickListener;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder;
import com.galviza.jalrevo.security.utils.FingerPrintHelper;

import javax.crypto.Cipher;

@Route(path = "/account/set_touch_id")
public class SetTouchIdActivity extends BaseActivity implements FingerPrintHelper.AuthenticationCallback {

    public static final int defaultCode = 0;

    /**
     * Filled from the IS_FORCE_SETTING_MODE extra. When true, initData hides the skip option and
     * shows the use-pattern option in its place.
     */
    @Autowired(name = "IS_FORCE_SETTING_MODE")
    public Boolean forceSettingMode;

    public TextView skipView;
    public TextView messageView;
    public TextView errorView;
    public TextView usePatternView;

    public FingerPrintHelper fingerPrintHelper;
    /**
     * Created with the looper of the thread that builds the activity. onPause clears every
     * callback on it, so the delayed tasks posted by the authentication callbacks cannot run once
     * the screen is paused.
     */
    public final Handler handler = new Handler();

    @Override
    public final int getLayoutId() {
        return LayoutIds.ac_activity_set_touch_id;
    }

    @Override
    public final void setupView() {
        // getSupportActionBar returns null for themes without an action bar, so the bar is hidden
        // only when one exists.
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        skipView = findViewById(ResourceIds.textViewSkip);
        messageView = findViewById(ResourceIds.textViewMessage);
        errorView = findViewById(ResourceIds.textViewError);
        usePatternView = findViewById(ResourceIds.acsti_use_pattern_tv);

        skipView.setOnClickListener(new SwitchClickListener(this, 0));
    }

    @Override
    public final void initData() {
        fingerPrintHelper = new FingerPrintHelper(BaseApplication.getContext());
        // Re-reads the extra with a default of false, so a missing extra turns forced mode off
        // whatever injection left in the field.
        forceSettingMode = getIntent().getBooleanExtra("IS_FORCE_SETTING_MODE", false);
        // In forced mode the user cannot skip, and the pattern link takes the skip view's place.
        // usePatternClickListener is a field initialiser, so it already exists when it is attached
        // here.
        if (forceSettingMode) {
            usePatternView.setVisibility(View.VISIBLE);
            skipView.setVisibility(View.GONE);
            usePatternView.setOnClickListener(usePatternClickListener);
        }
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void onPause() {
        super.onPause();
        // fingerPrintHelper is only created in initData, so the null check covers a pause before
        // it was set.
        if (fingerPrintHelper != null) {
            fingerPrintHelper.stopListening();
        }
        // Passing null removes every callback and message, including the three-second tasks posted
        // after an authentication error or failure.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Listening starts again on every return to the foreground, pairing with the stop in
        // onPause.
        if (fingerPrintHelper.isFingerprintAvailable()) {
            fingerPrintHelper.startListening(this);
        } else {
            // The dialog wires a positive button (code 1), a neutral listener (code 0) and a
            // cancel listener, so each way out of it reaches this activity's listener objects.
            Builder builder = new Builder(this);
            builder.setTitle(app.resources9.ResourceIds.core_title_attention);
            builder.setMessage(StringIds.ac_msg_enroll_finger_print);
            builder.setPositiveButton(app.resources9.ResourceIds.core_confirm, new SetTouchIdClickListener(this, 1));
            builder.neutralListener = new SetTouchIdClickListener(this, 0);
            MessageDialog dialog = builder.create();
            dialog.setOnCancelListener(new DialogCancelListener(this));
            dialog.show();
        }
    }

    @Override
    public final void onAuthenticationError() {
        errorView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        // The task runs after 3000 ms unless onPause clears the handler first.
        handler.postDelayed(new TaskRunnable(this, 26), 3000);
        if (fingerPrintHelper != null) {
            // Listening is stopped and restarted so authentication can be tried again after an
            // error. On the one excluded model and brand pair it stays stopped.
            fingerPrintHelper.stopListening();
            // Listening is not restarted on HONOR TNY-AL00
            if (!("TNY-AL00".equals(Build.MODEL) && "HONOR".equals(Build.BRAND))) {
                fingerPrintHelper.startListening(this);
            }
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        errorView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        // Unlike onAuthenticationError, a failed match leaves listening running, so another finger
        // can be tried right away.
        handler.postDelayed(new TaskRunnable(this, 26), 3000);
    }

    @Override
    public final void onAuthenticationSucceeded(Cipher cipher) {
        StatisticsUtil.getInstance().trackView("Enable_Touch_ID_Result_Success");
        SuccessFailBuilder builder = new SuccessFailBuilder(this);
        builder.applySuccess();
        builder.setMessageRes(StringIds.ac_msg_enable_touch_id_ok);
        // The dismiss listener tagged 2 decides what happens after the success dialog, which is
        // built with buildAutoDismiss(true).
        builder.dismissListener = new DialogDismissListener(this, 2);
        builder.buildAutoDismiss(true);
    }

    /**
     * Created with the other fields when the activity is constructed, before initData attaches it
     * to the use-pattern view.
     */
    public final SetTouchIdClickListener usePatternClickListener = new SetTouchIdClickListener(this, 2);


}
