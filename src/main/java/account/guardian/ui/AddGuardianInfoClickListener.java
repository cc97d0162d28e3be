/*
 * Handles clicks on the guardian info screen, dispatching on the action code fixed at
 * construction. Code 0 moves forward to the relationship step using options from
 * BaseAddGuardianFragment.Companion.buildNavOptions. Every other code marks the fragment as
 * processing and fires the host activity's back dispatch.
 */
package account.guardian.ui;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;

import app.account.res.ResourceIds;

import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianInfoFragment;
import com.galviza.jalrevo.account.ui.fragment.guardian.BaseAddGuardianFragment;

public final class AddGuardianInfoClickListener implements View.OnClickListener {
    // Selects which click target this listener serves.
    public final int action;
    public final AddGuardianInfoFragment fragment;

    public AddGuardianInfoClickListener(AddGuardianInfoFragment addGuardianInfoFragment, int action) {
        this.action = action;
        this.fragment = addGuardianInfoFragment;
    }

    @Override
    public final void onClick(View view) {
        AddGuardianInfoFragment addGuardianInfoFragment = this.fragment;
        switch (this.action) {
            case 0:
                NavController navController = addGuardianInfoFragment.navController;
                if (navController != null) {
                    // Unlike the extra screens, this pushes the relationship step instead of
                    // popping back to it. It passes null arguments. A null NavController makes the
                    // click do nothing.
                    navController.navigate(ResourceIds.fragment_add_guardian_step_relation, null, BaseAddGuardianFragment.Companion.buildNavOptions(null, false));
                    return;
                }
                return;
            default:
                // The flag is set before the back press so back handling can read it. If the
                // activity or dispatcher is null, only the flag changes.
                addGuardianInfoFragment.setProcessing(true);
                ComponentActivity activity = addGuardianInfoFragment.getActivity();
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
