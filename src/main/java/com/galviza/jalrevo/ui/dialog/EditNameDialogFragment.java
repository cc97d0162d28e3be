/*
 * Lets the current user edit either a nickname or their first and last names in a dialog, chosen
 * by the boolean "nickname" argument. onCreate captures the user and the mode, and onCreateView
 * binds the views, fills them from the user, shows only that mode's fields and attaches length and
 * pattern filters. Close and complete clicks go to EditNameClickListener with codes 0 and 1, and
 * nickname edits go to InputTextWatcher. showBottomError shows or clears a message under the
 * nickname field, and onDetach releases any subscriptions held in disposables.
 */
package com.galviza.jalrevo.ui.dialog;

import app.common.filters.MaxLengthInputFilter;
import app.common.filters.RegexInputFilter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import logging.Logger2;

import app.form.listeners.InputTextWatcher;

import app.permission2.EditNameClickListener;

import app.resources12.LayoutIds;
import app.resources12.StringResources;
import app.resources12.ViewIds;

import app.resources9.DimenIds;

import app.theme.ColorRes2;

import com.jalrevo.lib.ui.form.PpFormVertical;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.custom_view.TitleEditView;

import io.reactivex.disposables.CompositeDisposable;

public class EditNameDialogFragment extends DialogFragment {
    /**
     * Snapshot of the application's user taken in onCreate; the views are filled from it, not from
     * later changes.
     */
    public User user;
    public boolean nicknameMode;
    public TextView titleText;
    public View completeView;
    public ImageView closeImageView;
    public TitleEditView firstNameInput;
    public TitleEditView middleNameInput;
    public TitleEditView lastNameInput;
    public PpFormVertical nickNameForm;
    public CompositeDisposable disposables;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = BaseApplication.getInstance().getUser();
        // getArguments must be non-null, so the fragment has to be created with an arguments
        // bundle; a missing "nickname" key selects the full-name mode.
        nicknameMode = getArguments().getBoolean("nickname", false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.main_edit_name_dialog_layout, container, false);
        closeImageView = root.findViewById(ViewIds.imageViewClose);
        titleText = root.findViewById(ViewIds.textViewTitle);
        firstNameInput = root.findViewById(ViewIds.inputFirstName);
        middleNameInput = root.findViewById(ViewIds.inputMiddleName);
        lastNameInput = root.findViewById(ViewIds.inputLastName);
        nickNameForm = root.findViewById(ViewIds.editNickName);
        nickNameForm.getEditText().setTextColor(ContextCompat.getColor(getContext(), ColorRes2.ppColorTextPrimary));
        completeView = root.findViewById(ViewIds.textViewComplete);

        closeImageView.setOnClickListener(new EditNameClickListener(this, 0));
        completeView.setOnClickListener(new EditNameClickListener(this, 1));

        if (nicknameMode) {
            titleText.setText(StringResources.main_edit_nickname);
            String nickName = user.getNickName();
            nickNameForm.setEditContent(nickName);

            // Moves the cursor to the end of the prefilled nickname. This is skipped for an empty
            // name, and any failure is only logged so the dialog still opens.
            try {
                if (!TextUtils.isEmpty(nickName)) {
                    nickNameForm.getEditText().setSelection(nickNameForm.getEditContent().length());
                }
            } catch (Exception e) {
                Logger2.e("EditNameDialogFragment", "onCreateView: ", e);
            }

            // Filters run in array order, so the pattern filter sees typed text before the length
            // cap; setFilters replaces any filters the edit text already had.
            nickNameForm.getEditText().setFilters(new InputFilter[]{
                    new RegexInputFilter(),
                    new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_nick_name_length)),
            });

            nickNameForm.setVisibility(View.VISIBLE);
            firstNameInput.setVisibility(View.GONE);
            middleNameInput.setVisibility(View.GONE);
            lastNameInput.setVisibility(View.GONE);

            nickNameForm.setEditTextWatcher(new InputTextWatcher(this, 9));
        } else {
            titleText.setText(StringResources.main_edit_full_name);

            // The middle name is prefilled here even though its field stays hidden below.
            firstNameInput.setEditText(user.getFirstName());
            middleNameInput.setEditText(user.getMiddleName());
            lastNameInput.setEditText(user.getLastName());

            // When isNG is true the first and last fields get the legal-name titles; otherwise
            // they keep their layout titles.
            if (BaseApplication.isNG()) {
                firstNameInput.setTitle(getString(StringResources.main_legal_first_name));
                lastNameInput.setTitle(getString(StringResources.main_legal_last_name));
            }

            nickNameForm.setVisibility(View.GONE);
            firstNameInput.setVisibility(View.VISIBLE);
            middleNameInput.setVisibility(View.GONE);
            lastNameInput.setVisibility(View.VISIBLE);

            // Each name field gets the same cap from the max_name_length integer resource, applied
            // before the pattern filter, the reverse of the nickname order.
            firstNameInput.setInputFilter(new InputFilter[]{
                    new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_name_length)),
                    new RegexInputFilter(0),
            });
            middleNameInput.setInputFilter(new InputFilter[]{
                    new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_name_length)),
                    new RegexInputFilter(0),
            });

            lastNameInput.setInputFilter(new InputFilter[]{
                    new MaxLengthInputFilter(getResources().getInteger(DimenIds.max_name_length)),
                    new RegexInputFilter(0),
            });
        }
        // This must run before the fragment installs the returned view as the dialog content,
        // since a window feature can't be requested after content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return root;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (disposables != null) {
            disposables.dispose();
            // Nulling after dispose makes a repeated detach a no-op.
            disposables = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout visible around the
        // dialog content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Acts only on the nickname form. With show false the message is cleared and text is ignored;
     * the error colour is set only when showing.
     */
    public final void showBottomError(String text, boolean show) {
        if (show) {
            nickNameForm.setBottomText(text);
            nickNameForm.setBottomTextColor(ContextCompat.getColor(getContext(), ColorRes2.ppColorError));
        } else {
            nickNameForm.setBottomText(null);
        }
    }
}
