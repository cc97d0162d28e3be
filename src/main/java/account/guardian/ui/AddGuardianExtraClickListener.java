/*
 * Handles clicks on the first extra guardian screen, dispatching on the action code fixed at
 * construction. Code 0 pops back to the relationship step. Every other code marks the fragment as
 * processing and fires the back dispatch. This mapping is the reverse of the second extra screen's
 * listener, so the same code does opposite things in the two classes.
 */
package account.guardian.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;

import app.account.res.ResourceIds;

import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtraFragment;

public final class AddGuardianExtraClickListener implements View.OnClickListener {
    // Selects which click target this listener serves.
    public final int action;
    public final AddGuardianExtraFragment fragment;

    public AddGuardianExtraClickListener(AddGuardianExtraFragment addGuardianExtraFragment, int action) {
        this.action = action;
        this.fragment = addGuardianExtraFragment;
    }

    @Override
    public final void onClick(View view) {
        AddGuardianExtraFragment addGuardianExtraFragment = this.fragment;
        switch (this.action) {
            case 0:
                NavController navController = addGuardianExtraFragment.navController;
                if (navController != null) {
                    // The non-inclusive pop leaves the relationship step on top. Without a
                    // NavController the click does nothing.
                    navController.popBackStack(ResourceIds.fragment_add_guardian_step_relation, false);
                    return;
                }
                return;
            default:
                // Processing is set before the back press so back handling sees it. A null
                // activity still leaves the flag set.
                addGuardianExtraFragment.setProcessing(true);
                ComponentActivity activity = addGuardianExtraFragment.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return;
        }
    }
}
