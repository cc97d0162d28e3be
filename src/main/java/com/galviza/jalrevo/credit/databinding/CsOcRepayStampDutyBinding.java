/*
 * Binds a ConstraintLayout root to two TextViews, dutyText and tvStampDuty. bind throws
 * NullPointerException with the resource name of the first one it cannot find.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.credit.R;

public final class CsOcRepayStampDutyBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvStampDuty;
    public final TextView dutyText;

    /**
     * Public, unlike a bind-only constructor. Note the argument order: dutyText comes before
     * tvStampDuty.
     */
    public CsOcRepayStampDutyBinding(ConstraintLayout rootView, TextView dutyText,
        @NonNull TextView tvStampDuty) {
        this.rootView = rootView;
        this.dutyText = dutyText;
        this.tvStampDuty = tvStampDuty;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CsOcRepayStampDutyBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block with id still set to that view, which
        // skips the return and reaches the throw. For example, if duty_text is missing, the
        // message names R.id.duty_text.
        missingId: {
            id = R.id.duty_text;
            TextView dutyText = ViewBindings.findChildViewById(rootView, id);
            if (dutyText == null) {
                break missingId;
            }

            id = R.id.tvStampDuty;
            TextView tvStampDuty = ViewBindings.findChildViewById(rootView, id);
            if (tvStampDuty == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ConstraintLayout.
            return new CsOcRepayStampDutyBinding((ConstraintLayout) rootView, dutyText, tvStampDuty);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
