/*
 * Runs after a snackbar on EditBeneficiaryActivity is dismissed, whatever the dismissal event. It
 * sets snackbarShowing, opens the betting beneficiaries screen for the activity's type, then
 * finishes the activity.
 */
package app.teller;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.galviza.jalrevo.teller.ui.activity.EditBeneficiaryActivity;

public final class EditBeneficiarySnackbarCallback extends BaseTransientBottomBar.BaseCallback {
    public final EditBeneficiaryActivity activity;

    public EditBeneficiarySnackbarCallback(final EditBeneficiaryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onDismissed(final Object snackbar, final int event) {
        // The Object parameter is cast to Snackbar for the superclass call, so any other transient
        // bar type fails this cast.
        super.onDismissed((Snackbar) snackbar, event);
        final EditBeneficiaryActivity editBeneficiaryActivity = this.activity;
        editBeneficiaryActivity.snackbarShowing = true;
        // The activity's type is sent as the KEY_CATEGORY_ID extra.
        ARouter.getInstance().build("/quick_teller/betting_beneficiaries").withString("KEY_CATEGORY_ID", editBeneficiaryActivity.type).navigation();
        editBeneficiaryActivity.finish();
    }
}
