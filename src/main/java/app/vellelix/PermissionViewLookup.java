/*
 * Returns one view of CLPermissionActivity on each invoke, selected by the type code given at
 * construction.
 */
package app.vellelix;

import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLPermissionActivity;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class PermissionViewLookup implements Function0 {
    public final CLPermissionActivity activity;
    /**
     * 0 is the open-settings Button; 1 to 3 are the third, second and first permission rows, in
     * that reversed order; any other value is the close ImageView.
     */
    public final int type;

    public PermissionViewLookup(CLPermissionActivity cLPermissionActivity, int type) {
        this.type = type;
        this.activity = cLPermissionActivity;
    }

    @Override
    public final Object invoke() {
        // Each call repeats findViewById, so the result reflects the layout at call time, or null
        // if the id is absent; a view of another class makes the cast throw.
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.type) {
            case 0: {
                return (Button) appCompatActivity.findViewById(ViewIds.open_setting_bt);
            }
            case 1: {
                return (ConstraintLayout) appCompatActivity.findViewById(ViewIds.third_perm_cl);
            }
            case 2: {
                return (ConstraintLayout) appCompatActivity.findViewById(ViewIds.second_perm_cl);
            }
            case 3: {
                return (ConstraintLayout) appCompatActivity.findViewById(ViewIds.first_perm_cl);
            }
            default: {
                return (ImageView) appCompatActivity.findViewById(ViewIds.cl_permission_close_img);
            }
        }
    }
}
