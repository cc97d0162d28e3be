/*
 * Clears a contact screen field's error state as soon as its text changes, and shows the field's
 * clear icon only while the field holds text. The id fixed at construction picks the field. Only
 * afterTextChanged does any work; the other two callbacks return at once for every id.
 */
package app.credit.callback2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.resources7.DrawableIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcContactActivity;

public final class ContactTextWatcher implements TextWatcher {
    /**
     * Field selector, numbered differently from ContactFocusListener: 0 first contact phone, 1
     * second contact name, 2 second contact phone, 3 self phone, any other value first contact
     * name. A watcher and a focus listener for the same field therefore take different ids.
     */
    public final int id;
    public final OcContactActivity activity;

    public ContactTextWatcher(OcContactActivity ocContactActivity, int id) {
        this.id = id;
        this.activity = ocContactActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        OcContactActivity activity = this.activity;
        switch (this.id) {
            case 0:
                // Any edit, even one that deletes down to empty, hides the error text and resets
                // the box to the normal background drawable. A shown validation error therefore
                // lasts only until the next change.
                activity.getFirstPhoneError().setVisibility(View.GONE);
                activity.getFirstPhoneInputBox().setBackgroundResource(DrawableIds.cs_oc_contact_et_bg);
                // TextUtils.isEmpty treats a null or zero-length Editable as empty. Clearing the
                // field hides the icon, and typing one character shows it again.
                if (TextUtils.isEmpty(editable)) {
                    activity.getFirstPhoneClearIv().setVisibility(View.GONE);
                } else {
                    activity.getFirstPhoneClearIv().setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                activity.getSecondNameError().setVisibility(View.GONE);
                activity.getSecondNameInputLayout().setBackgroundResource(DrawableIds.cs_oc_contact_et_bg);
                if (TextUtils.isEmpty(editable)) {
                    activity.getSecondNameClearIv().setVisibility(View.GONE);
                } else {
                    activity.getSecondNameClearIv().setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                activity.getSecondPhoneError().setVisibility(View.GONE);
                activity.getSecondPhoneInputLayout().setBackgroundResource(DrawableIds.cs_oc_contact_et_bg);
                if (TextUtils.isEmpty(editable)) {
                    activity.getSecondPhoneClearIv().setVisibility(View.GONE);
                } else {
                    activity.getSecondPhoneClearIv().setVisibility(View.VISIBLE);
                }
                return;
            case 3:
                // For the self phone field only the error text is hidden; its background is left
                // as it is, unlike the other four fields.
                activity.getSelfPhoneErrorTv().setVisibility(View.GONE);
                if (TextUtils.isEmpty(editable)) {
                    activity.getSelfPhoneClearIv().setVisibility(View.GONE);
                } else {
                    activity.getSelfPhoneClearIv().setVisibility(View.VISIBLE);
                }
                return;
            default:
                activity.getFirstNameError().setVisibility(View.GONE);
                activity.getFirstNameInputLayout().setBackgroundResource(DrawableIds.cs_oc_contact_et_bg);
                if (TextUtils.isEmpty(editable)) {
                    activity.getFirstNameClearIv().setVisibility(View.GONE);
                } else {
                    activity.getFirstNameClearIv().setVisibility(View.VISIBLE);
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Every branch returns at once, so this callback has no effect for any id.
        switch (this.id) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // As with beforeTextChanged, every id returns without doing anything; all handling happens
        // in afterTextChanged.
        switch (this.id) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                return;
        }
    }
}
