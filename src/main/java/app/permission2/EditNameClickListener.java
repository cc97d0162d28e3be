/*
 * Click handler for the two buttons of EditNameDialogFragment, chosen by clickType: 0 dismisses
 * the fragment, and any other value validates the input and submits a ChangeUserInfoReq. In
 * real-name mode it requires a first and a last name, rejects an unchanged name and clears the
 * user's update-name flag. In nickname mode it requires a nickname that is not empty and not all
 * digits, and stores it on the user. The request then goes through the account service, and a
 * ResultObserver built with the fragment receives the outcome.
 */
package app.permission2;

import android.text.TextUtils;
import android.view.View;

import util.CommonUtils;
import app.merchant.handlers.ResultObserver;
import app.resources9.CoreResourceRefs;
import app.resources12.StringResources;

import com.galviza.jalrevo.account.bean.req.ChangeUserInfoReq;
import com.galviza.jalrevo.custom_view.TitleEditView;
import com.galviza.jalrevo.ui.dialog.EditNameDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class EditNameClickListener implements View.OnClickListener {
    public final int clickType;
    public final EditNameDialogFragment fragment;

    public EditNameClickListener(EditNameDialogFragment editNameDialogFragment, int i) {
        this.clickType = i;
        this.fragment = editNameDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // dismissAllowingStateLoss does not throw if the click arrives after the
                // fragment's state has been saved, which a plain dismiss would do.
                this.fragment.dismissAllowingStateLoss();
                return;
            default:
                EditNameDialogFragment editNameDialogFragment = this.fragment;
                ChangeUserInfoReq req = new ChangeUserInfoReq();
                // nickname mode changes only the nickname, otherwise the real name is changed
                if (!editNameDialogFragment.nicknameMode) {
                    req.firstName = editNameDialogFragment.firstNameInput.getEditText();
                    req.middleName = editNameDialogFragment.middleNameInput.getEditText();
                    req.lastName = editNameDialogFragment.lastNameInput.getEditText();
                    // Validation stops at the first empty required field and shows an error under
                    // that input, using the input's own title in the message. The middle name is
                    // allowed to be empty.
                    if (TextUtils.isEmpty(req.firstName)) {
                        TitleEditView titleEditView = editNameDialogFragment.firstNameInput;
                        int i = CoreResourceRefs.core_msg_sth_is_empty;
                        Object[] args = new Object[1];
                        args[0] = titleEditView.getTitle();
                        titleEditView.setError(editNameDialogFragment.getString(i, args));
                        return;
                    } else if (TextUtils.isEmpty(req.lastName)) {
                        TitleEditView titleEditView3 = editNameDialogFragment.lastNameInput;
                        int i2 = CoreResourceRefs.core_msg_sth_is_empty;
                        Object[] args2 = new Object[1];
                        args2[0] = titleEditView3.getTitle();
                        titleEditView3.setError(editNameDialogFragment.getString(i2, args2));
                        return;
                    } else if (req.firstName.equals(editNameDialogFragment.user.getFirstName()) && TextUtils.equals(req.middleName, editNameDialogFragment.user.getMiddleName() == null ? "" : editNameDialogFragment.user.getMiddleName()) && req.lastName.equals(editNameDialogFragment.user.getLastName())) {
                        editNameDialogFragment.lastNameInput.setError(editNameDialogFragment.getString(StringResources.main_msg_name_is_same));
                        return;
                    } else {
                        // The user object is changed before the request is sent, so it already
                        // holds the cleared flag while the request is in flight and even if the
                        // request fails.
                        editNameDialogFragment.user.setUpdateNameFlag(0);
                    }
                } else {
                    req.nickName = editNameDialogFragment.nickNameForm.getEditContent();
                    if (TextUtils.isEmpty(req.nickName)) {
                        editNameDialogFragment.showBottomError(editNameDialogFragment.getString(CoreResourceRefs.core_msg_sth_is_empty, editNameDialogFragment.getString(StringResources.main_nick_name)), true);
                        return;
                    } else if (TextUtils.isDigitsOnly(req.nickName)) {
                        editNameDialogFragment.showBottomError(editNameDialogFragment.getString(StringResources.main_msg_valid_characters_only), true);
                        return;
                    } else {
                        // The nickname is stored on the user before the server confirms the
                        // change.
                        editNameDialogFragment.user.setNickName(req.nickName);
                    }
                }
                // The network call runs on the IO scheduler and its result is observed on the main
                // thread, where UI updates are allowed. Nothing is sent until subscribe is called.
                CommonUtils.getAccountService().changeUserName(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(editNameDialogFragment, 3));
                return;
        }
    }
}
