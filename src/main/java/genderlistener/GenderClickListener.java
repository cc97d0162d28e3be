package genderlistener;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.galviza.jalrevo.account.ui.fragment.sva.ApplyBalanceNGFragment;
import com.galviza.jalrevo.custom_view.dialog.PayListDialog;

import app.account.res.StringIds;

/**
 * The gender field of the apply-for-balance form: opens the list of the form's gender entries with
 * the current choice marked; a pick becomes the field's text and the form's selected index.
 */
public final class GenderClickListener implements View.OnClickListener {
    public final ApplyBalanceNGFragment fragment;

    public GenderClickListener(ApplyBalanceNGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getContext() == null || fragment.genderEntries == null) {
            return;
        }
        KeyboardUtils.hideSoftInput(fragment.getActivity());
        PayListDialog.Builder builder = new PayListDialog.Builder(fragment.requireContext(), 0);
        builder.setTitleRes(StringIds.ac_gender);
        builder.setSingleChoiceItems(fragment.genderEntries, fragment.selectedIndex, (dialog, which) -> {
            fragment.selectedIndex = which;
            fragment.genderInput.setEditText(fragment.genderEntries[which]);
            fragment.refreshNextEnabled(true);
            dialog.dismiss();
        }).show();
    }
}
