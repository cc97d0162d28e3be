/*
 * Shows a dialog for editing the current user's tag. It prefills the input from the User with
 * every "@" removed, and enables the complete button only while the typed text passes a
 * length-and-letter rule. The user is read from BaseApplication in onCreate and used once in
 * onCreateView, where the views are bound and the listeners attached. Close and complete clicks
 * are delegated to CloseClickListener and CompleteClickListener, both built with this fragment.
 * The tracking overrides only report lifecycle events to AutoTrackHelper, and the disposable
 * container lives from onCreate until onDetach.
 */
package com.galviza.jalrevo.ui.dialog;

import clickactions.CloseClickListener;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.custom_view.ColorIds;

import app.theme.ColorRes2;

import mainres.MainIds;
import mainres.LayoutRes2;

import io.reactivex.disposables.CompositeDisposable;

import completeactions.CompleteClickListener;

/**
 * 修改PP tag DialogFragment
 */
public class EditPPTagDialogFragment extends DialogFragment{


    //region 变量
    public TextView errorText;

    public View inputUnderline;

    public View completeButton;

    /**
     * Snapshot of the application's user taken in onCreate. It may be null, which onCreateView
     * checks before prefilling the input.
     */
    public User user;

    //此处添加RxJava的订阅对象管理器
    public CompositeDisposable disposables;

    public AppCompatEditText tagInput;
    //endregion

    //region lifecycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.user = BaseApplication.getInstance().getUser();
        //绑定RxJava
        disposables = new CompositeDisposable();
    }

    @SuppressLint("RestrictedApi")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRootView = inflater.inflate(LayoutRes2.main_edit_pp_tag_dialog_layout, container, false);
        ImageView closeImg = mRootView.findViewById(MainIds.imageViewClose);
        tagInput = mRootView.findViewById(MainIds.inputPPTag);
        inputUnderline = mRootView.findViewById(MainIds.atua_amount_et_container_line);
        // The tint is applied inside a catch-all: if resolving or applying the color list throws,
        // the exception is dropped and the underline keeps whatever tint it already had.
        try {
            inputUnderline.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), ColorIds.cv_edit_underline_color));
        } catch (Exception ignored) {
        }
        completeButton = mRootView.findViewById(MainIds.textViewComplete);
        errorText = mRootView.findViewById(MainIds.tvInputError);
        // The text watcher is attached only after this setText, so the prefilled tag does not go
        // through the rule below. Any non-empty stored tag turns the button on; for example, a
        // stored "@ab" shows "ab" with the button enabled.
        if(user!=null&&!TextUtils.isEmpty(user.getJalreVoTag())){
            tagInput.setText(user.getJalreVoTag().replace("@",""));
            completeButton.setEnabled(true);
        }else{
            completeButton.setEnabled(false);
        }
        tagInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 至少4位且含有大写或小写字母 才能点击完成
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rule: the text must have more than 3 characters and at least one upper- or
                // lower-case letter anywhere in it. "1234" disables the button (no letter), "abc"
                // disables it (only 3 characters), and "ab12" or "12Ab" enable it.
                // Character.isUpperCase and isLowerCase accept letters from any script, not only
                // ASCII.
                boolean enabled = false;
                if (s.length() > 3) {
                    String content = s.toString();
                    boolean hasUpper = false;
                    boolean hasLower = false;
                    for (int index = 0; index < content.length(); index++) {
                        if (Character.isUpperCase(content.charAt(index))) {
                            hasUpper = true;
                        }
                        if (Character.isLowerCase(content.charAt(index))) {
                            hasLower = true;
                        }
                    }
                    enabled = hasUpper || hasLower;
                }
                completeButton.setEnabled(enabled);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        closeImg.setOnClickListener(new CloseClickListener(this, 12));
        // The underline color follows focus, replacing the background set earlier: the primary
        // text color while the input is focused, the normal text color otherwise.
        tagInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    inputUnderline.setBackgroundColor(ContextCompat.getColor(requireContext(),ColorRes2.ppColorTextPrimary));
                }else{
                    inputUnderline.setBackgroundColor(ContextCompat.getColor(requireContext(),ColorRes2.ppColorTextNormal));
                }
            }
        });
        completeButton.setOnClickListener(new CompleteClickListener(this, 13));

        // Gives the dialog window a fully transparent background, so only the inflated layout's
        // own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return mRootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The container is disposed and nulled only once; the null check keeps a second onDetach
        // from touching it. Any code that uses disposables after detach must expect null.
        if (null != disposables) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * This override and the tracking overrides after it each call super first and then report the
     * same event to AutoTrackHelper. Keeping super first leaves the framework's own handling in
     * place before the report.
     */
    @Override
    @AutoDataInstrumented
    public void onDestroy() {
        super.onDestroy();
        AutoTrackHelper.trackFragmentDestroy(this);
    }

    @Override
    @AutoDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @AutoDataInstrumented
    public void onResume() {
        super.onResume();
        AutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @AutoDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @AutoDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    //endregion

    public static final int defaultValue;
    static {
        defaultValue = 0;
    }
}
