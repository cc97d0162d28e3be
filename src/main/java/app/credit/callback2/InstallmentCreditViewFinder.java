/*
 * Finds one view of the installment-credit screen per invoke, by the index fixed at construction.
 * Index 0 gives the next text, 1 the agreement text, 2 the agreement checkbox, and any other index
 * the top background image. Each result is null if the layout lacks that id.
 */
package app.credit.callback2;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcGetInstallmentCreditActivity;

import kotlin.jvm.functions.Function0;

public final class InstallmentCreditViewFinder implements Function0 {
    public final int index;
    public final OcGetInstallmentCreditActivity activity;

    public InstallmentCreditViewFinder(OcGetInstallmentCreditActivity ocGetInstallmentCreditActivity, int index) {
        this.index = index;
        this.activity = ocGetInstallmentCreditActivity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            default: {
                int defaultValue = OcGetInstallmentCreditActivity.DEFAULT_VALUE13;
                return (ImageView)appCompatActivity.findViewById(ViewIds.topBg);
            }
            case 2: {
                int defaultValue = OcGetInstallmentCreditActivity.DEFAULT_VALUE13;
                // Cast to CheckBox, so checkboxAgreement in the layout must be a CheckBox or a
                // subclass of it.
                return (CheckBox)appCompatActivity.findViewById(ViewIds.checkboxAgreement);
            }
            case 1: {
                int defaultValue = OcGetInstallmentCreditActivity.DEFAULT_VALUE13;
                return (TextView)appCompatActivity.findViewById(ViewIds.tvAgreement);
            }
            // Index 0 leaves the switch and falls to the tvNext lookup at the end, while 3 or any
            // other unlisted index takes the default.
            case 0: 
        }
        int defaultValue = OcGetInstallmentCreditActivity.DEFAULT_VALUE13;
        return (TextView)appCompatActivity.findViewById(ViewIds.tvNext);
    }
}
