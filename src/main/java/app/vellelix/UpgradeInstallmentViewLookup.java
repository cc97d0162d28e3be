/*
 * Gives one view of CLUpGradeInstallmentAccountActivity per invoke, selected by the type code
 * given at construction and looked up again on every call. Codes 0 and 1 are the second and first
 * tip texts, 2 the learn-more row, 3 the background image and 4 the hand image. Codes 5 and 6 are
 * the apply and after-apply texts, 7 the apply container, and 8 and 9 the term-due and term texts.
 * Any other code returns the amount text.
 */
package app.vellelix;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLUpGradeInstallmentAccountActivity;

import app.resources7.ViewIds;

import kotlin.jvm.functions.Function0;

public final class UpgradeInstallmentViewLookup implements Function0 {
    public final CLUpGradeInstallmentAccountActivity activity;
    public final int type;

    public UpgradeInstallmentViewLookup(CLUpGradeInstallmentAccountActivity cLUpGradeInstallmentAccountActivity, int type) {
        this.type = type;
        this.activity = cLUpGradeInstallmentAccountActivity;
    }

    @Override
    public final Object invoke() {
        // Each result is cast to its widget class, so a layout that binds one of these ids to a
        // different class makes that call throw ClassCastException; a missing id gives null.
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.type) {
            case 0: {
                return (TextView) appCompatActivity.findViewById(ViewIds.ccuial_tips2);
            }
            case 1: {
                return (TextView) appCompatActivity.findViewById(ViewIds.ccuial_tips1);
            }
            case 2: {
                return (LinearLayout) appCompatActivity.findViewById(ViewIds.ccuial_learn_more);
            }
            case 3: {
                return (ImageView) appCompatActivity.findViewById(ViewIds.ivBg);
            }
            case 4: {
                return (ImageView) appCompatActivity.findViewById(ViewIds.clbiad_hand);
            }
            case 5: {
                return (TextView) appCompatActivity.findViewById(ViewIds.ccuial_apply);
            }
            case 6: {
                return (TextView) appCompatActivity.findViewById(ViewIds.ccuial_apply_after);
            }
            case 7: {
                return (RelativeLayout) appCompatActivity.findViewById(ViewIds.layoutApply);
            }
            case 8: {
                return (TextView) appCompatActivity.findViewById(ViewIds.ccuial_term_due);
            }
            case 9: {
                return (TextView) appCompatActivity.findViewById(ViewIds.ccuial_term);
            }
            default: {
                return (TextView) appCompatActivity.findViewById(ViewIds.ccuial_amount);
            }
        }
    }
}
