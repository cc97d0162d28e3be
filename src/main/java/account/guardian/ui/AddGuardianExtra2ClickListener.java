/*
 * Handles clicks on the second extra guardian screen, choosing one of two actions by the action
 * code fixed at construction. Code 0 marks the fragment as processing and then fires the host
 * activity's back dispatch. Every other code pops the navigation stack back to the relationship
 * step and keeps that step.
 */
package account.guardian.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;

import app.account.res.ResourceIds;

import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtra2Fragment;

public final class AddGuardianExtra2ClickListener implements View.OnClickListener {
    // Selects which click target this listener serves.
    public final int action;
    /**
     * Fragment whose processing flag, activity and NavController every click acts on.
     */
    public final AddGuardianExtra2Fragment fragment;

    public AddGuardianExtra2ClickListener(AddGuardianExtra2Fragment addGuardianExtra2Fragment, int action) {
        this.action = action;
        this.fragment = addGuardianExtra2Fragment;
    }

    @Override
    public final void onClick(View view) {
        AddGuardianExtra2Fragment addGuardianExtra2Fragment = this.fragment;
        switch (this.action) {
            case 0:
                // The flag is set before the back dispatch, so any back handling that reads it
                // already sees true. A detached fragment with no activity still gets the flag but
                // no back press.
                addGuardianExtra2Fragment.setProcessing(true);
                ComponentActivity activity = addGuardianExtra2Fragment.getActivity();
                if (activity != null) {
                    OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed();
                    }
                }
                return;
            default:
                NavController navController = addGuardianExtra2Fragment.navController;
                if (navController != null) {
                    // Passing false for inclusive leaves the relationship step on the stack as the
                    // visible screen. With a null NavController the click does nothing.
                    navController.popBackStack(ResourceIds.fragment_add_guardian_step_relation, false);
                    return;
                }
                return;
        }
    }
}
