package com.galviza.jalrevo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.galviza.jalrevo.account.bean.req.ChangeEmailReq;
import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.db.entity.User;
import com.jalrevo.lib.ui.form.PpFormVertical;

import org.greenrobot.eventbus.EventBus;

import app.resources12.LayoutIds;
import app.resources12.StringResources;
import app.resources12.ViewIds;
import app.theme.ColorRes2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import util.CommonUtils;

/**
 * Edits the current user's email, prefilled with the stored one. A saved address is stored on the
 * user and announced with event type 4, on which the profile page binds the user again.
 */
public class EditEmailDialogFragment extends DialogFragment {
    public User user;
    public ImageView closeImageView;
    public View completeView;
    public PpFormVertical emailForm;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = BaseApplication.getInstance().getUser();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.main_edit_email_dialog_layout, container, false);
        closeImageView = root.findViewById(ViewIds.imageViewClose);
        completeView = root.findViewById(ViewIds.textViewComplete);
        emailForm = root.findViewById(ViewIds.editEmail);
        emailForm.setEditContent(user.getEmail());
        closeImageView.setOnClickListener(v -> dismissAllowingStateLoss());
        completeView.setOnClickListener(v -> submit());
        // Must run before the dialog gets its content view, which DialogFragment sets after this
        // method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        disposables.clear();
    }

    /**
     * Checks the address (not empty, an email's form, not the stored one) and sends it.
     */
    public final void submit() {
        final String email = emailForm.getEditContent() == null ? "" : emailForm.getEditContent().trim();
        if (TextUtils.isEmpty(email)) {
            showBottomError(getString(StringResources.main_hava_not_enter_email));
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showBottomError(getString(StringResources.main_email_format_error));
            return;
        }
        if (email.equalsIgnoreCase(user.getEmail())) {
            dismissAllowingStateLoss();
            return;
        }
        showBottomError(null);
        ChangeEmailReq req = new ChangeEmailReq();
        req.email = email;
        completeView.setEnabled(false);
        CommonUtils.getAccountService().changeUserEmail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<CommonResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(CommonResult result) {
                        completeView.setEnabled(true);
                        if (!result.isSuccess()) {
                            showBottomError(result.getRespMsg());
                            return;
                        }
                        user.setEmail(email);
                        EventBus.getDefault().post(new MessageEvent(4));
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(String message) {
                        completeView.setEnabled(true);
                        showBottomError(message);
                    }
                });
    }

    /**
     * An empty text clears the error line under the field.
     */
    public final void showBottomError(String text) {
        if (TextUtils.isEmpty(text)) {
            emailForm.setBottomText(null);
        } else {
            emailForm.setBottomText(text);
            emailForm.setBottomTextColor(ContextCompat.getColor(requireContext(), ColorRes2.ppColorError));
        }
    }
}
